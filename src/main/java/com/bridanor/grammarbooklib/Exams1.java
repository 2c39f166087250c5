/*
 * Runs a fill-in-the-blank quiz over the rows that Global.ReloadSentence loads. Each puzzle picks
 * a random row and blanks its Word1 out of the sentence. It then shows Word1, Word2 and Word3 in a
 * random rotation across three text views, and rowCurrent records which view holds Word1. A tap
 * maps the view's tag to a row number and scores it against rowCurrent. It then speaks the full
 * sentence through Global.act, shows the word dialog and draws the next puzzle, while the counter
 * reads puzzles shown over correct answers.
 */
package com.bridanor.grammarbooklib;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mhm.arbadmob.ArbBaseAdmob;
import com.mhm.arblearn.ArbSpeechSetting;

import java.util.Random;

public class Exams1 extends ArbBaseAdmob {

	private TextView textSentence;
	private TextView textWord1, textWord2, textWord3;
	private TextView textNumber, textTimer;

	private int countPuzzle = 0;
	private int countCorrect = 0;
	/**
	 * Row of Global.Sentence behind the puzzle on screen; ClickPuzzle speaks and shows this row.
	 */
	private int indexCurrent = 0;
	/**
	 * Which word view, 1 to 3, holds the correct Word1 for the current puzzle.
	 */
	private int rowCurrent = 0;

	/**
	 * Tags stored on the three word views; onClick maps 0, 1 and 2 to rows 1, 2 and 3.
	 */
	private final int Text1ID = 0, Text2ID = 1, Text3ID = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.exam1);

			startAdmob(TypeApp.adsID, R.id.layoutADS1, true);
			startAdmobInterstitial(TypeApp.adsInterstitialID, false, true);

			TextView textTitle = findViewById(R.id.textTitle);
			textTitle.setText(R.string.arb_game_fill_blanks);

			// Must run after setContentView, since newExam1 looks the views up by id and draws the
			// first puzzle.
			newExam1();

			LinearLayout linearMenu = findViewById(R.id.linearMenu);
			linearMenu.setOnClickListener(new ads_close());
			ImageView imageMenu = findViewById(R.id.imageMenu);
			imageMenu.setImageResource(R.drawable.arb_back);
		} catch (Exception e) {
			Global.addError("Error00: ", e);
		}
	}

	public void newExam1() {
		try {
			textSentence = findViewById(R.id.textSentence);

			textWord1 = findViewById(R.id.textWord1);
			textWord1.setOnClickListener(new menu1_clicker());
			textWord1.setTag(Text1ID);

			textWord2 = findViewById(R.id.textWord2);
			textWord2.setOnClickListener(new menu1_clicker());
			textWord2.setTag(Text2ID);

			textWord3 = findViewById(R.id.textWord3);
			textWord3.setOnClickListener(new menu1_clicker());
			textWord3.setTag(Text3ID);

			textNumber = findViewById(R.id.textNumber);
			textTimer = findViewById(R.id.textTimer);

			textTimer.setText("");

			textSentence.setTextAppearance(this, ArbSpeechSetting.getSizeText());
			textWord1.setTextAppearance(this, ArbSpeechSetting.getSizeText());
			textWord2.setTextAppearance(this, ArbSpeechSetting.getSizeText());
			textWord3.setTextAppearance(this, ArbSpeechSetting.getSizeText());

			// Both counters restart with each new exam, so the first puzzle shows 1/0.
			countPuzzle = 0;
			countCorrect = 0;

			NewPuzzle1();
		} catch (Exception e) {
			Global.addError("Error00: ", e);
		}
	}

	/**
	 * Returns 0..LastIndex, so any loaded row can be drawn.
	 */
	public static int GetRandom1() {
		Random random = new Random();
		// With nothing loaded, LastIndex is -1 and nextInt(0) throws IllegalArgumentException,
		// which NewPuzzle1's catch logs.
		return random.nextInt(Global.LastIndex + 1);
	}

	public void NewPuzzle1() {
		int index = 0;
		try {
			String s = "";
			// Keeps drawing rows until the blank appears after the first character: a row whose
			// Word1 is absent from its sentence, or found only at its very start, gives indexOf -1
			// or 0 and is drawn again. replace blanks every occurrence of Word1.
			while (s.indexOf("------") <= 0) {
				index = GetRandom1();
				s = Global.Sentence[index].Sentence.replace(Global.Sentence[index].Word1, "------");
			}
			indexCurrent = index;
			textSentence.setText(s);

			// Example: rowCurrent 3 puts Word1 in textWord3, then row2 wraps to 1 for Word2 and
			// row3 becomes 2 for Word3, so each view gets exactly one word.
			rowCurrent = Global.GetRandom3();
			if (rowCurrent == 1)
				textWord1.setText(Global.Sentence[indexCurrent].Word1);
			else if (rowCurrent == 2)
				textWord2.setText(Global.Sentence[indexCurrent].Word1);
			else if (rowCurrent == 3)
				textWord3.setText(Global.Sentence[indexCurrent].Word1);

			// the other two words go to the remaining rows, keeping rowCurrent as the answer
			int row2 = rowCurrent + 1;
			if (row2 > 3) row2 = 1;
			if (row2 == 1)
				textWord1.setText(Global.Sentence[indexCurrent].Word2);
			else if (row2 == 2)
				textWord2.setText(Global.Sentence[indexCurrent].Word2);
			else if (row2 == 3)
				textWord3.setText(Global.Sentence[indexCurrent].Word2);

			int row3 = row2 + 1;
			if (row3 > 3) row3 = 1;
			if (row3 == 1)
				textWord1.setText(Global.Sentence[indexCurrent].Word3);
			else if (row3 == 2)
				textWord2.setText(Global.Sentence[indexCurrent].Word3);
			else if (row3 == 3)
				textWord3.setText(Global.Sentence[indexCurrent].Word3);

			// The count includes the puzzle just drawn; after two answers with one correct, the
			// third puzzle shows 3/1.
			countPuzzle++;
			textNumber.setText(Integer.toString(countPuzzle) + "/" + Integer.toString(countCorrect));
		} catch (Exception e) {
			Global.addError("Error00: ", e);
		}
	}

	public void ClickPuzzle(int row) {
		try {
			// row comes from the tapped view's tag, so a match means Word1 was chosen.
			if (rowCurrent == row) countCorrect++;

			Global.act.speakOut(Global.Sentence[indexCurrent].Sentence);
			Global.ShowWord(this, indexCurrent);
		} catch (Exception e) {
			Global.addError("Error00: ", e);
		}
		// Outside the try, so the next puzzle is drawn even when speaking or showing the dialog
		// throws.
		NewPuzzle1();
	}

	private class menu1_clicker implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			try {
				// The tag was set to an Integer in newExam1; a view without a tag would fail to
				// unbox and the error is logged.
				int id = (Integer) v.getTag();
				if (id == Text1ID)
					ClickPuzzle(1);
				else if (id == Text2ID)
					ClickPuzzle(2);
				else if (id == Text3ID)
					ClickPuzzle(3);
			} catch (Exception e) {
				Global.addError("Error00: ", e);
			}
		}

	}

}
