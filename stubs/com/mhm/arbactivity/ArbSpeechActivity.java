// Stand-in for the maker's com.mhm library (not served by any registry): a screen that speaks.
package com.mhm.arbactivity;

import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class ArbSpeechActivity extends ArbCompatActivity {

	public enum TLanguage { English, French }

	public TLanguage typeLang1 = TLanguage.English;
	private TextToSpeech tts;

	/** Shows the splash briefly, then starts the program on the main thread. */
	public void startTimer() {
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			startSetting();
			reloadLanguageReg();
			showProgram();
		}, 1500);
	}

	public void startSetting() {
	}

	public void reloadLanguageReg() {
		tts = new TextToSpeech(this, status -> {
			if (status == TextToSpeech.SUCCESS)
				tts.setLanguage(typeLang1 == TLanguage.French ? Locale.FRENCH : Locale.ENGLISH);
		});
	}

	public void showProgram() {
	}

	public void speakOut(String text) {
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
	}
}
