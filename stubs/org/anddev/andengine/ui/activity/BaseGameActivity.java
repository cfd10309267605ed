/* Stand-in for the AndEngine (GLES1) engine class BaseGameActivity, for this project under Robolectric.
 * onCreate loads engine, resources, scene and calls onLoadComplete; its content view is a plain View that
 * hands touches to the engine in camera coordinates. While resumed it updates the engine every TICK_MS
 * on the main looper, so Robolectric's clock drives the game. It draws nothing. */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class BaseGameActivity extends Activity {
	public static final long TICK_MS = 20;

	protected Engine mEngine;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mTicking;
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			if(BaseGameActivity.this.mTicking) {
				BaseGameActivity.this.mEngine.onUpdate(TICK_MS / 1000f);
				if(BaseGameActivity.this.mTicking) {
					BaseGameActivity.this.mHandler.postDelayed(this, TICK_MS);
				}
			}
		}
	};

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	public void onResumeGame() {
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mEngine.runOnUpdateThread(pRunnable);
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = this.onLoadEngine();
		if(this.mEngine.getEngineOptions().isFullscreen()) {
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		this.onLoadResources();
		this.mEngine.setScene(this.onLoadScene());
		this.setContentView(new RenderSurfaceView(this));
		this.onLoadComplete();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.onResumeGame();
		this.startTicking();
	}

	@Override
	protected void onPause() {
		this.stopTicking();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		this.stopTicking();
		super.onDestroy();
	}

	private void startTicking() {
		this.mHandler.removeCallbacks(this.mTick);
		this.mTicking = true;
		this.mHandler.postDelayed(this.mTick, TICK_MS);
	}

	private void stopTicking() {
		this.mTicking = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	/* The engine's render surface: it draws nothing and turns each MotionEvent pointer into a TouchEvent. */
	private class RenderSurfaceView extends View {
		RenderSurfaceView(final Context pContext) {
			super(pContext);
		}

		@Override
		public boolean onTouchEvent(final MotionEvent pMotionEvent) {
			final int action;
			switch(pMotionEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				action = TouchEvent.ACTION_DOWN;
				break;
			case MotionEvent.ACTION_MOVE:
				action = TouchEvent.ACTION_MOVE;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				action = TouchEvent.ACTION_UP;
				break;
			case MotionEvent.ACTION_CANCEL:
				action = TouchEvent.ACTION_CANCEL;
				break;
			default:
				return false;
			}
			if(action == TouchEvent.ACTION_MOVE || action == TouchEvent.ACTION_CANCEL) {
				/* Every pointer moved (or is cancelled). */
				for(int i = 0; i < pMotionEvent.getPointerCount(); i++) {
					this.dispatch(pMotionEvent, i, action);
				}
			} else {
				/* Only the pointer that went down or up. */
				this.dispatch(pMotionEvent, pMotionEvent.getActionIndex(), action);
			}
			/* Always true, so that the view keeps getting the rest of the gesture. */
			return true;
		}

		private void dispatch(final MotionEvent pMotionEvent, final int pPointerIndex, final int pAction) {
			final Camera camera = BaseGameActivity.this.mEngine.getCamera();
			float x = pMotionEvent.getX(pPointerIndex);
			float y = pMotionEvent.getY(pPointerIndex);
			if(this.getWidth() > 0 && this.getHeight() > 0) {
				x = camera.getMinX() + x / this.getWidth() * camera.getWidth();
				y = camera.getMinY() + y / this.getHeight() * camera.getHeight();
			}
			BaseGameActivity.this.mEngine.onTouch(TouchEvent.obtain(x, y, pAction, pMotionEvent.getPointerId(pPointerIndex)));
		}
	}
}
