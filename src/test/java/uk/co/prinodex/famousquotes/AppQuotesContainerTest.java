/*
 * Checks, under Robolectric, that the app's start leaves the 101 built-in quotes saved, that a
 * loader run replaces a saved store of another size whole, that it leaves a store of 101
 * untouched, and how save() treats the modified flag. Each test first waits for the loader the app
 * started. readBack() forgets the process store so that getInstance() reads the file as a new
 * start would, and the store is forgotten again after every test.
 */
package uk.co.prinodex.famousquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.prinodex.bibleapplib.ContentItem;
import uk.co.prinodex.bibleapplib.ContentStore;

@RunWith(RobolectricTestRunner.class)
public class AppQuotesContainerTest {

	AppQuotesContainer app;

	/**
	 * Robolectric has started the app from its manifest by now, and the app its loader.
	 */
	@Before
	public void awaitTheAppsLoader() throws Exception {
		app = (AppQuotesContainer) RuntimeEnvironment.getApplication();
		StartedApp.awaitLoader();
	}

	@After
	public void forgetTheStore() throws Exception {
		StartedApp.forgetStore();
	}

	/**
	 * The store as the next start of the app reads it.
	 */
	ContentStore readBack() throws Exception {
		StartedApp.forgetStore();
		// Since forgetStore() just cleared the instance, this call reads the file anew rather than
		// handing back the store already in memory.
		return ContentStore.getInstance(app, "", "", "", "");
	}

	@Test
	public void theAppsStartLoadsAndSavesThe101Quotes() throws Exception {
		final ContentItem[] items = readBack().items;
		assertEquals(101, items.length);
		assertEquals("Open mindedness", items[0].title);
		assertEquals("Staying Young", items[100].title);
	}

	@Test
	public void aSavedStoreWithAFewItemsIsReplacedWhole() throws Exception {
		final ContentStore store = readBack();
		store.items = new ContentItem[] {new ContentItem("Mine", "", "My own", "")};
		ContentStore.modified = true;
		store.save(app);
		assertEquals(1, readBack().items.length);

		// run() on this thread, not start(), so the load has finished before the store is read
		// back on the next line.
		new QuotesLoaderThread(app).run();

		final ContentItem[] items = readBack().items;
		assertEquals(101, items.length);
		assertEquals("Open mindedness", items[0].title);
	}

	@Test
	public void aStoreOf101IsNeitherReloadedNorWrittenAgain() throws Exception {
		final ContentStore store = readBack();
		final ContentItem[] saved = store.items;
		final String[] files = app.fileList();
		assertEquals(1, files.length);
		// The store's file is the only one, so deleting it shows whether the loader writes again:
		// a write would bring a file back.
		assertTrue(app.deleteFile(files[0]));

		new QuotesLoaderThread(app).run();

		assertSame(saved, store.items);
		assertEquals(0, app.fileList().length);
	}

	@Test
	public void saveWritesOnlyWhileModifiedIsRaisedAndKeepsItRaisedWhenAWriteFails() throws Exception {
		final ContentStore store = readBack();
		store.items = new ContentItem[0];
		// readBack() lowered modified, so this save() writes nothing and the file still holds the
		// 101 quotes.
		store.save(app);
		assertEquals(101, readBack().items.length);

		// a folder where the file stands can't be written
		final String file = app.fileList()[0];
		assertTrue(app.deleteFile(file));
		assertTrue(app.getFileStreamPath(file).mkdir());
		ContentStore.modified = true;
		store.save(app);
		assertTrue(ContentStore.modified);
	}

}
