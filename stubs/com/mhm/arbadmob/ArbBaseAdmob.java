// Stand-in for the maker's com.mhm library (not served by any registry): the screen base with ads.
// Ads are a service that is not rebuilt here; they show nothing.
package com.mhm.arbadmob;

import android.view.View;

import com.mhm.arbactivity.ArbCompatActivity;

public class ArbBaseAdmob extends ArbCompatActivity {

	public void startAdmob(String id, int layoutId, boolean show) {
	}

	public void startAdmobInterstitial(String id, boolean show, boolean onClose) {
	}

	/** Closes the screen. */
	public class ads_close implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			finish();
		}
	}
}
