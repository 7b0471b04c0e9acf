package uk.co.prinodex.famousquotes;

import java.lang.reflect.Field;

import uk.co.prinodex.bibleapplib.ContentStore;

/**
 * Robolectric starts the app, and with it a loader, for every test, while the store of the process
 * is static and outlives the test. A test that starts the app calls both before it ends, so that
 * the next one starts as a new process would.
 */
public final class StartedApp {

	public static void awaitLoader() throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof QuotesLoaderThread) {
				thread.join();
			}
		}
	}

	/**
	 * The next getInstance() then reads the store anew from the app's private storage.
	 */
	public static void forgetStore() throws ReflectiveOperationException {
		final Field instance = ContentStore.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		ContentStore.modified = false;
	}

}
