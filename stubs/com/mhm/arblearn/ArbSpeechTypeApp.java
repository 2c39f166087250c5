// Stand-in for the maker's com.mhm library (not served by any registry): the ad unit ids.
package com.mhm.arblearn;

public class ArbSpeechTypeApp {

	public static String adsID = "";
	public static String adsInterstitialID = "";
}
