// Stand-in for the maker's com.mhm library (not served by any registry): the base screen.
package com.mhm.arbactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.mhm.arblearn.ArbLearnGlobal;

import java.util.ArrayList;
import java.util.List;

public class ArbCompatActivity extends Activity {

	private static final List<Activity> screens = new ArrayList<>();

	/** When set, the first Back only warns and a second Back within two seconds closes. */
	public boolean isDoubleClose = false;
	private long lastBack = -2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screens.add(this);
	}

	@Override
	protected void onDestroy() {
		screens.remove(this);
		super.onDestroy();
	}

	public void closeAll() {
		for (Activity screen : new ArrayList<>(screens)) screen.finish();
	}

	@Override
	public void onBackPressed() {
		long now = SystemClock.uptimeMillis();
		if (isDoubleClose && now - lastBack > 2000) {
			lastBack = now;
			Toast.makeText(this, "Press Back again to close", Toast.LENGTH_SHORT).show();
			return;
		}
		super.onBackPressed();
	}

	/** Shows the messages and errors that addMes and addError have logged. */
	public static class show_mes_dialog implements View.OnLongClickListener {

		@Override
		public boolean onLongClick(View v) {
			new AlertDialog.Builder(v.getContext()).setTitle("Messages")
					.setMessage(String.join("\n", ArbLearnGlobal.messages)).show();
			return true;
		}
	}
}
