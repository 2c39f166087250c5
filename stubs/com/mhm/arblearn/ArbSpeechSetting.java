// Stand-in for the maker's com.mhm library (not served by any registry): the saved settings.
package com.mhm.arblearn;

import android.content.Context;
import android.content.SharedPreferences;

public class ArbSpeechSetting {

	/** Text size: 0 small, 1 plain, 2 normal, 3 large. */
	public static int indexSize = 2;
	/** How many times the app has started. */
	public static int indexMoreApp = 0;

	private static final int[] sizeStyles = {android.R.style.TextAppearance_Small,
			android.R.style.TextAppearance, android.R.style.TextAppearance_Medium,
			android.R.style.TextAppearance_Large};

	private static SharedPreferences setting;

	public static void reload(Context context) {
		setting = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		indexSize = setting.getInt("indexSize", 2);
		indexMoreApp = setting.getInt("indexMoreApp", 0);
	}

	public static void startApp() {
		indexMoreApp++;
		setting.edit().putInt("indexMoreApp", indexMoreApp).apply();
	}

	public static int getSizeText() {
		return sizeStyles[indexSize];
	}
}
