/*
 * Main-screen menu that keeps AppLearnMenu's behaviour but sends About and close-all through the
 * shared activity stored in Global.act, not the constructor argument.
 */
package com.bridanor.grammarbooklib;

import com.mhm.arbabout.ArbAbout;
import com.mhm.arbactivity.ArbCompatActivity;
import com.mhm.arblearn.AppLearnMenu;

public class AppMenu extends AppLearnMenu {

	public AppMenu(ArbCompatActivity act) {
		super(act);
	}

	@Override
	public void showAbout() {
		new ArbAbout(Global.act);
	}

	@Override
	public void closeAll() {
		Global.act.closeAll();
	}
}
