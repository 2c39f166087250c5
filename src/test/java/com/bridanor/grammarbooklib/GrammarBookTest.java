/*
 * Drives the grammar app inside Robolectric through its main screen, chapter pages, both quizzes,
 * menu and Back handling, reading results from views, toasts, dialogs and the shadow speech
 * engine. Each case starts the app with startMain, which waits out the splash timer and then
 * completes speech start-up. The static Global.Sentence rows and Global.LastIndex are shared by
 * the app and these checks: shownRow uses them to work out which row a quiz shows, so the right
 * and wrong words can be chosen.
 */
package com.bridanor.grammarbooklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GrammarBookTest {

	/**
	 * Global.LastIndex is static and outlives one case in the same JVM; -1 means no rows are
	 * loaded, so each start loads them afresh.
	 */
	@Before
	public void freshProcess() {
		// Each app start is a new process on a device.
		Global.LastIndex = -1;
	}

	/** Starts the app as StartApp does, then lets the speech engine report that it is ready. */
	static MainApp startMain() throws Exception {
		// launch idles the main looper for two seconds, long enough for the 1500 ms splash post
		// that creates the speech engine.
		MainApp main = StartApp.launch();
		// The shadow engine reports nothing by itself; calling the init listener with SUCCESS runs
		// the code that sets its language, which later checks read.
		speech().getOnInitListener().onInit(TextToSpeech.SUCCESS);
		return main;
	}

	static ShadowTextToSpeech speech() {
		// Each start makes a new TextToSpeech, so the last one made belongs to the app just
		// started.
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
	}

	/** The loaded row whose sentence, word blanked, is on screen. */
	private static Global.TExamRow shownRow(TextView sentence) {
		// LastIndex is the last filled index, so the bound is inclusive; a sentence "He goes home"
		// with Word1 "goes" matches a screen showing "He ------ home", and the first matching row
		// wins.
		for (int i = 0; i <= Global.LastIndex; i++)
			if (Global.Sentence[i].Sentence.replace(Global.Sentence[i].Word1, "------").equals(sentence.getText().toString()))
				return Global.Sentence[i];
		throw new AssertionError("no row shows as " + sentence.getText());
	}

	/**
	 * Robolectric records the started intent but does not start the screen, so it is checked by
	 * class name and then built and set up by hand with that intent.
	 */
	private static <T extends Activity> T open(MainApp main, int button, Class<T> screen) {
		main.findViewById(button).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * With equal true this returns the first of the three word views showing word; with false it
	 * returns the first showing something else, which is a wrong choice.
	 */
	private static TextView wordShowing(Exams1 exam, String word, boolean equal) {
		for (int id : new int[]{R.id.textWord1, R.id.textWord2, R.id.textWord3}) {
			TextView view = exam.findViewById(id);
			if (view.getText().toString().equals(word) == equal) return view;
		}
		throw new AssertionError(word);
	}

	@Test
	public void englishAppStartsToChaptersAndQuizzes() throws Exception {
		MainApp main = startMain();
		assertTrue(main instanceof com.bridanor.grammarbook.Main);
		assertEquals(View.GONE, main.findViewById(R.id.include_splash).getVisibility());
		assertTrue(main.findViewById(R.id.listParts).isShown());
		assertEquals("Nouns", StartApp.chapter(main, 0));
		assertEquals("Prepositions", StartApp.chapter(main, 4));
		assertTrue(main.findViewById(R.id.layoutExams1).isShown());
		assertTrue(main.findViewById(R.id.layoutExams2).isShown());
		assertEquals("Load Buffer: 4", ShadowToast.getTextOfLatestToast());
		// The word files' byte-order mark is dropped, and a second load keeps the rows.
		assertEquals("goes", Global.Sentence[0].Word1);
		Global.ReloadSentence(main);
		assertEquals(4, Global.LastIndex);
		assertEquals(Locale.ENGLISH, speech().getCurrentLanguage());
		// Without FLAG_DEBUGGABLE the app keeps its own banner id.
		assertEquals("YOUR_ADMOB_BANNER_ID_GRAMMARBOOK", TypeApp.adsID);
	}

	@Test
	public void developerBuildUsesTestAdUnits() throws Exception {
		// The flag must be set before start-up, since ArbDeveloper.reloadDeveloperOption reads it
		// then to choose the test ad units.
		RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		startMain();
		assertEquals("ca-app-pub-3940256099942544/6300978111", TypeApp.adsID);
	}

	@Test
	@Config(qualifiers = "fr")
	public void frenchDeviceGetsFrenchChapters() throws Exception {
		assertEquals("Les noms", StartApp.chapter(startMain(), 0));
	}

	@Test
	public void chapterRowOpensItsPage() throws Exception {
		MainApp main = startMain();
		ListView list = main.findViewById(R.id.listParts);
		// Position 1 is the second chapter row; its name shows on the page below.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Page.class.getName(), intent.getComponent().getClassName());
		Page page = Robolectric.buildActivity(Page.class, intent).setup().get();
		TextView textPage = page.findViewById(R.id.textPage);
		// Page's own one-second timer runs on its own thread, then posts to the main thread.
		for (int i = 0; i < 50 && !textPage.isShown(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(textPage.isShown());
		assertEquals("Articles", textPage.getText().toString());
		assertEquals(View.GONE, page.findViewById(R.id.progressBar1).getVisibility());
	}

	@Test
	public void pageLinkIsShownAndSpokenNotFollowed() throws Exception {
		startMain();
		Page page = Robolectric.buildActivity(Page.class).setup().get();
		WebView webView = page.findViewById(R.id.webView);
		// myWebClient is an inner class, so it needs a Page instance; a true result means the
		// WebView does not load the link itself, and the same text is both toasted and spoken.
		assertTrue(page.new myWebClient().shouldOverrideUrlLoading(webView,
				"file:///android_res/raw/l%E2%80%99%C3%A9cole%20fran%C3%A7aise%C2%A0%25"));
		assertEquals("l'école française %25", ShadowToast.getTextOfLatestToast());
		assertEquals("l'école française %25", speech().getLastSpokenText());
	}

	@Test
	public void fillInTheBlankCountsRightAndWrongChoices() throws Exception {
		MainApp main = startMain();
		Exams1 exam = open(main, R.id.layoutExams1, Exams1.class);
		TextView sentence = exam.findViewById(R.id.textSentence);
		TextView number = exam.findViewById(R.id.textNumber);
		// The first number counts every answer and the second only right ones: after 20 right
		// answers it reads 21/20, and one wrong answer makes it 22/20.
		for (int puzzle = 1; puzzle <= 20; puzzle++) {
			// The row is looked up again on each round because each answer moves to a new
			// sentence.
			Global.TExamRow row = shownRow(sentence);
			// Each of the three words sits in exactly one row, wherever the right one lands.
			assertEquals(Set.of(row.Word1, row.Word2, row.Word3), Set.of(
					((TextView) exam.findViewById(R.id.textWord1)).getText().toString(),
					((TextView) exam.findViewById(R.id.textWord2)).getText().toString(),
					((TextView) exam.findViewById(R.id.textWord3)).getText().toString()));
			wordShowing(exam, row.Word1, true).performClick();
			assertEquals(row.Sentence, speech().getLastSpokenText());
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			assertEquals((puzzle + 1) + "/" + puzzle, number.getText().toString());
		}
		wordShowing(exam, shownRow(sentence).Word1, false).performClick();
		assertEquals("22/20", number.getText().toString());
	}

	@Test
	public void lostWordIgnoresCaseAndCountsEmptyAsWrong() throws Exception {
		MainApp main = startMain();
		// Typing Word1 in upper case must still count as right, giving 2/1.
		Exams2 exam = open(main, R.id.layoutExams2, Exams2.class);
		TextView sentence = exam.findViewById(R.id.textSentence2);
		Global.TExamRow row = shownRow(sentence);
		((EditText) exam.findViewById(R.id.editInput2)).setText(row.Word1.toUpperCase());
		exam.findViewById(R.id.imageArrowRight).performClick();
		assertEquals(row.Sentence, speech().getLastSpokenText());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("2/1", ((TextView) exam.findViewById(R.id.textNumber2)).getText().toString());
		// Checks that the next sentence is again a loaded row; the second arrow press is made
		// without typing a word and counts only in the first number, 3/1.
		shownRow(sentence);
		exam.findViewById(R.id.imageArrowRight).performClick();
		assertEquals("3/1", ((TextView) exam.findViewById(R.id.textNumber2)).getText().toString());
	}

	@Test
	public void everyLoadedRowCanBeAsked() {
		// One row loaded, at index 0.
		Global.LastIndex = 0;
		assertEquals(0, Exams1.GetRandom1());
		assertEquals(0, Exams2.GetRandom2());
	}

	@Test
	public void wordDialogShowsTheWordInRedAndCloses() throws Exception {
		Exams1 exam = open(startMain(), R.id.layoutExams1, Exams1.class);
		Global.TExamRow row = shownRow(exam.findViewById(R.id.textSentence));
		wordShowing(exam, row.Word1, true).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(row.Word1, ((TextView) dialog.findViewById(R.id.textTitle)).getText().toString());
		Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.textSentence)).getText();
		assertEquals(row.Sentence, text.toString());
		ForegroundColorSpan red = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
		// 0xFFFF0000 is opaque red; the span must cover exactly Word1 within the full sentence.
		assertEquals(0xFFFF0000, red.getForegroundColor());
		assertEquals(row.Word1, text.subSequence(text.getSpanStart(red), text.getSpanEnd(red)).toString());
		dialog.findViewById(R.id.imageClose).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void menuShowsAboutAndClosesTheApp() throws Exception {
		MainApp main = startMain();
		// The menu lists About at position 0 and Close at position 1; About shows the app label
		// and "Version " with its version name.
		main.findViewById(R.id.linearMenu).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Grammar Book", shadowOf(about).getTitle().toString());
		assertEquals("Version 1.0", shadowOf(about).getMessage().toString());

		Exams2 exam = open(main, R.id.layoutExams2, Exams2.class);
		main.findViewById(R.id.linearMenu).performClick();
		// Close finishes every open ArbCompatActivity screen, so the quiz opened over Main closes
		// too.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertTrue(main.isFinishing());
		assertTrue(exam.isFinishing());
	}

	@Test
	public void longPressOnTitleShowsLoggedMessages() throws Exception {
		MainApp main = startMain();
		// addError stores the prefix followed by the exception's toString, and the dialog joins
		// all logged lines with newlines, so only containment is checked.
		Global.addError("Error00: ", new IllegalStateException("no page"));
		main.findViewById(R.id.textTitle).performLongClick();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Error00: java.lang.IllegalStateException: no page"));
	}

	@Test
	public void backClosesQuizAndTwiceClosesMain() throws Exception {
		MainApp main = startMain();
		Exams1 exam = open(main, R.id.layoutExams1, Exams1.class);
		exam.findViewById(R.id.linearMenu).performClick();
		assertTrue(exam.isFinishing());

		// lastBack starts at -2000, so the first Back only warns; the Robolectric clock does not
		// move between the two presses, so the second falls within two seconds and closes.
		main.onBackPressed();
		assertFalse(main.isFinishing());
		assertEquals("Press Back again to close", ShadowToast.getTextOfLatestToast());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}
