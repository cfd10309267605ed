/*
 * Shows the game's settings screen: three spinners filled from string-array resources, six
 * checkboxes each paired with a text label, and Save and Cancel buttons. The activity acts as a
 * passive view for OptionsPresenter, which is created with this activity once every widget has
 * been looked up. The presenter's bind() runs next. The presenter reads and writes the widgets
 * through the IOptionView getters and setters, and it receives button clicks through the listener
 * handed to setButtonViewClickListener. Spinner values are passed around as positions in their
 * resource arrays, and checkbox values as booleans.
 */
package com.dalvivan.roborunnerfree.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvivan.roborunnerfree.R;
import com.dalvivan.roborunnerfree.presenter.OptionsPresenter;
import com.dalvivan.roborunnerfree.storage.HighscoreStorage;
import com.dalvivan.roborunnerfree.storage.LevelStorage;
import com.dalvivan.roborunnerfree.storage.SavedGameStorage;
import com.dalvivan.roborunnerfree.storage.SettingsStorage;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IOptionView;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IViewClickListener;
import com.dalvivan.roborunnerfree.ui.helper.DrawableHelper;

public class OptionsActivity extends Activity implements IOptionView{
	
	private Spinner mDifficultySpinner;
	private Spinner mSpeedSpinner;
	private Spinner mControlSizeSpinner;
	private Button mSaveButton;
	private Button mCancelButton;
	private CheckBox mDisplayMenu;
	private CheckBox mDisplayScore;
	private CheckBox mDigitalControl;
	private CheckBox mRightHanded;
	private CheckBox mMusicCheckbox;
	private CheckBox mSoundCheckbox;
	/**
	 * Receives the Save and Cancel clicks; it stays null until setButtonViewClickListener is
	 * called, so both button handlers rely on that call having been made before any click.
	 */
	private IViewClickListener mButtonViewClickListener;	
	private OptionsPresenter mPresenter;
	private LinearLayout mMainLayout;
	private TextView mSoundText;
	private TextView mMusicText;
	private TextView mDisplayMenuText;
	private TextView mDisplayScoreText;
	private TextView mDigitalControlText;
	private TextView mRightHandedText;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);			          
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		SettingsStorage.getInstance(this.getApplicationContext());
		SavedGameStorage.getInstance(this.getApplicationContext());
		HighscoreStorage.getInstance(this.getApplicationContext());
		LevelStorage.getInstance(this.getApplicationContext());
		
        setContentView(R.layout.options);
        mMainLayout = (LinearLayout)findViewById(R.id.main_layout);
        DrawableHelper.setBackground(this.getApplicationContext(), mMainLayout);
        
        mDifficultySpinner = (Spinner)findViewById( R.id.options_spinner_difficulty);

        // Spinner positions are indexes into the string-array resource, so the ints that the
        // spinner accessors below take and return are array indexes; for example, position 1 is
        // the second entry of R.array.difficulty.
        ArrayAdapter<CharSequence> adapterDificulty = ArrayAdapter.createFromResource(
				this, R.array.difficulty, android.R.layout.simple_spinner_item );

        adapterDificulty.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
   		mDifficultySpinner.setAdapter(adapterDificulty);
   		mSpeedSpinner = (Spinner)findViewById( R.id.options_spinner_speed);
        ArrayAdapter<CharSequence> adapterSpeed = ArrayAdapter.createFromResource(
				this, R.array.speed, android.R.layout.simple_spinner_item );
        adapterSpeed.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
   		mSpeedSpinner.setAdapter(adapterSpeed);
   		mControlSizeSpinner = (Spinner)findViewById( R.id.options_spinner_control_size);
        ArrayAdapter<CharSequence> adapterSize = ArrayAdapter.createFromResource(
				this, R.array.control_size, android.R.layout.simple_spinner_item );
        adapterSize.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
   		mControlSizeSpinner.setAdapter(adapterSize);
   		mSaveButton = (Button)this.findViewById( R.id.options_button_save );
		mCancelButton = (Button)this.findViewById( R.id.options_button_cancel );
		mDisplayMenu = (CheckBox)this.findViewById( R.id.options_checkbox_display_menu );
		mDisplayScore = (CheckBox)this.findViewById( R.id.options_checkbox_display_score );
		
		mDigitalControl = (CheckBox)this.findViewById( R.id.options_checkbox_digital_control );
		mRightHanded = (CheckBox)this.findViewById( R.id.options_checkbox_right_handed );
		mMusicCheckbox = (CheckBox)this.findViewById( R.id.options_checkbox_music );
		mSoundCheckbox = (CheckBox)this.findViewById( R.id.options_checkbox_sound );
		
		mDisplayMenuText = (TextView)this.findViewById( R.id.options_text_display_menu );
		mDisplayScoreText = (TextView)this.findViewById( R.id.options_text_display_score );
		mDigitalControlText = (TextView)this.findViewById( R.id.options_text_digital_control );
		mRightHandedText = (TextView)this.findViewById( R.id.options_text_right_handed );
		
		mSoundText = (TextView)this.findViewById( R.id.options_text_sound );
		mMusicText = (TextView)this.findViewById( R.id.options_text_music );
		
		// Each button only forwards its ButtonViewId; the presenter decides what Save and Cancel
		// do.
		mSaveButton.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	mButtonViewClickListener.onViewClick(OptionsPresenter.ButtonViewId.Save);
                }
        });
		mCancelButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            		mButtonViewClickListener.onViewClick(OptionsPresenter.ButtonViewId.Cancel);
            }
		});
		
		// The presenter is built only after every widget has been found, so any setter that bind
		// calls acts on a real widget.
		mPresenter = new OptionsPresenter(this);
		mPresenter.bind();
		
		// Label colours are applied after bind, so each label's first colour matches the checked
		// state that the presenter has just set.
		setCheckboxListner(mDisplayMenu, mDisplayMenuText);
		setCheckboxListner(mDisplayScore, mDisplayScoreText);
		setCheckboxListner(mDigitalControl, mDigitalControlText);
		setCheckboxListner(mRightHanded, mRightHandedText);
		setCheckboxListner(mMusicCheckbox, mMusicText);
		setCheckboxListner(mSoundCheckbox, mSoundText);
    }
	
	protected void onResume() {
		SettingsStorage.getInstance(this.getApplicationContext());
		SavedGameStorage.getInstance(this.getApplicationContext());		
		HighscoreStorage.getInstance(this.getApplicationContext());
		LevelStorage.getInstance(this.getApplicationContext());		
		super.onResume();
	}
	
	/**
	 * The label is coloured once now and again on each click; setChecked from code does not fire
	 * this click listener, so later calls to the setters leave the label colour unchanged until
	 * the user taps the box.
	 */
	private void setCheckboxListner(final CheckBox pCheckBox, final TextView pText){
		setCheckboxColor(pCheckBox, pText);
		pCheckBox.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	setCheckboxColor(pCheckBox, pText);
            }
		});
	}
	
	private void setCheckboxColor(CheckBox pCheckBox, TextView pText){
		// A checked box gives its label the brightlight colour; an unchecked one gives it
		// disabledgrey.
		if (pCheckBox.isChecked()) 
			pText.setTextColor( this.getResources().getColor(R.drawable.brightlight));
		else
			pText.setTextColor( this.getResources().getColor(R.drawable.disabledgrey));
	}	
	
	public void stopCurrentActivity(){
		finish();
	}
	
	public void setSpeedSpinner(int pIndex){
		mSpeedSpinner.setSelection(pIndex);
	}
	
	public void setDifficultySpinner(int pIndex){
		mDifficultySpinner.setSelection(pIndex);
	}
	
	/**
	 * Returns AdapterView.INVALID_POSITION (-1) if no item is selected.
	 */
	public int getSpeedSpinner(){
		return mSpeedSpinner.getSelectedItemPosition();
	}
	
	public int getDifficultySpinner(){
		return mDifficultySpinner.getSelectedItemPosition();
	}
	
	public void setButtonViewClickListener(IViewClickListener pListener){
		mButtonViewClickListener = pListener;
	}
	
	public void setSoundValue(boolean pValue){
		mSoundCheckbox.setChecked(pValue);
	}

	public void setMusicValue(boolean pValue){
		mMusicCheckbox.setChecked(pValue);
	}
	
	public void setControlSizeValue(int pIndex){
		mControlSizeSpinner.setSelection(pIndex);
	}
	//true = on; false = off
	public boolean getSoundValue(){
		return mSoundCheckbox.isChecked();
	}
	//true = on; false = off
	public boolean getMusicValue(){
		return mMusicCheckbox.isChecked();
	}
	public int getControlSizeValue(){
		return mControlSizeSpinner.getSelectedItemPosition();
	}
	
	public boolean isDisplayMenu(){
		return mDisplayMenu.isChecked();
	}
	
	public boolean isDisplayScore(){
		return mDisplayScore.isChecked();
	}
	
	public void setDisplayScore(boolean displayScore) {
		mDisplayScore.setChecked(displayScore);
	}

	public void setDisplayMenu(boolean displayMenu) {
		mDisplayMenu.setChecked(displayMenu);
	}

	/**
	 * True when the digital-control box is ticked; this is the boolean the interface calls the
	 * control type.
	 */
	@Override
	public boolean getControlTypeValue() {
		return mDigitalControl.isChecked();
	}

	@Override
	public void setControlTypeValue(boolean pValue) {
		mDigitalControl.setChecked(pValue);
		
	}
	
	@Override
	public void disableSpeedSpinner() {
		// Returning true consumes every touch, so the spinner never opens its drop-down and its
		// selection cannot be changed by touch; only the finger-up event shows the dialog, so one
		// tap gives one dialog and move events give none.
		mSpeedSpinner.setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		    	if (event.getAction() == MotionEvent.ACTION_UP) {
		    		buildAlertDialog();
		        }
		        return true;
		    }
		});
		
	}

	/**
	 * The dialog is not cancelable, so back or an outside tap does not close it; only Yes or No
	 * closes it. Yes first opens Google Play through the presenter and then cancels the dialog.
	 */
	private void buildAlertDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		
		alertDialogBuilder.setTitle( getString(R.string.options_disabled_spinner_title));
		// set dialog message
		alertDialogBuilder
			.setMessage(getString( R.string.options_disabled_spinner ))
			.setCancelable(false)
			.setPositiveButton(getString(R.string.yes_button),new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					OptionsPresenter.openGooglePlay(OptionsActivity.this);
					dialog.cancel();
				}
			  })
			.setNegativeButton(getString(R.string.no_button),new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					dialog.cancel();
				}
			});
 
			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();
 
			// show it
			alertDialog.show();
	}

	@Override
	public void disableDifficultySpinner() {
		// Works like disableSpeedSpinner and shows the same dialog.
		mDifficultySpinner.setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		    	if (event.getAction() == MotionEvent.ACTION_UP) {
		    		buildAlertDialog();
		        }
		        return true;
		    }
		});
		
	}

	@Override
	public boolean isRightHanded() {
		return mRightHanded.isChecked();
	}

	@Override
	public void setRightHandede(boolean pRightHanded) {
		mRightHanded.setChecked(pRightHanded);
		
	}

}
