// Stand-in for the maker's com.mhm library (not served by any registry): the message log.
package com.mhm.arblearn;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class ArbLearnGlobal {

	/** Every logged line, for ArbCompatActivity.show_mes_dialog. */
	public static final List<String> messages = new ArrayList<>();

	public static void addError(String prefix, Exception e) {
		Log.e("Arb", prefix, e);
		messages.add(prefix + e);
	}

	public static void addMes(String text) {
		Log.i("Arb", text);
		messages.add(text);
	}

	public static void showMes(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}
}
