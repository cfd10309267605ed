/*
 * Shows a fullscreen, untitled screen with a text field and an OK button, and leaves its logic to
 * an EnterNamePresenter that works through the IEnterNameView methods. Through them the presenter
 * can read and write the field, read the score passed in the starting intent, and start another
 * activity or close this one. The OK button only forwards its click to the listener set through
 * setTextViewClickListener.
 */
package com.dalvivan.roborunnerfree.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.dalvivan.roborunnerfree.R;
import com.dalvivan.roborunnerfree.presenter.EnterNamePresenter;
import com.dalvivan.roborunnerfree.storage.HighscoreStorage;
import com.dalvivan.roborunnerfree.storage.SettingsStorage;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IEnterNameView;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IViewClickListener;

public class EnterNameActivity extends Activity implements IEnterNameView {
	
	private EditText mNameText;
	private Button mOkButton;
	private EnterNamePresenter mPresenter;
	private IViewClickListener mTextViewClickListener;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
        // The no-title feature has to be requested before setContentView, or Android rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.enter_name);

		mNameText = (EditText)findViewById(R.id.enter_name_edittext);
		mOkButton = (Button) findViewById(R.id.enter_name_ok_button);
		mOkButton.setOnClickListener(new View.OnClickListener () {
			@Override
			public void onClick(View v) {
				
				// The click reaches the listener with 0 as the view id.
				mTextViewClickListener.onViewClick(0);
			}
		});
		
		// Both storage singletons are obtained with the application context before the presenter
		// is created. Unlike the activity context, the application context does not tie them to
		// this screen's lifetime.
		SettingsStorage.getInstance(this.getApplicationContext());
		HighscoreStorage.getInstance(this.getApplicationContext());
		mPresenter = new EnterNamePresenter(this);
		mPresenter.bind();
	}
	
	@Override
	public void setName(String pName) {
		mNameText.setText(pName);
	}

	@Override
	public String getName() {
		return mNameText.getText().toString();
	}

	@Override
	public void setTextViewClickListener(IViewClickListener pListener) {
		mTextViewClickListener = pListener;
	}

	@Override
	public void startNewActivity(Class pClass) {
		Intent intent = new Intent(this, pClass);
		startActivity(intent);
	}

	@Override
	public void stopCurrentActivity() {
		finish();
	}

	@Override
	public int getScore() {
		// Reads the int extra named score. If the extras hold no such key, getInt gives 0.
		return getIntent().getExtras().getInt("score");
	}
}
