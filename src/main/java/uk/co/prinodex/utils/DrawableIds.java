package uk.co.prinodex.utils;

/**
 * Drawable resource ids, named after their entry index within the drawable type.
 */
public final class DrawableIds {

    public static final int drawableEntry02 = 2130837506;
    public static final int drawableEntry03 = 2130837507;
    /**
     * The suffix is the hex entry index: 2130837543 is 0x7F020027.
     */
    public static final int drawableEntry27 = 2130837543;
    public static final int drawableEntry37 = 2130837559;

}
