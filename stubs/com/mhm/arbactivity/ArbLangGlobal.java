// Stand-in for the maker's com.mhm library (not served by any registry).
package com.mhm.arbactivity;

import android.content.Context;

public class ArbLangGlobal {

	/** This project ships no language file, so there is nothing to load. */
	public static void loadFileLang(Context context) {
	}
}
