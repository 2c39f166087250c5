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

	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity app = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		System.out.println("Title: " + ((TextView) app.findViewById(R.id.textTitle)).getText());
		ListView list = app.findViewById(R.id.listParts);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			System.out.println("Chapter: " + ((TextView) list.getAdapter().getView(i, null, list)
					.findViewById(android.R.id.text1)).getText());
		System.out.println("Quiz buttons shown: " + app.findViewById(R.id.layoutExamsMain).isShown());
		System.out.println("Latest toast: " + ShadowToast.getTextOfLatestToast());
	}

}
