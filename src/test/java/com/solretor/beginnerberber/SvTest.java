/*
 * Checks the launch path end to end: the package manager's launch intent must name Sv, clicking
 * Sv's button must start Pr, and Pr must set up from that exact intent without throwing.
 */
package com.solretor.beginnerberber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app: the launcher Sv, then the lesson Pr from its button
@RunWith(RobolectricTestRunner.class)
public class SvTest {

	@Test
	public void startsLessonFromLauncher() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.solretor.beginnerberber");
		assertEquals(Sv.class.getName(), launch.getComponent().getClassName());
		Sv sv = Robolectric.buildActivity(Sv.class, launch).setup().get();
		((ViewGroup) sv.findViewById(android.R.id.content)).getChildAt(0).performClick();
		Intent lesson = shadowOf(sv).getNextStartedActivity();
		assertEquals(Pr.class.getName(), lesson.getComponent().getClassName());
		Robolectric.buildActivity(Pr.class, lesson).setup();
	}

}
