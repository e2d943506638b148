/*
 * Shows a lesson screen from layout y_pr with a banner ad, an audio player and a check button. The
 * check button, the bpm_sv menu item, the Up button and Back all lead to goToMain, which opens Sv
 * as a fresh task and finishes this screen. The player and the ad follow the lifecycle: they are
 * set up in onCreate, released or paused in onPause, prepared or resumed in onResume, and released
 * or destroyed in onDestroy. The share menu item builds plain text that can include berberWord and
 * englishMeaning.
 */
package com.solretor.beginnerberber;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class Pr extends Activity {

	private AdView adView;
	// setup audio player
	AudioPlayer player;

	// Setup Audio Player
	private void setupPlayer() {
		player = new AudioPlayer(this);
		player.prepare();
	}

	private void loadAd() {
		// Requires the layout from setContentView to be set already, or findViewById returns null
		// and loadAd would throw.
		adView = findViewById(R.id.pr_adv);
		adView.loadAd(new AdRequest.Builder().build());
	}

	public void setupLowerButton() {
		final ImageButton button = findViewById(R.id.lwr_but);
		button.setImageResource(R.drawable.ic_check_white_48dp);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				goToMain();
				// The icon changes only after goToMain has already asked for this activity to
				// finish.
				button.setImageResource(R.drawable.ic_check_black_48dp);
			}
		});
	}

	// string adders
	String spacer = " ";

	// int logic
	int wordCount = 38;

	// counters
	int index = 0;
	int level = 0;
	private String region = "za";
	int offset = 0;
	String dateFormat = "dd MMMM yyyy";
	long timestamp = 0;
	String lastWord = " ";
	long lastPlayed = 0;
	long startTime = 0;
	// Set to 1 once the activity has been resumed
	int returnedFlag = 0;
	int shareDisabled = 0;
	int score = 0;
	int streak = 0;
	int correctCount = 0;
	long elapsedTime = 0;
	String prompt = " ";
	long lastSeen = 0;
	String hint = " ";
	int tries = 0;
	int hits = 0;
	int misses = 0;
	int rounds = 0;
	int goal = 0;
	int mode = 0;
	long totalTime = 0;
	// Round Specific
	String berberWord = " ";
	int wordIndex = 0;
	String englishMeaning = " ";
	int choice = 0;
	String answer = " ";
	String translation = " ";
	int attempts = 0;
	long startMillis = 0;
	long endMillis = 0;
	int stepCount = 0;
	int maxSteps = 0;
	String lastLabel = " ";
	long bestTime = 0;
	int correctTotal = 0;
	int wrongTotal = 0;
	int sessionId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_pr);
		// Each new instance starts with returnedFlag at 0, and onResume sets it to 1.
		if (returnedFlag == 1) {
			goToMain();
		}
		// Google Play Framework
		MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
		// Audio Player
		setupPlayer();
		// Up Button and Ad
		getActionBar().setDisplayHomeAsUpEnabled(true);
		loadAd();
		setupLowerButton();
	}

	// Main Menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.bp, menu);
		return true;
	}

	// On Destroy
	@Override
	protected void onDestroy() {
		super.onDestroy();
		player.release();
		if (adView != null) {
			adView.destroy();
		}
	}

	// Menu item Selector
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.bpm_sh) {
			// Share
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			String text = "";
			// When shareDisabled is not 0, text stays empty and an empty share is still sent.
			if (shareDisabled == 0) {
				// nextInt(6) gives 0 to 5, so pick is 1 to 6; picks 3 to 6 give the store message,
				// so it is chosen four times in six.
				int pick = new Random().nextInt(6) + 1;
				if (pick == 1)
					text = "I just learnt " + berberWord + " means "
							+ englishMeaning + " on Beginner Berber App! ";
				if (pick == 2)
					text = "I just learnt on Beginner Berber App that "
							+ berberWord + " means " + englishMeaning;
				if (pick >= 3) {
					text = "Check out Beginner Berber on Google Play Store !";
				}

			}
			intent.putExtra(Intent.EXTRA_TEXT, text);
			intent.setType("text/plain");
			startActivity(intent);
			return true;
		} else if (id == R.id.bpm_sv) {
			// Go Back to mainScreen
			goToMain();

			return true;
		} else {
			if (id == android.R.id.home) {
				goToMain();
				return true;
			} else {
				return super.onOptionsItemSelected(item);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
		player.release();
	} // end of onPause

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the release in onPause, so the player is prepared again each time the screen
		// returns to the foreground.
		player.prepare();
		if (adView != null) {
			adView.resume();
		}
		returnedFlag = 1;
	} // end of onResume

	// OnBackButton is pressed
	@Override
	public void onBackPressed() {
		goToMain();
	}

	public void goToMain() {
		Intent intent = new Intent(this, Sv.class);
		// CLEAR_TASK with NEW_TASK empties the existing task before Sv starts, so Back from Sv
		// cannot return to this screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		// Finishing here keeps this activity from staying alive after Sv has been launched.
		finish();

	}

}
