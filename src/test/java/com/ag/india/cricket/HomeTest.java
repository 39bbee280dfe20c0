/*
 * Checks the splash screen, the home screen's buttons and the exit wall.
 */
package com.ag.india.cricket;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void splashOpensHomeAfterTwoSecondsAndFinishes() throws Exception {
		MainActivity splash = Robolectric.setupActivity(MainActivity.class);
		ShadowActivity shadow = shadowOf(splash);
		assertNull(shadow.peekNextStartedActivity());
		// Waits in real time, polling every 100 ms for up to five seconds, for the splash to start
		// the next screen.
		long end = System.currentTimeMillis() + 5000;
		while (shadow.peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		TestSupport.nextStarted(splash, Activity_Select.class);
		// The splash finishes itself, so Back cannot return to it.
		assertTrue(splash.isFinishing());
	}

	@Test
	public void homeButtonsOpenTheirScreens() {
		Activity_Select home = Robolectric.setupActivity(Activity_Select.class);
		int[] buttons = {R.id.btn_start, R.id.btn_my_images, R.id.btn_previews};
		Class<?>[] screens = {Select_Activity.class, MyImages.class, PreviewClass.class};
		for (int i = 0; i < buttons.length; i++) {
			// Each click is checked before the next one, so each screen is matched to its own
			// button.
			home.findViewById(buttons[i]).performClick();
			TestSupport.nextStarted(home, screens[i]);
		}
	}

	@Test
	public void exitWallClosesTheApp() {
		Activity_ExitWall exitWall = Robolectric.setupActivity(Activity_ExitWall.class);
		exitWall.findViewById(R.id.exit_button).performClick();
		assertTrue(exitWall.isFinishing());
	}

}
