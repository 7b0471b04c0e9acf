package uk.co.prinodex.bibleapplib;

import android.content.Context;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The one store of content items in the process. Its items are read from the app's private
 * storage when it is first asked for, and written back there by save() once they were modified.
 */
public final class ContentStore {

	/**
	 * Every caller of getInstance() is handed this same store, so all of them see the same items.
	 */
	private static ContentStore instance;

	/**
	 * Raised by whoever changes the items of a store. save() writes only while it is raised, and
	 * lowers it once the items are written.
	 */
	public static boolean modified;

	/**
	 * Null when nothing was saved yet.
	 */
	public ContentItem[] items;

	/**
	 * The file in the app's private storage that holds the items.
	 */
	private final String fileName;

	private ContentStore(final Context context, final String fileName){
		
		this.fileName = fileName;
		try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(fileName))) {
			items = (ContentItem[]) in.readObject();
		} catch (FileNotFoundException e) {
			// nothing saved yet, so items stay null
		} catch (Exception e) {
			Log.e("ContentStore","Could not read "+fileName, e);
		}
		
	}

	/**
	 * The four names together name the store, that is its file. Only the first call reads it; later
	 * calls are handed the store as it stands.
	 */
	public static synchronized ContentStore getInstance(final Context context, final String name1, final String name2, final String name3, final String name4){
		if (instance == null) {
			instance = new ContentStore(context, "contentstore"+name1+name2+name3+name4);
		}
		return instance;
	}

	/**
	 * A failed write is logged and leaves modified raised, so a later save() tries again.
	 */
	public final void save(final Context context){
		if (!modified) {
			return;
		}
		try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
			out.writeObject(items);
			modified = false;
		} catch (Exception e) {
			Log.e("ContentStore","Could not save "+fileName, e);
		}
	}

}
