package com.dalvivan.roborunnerfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.dalvivan.roborunnerfree.storage.HighscoreStorage;
import com.dalvivan.roborunnerfree.storage.LevelStorage;
import com.dalvivan.roborunnerfree.storage.SavedGameStorage;
import com.dalvivan.roborunnerfree.storage.SettingsStorage;
import com.dalvivan.roborunnerfree.ui.activity.GameActivity;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Test set-up shared by the suites: fresh storage singletons for each test, a click sound that
 * Robolectric's media player can open, and the clock.
 */
public final class AppTestSupport {

	private AppTestSupport() {
	}

	/** Drops the storage singletons, so each test reads the preferences of its own application. */
	public static void freshApp() throws Exception {
		for (Class<?> type : new Class<?>[] { SettingsStorage.class, SavedGameStorage.class,
				HighscoreStorage.class, LevelStorage.class }) {
			for (String name : new String[] { "mInstance", "mContext" }) {
				try {
					Field field = type.getDeclaredField(name);
					field.setAccessible(true);
					field.set(null, null);
				} catch (NoSuchFieldException e) {
					// not every storage keeps its context
				}
			}
		}
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ BuildConfig.class.getPackage().getName() + "/" + R.raw.button_click),
				new ShadowMediaPlayer.MediaInfo(50, 0));
	}

	/** Reflection: the activities and presenters keep their parts in private fields. */
	public static Object field(Object pOwner, String pName) {
		try {
			Field field = pOwner.getClass().getDeclaredField(pName);
			field.setAccessible(true);
			return field.get(pOwner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public static void runClock(float pSeconds) {
		ShadowLooper.idleMainLooper((long) (pSeconds * 1000), TimeUnit.MILLISECONDS);
	}

	/** Runs the clock until the activity starts another one, for at most the given seconds. */
	public static Intent nextStarted(Activity pActivity, float pSeconds) {
		for (int step = 0; step < pSeconds * 10; step++) {
			Intent next = shadowOf(pActivity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			runClock(0.1f);
		}
		return shadowOf(pActivity).getNextStartedActivity();
	}

	/** Starts a level as the level grid does. */
	public static ActivityController<GameActivity> startGame(int pLevel, int pGroup) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
				.putExtra("level", pLevel).putExtra("group", pGroup);
		return Robolectric.buildActivity(GameActivity.class, intent).setup();
	}

	public static void pressKey(Activity pActivity, int pKeyCode) {
		pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, pKeyCode));
		pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, pKeyCode));
	}
}
