/*
 * Checks that the French app's build starts on its chapter list with the quiz buttons hidden and
 * speech set to French, using GrammarBookTest's start-up helper.
 */
package com.bridanor.grammarbooklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** Runs against the French app's own build (the pom's grammarfr execution). */
@RunWith(RobolectricTestRunner.class)
public class FrenchAppTest {

	@Test
	public void frenchAppStartsWithoutQuizzes() throws Exception {
		MainApp main = GrammarBookTest.startMain();
		// The activity comes from the built manifest's launcher, so this holds only when the
		// French app is the one built.
		assertTrue(main instanceof com.bridanor.grammarfr.Main);
		assertTrue(main.findViewById(R.id.listParts).isShown());
		assertEquals(View.GONE, main.findViewById(R.id.layoutExamsMain).getVisibility());
		assertEquals(Locale.FRENCH, GrammarBookTest.speech().getCurrentLanguage());
	}
}
