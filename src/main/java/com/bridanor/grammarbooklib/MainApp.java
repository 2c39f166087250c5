/*
 * Main screen activity: it registers itself as Global.act, runs the app type setup and calls
 * startTimer. When showProgram runs, it swaps the splash layout for the main one. The menu bar and
 * the two exam tiles share one listener that tells them apart by view tag and opens AppMenu,
 * Exams1 or Exams2. The chapter list hands its chosen row to Page through the static Page.Row
 * before starting Page, and reloadLanguageReg loads the language file and then the quiz sentences.
 */
package com.bridanor.grammarbooklib;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mhm.arbactivity.ArbCompatActivity;
import com.mhm.arbactivity.ArbLangGlobal;
import com.mhm.arbactivity.ArbSpeechActivity;
import com.mhm.arbads.ArbMoreOnline;
import com.mhm.arblearn.ArbSpeechSetting;
import com.mhm.arbstandard.ArbAdapterParts;
import com.mhm.arbstandard.ArbDeveloper;
import com.mhm.arbstandard.ArbInfo;

public class MainApp extends ArbSpeechActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		ArbDeveloper.reloadDeveloperOption(this);

		// Set before TypeApp.StartTypeApp and startTimer, because Global.ReloadSentence's toast,
		// AppMenu and the exam screens' speech calls all go through Global.act.
		Global.act = this;

		TypeApp.StartTypeApp(this);
		startTimer();
	}

	@Override
	public void startSetting() {
		ArbSpeechSetting.reload(this);
	}

	@Override
	public void reloadLanguageReg() {
		super.reloadLanguageReg();

		ArbLangGlobal.loadFileLang(this);
		// ReloadSentence returns early once rows are loaded, so repeated language reloads do not
		// refill the table.
		Global.ReloadSentence(this);
	}

	/**
	 * View tags read by menu_click; they only need to differ from each other.
	 */
	private final int menuID = 0, exams1ID = 2, exams2ID = 3;

	@Override
	public void showProgram() {
		try {
			isDoubleClose = true;

			findViewById(R.id.include_splash).setVisibility(View.GONE);
			findViewById(R.id.include_main).setVisibility(View.VISIBLE);

			// Hides the exam tiles unless TypeApp enables the exams part; their listeners are
			// still attached below.
			if (!TypeApp.isPartExams)
				findViewById(R.id.layoutExamsMain).setVisibility(View.GONE);

			LinearLayout linearMenu = findViewById(R.id.linearMenu);
			linearMenu.setTag(menuID);
			linearMenu.setOnClickListener(new menu_click());

			TextView textTitle = findViewById(R.id.textTitle);
			textTitle.setOnLongClickListener(new ArbCompatActivity.show_mes_dialog());

			LinearLayout layoutExams1 = findViewById(R.id.layoutExams1);
			layoutExams1.setTag(exams1ID);
			layoutExams1.setOnClickListener(new menu_click());

			LinearLayout layoutExams2 = findViewById(R.id.layoutExams2);
			layoutExams2.setTag(exams2ID);
			layoutExams2.setOnClickListener(new menu_click());

			reloadPart();

			ArbSpeechSetting.startApp();
			if (ArbMoreOnline.isShowAds(ArbSpeechSetting.indexMoreApp))
				new ArbMoreOnline(this, "samer_new");
			super.showProgram();
		} catch (Exception e) {
			Global.addError("Error00: ", e);
		}
	}

	private class menu_click implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			try {
				// Every view wired to menu_click carries one of the Integer tags above; any other
				// value falls through and does nothing.
				int id = (Integer) v.getTag();
				if (id == menuID) {
					new AppMenu(MainApp.this);
				} else if (id == exams1ID) {
					startActivity(new Intent(MainApp.this, Exams1.class));
				} else if (id == exams2ID) {
					startActivity(new Intent(MainApp.this, Exams2.class));
				}
			} catch (Exception e) {
				Global.addError("Error00: ", e);
			}
		}
	}

	private void reloadPart() {
		try {
			final ListView listParts = findViewById(R.id.listParts);

			int Parts = R.raw.chapters;
			// The French chapter list feeds the adapter when ArbInfo.isAutoFrench holds, while Old
			// is still passed R.raw.chapters.
			if (ArbInfo.isAutoFrench(this)) Parts = R.raw.chapters_fr;

			final ArbAdapterParts adapter = new ArbAdapterParts(this, Parts);
			adapter.Old(this, R.raw.chapters, R.drawable.book,
					-16701558
					, -16701558
					, 0, R.layout.arb_box_parts_learn, "", TypeApp.isRight);
			listParts.setAdapter(adapter);
			listParts.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					try {
						// Page reads this static field in openPage, so it must be set before the
						// activity starts; position indexes the adapter's Row array.
						Page.Row = adapter.Row[position];
						startActivity(new Intent(MainApp.this, Page.class));
					} catch (Exception e) {
						Global.addError("Error00: ", e);
					}
				}

			});
		} catch (Exception e) {
			Global.addError("Error00: ", e);
		}
	}

}
