/*
 * Sets per-app ad unit IDs, the first speech language and two static flags according to the
 * running package name. The developer-ads check runs last, so it overrides whatever ad IDs the
 * package branch chose.
 */
package com.bridanor.grammarbooklib;

import com.mhm.arbactivity.ArbSpeechActivity;
import com.mhm.arblearn.ArbSpeechTypeApp;
import com.mhm.arbstandard.ArbDeveloper;

public class TypeApp extends ArbSpeechTypeApp  {
	
	public static boolean isRight = false;
	public static boolean isPartExams = true;

	/**
	 * Any unmatched package name leaves the ad IDs and typeLang1 as they were, isRight false and
	 * isPartExams true.
	 */
	public static void StartTypeApp(final MainApp mainApp) {
		
		String PACKAGE_NAME = mainApp.getPackageName();

		if (PACKAGE_NAME.equals("com.bridanor.grammarbook")) {
			
			adsID = "YOUR_ADMOB_BANNER_ID_GRAMMARBOOK";
			adsInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID_GRAMMARBOOK";
			isRight = true;
			mainApp.typeLang1 = ArbSpeechActivity.TLanguage.English;
		}else if (PACKAGE_NAME.equals("com.bridanor.grammarfr")) {
			
			adsID = "YOUR_ADMOB_BANNER_ID_GRAMMARFR";
			adsInterstitialID = "YOUR_ADMOB_INTERSTITIAL_ID_GRAMMARFR";
			isRight = true;
			// Only the French package turns exam parts off.
			isPartExams = false;
			mainApp.typeLang1 = ArbSpeechActivity.TLanguage.French;
		}

		// Developer builds use the AdMob test ad units
		if(ArbDeveloper.isAds) {
			adsID = "ca-app-pub-3940256099942544/6300978111";
			adsInterstitialID = "ca-app-pub-3940256099942544/1033173712";
		}
		
	}

}
