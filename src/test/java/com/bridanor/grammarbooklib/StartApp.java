package com.bridanor.grammarbooklib;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The start, not a test: Robolectric is the host. Launches the app that this build's -Dapp names
 * through its manifest's launcher, lets its start-up timer run and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/** Launches the app's Main from its manifest and lets the splash pass. */
	static MainApp launch() throws ClassNotFoundException {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		MainApp app = (MainApp) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		return app;
	}

	/** The text of the chapter row at position. */
	static String chapter(Activity app, int position) {
		ListView list = app.findViewById(R.id.listParts);
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(android.R.id.text1))
				.getText().toString();
	}

	@Test
	public void start() throws Exception {
		MainApp app = launch();
		System.out.println("Title: " + ((TextView) app.findViewById(R.id.textTitle)).getText());
		ListView list = app.findViewById(R.id.listParts);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			System.out.println("Chapter: " + chapter(app, i));
		System.out.println("Quiz buttons shown: " + app.findViewById(R.id.layoutExamsMain).isShown());
		System.out.println("Latest toast: " + ShadowToast.getTextOfLatestToast());
	}

}
