/*
 * Runs a typed-answer quiz: each puzzle blanks Word1 out of a random loaded sentence, and the
 * player types the missing word into editInput2. Tapping the right arrow compares the input with
 * the held word while ignoring case, then scores it and speaks the full sentence. It then shows
 * the word dialog through Global.ShowWord and draws the next puzzle. holdCurrent and indexPuzzle
 * carry the current answer and row from NewPuzzle2 to ClickPuzzle.
 */
package com.bridanor.grammarbooklib;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mhm.arbadmob.ArbBaseAdmob;
import com.mhm.arblearn.ArbSpeechSetting;

import java.util.Random;

public class Exams2 extends ArbBaseAdmob {

	private TextView textSentence2;
	private EditText editInput2;
	private TextView textNumber2, textTimer2;

	private int indexPuzzle = 0;

	private int countPuzzle = 0;
	private int countCorrect = 0;

	/**
	 * Word1 of the puzzle on screen; ClickPuzzle compares the typed text against it.
	 */
	public String holdCurrent = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exam2);
		try {
			startAdmob(TypeApp.adsID, R.id.layoutADS2, true);
			startAdmobInterstitial(TypeApp.adsInterstitialID, false, true);
			TextView textTitle = findViewById(R.id.textTitle);
			textTitle.setText(R.string.arb_game_lost_word);

			newExam2();

			LinearLayout linearMenu = findViewById(R.id.linearMenu);
			linearMenu.setOnClickListener(new ads_close());
			ImageView imageMenu = findViewById(R.id.imageMenu);
			imageMenu.setImageResource(R.drawable.arb_back);
		} catch (Exception e) {
			Global.addError("Error00: ", e);
		}
	}

	public void newExam2() {
		try {
			textSentence2 = findViewById(R.id.textSentence2);
			textNumber2 = findViewById(R.id.textNumber2);
			textTimer2 = findViewById(R.id.textTimer2);

			textTimer2.setText("");

			editInput2 = findViewById(R.id.editInput2);
			textSentence2.setTextAppearance(this, ArbSpeechSetting.getSizeText());
			ImageView arrowRight = findViewById(R.id.imageArrowRight);
			arrowRight.setOnClickListener(new menu2_clicker());
			countPuzzle = 0;

			// Guards the first draw: with LastIndex at -1, GetRandom2 would call nextInt(0) and
			// throw.
			if (Global.LastIndex >= 0) NewPuzzle2();
		} catch (Exception e) {
			Global.addError("Error00: ", e);
		}
	}

	public void ClickPuzzle() {
		try {
			// Both sides are upper-cased but not trimmed, so "Went" matches "went" while "went "
			// with a trailing space does not.
			if (holdCurrent.toUpperCase().equals(editInput2.getText().toString().toUpperCase()))
				countCorrect++;

			Global.act.speakOut(Global.Sentence[indexPuzzle].Sentence);
			Global.ShowWord(this, indexPuzzle);
		} catch (Exception e) {
			Global.addError("Error00: ", e);
		}
		// Called outside the try, so a failure in speech or the dialog still advances to a new
		// puzzle.
		NewPuzzle2();
	}

	public void NewPuzzle2() {
		int index = 0;
		String s = "";
		try {
			// Clears the previous answer before the next puzzle is shown.
			editInput2.setText("");
			// Rows are redrawn until the blank lands after position 0; holdCurrent is reassigned
			// on each pass, so it ends on the accepted row.
			while (s.indexOf("------") <= 0) {
				index = GetRandom2();
				s = Global.Sentence[index].Sentence.replace(Global.Sentence[index].Word1, "------");
				holdCurrent = Global.Sentence[index].Word1;
			}
			indexPuzzle = index;
			textSentence2.setText(s);
			textSentence2.setTextColor(-8436697);

			// The display reads puzzles shown over correct answers and counts the one now on
			// screen.
			countPuzzle++;
			textNumber2.setText(Integer.toString(countPuzzle) + "/" + Integer.toString(countCorrect));
		} catch (Exception e) {
			Global.addError("Error00: ", e);
		}
	}

	/**
	 * Returns 0..LastIndex, so any loaded row can be drawn.
	 */
	public static int GetRandom2() {
		Random random = new Random();
		return random.nextInt(Global.LastIndex + 1);
	}

	private class menu2_clicker implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			ClickPuzzle();
		}

	}

}
