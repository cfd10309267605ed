/*
 * Shows a grid of levels in which each cell shows the level number, its score and an image for
 * whether the level is opened, built from the LevelModel list that SelectLevelPresenter.getData
 * returns. The presenter is created and bound before the grid adapter reads its data, and onResume
 * builds a fresh adapter each time. Tapping a cell's image sends the zero-based level index (level
 * minus one) to the listener set through setViewClickListener; whether that level can actually be
 * played is left to that listener. A back button plays a click sound and closes the screen.
 */
package com.dalvivan.roborunnerfree.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivan.roborunnerfree.R;
import com.dalvivan.roborunnerfree.presenter.MenuPresenter;
import com.dalvivan.roborunnerfree.presenter.SelectLevelPresenter;
import com.dalvivan.roborunnerfree.storage.HighscoreStorage;
import com.dalvivan.roborunnerfree.storage.LevelStorage;
import com.dalvivan.roborunnerfree.storage.SavedGameStorage;
import com.dalvivan.roborunnerfree.storage.SettingsStorage;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.ISelectLevelView;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IViewClickListener;
import com.dalvivan.roborunnerfree.ui.helper.DrawableHelper;
import com.dalvivan.roborunnerfree.utility.LogGame;
import com.dalvivan.roborunnerfree.world.model.LevelModel;

import java.util.ArrayList;

public class SelectLevelActivity extends Activity implements ISelectLevelView {

	private GridView mGridView;
	private SelectLevelPresenter mPresenter;
	private IViewClickListener mViewClickListener;
	private Button mBackButton;
	private LinearLayout mMainLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		SettingsStorage.getInstance(this.getApplicationContext());
		SavedGameStorage.getInstance(this.getApplicationContext());
		HighscoreStorage.getInstance(this.getApplicationContext());
		LevelStorage.getInstance(this.getApplicationContext());
		
		setContentView(R.layout.select_level);
		
		mMainLayout = (LinearLayout) findViewById(R.id.main_layout);
		DrawableHelper.setBackground(this.getApplicationContext(), mMainLayout);
		
		mPresenter = new SelectLevelPresenter(this);
		mPresenter.bind();

		mGridView = (GridView) findViewById(R.id.select_level_gridview);
		mGridView.setAdapter(new ImageAdapter(this, mPresenter.getData()));
		
		mBackButton = (Button)this.findViewById( R.id.button_back );		
		bindBackButton();
	}

	private void bindBackButton() {
		// The layout might not contain the back button, in which case no handler is attached.
		if (mBackButton!=null){
			mBackButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MenuPresenter.playClick(SelectLevelActivity.this);
					finish();
				}
			});
		}
	}
	
	 @Override
	protected void onResume() {
		SettingsStorage.getInstance(this.getApplicationContext());
		SavedGameStorage.getInstance(this.getApplicationContext());
		HighscoreStorage.getInstance(this.getApplicationContext());
		LevelStorage.getInstance(this.getApplicationContext());
		
		super.onResume();

		// A new adapter is built after super.onResume, so each return to this screen shows what
		// getData returns at that moment rather than the list captured in onCreate.
		mGridView.setAdapter(new ImageAdapter(this, mPresenter.getData()));
	}
	
	 @Override
	 protected void onDestroy(){
		 // References are dropped before super.onDestroy, so the destroyed activity keeps none of
		 // them.
		 mGridView = null;
		 mPresenter = null;
		 mViewClickListener = null;
		 mBackButton = null;
		 mMainLayout = null;
		 super.onDestroy();
	 }
	 
	public void setViewClickListener(IViewClickListener pViewClickListener) {
		mViewClickListener = pViewClickListener;
	}

	public void showLevelUnaccessibleMessage() {
		Toast.makeText(this, getString(R.string.level_unaccessible),
				Toast.LENGTH_LONG).show();

	}

	public Context getActivityContext() {
		return this;
	}

	@Override
	public Intent getActivityIntent() {
		return this.getIntent();
	}

	/**
	 * Caches a cell's views together with its level number; a click reports this level, not the
	 * adapter position.
	 */
	public class ViewHolder {
		TextView textLevel;
		TextView textScore;
		ImageView imageView;
		int level;
	}

	class ImageAdapter extends BaseAdapter {
		Context mContext;

		public ArrayList<LevelModel> mData;
		private Typeface mFont;

		public ImageAdapter(Context mainActivity, ArrayList<LevelModel> data) {
			mContext = mainActivity;
			mData = data;
			// The font is loaded from assets once per adapter, and since onResume creates a new
			// adapter it is loaded again on every resume.
			this.mFont = Typeface.createFromAsset(mContext.getAssets(),
					"font/LiquidCrystal-Normal.otf");
		}

		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public Object getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			LevelModel model = (LevelModel) getItem(position);
			LogGame.debug("position= " + position + "; level=" + model.getLevel());

			// A new cell view is inflated only when there is no recycled view; its holder is kept
			// as the view's tag so that recycled views can skip the findViewById lookups.
			if (convertView == null) {
				convertView = SelectLevelActivity.this.getLayoutInflater().inflate(
						R.layout.select_level_grid_item, null);
				holder = new ViewHolder();
				holder.textLevel = (TextView) convertView.findViewById( R.id.grid_item_text_level );
				holder.textScore = (TextView) convertView.findViewById( R.id.grid_item_text_score );
				holder.textLevel.setTypeface( mFont );
				holder.textScore.setTypeface( mFont);
				holder.imageView = (ImageView) convertView.findViewById( R.id.grid_item_image );			
				holder.textLevel.setText( mContext.getString( R.string.level ) + " " + model.getLevel() );
				holder.level = model.getLevel();
				
				if (model.isOpened()) {
					holder.textScore.setText( mContext.getString( R.string.score ) + ": " + model.getScore() );
					holder.imageView.setImageResource(R.drawable.level_ok);
					
				} else {
					holder.textScore.setText( mContext.getString( R.string.score ) + ": " );
					holder.imageView.setImageResource(R.drawable.level_na);				
				}
				
				final ViewHolder clickHolder = holder;
				
				// The listener is attached once per inflated view and reads clickHolder.level when
				// the click happens, so after recycling it reports the level bound most recently;
				// for example, a cell showing level 3 sends index 2. isOpened is not checked here.
				holder.imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {					
						int levelPosition = clickHolder.level -1;
						LogGame.debug("on click position= " + levelPosition);
					    mViewClickListener.onViewClick(levelPosition);			    
					}
				});
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// This block runs for both new and recycled views, so it rewrites the text, the level
			// and the image every time.
			holder.textLevel.setText( mContext.getString( R.string.level ) + " " + model.getLevel() );
			holder.level = model.getLevel();
			
			if (model.isOpened()) {
				holder.textScore.setText( mContext.getString( R.string.score ) + ": " + model.getScore() );
				holder.imageView.setImageResource(R.drawable.level_ok);
				
			} else {
				// A level that is not opened shows the score label with nothing after the colon,
				// together with the level_na image.
				holder.textScore.setText( mContext.getString( R.string.score ) + ": " );
				holder.imageView.setImageResource(R.drawable.level_na);				
			}

			return convertView;
		}
	}
}
