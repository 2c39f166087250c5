/*
 * Holds the state shared by the exam screens: the sentence table, its fill level LastIndex and the
 * running MainApp in act. ReloadSentence fills the table once from four raw text files read in
 * parallel. The n-th non-blank line of each file belongs to row n: the sentence from s, the answer
 * from w_1 and the two other choices from w_2 and w_3. Exams1 and Exams2 draw rows by index, and
 * ShowWord opens a dialog showing a row's sentence with its Word1 in red.
 */
package com.bridanor.grammarbooklib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mhm.arblearn.ArbLearnGlobal;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

public class Global extends ArbLearnGlobal {

	/**
	 * Index of the last loaded row. -1 means nothing is loaded, and ReloadSentence uses it as its
	 * once-only flag.
	 */
	public static int LastIndex = -1;

	public static MainApp act = null;
	
	private static Dialog dialogWord;
	
	/**
	 * Returns 1, 2 or 3 for the three answer positions; nextInt(3) already yields 0..2, so the
	 * loop body runs once.
	 */
	public static int GetRandom3() {
		int index = -1;
		while (index < 0 || index > 2)
			index = new Random().nextInt(3);
		return index + 1;
	}

	/**
	 * One quiz row: the full sentence, the word blanked out of it (Word1) and two alternative
	 * choices.
	 */
	public static class TExamRow {
		public String Sentence = "";
		public String Word1 = "";
		public String Word2 = "";
		public String Word3 = "";
	}

	/**
	 * Fixed capacity of 1000 rows; a 1001st non-blank sentence line throws
	 * ArrayIndexOutOfBoundsException, which is caught below, and the rows read so far are kept.
	 */
	public static TExamRow[] Sentence = new TExamRow[1000];

	public static void ReloadSentence(Context context) {
		// Once any row is loaded this returns at once; if s holds no non-blank lines, LastIndex
		// stays -1 and a later call reads the files again.
		if (LastIndex != -1) return;

		InputStream is = context.getResources().openRawResource(R.raw.s);
		BufferedReader br = new BufferedReader(new InputStreamReader(is));

		try {
			String tmp;
			while ((tmp = br.readLine()) != null) {
				String line = tmp.trim();
				// Blank and whitespace-only lines are skipped, so row numbers count only non-blank
				// lines; the word files are matched to rows by the same count.
				if (!line.equals("")) {
					LastIndex++;
					Sentence[LastIndex] = new TExamRow();
					Sentence[LastIndex].Sentence = line;
				}
			}
			br.close();

			is = context.getResources().openRawResource(R.raw.w_1);
			br = new BufferedReader(new InputStreamReader(is));
			int p1 = -1;
			while ((tmp = br.readLine()) != null) {
				String line = tmp.trim();
				if (!line.equals("")) {
					p1++;
					// The first non-blank line of each word file loses its first character before
					// it is stored.
					if (p1 == 0) line = line.substring(1, line.length());
					// Rows past the sentence count are still null, so a word file with more
					// non-blank lines than s throws NullPointerException here and loading ends.
					Sentence[p1].Word1 = line;
				}
			}
			br.close();

			is = context.getResources().openRawResource(R.raw.w_2);
			br = new BufferedReader(new InputStreamReader(is));
			int p2 = -1;
			while ((tmp = br.readLine()) != null) {
				String line = tmp.trim();
				if (!line.equals("")) {
					p2++;
					if (p2 == 0) line = line.substring(1, line.length());
					Sentence[p2].Word2 = line;
				}
			}
			br.close();

			is = context.getResources().openRawResource(R.raw.w_3);
			br = new BufferedReader(new InputStreamReader(is));
			int p3 = -1;
			while ((tmp = br.readLine()) != null) {
				String line = tmp.trim();
				if (!line.equals("")) {
					p3++;
					if (p3 == 0) line = line.substring(1, line.length());
					Sentence[p3].Word3 = line;
				}
			}
			br.close();
			// Needs act to be set. The figure shown is the last index, so 120 rows display as 119.
			Toast.makeText(act, "Load Buffer: " + Integer.toString(LastIndex), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Global.addError("Error00: ", e);
		}
	}

	private static class close_clicker implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			try {
				// Dismisses whichever dialog ShowWord created last, since dialogWord is one shared
				// static field that each ShowWord call overwrites.
				dialogWord.dismiss();
			} catch (Exception e) {
				Global.addError("Error04: ", e);
			}
		}
		
	}

	@SuppressWarnings("deprecation")
	public static void ShowWord(Activity activity, int index) {
		try {
			dialogWord = new Dialog(activity);
			dialogWord.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogWord.setContentView(R.layout.arb_dialog_word);
			dialogWord.setTitle("Word");
			dialogWord.setCanceledOnTouchOutside(true);
			ImageView buttonClose = dialogWord.findViewById(R.id.imageClose);
			buttonClose.setOnClickListener(new close_clicker());

			TextView textTitle = dialogWord.findViewById(R.id.textTitle);
			textTitle.setText(Sentence[index].Word1);

			TextView textSentence = dialogWord.findViewById(R.id.textSentence);

			// replace marks every occurrence of Word1, not only the first; Html.fromHtml then
			// renders the font tag as red text.
			String s = Sentence[index].Sentence.replace(Sentence[index].Word1, "<font color='#FF0000'>" + Sentence[index].Word1 + "</font>");
			textSentence.setText(Html.fromHtml(s, null, null));

			TextView textLatinSentence = dialogWord.findViewById(R.id.textLatinSentence);
			textLatinSentence.setVisibility(View.GONE);

			dialogWord.show();
		} catch (Exception e) {
			addError("Error04: ", e);
		}
	}

}
