/*
 * Checks that each of four DrawableIds values resolves, in the started app's resources, to a
 * drawable whose entry name is the expected one.
 */
package uk.co.prinodex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.prinodex.famousquotes.StartedApp;

@RunWith(RobolectricTestRunner.class)
public class DrawableIdsTest {

	/**
	 * Robolectric starts the app and its loader for this test too, so both are awaited and the
	 * store forgotten before the next test runs.
	 */
	@After
	public void awaitTheAppsLoader() throws Exception {
		StartedApp.awaitLoader();
		StartedApp.forgetStore();
	}

	@Test
	public void eachIdResolvesToItsDrawableInTheStartedApp() {
		final Resources resources = RuntimeEnvironment.getApplication().getResources();
		final int[] ids = {DrawableIds.drawableEntry02, DrawableIds.drawableEntry03, DrawableIds.drawableEntry27, DrawableIds.drawableEntry37};
		final String[] names = {"drawable_entry_02", "drawable_entry_03", "drawable_entry_27", "drawable_entry_37"};
		for (int i = 0; i < ids.length; i++) {
			assertNotNull(resources.getDrawable(ids[i], null));
			assertEquals(names[i], resources.getResourceEntryName(ids[i]));
		}
	}

}
