// Stand-in for the maker's com.mhm library (not served by any registry).
package com.mhm.arbstandard;

import android.content.Context;

public class ArbInfo {

	public static boolean isAutoFrench(Context context) {
		return context.getResources().getConfiguration().getLocales().get(0).getLanguage().equals("fr");
	}
}
