/*
 * Shows the main menu full screen and turns each button press into a MenuPresenter.TextViewId
 * handed to the listener set through setTextViewClickListener. onCreate stores the application
 * context in MenuPresenter's static field and calls getInstance on the four storage classes before
 * it creates and binds the presenter. setContinueGameVisible and setBuyGameVisible let callers
 * show or hide those two buttons. The presenter is bound again on every resume, and onDestroy
 * detaches drawable callbacks across the whole view tree.
 */
package com.dalvivan.roborunnerfree.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalvivan.roborunnerfree.R;
import com.dalvivan.roborunnerfree.presenter.MenuPresenter;
import com.dalvivan.roborunnerfree.storage.HighscoreStorage;
import com.dalvivan.roborunnerfree.storage.LevelStorage;
import com.dalvivan.roborunnerfree.storage.SavedGameStorage;
import com.dalvivan.roborunnerfree.storage.SettingsStorage;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IMenuView;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IViewClickListener;
import com.dalvivan.roborunnerfree.ui.helper.DrawableHelper;

public class MenuActivity extends Activity implements IMenuView {

	private Button mNewGame;
	private Button mContinueGame;
	private Button mOtpions;
	private Button mHighScore;
	private Button mBuy;
	private Button mQuit;
	private Button mLike;
	private MenuPresenter mPresenter;
	private IViewClickListener mTextViewClickListener;
	private LinearLayout mMainLayout;
	/**
	 * Stays -1 until onCreate sets it to the root layout's id; onDestroy unbinds drawables only
	 * when it has been set.
	 */
	private int mLayout = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Static field shared through MenuPresenter; it holds the application context, not this
		// activity.
		MenuPresenter.ApplicationContext = this.getApplicationContext();
		SettingsStorage.getInstance(this.getApplicationContext());
		SavedGameStorage.getInstance(this.getApplicationContext());
		HighscoreStorage.getInstance(this.getApplicationContext());
		LevelStorage.getInstance(this.getApplicationContext());

		mLayout = R.id.main_layout;
		setContentView(R.layout.menu);

		mMainLayout = (LinearLayout) findViewById(R.id.main_layout);
		DrawableHelper.setBackground(getApplicationContext(), mMainLayout);

		mNewGame = (Button) findViewById(R.id.menu_new_game);
		mContinueGame = (Button) findViewById(R.id.menu_continue_game);
		mOtpions = (Button) findViewById(R.id.menu_options);
		mHighScore = (Button) findViewById(R.id.menu_highscore);
		mBuy = (Button) findViewById(R.id.menu_buy);
		mQuit = (Button) findViewById(R.id.menu_quit);
		mLike = (Button) findViewById(R.id.menu_like);
		mPresenter = new MenuPresenter(this);
		mPresenter.bind();

		// The highscore button is hidden here whatever bind did, though its click handler is still
		// attached below.
		mHighScore.setVisibility(View.GONE);
		
		mNewGame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each handler only forwards an id; mTextViewClickListener must have been set
				// before the first tap.
				mTextViewClickListener.onViewClick(MenuPresenter.TextViewId.PlayGame);
			}
		});

		mContinueGame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mTextViewClickListener.onViewClick(MenuPresenter.TextViewId.ContinueGame);
			}
		});

		mOtpions.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mTextViewClickListener.onViewClick(MenuPresenter.TextViewId.Options);
			}
		});

		mHighScore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mTextViewClickListener.onViewClick(MenuPresenter.TextViewId.Highscore);
			}
		});

		mBuy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mTextViewClickListener.onViewClick(MenuPresenter.TextViewId.Buy);
			}
		});

		mQuit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mTextViewClickListener.onViewClick(MenuPresenter.TextViewId.Quit);
			}
		});
		
		mLike.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mTextViewClickListener.onViewClick(MenuPresenter.TextViewId.Like);
			}
		});
	}

	@Override
	protected void onResume() {
		SettingsStorage.getInstance(this.getApplicationContext());
		SavedGameStorage.getInstance(this.getApplicationContext());
		HighscoreStorage.getInstance(this.getApplicationContext());
		LevelStorage.getInstance(this.getApplicationContext());

		// Runs on every resume, including the one right after onCreate, so bind runs twice on
		// first launch and again each time the menu returns to the front.
		mPresenter.bind();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		mNewGame = null;
		mContinueGame = null;
		mOtpions = null;
		mHighScore = null;
		mBuy = null;
		mQuit = null;
		mPresenter = null;
		mTextViewClickListener = null;
		mMainLayout = null;
		
		super.onDestroy();
		// Any exception from looking up or walking the root view is ignored.
		if (mLayout > -1) {
			try {
				unbindDrawables(findViewById(mLayout));
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Walks the tree depth first and clears each background drawable's callback so it no longer
	 * refers to its view. Plain ViewGroups are emptied after their children are visited, but
	 * AdapterView children are only visited, because AdapterView.removeAllViews throws
	 * UnsupportedOperationException.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		} else if (view instanceof AdapterView) {
			AdapterView<?> adapterView = (AdapterView<?>) view;
			if (adapterView != null)
				for (int i = 0; i < adapterView.getChildCount(); i++) {
					View childView = adapterView.getChildAt(i);
					if (childView != null)
						unbindDrawables(childView);
				}
		}
	}

	public IViewClickListener getTextViewClickListener() {
		return mTextViewClickListener;
	}

	@Override
	public void setTextViewClickListener(
			IViewClickListener mTextViewClickListener) {
		this.mTextViewClickListener = mTextViewClickListener;
	}

	@Override
	public void setContinueGameVisible(Boolean pVisible) {
		// pVisible is unboxed here, so it must not be null; GONE also frees the button's space in
		// the layout.
		if (pVisible)
			mContinueGame.setVisibility(View.VISIBLE);
		else
			mContinueGame.setVisibility(View.GONE);
	}

	@Override
	public Context getActivityContext() {
		return this;
	}

	@Override
	public void stopCurrentActivity() {
		// Finishes this activity, and Android returns to the previous one on the back stack, if
		// there is one.
		finish();
	}

	@Override
	public void setBuyGameVisible(Boolean pVisible) {
		if (pVisible)
			mBuy.setVisibility(View.VISIBLE);
		else
			mBuy.setVisibility(View.GONE);
	}
}
