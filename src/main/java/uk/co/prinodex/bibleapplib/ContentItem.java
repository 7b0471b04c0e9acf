package uk.co.prinodex.bibleapplib;

import android.text.Html;

import java.io.Serializable;

/**
 * One entry of a content store: a title and an HTML body, each with a further string that is kept
 * and saved as given. Items are saved whole, all but the shown text.
 */
public final class ContentItem implements Serializable {

	public final String title;
	public final String second;
	public final String body;
	public final String fourth;

	/**
	 * Null until init() makes it from the body. It is never saved, so an item read back from a
	 * store has none.
	 */
	public transient CharSequence shownText;

	public ContentItem(final String title, final String second, final String body, final String fourth){
		
		this.title = title;
		this.second = second;
		this.body = body;
		this.fourth = fourth;
		
	}

	/**
	 * Readies the item to be shown: its HTML body becomes its shown text, each <br> a line break.
	 */
	public final void init(){
		shownText = Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY);
	}

}
