/*
 * Drives the launch chain under Robolectric: each activity is built and set up,
 * AppTestSupport.nextStarted yields the intent it starts, and that intent is what builds the next
 * screen, so the logo has to lead to the splash and the splash to the menu. Both tests begin from
 * AppTestSupport.freshApp; the second first runs a level to destroy, so state the level leaves in
 * the process must not break the chain.
 */
package com.dalvivan.roborunnerfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.dalvivan.roborunnerfree.ui.activity.LogoStartActivity;
import com.dalvivan.roborunnerfree.ui.activity.MenuActivity;
import com.dalvivan.roborunnerfree.ui.activity.SplashStartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() throws Exception {
		AppTestSupport.freshApp();
	}

	@Test
	public void logoThenSplashThenMenu() {
		launchToMenu();
	}

	@Test
	public void aSecondLaunchAfterALevelStillReachesTheMenu() {
		// A level's texture factories leave their asset base path set in the process.
		AppTestSupport.startGame(1, 1).pause().stop().destroy();
		launchToMenu();
	}

	private static void launchToMenu() {
		LogoStartActivity logo = Robolectric.buildActivity(LogoStartActivity.class).setup().get();
		Intent splashIntent = AppTestSupport.nextStarted(logo, 5);
		assertEquals(SplashStartActivity.class.getName(), splashIntent.getComponent().getClassName());
		assertTrue(logo.isFinishing());

		// The splash is built from the very intent the logo started rather than a fresh one, so
		// whatever that intent carries reaches the splash as it would on a device.
		SplashStartActivity splash = Robolectric.buildActivity(SplashStartActivity.class, splashIntent)
				.setup().get();
		// Back is swallowed: the splash stays and still opens the menu.
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK)));
		assertFalse(splash.isFinishing());
		Intent menuIntent = AppTestSupport.nextStarted(splash, 5);
		assertEquals(MenuActivity.class.getName(), menuIntent.getComponent().getClassName());
	}
}
