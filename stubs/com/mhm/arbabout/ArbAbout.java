// Stand-in for the maker's com.mhm library (not served by any registry): the About dialog.
package com.mhm.arbabout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

public class ArbAbout {

	public ArbAbout(Activity act) {
		String version = "";
		try {
			version = act.getPackageManager().getPackageInfo(act.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			com.mhm.arblearn.ArbLearnGlobal.addError("About: ", e);
		}
		new AlertDialog.Builder(act).setTitle(act.getApplicationInfo().loadLabel(act.getPackageManager()))
				.setMessage("Version " + version).show();
	}
}
