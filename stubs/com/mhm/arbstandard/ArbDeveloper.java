// Stand-in for the maker's com.mhm library (not served by any registry).
package com.mhm.arbstandard;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class ArbDeveloper {

	/** True in a debuggable (developer) build, which uses the test ad units. */
	public static boolean isAds = false;

	public static void reloadDeveloperOption(Context context) {
		isAds = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
}
