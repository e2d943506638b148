/*
 * Drives Pr through Robolectric and checks what it shows and which intents it starts. Each test
 * builds a fresh Pr, so state set in one test, such as shareDisabled, stays in that test.
 * assertWentToMain is the shared check for every way out of the lesson (check button, menu item,
 * home arrow, Back): each must start Sv on a cleared task and leave Pr finishing.
 */
package com.solretor.beginnerberber;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.view.Menu;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class PrTest {

	private Pr start() {
		// setup() carries the activity through create, start and resume, so views and menus exist
		// before a test touches them.
		return Robolectric.buildActivity(Pr.class).setup().get();
	}

	private int checkImage(Pr pr) {
		// getCreatedFromResId returns the drawable resource the image was loaded from, so tests
		// can tell the white check from the black one.
		return shadowOf(((ImageButton) pr.findViewById(R.id.lwr_but)).getDrawable()).getCreatedFromResId();
	}

	// Sv started on a cleared task, Pr closing
	private void assertWentToMain(Pr pr) {
		Intent intent = shadowOf(pr).getNextStartedActivity();
		assertEquals(Sv.class.getName(), intent.getComponent().getClassName());
		int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TASK;
		// Masking with the three flags checks only that each one is set; other flags on the intent
		// still pass.
		assertEquals(flags, intent.getFlags() & flags);
		assertTrue(pr.isFinishing());
	}

	@Test
	public void opensLesson() {
		Pr pr = start();
		assertEquals(R.drawable.ic_check_white_48dp, checkImage(pr));
		assertTrue((pr.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		Menu menu = new RoboMenu(pr);
		assertTrue(pr.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.bpm_sh));
		assertNotNull(menu.findItem(R.id.bpm_sv));
	}

	@Test
	public void sharesText() {
		Pr pr = start();
		assertTrue(shadowOf(pr).clickMenuItem(R.id.bpm_sh));
		Intent intent = shadowOf(pr).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("text/plain", intent.getType());
		assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).contains("Beginner Berber"));
		// Sharing disabled sends an empty text
		pr.shareDisabled = 1;
		shadowOf(pr).clickMenuItem(R.id.bpm_sh);
		assertEquals("", shadowOf(pr).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void goesBackToMain() {
		// A new Pr is built for each item because every click finishes the activity it ran on.
		for (int item : new int[] {R.id.bpm_sv, android.R.id.home}) {
			Pr pr = start();
			assertTrue(shadowOf(pr).clickMenuItem(item));
			assertWentToMain(pr);
		}
		Pr pr = start();
		pr.onBackPressed();
		assertWentToMain(pr);
		pr = start();
		pr.findViewById(R.id.lwr_but).performClick();
		assertWentToMain(pr);
		// After the click the button shows the black check instead of the white one from start.
		assertEquals(R.drawable.ic_check_black_48dp, checkImage(pr));
		// An unknown item goes to super
		assertFalse(start().onOptionsItemSelected(new RoboMenuItem(1)));
	}

	@Test
	public void survivesLeavingAndComingBack() {
		ActivityController<Pr> controller = Robolectric.buildActivity(Pr.class).setup();
		controller.pause().resume();
		controller.get().findViewById(R.id.lwr_but).performClick();
		assertWentToMain(controller.get());
		controller.pause().stop().destroy();
	}

}
