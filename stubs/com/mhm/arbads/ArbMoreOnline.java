// Stand-in for the maker's com.mhm library (not served by any registry): the maker's online list
// of apps, an ad service that is not rebuilt here and never shows.
package com.mhm.arbads;

import android.app.Activity;

public class ArbMoreOnline {

	public static boolean isShowAds(int count) {
		return false;
	}

	public ArbMoreOnline(Activity act, String name) {
	}
}
