/*
 * Builds and runs the overlay menus shown on top of gameplay: pause, level won, game won and level
 * lost. Each create method centres a background sprite on one reused CameraScene and stacks button
 * sprites inside its right edge. It then usually adds a score label and starts two timer handlers
 * on that scene, one counting the score up and one revealing a message word by word while a beep
 * plays. A touch-down on a button calls a private action, which calls back into the activity view.
 * cleanScene has to run before another menu is built on the same scene, because the create methods
 * clear touch areas but leave earlier children attached.
 */
package com.dalvivan.roborunnerfree.presenter;

import android.content.Intent;
import android.content.res.Resources;
import android.opengl.GLES10;

import com.dalvivan.roborunnerfree.R;
import com.dalvivan.roborunnerfree.presenter.component.SoundController;
import com.dalvivan.roborunnerfree.ui.activity.GameActivity;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IGameMenuActivityView;
import com.dalvivan.roborunnerfree.ui.helper.GameplayTextureFactory;
import com.dalvivan.roborunnerfree.utility.Constants;
import com.dalvivan.roborunnerfree.utility.LogGame;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class GameMenuPresenter
{

	private static final int MENU_BUTTON_PADDING_X = Constants.UILayer.GameMenu
			.BUTTON_PADDING_X();
	private static final int MENU_BUTTON_PADDING_Y = Constants.UILayer.GameMenu
			.BUTTON_PADDING_Y();
	private static final int MENU_BUTTON_PADDING_BOTTOM = Constants.UILayer.GameMenu
			.BUTTON_PADDING_Y_BOTTOM();

	private static final int MENU_BUTTON_PADDING_Y_TOP = Constants.UILayer.GameMenu
			.BUTTON_PADDING_Y_TOP();

	private static final int MENU_SCORE_PADDING_Y = Constants.UILayer.GameMenu
			.SCORE_PADDING_Y();
	private static final int MENU_SCORE_PADDING_X = Constants.UILayer.GameMenu
			.SCORE_PADDING_X();

	private IGameMenuActivityView mGameActivityView;
	private TimerHandler mTimeHandler;

	/**
	 * One scene instance is shared by every menu and returned by getScene, so each create method
	 * adds to whatever is already attached.
	 */
	private CameraScene mPauseScene;

	private int mLevel;

	private int mGroup;

	/**
	 * Score label of the menu built most recently; the points timer writes to it, so it must exist
	 * before registerPointsTimeHandler runs.
	 */
	private ChangeableText mText;

	private TimerHandler mPointsTimeHandler;

	private SoundController mSoundController;

	public GameMenuPresenter(final Camera pCamera,
			final IGameMenuActivityView pGameActivityView, final int pLevel,
			int pGroup, SoundController pSoundController)
	{
		mGameActivityView = pGameActivityView;
		mLevel = pLevel;
		mGroup = pGroup;
		// With its background disabled the scene draws only its sprites, so the game scene stays
		// visible behind the menu. Touch-area binding keeps the events that follow a touch-down
		// going to the sprite that received it.
		mPauseScene = new CameraScene(pCamera);
		mPauseScene.setBackgroundEnabled(false);
		mPauseScene.setTouchAreaBindingEnabled(true);
		mSoundController = pSoundController;
	}

	public void createPausedScene(final Font pFont, Resources pResources,
			int pPoints, boolean pActive)
	{
		mPauseScene.clearTouchAreas();

		final TextureRegion backgroundRegion = GameplayTextureFactory
				.getInstance().getMenuBackgroundTextureRegion();
		final TextureRegion menuRestartRegion = GameplayTextureFactory
				.getInstance().getMenuRestartTextureRegion();

		// Centres the background in the camera, e.g. camera width 800 and background width 600
		// give xBackground 100.
		final int xBackground = ((int) mPauseScene.getCamera().getWidth() - backgroundRegion
				.getWidth()) / 2;
		final int yBackground = ((int) mPauseScene.getCamera().getHeight() - backgroundRegion
				.getHeight()) / 2;

		final Sprite background = new Sprite(xBackground, yBackground,
				backgroundRegion);

		// Right-aligns the buttons inside the background: with xBackground 100, background 600,
		// button 150 and padding 20, x = 600 + 100 - 150 - 20 = 530. The restart region's size is
		// used for every button's layout.
		int xMenuItem = backgroundRegion.getWidth() + xBackground
				- menuRestartRegion.getWidth() - MENU_BUTTON_PADDING_X;
		int yMenuItem = yBackground + MENU_BUTTON_PADDING_Y_TOP;

		final Sprite restartMenuItem = getRestartSprite(xMenuItem, yMenuItem);
		// Each following button is placed one button height plus a gap lower; the last gap uses
		// the bottom padding instead.
		yMenuItem += menuRestartRegion.getHeight() + MENU_BUTTON_PADDING_Y;

		final Sprite quitMenuItem = getQuitSprite(xMenuItem, yMenuItem);

		yMenuItem += menuRestartRegion.getHeight() + MENU_BUTTON_PADDING_BOTTOM;

		final Sprite continueMenuItem = getContinueSprite(xMenuItem, yMenuItem);

		mPauseScene.attachChild(background);

		mPauseScene.attachChild(restartMenuItem);
		mPauseScene.registerTouchArea(restartMenuItem);

		mPauseScene.attachChild(quitMenuItem);
		mPauseScene.registerTouchArea(quitMenuItem);

		mPauseScene.attachChild(continueMenuItem);
		mPauseScene.registerTouchArea(continueMenuItem);

		// Only when pActive is true does the pause menu show the score, a message and the beep;
		// otherwise it shows just the buttons.
		if (pActive)
		{
			
			float yText = MENU_SCORE_PADDING_Y;
			float xText = MENU_SCORE_PADDING_X;

			// The label can hold 15 characters, so the score caption plus its digits must fit in
			// that.
			mText = new ChangeableText(xText, yText, pFont,
					pResources.getString(R.string.game_menu_score), 15);
			background.attachChild(mText);

			String[] allData = pResources
					.getStringArray(R.array.game_menu_values_paused);
			int count = allData.length;
			// Uses the clock modulo the array length as a cheap pseudo-random pick, e.g. 10
			// messages and a time ending in 3 choose index 3. The array must not be empty, or the
			// modulo divides by zero.
			int index = (int) (System.currentTimeMillis() % count);
			String data = allData[index];
			registerMessageTimeHandler(data, background, pFont);
			registerPointsTimeHandler(pResources, pPoints);// register update.
			mSoundController.playBeepMessage();
		}
	}

	public void createWinLevelScene(final Font pFont, Resources pResources,
			int pPoints, int pOldRank)
	{
		mPauseScene.clearTouchAreas();

		final TextureRegion backgroundRegion = GameplayTextureFactory
				.getInstance().getMenuBackgroundTextureRegion();
		final TextureRegion menuRestartRegion = GameplayTextureFactory
				.getInstance().getMenuRestartTextureRegion();

		final int xBackground = ((int) mPauseScene.getCamera().getWidth() - backgroundRegion
				.getWidth()) / 2;
		final int yBackground = ((int) mPauseScene.getCamera().getHeight() - backgroundRegion
				.getHeight()) / 2;

		final Sprite background = new Sprite(xBackground, yBackground,
				backgroundRegion);

		int xMenuItem = backgroundRegion.getWidth() + xBackground
				- menuRestartRegion.getWidth() - MENU_BUTTON_PADDING_X;
		int yMenuItem = yBackground + MENU_BUTTON_PADDING_Y_TOP;

		// The next-level button goes at the top, above restart and quit, even though it is
		// attached last.
		final Sprite nextLevelMenuItem = getNextLevelSprite(xMenuItem, yMenuItem);
		yMenuItem += menuRestartRegion.getHeight() + MENU_BUTTON_PADDING_Y;

		final Sprite restartMenuItem = getRestartSprite(xMenuItem, yMenuItem);
		yMenuItem += menuRestartRegion.getHeight() + MENU_BUTTON_PADDING_BOTTOM;

		final Sprite quitMenuItem = getQuitSprite(xMenuItem, yMenuItem);

		mPauseScene.attachChild(background);

		mPauseScene.attachChild(restartMenuItem);
		mPauseScene.registerTouchArea(restartMenuItem);

		mPauseScene.attachChild(quitMenuItem);
		mPauseScene.registerTouchArea(quitMenuItem);

		mPauseScene.attachChild(nextLevelMenuItem);
		mPauseScene.registerTouchArea(nextLevelMenuItem);

		// Three entries in fixed order: the default text, a prefix followed by the new rank name,
		// and the text used when the old rank is 7.
		String[] messages =
			{ pResources.getString(R.string.game_menu_value_win1),
					pResources.getString(R.string.game_menu_value_win2),
					pResources.getString(R.string.game_menu_value_win3) };
		displayTextWin(pFont, pResources, pPoints, pOldRank, background,
				messages);
	}

	public void createWinGameScene(final Font pFont, Resources pResources,
			int pPoints, int pOldRank)
	{
		mPauseScene.clearTouchAreas();

		final TextureRegion backgroundRegion = GameplayTextureFactory
				.getInstance().getMenuBackgroundTextureRegion();
		final TextureRegion menuRestartRegion = GameplayTextureFactory
				.getInstance().getMenuRestartTextureRegion();
		// This menu has only two buttons, so the single gap between them uses the bottom padding.
		int menuButtonHeight = menuRestartRegion.getHeight();
		final int xBackground = ((int) mPauseScene.getCamera().getWidth() - backgroundRegion
				.getWidth()) / 2;
		final int yBackground = ((int) mPauseScene.getCamera().getHeight() - backgroundRegion
				.getHeight()) / 2;

		final Sprite background = new Sprite(xBackground, yBackground,
				backgroundRegion);

		int xMenuItem = backgroundRegion.getWidth() + xBackground
				- menuRestartRegion.getWidth() - MENU_BUTTON_PADDING_X;
		int yMenuItem = yBackground + MENU_BUTTON_PADDING_Y_TOP;

		final Sprite restartMenuItem = getRestartSprite(xMenuItem, yMenuItem);
		yMenuItem += MENU_BUTTON_PADDING_BOTTOM + menuButtonHeight;

		final Sprite quitMenuItem = getQuitSprite(xMenuItem, yMenuItem);

		mPauseScene.attachChild(background);

		mPauseScene.attachChild(restartMenuItem);
		mPauseScene.registerTouchArea(restartMenuItem);

		mPauseScene.attachChild(quitMenuItem);
		mPauseScene.registerTouchArea(quitMenuItem);

		String[] messages =
			{ pResources.getString(R.string.game_menu_value_win_game1),
					pResources.getString(R.string.game_menu_value_win_game2),
					pResources.getString(R.string.game_menu_value_win_game3) };
		displayTextWin(pFont, pResources, pPoints, pOldRank, background,
				messages);
	}

	public void createLostLevelScene(final Font pFont, Resources pResources,
			int pPoints)
	{
		// The lost-level menu offers restart and quit only and always shows the score and a
		// message, unlike the pause menu.
		mPauseScene.clearTouchAreas();

		final TextureRegion backgroundRegion = GameplayTextureFactory
				.getInstance().getMenuBackgroundTextureRegion();
		final TextureRegion menuRestartRegion = GameplayTextureFactory
				.getInstance().getMenuRestartTextureRegion();

		final int xBackground = ((int) mPauseScene.getCamera().getWidth() - backgroundRegion
				.getWidth()) / 2;
		final int yBackground = ((int) mPauseScene.getCamera().getHeight() - backgroundRegion
				.getHeight()) / 2;

		final Sprite background = new Sprite(xBackground, yBackground,
				backgroundRegion);

		int xMenuItem = backgroundRegion.getWidth() + xBackground
				- menuRestartRegion.getWidth() - MENU_BUTTON_PADDING_X;
		int yMenuItem = yBackground + MENU_BUTTON_PADDING_Y_TOP;

		final Sprite restartMenuItem = getRestartSprite(xMenuItem, yMenuItem);
		yMenuItem += menuRestartRegion.getHeight() + MENU_BUTTON_PADDING_Y;

		final Sprite quitMenuItem = getQuitSprite(xMenuItem, yMenuItem);
		yMenuItem += menuRestartRegion.getHeight() + MENU_BUTTON_PADDING_BOTTOM;

		mPauseScene.attachChild(background);

		mPauseScene.attachChild(restartMenuItem);
		mPauseScene.registerTouchArea(restartMenuItem);

		mPauseScene.attachChild(quitMenuItem);
		mPauseScene.registerTouchArea(quitMenuItem);
		
		
		
		float yText = MENU_SCORE_PADDING_Y;
		float xText = MENU_SCORE_PADDING_X;

		mText = new ChangeableText(xText, yText, pFont,
				pResources.getString(R.string.game_menu_score), 15);
		background.attachChild(mText);

		// Same clock-based pick as the pause menu; this array must also be non-empty.
		String[] allData = pResources.getStringArray(R.array.game_menu_value_lost);
		int count = allData.length;
		int index = (int)(System.currentTimeMillis() % count);
		String data = allData[index];
		registerMessageTimeHandler(data, background, pFont);
		registerPointsTimeHandler(pResources, pPoints);//register update.

		mSoundController.playBeepMessage();

	}

	/**
	 * Chooses one of the three win messages by comparing ranks, then starts the same message and
	 * score animations as the other menus.
	 */
	private void displayTextWin(final Font pFont, Resources pResources,
			int pPoints, int pOldRank, final Sprite background,
			String[] pMessages)
	{
		float yText = MENU_SCORE_PADDING_Y;
		float xText = MENU_SCORE_PADDING_X;

		mText = new ChangeableText(xText, yText, pFont,
				pResources.getString(R.string.game_menu_score), 15);
		background.attachChild(mText);

		String data = pMessages[0];

		// For example, an old rank of 2 and a current rank of 3 give pMessages[1] followed by the
		// rank name. Equal ranks with an old rank other than 7 keep pMessages[0].
		int currentRank = GroupLevelPresenter.getRank(mGroup);

		if (currentRank > pOldRank) // new
		{
			String rank = GroupLevelPresenter.getRank(pResources, mGroup);
			data = pMessages[1] + rank;
		}
		else if (pOldRank == 7)
		{
			data = pMessages[2];
		}

		registerMessageTimeHandler(data, background, pFont);
		registerPointsTimeHandler(pResources, pPoints);

		mSoundController.playBeepMessage();
	}

	/**
	 * Counts the shown score up from 0 in steps of 3 every 0.05 s, then keeps showing the exact
	 * total until the handler is unregistered.
	 */
	private void registerPointsTimeHandler(Resources pResources,
			final int pPoints)
	{
		final String scoreString = pResources
				.getString(R.string.game_menu_score);

		mPointsTimeHandler = new TimerHandler(0.05f, true,
				new ITimerCallback()
				{
					private int mPoints = 0;

					public void onTimePassed(final TimerHandler pTimerHandler)
					{

						// The value is shown before it is raised, so pPoints 10 shows 0, 3, 6, 9
						// and then 10 on the fifth tick. A total of 0 or less goes straight to the
						// exact value.
						if (mPoints < pPoints)
						{
							String text = scoreString + mPoints;
							mText.setText(text);
							mPoints += 3;
						}
						else
						{
							String text = scoreString + pPoints;
							mText.setText(text);
						}

					}
				});

		mPauseScene.registerUpdateHandler(mPointsTimeHandler);
	}

	/**
	 * One text per ';'-separated message line, so a message may have at most 7 lines. The array is
	 * reused by each call.
	 */
	private ChangeableText[] textArray = new ChangeableText[7];

	/**
	 * Splits the message into lines, creates an empty text for each line one padding step lower
	 * than the last, then reveals the words over a repeating 0.2 s timer.
	 */
	private void registerMessageTimeHandler(String pData,
			final Sprite background, Font pFont)
	{
		float xText = Constants.UILayer.GameMenu.GAME_MENU_TEXT_XSTART();
		;
		float yText = Constants.UILayer.GameMenu.GAME_MENU_TEXT_YSTART();
		;
		int yPadding = Constants.UILayer.GameMenu.GAME_MENU_TEXT_YPADDING();

		final String[] data = pData.split(";");
		String s = data[0];

		int extra = 5;
		for (int i = 0; i < data.length; i++)
		{
			String value = data[i];
			// Capacity is the line length plus 5 spare characters, enough for the words joined
			// back with single spaces.
			textArray[i] = new ChangeableText(xText, yText, pFont, "",
					value.length() + extra);
			background.attachChild(textArray[i]);
			yText += yPadding;
		}

		// Reveals the message word by word, one line after another.
		mTimeHandler = new TimerHandler(0.2f, true, new ITimerCallback()
		{
			// mCount is the line being revealed and mWordCount is the next word to show within it.
			private int mCount = 0;
			private int mWordCount = 0;

			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				// After the last line the handler keeps firing and stops the beep again on every
				// tick until it is unregistered.
				if (mCount >= data.length)
				{
					mSoundController.stopBeepMessage();
				}
				else
				{
					String[] values = data[mCount].split(" ");
					ChangeableText text = textArray[mCount];
					for (int j = 0; j < values.length; j++)
					{
						// Only the word at mWordCount is shown on each tick. Reaching a later word
						// raises the index and returns, so exactly one word appears per tick. For
						// "Good job;Run": tick 1 shows "Good", tick 2 "Good job", tick 3 "Run",
						// and tick 4 stops the beep.
						if (j == mWordCount)
						{
							// Empty pieces from repeated spaces add nothing but still use up a
							// tick.
							if (values[j].length() > 0)
							{
								if (j == 0)
								{
									text.setText(values[j], false);
								}
								else
								{
									String message = text.getText() + " "
											+ values[j];
									text.setText(message);
								}

							}
						}
						else if (j >= mWordCount)
						{
							mWordCount++;

							return;
						}
					}

					// Reached once the last word of a line has been shown, so the next line begins
					// on the following tick.
					mCount++;
					mWordCount = 0;
				}
			}
		});

		mPauseScene.registerUpdateHandler(mTimeHandler);
	}

	/**
	 * Nulls each handler after removing it, so calling this again does nothing.
	 */
	private void unregisterTimeHandler()
	{
		if (mTimeHandler != null)
		{
			mPauseScene.unregisterUpdateHandler(mTimeHandler);
			mTimeHandler = null;
		}

		if (mPointsTimeHandler != null)
		{
			mPauseScene.unregisterUpdateHandler(mPointsTimeHandler);
			mPointsTimeHandler = null;
		}

	}

	public void cleanScene()
	{
		// Timers stop first so their callbacks no longer write to texts that are about to be
		// detached; the scene is then emptied and the beep silenced.
		unregisterTimeHandler();
		mPauseScene.reset();
		mPauseScene.clearTouchAreas();
		mPauseScene.detachChildren();
		mPauseScene.clearChildScene();
		mSoundController.stopBeepMessage();
	}

	public Scene getScene()
	{
		return mPauseScene;
	}

	private void restartLevel()
	{
		LogGame.debug("Menu clicked restart");
		// Restart is followed by continue, so the menu is dismissed after the level is restarted.
		mGameActivityView.onRestartInvoke();
		mGameActivityView.onContinueInvoke();
	}

	private void continueLevel()
	{
		LogGame.debug("Menu clicked continue");
		mGameActivityView.onContinueInvoke();
	}

	private void quitLevel()
	{
		LogGame.debug("Menu clicked quit");
		mGameActivityView.finishGameActivity();
	}

	private void nextLevel()
	{
		LogGame.debug("Menu clicked next");
		// Below the last level, a new GameActivity starts with the "level" and "group" extras,
		// e.g. level 4 becomes 5 in the same group, and the current activity then finishes. On the
		// last level the activity just finishes.
		if (mLevel < Constants.Business.MAX_NUMBER_OF_LEVELS)
		{
			int nextLevelId = mLevel + 1;
			LogGame.debug("Next level is =" + nextLevelId);
			Intent gameIntent = new Intent(mGameActivityView
					.getCurrentCohtext(), GameActivity.class);
			gameIntent.putExtra("level", nextLevelId);
			gameIntent.putExtra("group", mGroup);
			mGameActivityView.getCurrentCohtext().startActivity(gameIntent);
			mGameActivityView.finishGameActivity();
		}
		else
		{
			mGameActivityView.finishGameActivity();
		}
	}

	private Sprite getContinueSprite(final int pX, final int pY)
	{
		Sprite sprite = new Sprite(pX, pY, GameplayTextureFactory.getInstance()
				.getMenuContinueTextureRegion())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{
				// Acts only on touch-down and returns true for every event, so the button consumes
				// its touches. Binding sends the move and up events back here, where they are
				// ignored.
				if (pSceneTouchEvent.isActionDown())
				{
					continueLevel();
				}
				return true;
			}
		};

		// Standard alpha blending, so the button's transparent pixels show the background beneath.
		sprite.setBlendFunction(GLES10.GL_SRC_ALPHA,
				GLES10.GL_ONE_MINUS_SRC_ALPHA);

		return sprite;
	}

	private Sprite getQuitSprite(final int pX, final int pY)
	{
		Sprite sprite = new Sprite(pX, pY, GameplayTextureFactory.getInstance()
				.getMenuQuitTextureRegion())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{
				// Quit finishes the game activity on touch-down and consumes every event.
				if (pSceneTouchEvent.isActionDown())
				{
					quitLevel();
				}
				return true;
			}
		};

		sprite.setBlendFunction(GLES10.GL_SRC_ALPHA,
				GLES10.GL_ONE_MINUS_SRC_ALPHA);
		return sprite;
	}

	private Sprite getNextLevelSprite(final int pX, final int pY)
	{
		Sprite sprite = new Sprite(pX, pY, GameplayTextureFactory.getInstance()
				.getMenuNextLevelTextureRegion())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{
				// Next level acts on touch-down only; returning true keeps the touch from reaching
				// anything below.
				if (pSceneTouchEvent.isActionDown())
				{
					nextLevel();
				}
				return true;
			}
		};

		sprite.setBlendFunction(GLES10.GL_SRC_ALPHA,
				GLES10.GL_ONE_MINUS_SRC_ALPHA);
		return sprite;
	}

	private Sprite getRestartSprite(final int pX, final int pY)
	{
		Sprite sprite = new Sprite(pX, pY, GameplayTextureFactory.getInstance()
				.getMenuRestartTextureRegion())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY)
			{
				// Restart acts on touch-down only and consumes all events for this button.
				if (pSceneTouchEvent.isActionDown())
				{
					restartLevel();
				}
				return true;
			}
		};

		sprite.setBlendFunction(GLES10.GL_SRC_ALPHA,
				GLES10.GL_ONE_MINUS_SRC_ALPHA);
		return sprite;
	}
}
