/*
 * Shows one book chapter, chosen through the static Row that MainApp sets before starting this
 * activity. onCreate schedules openPage one second later. openPage looks up a raw resource named
 * from the chapter number, decrypts its text with ArbAES and loads it as HTML into the WebView.
 * When no such resource exists, it shows the chapter name in textPage instead. Link taps inside
 * the page go to myWebClient, which turns the link into readable text, shows it and speaks it
 * instead of navigating.
 */
package com.bridanor.grammarbooklib;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.mhm.arbadmob.ArbBaseAdmob;
import com.mhm.arblearn.ArbSpeechSetting;
import com.mhm.arbstandard.ArbAES;
import com.mhm.arbstandard.ArbAdapterParts;
import com.mhm.arbstandard.ArbFile;

import java.util.Timer;
import java.util.TimerTask;

public class Page extends ArbBaseAdmob {
	/**
	 * Set by MainApp's list click; openPage reads Num and Name from it.
	 */
	public static ArbAdapterParts.TRow Row;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page);
		try {
			startAdmob(TypeApp.adsID, R.id.layoutADS, true);
			startAdmobInterstitial(TypeApp.adsInterstitialID, false, true);
			startTimer();
		} catch (Exception e) {
			Global.addError("Error00: ", e);
		}
	}

	public void startTimer() {
		// Created on the thread that calls startTimer, here onCreate's main thread, so posted work
		// runs where views may be touched; the Timer's own thread only posts.
		final Handler handler = new Handler();
		Timer timer = new Timer();

		TimerTask doAsynchronousTask = new TimerTask() {
			@Override
			public void run() {
				handler.post(new Runnable() {
					@Override
					public void run() {
						Page.this.openPage();
					}
				});
			}
		};
		// One-shot delay of 1000 ms before openPage; the progress bar stays visible until then.
		timer.schedule(doAsynchronousTask, 1000);
	}

	private void openPage() {
		final WebView webView = findViewById(R.id.webView);

		try {
			String NameFile = Integer.toString(Row.Num);
			// Pads single digits to two: Num 7 looks up page07, while Num 12 looks up page12.
			if (Row.Num <= 9) NameFile = "0" + NameFile;

			int id = getResources().getIdentifier("page" + NameFile, "raw", getPackageName());
			Global.addMes("page" + NameFile);
			// getIdentifier returns 0 when no raw resource has that name, so the chapter falls
			// back to its plain name.
			if (id == 0) {
				TextView textPage = findViewById(R.id.textPage);
				textPage.setVisibility(View.VISIBLE);
				textPage.setText(Row.Name);
			} else {
				WebSettings webSettings = webView.getSettings();
				// indexSize 2 selects NORMAL text; every other value gives SMALLER.
				if (ArbSpeechSetting.indexSize == 2)
					webSettings.setTextSize(WebSettings.TextSize.NORMAL);
				else
					webSettings.setTextSize(WebSettings.TextSize.SMALLER);

				String s = ArbFile.getFileText(this, id);
				s = new ArbAES().decrypt(s, "!O*33K7479io");
				
				// With the raw resource folder as base URL, relative links in the page resolve
				// under it and reach myWebClient carrying that prefix.
				webView.loadDataWithBaseURL("file:///android_res/raw/", s, "text/html", "utf-8", null);
				webView.setWebViewClient(new myWebClient());

				webView.setOnLongClickListener(new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						// Consuming the long click stops the WebView's default text selection from
						// opening.
						return true;
					}
				});
				webView.setLongClickable(false);
				webView.setHapticFeedbackEnabled(false);
			}
			// Runs for both branches, so the spinner is hidden and the WebView shown even when
			// only textPage holds content.
			findViewById(R.id.progressBar1).setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			Global.addError("Error00: ", e);
		}
	}

	public class myWebClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			try {
				String text;
				Global.addMes("--------------------------------");
				// Strips either resource prefix so only the link's own path remains.
				text = url.replace("file:///android_res/drawable/", "");
				text = text.replace("file:///android_res/raw/", "");
				Global.addMes(text);

				// Decodes only this fixed set of percent escapes, and any other escape stays as
				// written. For example, caf%C3%A9%20noir becomes café noir. %E2%80%99 maps to a
				// plain apostrophe and %C2%A0 to an ordinary space.
				text = text.replace("%20", " ");
				text = text.replace("%C3%A9", "é");
				text = text.replace("%C3%AA", "ê");
				text = text.replace("%C3%A0", "à");
				text = text.replace("%C3%A7", "ç");
				text = text.replace("%C3%A8", "è");
				text = text.replace("%C3%89", "É");
				text = text.replace("%C3%B4", "ô");
				text = text.replace("%C5%93", "œ");
				text = text.replace("%C3%AE", "î");
				text = text.replace("%C3%B9", "ù");
				text = text.replace("%C3%BB", "û");
				text = text.replace("%C3%80", "À");
				text = text.replace("%C3%A2", "â");

				text = text.replace("%E2%80%98", "‘");
				text = text.replace("%E2%80%99", "'");

				text = text.replace("%E2%80%9D","”");
				text = text.replace("%C2%A0"," ");
				
				Global.showMes(Global.act, text);
				Global.act.speakOut(text);
			} catch (Exception e) {
				Global.addError("Error00: ", e);
			}
			// Returning true means the WebView never loads the tapped URL, even when showing or
			// speaking the text failed.
			return true;
		}
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		try {
			view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse(url)));
		} catch (Exception e) {
			Global.addError("Error00: ", e);
		}
		return true;
	}

}
