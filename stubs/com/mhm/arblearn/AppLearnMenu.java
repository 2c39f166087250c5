// Stand-in for the maker's com.mhm library (not served by any registry): the app menu.
package com.mhm.arblearn;

import android.app.AlertDialog;

import com.mhm.arbactivity.ArbCompatActivity;

public abstract class AppLearnMenu {

	public AppLearnMenu(ArbCompatActivity act) {
		new AlertDialog.Builder(act).setItems(new String[]{"About", "Close"}, (dialog, which) -> {
			if (which == 0) showAbout();
			else closeAll();
		}).show();
	}

	public abstract void showAbout();

	public abstract void closeAll();
}
