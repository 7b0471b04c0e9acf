package uk.co.prinodex.famousquotes;

import android.app.Application;

/**
 * The app's Application, named in the manifest. Its start is what sets the built-in quotes
 * loading, on a thread of their own.
 */
public class AppQuotesContainer extends Application {

	@Override
	public void onCreate(){
		super.onCreate();
		new QuotesLoaderThread(this).start();
	}

}
