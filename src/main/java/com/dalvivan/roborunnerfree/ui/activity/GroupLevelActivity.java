/*
 * Shows the level groups as an animated list whose rows display each group's icon, name, score and
 * status, and passes row taps and back presses on. onCreate makes the window full screen, calls
 * getInstance on the four storage classes with the application context, then builds a
 * GroupLevelPresenter and binds it before the adapter is made from it. The adapter asks that
 * presenter for each row's score and status, while taps go to whatever IViewClickListener was
 * handed in through setViewClickListener. On every resume after the first, the adapter is told to
 * refresh so rows redraw their score and status.
 */
package com.dalvivan.roborunnerfree.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivan.roborunnerfree.R;
import com.dalvivan.roborunnerfree.presenter.GroupLevelPresenter;
import com.dalvivan.roborunnerfree.presenter.MenuPresenter;
import com.dalvivan.roborunnerfree.storage.HighscoreStorage;
import com.dalvivan.roborunnerfree.storage.LevelStorage;
import com.dalvivan.roborunnerfree.storage.SavedGameStorage;
import com.dalvivan.roborunnerfree.storage.SettingsStorage;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IGroupLevelView;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IViewClickListener;
import com.dalvivan.roborunnerfree.ui.helper.DrawableHelper;
import com.dalvivan.roborunnerfree.utility.Constants;

public class GroupLevelActivity extends Activity implements IGroupLevelView {

	private EfficientAdapter mAdapter;
	private GroupLevelPresenter mPresenter;
	private IViewClickListener mViewClickListener;
	private ListView mList;
	private Button mBackButton;
	private View mMainLayout;
	/**
	 * False until the first onResume, so the resume that follows onCreate skips the refresh and
	 * only later resumes redraw the list.
	 */
	private boolean mLoaded = false;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		SettingsStorage.getInstance(this.getApplicationContext());
		SavedGameStorage.getInstance(this.getApplicationContext());
		HighscoreStorage.getInstance(this.getApplicationContext());
		LevelStorage.getInstance(this.getApplicationContext());

		setContentView(R.layout.group_list_layout);
		mMainLayout =findViewById(R.id.main_layout);
		mList = (ListView) findViewById(R.id.list);
		DrawableHelper.setBackground(getApplicationContext(), mMainLayout);
		mPresenter = new GroupLevelPresenter(this);
		// Bound before the adapter exists; the adapter keeps this presenter and reads scores and
		// status from it whenever rows are drawn.
		mPresenter.bind();
		mAdapter = new EfficientAdapter(this,mPresenter);
		mBackButton = (Button) findViewById(R.id.button_back);
		bindBackButton();

		mList.setAdapter(mAdapter);
		
		// A null divider draws no line between rows.
		mList.setDivider(null);

		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The row position is passed as is, so 0 is the first group; mViewClickListener
				// must have been set through setViewClickListener before any row is tapped.
				mViewClickListener.onViewClick(position);
			}
		});

		setAnimation();
	}

	private void bindBackButton() {
		if (mBackButton != null) {
			mBackButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					MenuPresenter.playClick(GroupLevelActivity.this);
					finish();
				}

			});
		}
	}

	@Override
	public void onResume() {
		SettingsStorage.getInstance(this.getApplicationContext());
		SavedGameStorage.getInstance(this.getApplicationContext());
		HighscoreStorage.getInstance(this.getApplicationContext());
		LevelStorage.getInstance(this.getApplicationContext());
		super.onResume();
		
		// onCreate has just filled the list before the first resume, so only later resumes, such
		// as coming back from another activity, call notifyDataSetChanged to redraw scores and
		// status.
		if (!mLoaded)
			mLoaded = true;
		else
			mAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		mPresenter = null;
		mViewClickListener = null;
		mAdapter = null;
		mBackButton = null;
		mMainLayout = null;
		super.onDestroy();
	}

	/**
	 * Each row fades in over 100 ms while sliding down from one own height above its place over
	 * 400 ms. The set's duration is its longest child, 400 ms, so the 0.5 delay starts each row
	 * 200 ms after the previous one: row 0 at 0 ms, row 1 at 200 ms, row 2 at 400 ms.
	 */
	private void setAnimation() {

		// true makes both animations share the set's interpolator.
		AnimationSet set = new AnimationSet(true);

		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(100);
		set.addAnimation(animation);

		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(400);
		set.addAnimation(animation);

		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.5f);
		mList.setLayoutAnimation(controller);
	}

	/**
	 * Builds one row per group, reusing recycled row views; the three group icons and the font are
	 * decoded once here and shared by every row.
	 */
	private static class EfficientAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		private Bitmap mIcon1;
		private Bitmap mIcon2;
		private Bitmap mIcon3;
		private GroupLevelPresenter mPresenter;
		private Typeface mFont;
		private Context mContext;

		public EfficientAdapter(Context context, GroupLevelPresenter pPresenter) {
			mInflater = LayoutInflater.from(context);

			mPresenter = pPresenter;

			mIcon1 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.group1);
			mIcon2 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.group2);
			mIcon3 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.group3);
			mFont = Typeface.createFromAsset(context.getAssets(),
					"font/LiquidCrystal-Normal.otf");
			mContext = context;
		}

		public int getCount() {
			// The row count comes from the constant, not from the presenter.
			return Constants.Business.MAX_NUMBER_OF_GROUPS;
		}

		/**
		 * Rows carry no data object; the position itself serves as both the item and its id.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			// A ViewHolder keeps references to children views to avoid
			// unneccessary calls
			// to findViewById() on each row.
			ViewHolder holder;

			// When convertView is not null, we can reuse it directly, there is
			// no need
			// to reinflate it. We only inflate a new View when the widget
			// supply us with
			// null
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.list_item_icon_text,
						null);

				// Creates a ViewHolder and store references to the children
				// views
				// we want to bind data to.
				holder = new ViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.score = (TextView) convertView.findViewById(R.id.text);
				holder.icon = (ImageView) convertView.findViewById(R.id.icon);
				holder.status = (TextView) convertView.findViewById(R.id.status);

				holder.name.setTypeface(mFont);
				holder.score.setTypeface(mFont);
				holder.status.setTypeface(mFont);

				convertView.setTag(holder);
			} else {
				// Get the ViewHolder back to get fast access to the TextView
				// and the ImageView.
				holder = (ViewHolder) convertView.getTag();
			}

			// Bind the data efficiently with the holder.
			if (mPresenter != null) {
				// The text is the localized score label, ": " and the presenter's value, so
				// position 1 with a score of 250 shows the label followed by ": 250"; any
				// exception is swallowed and the row keeps the text it already had.
				try {
					holder.score.setText(mContext.getResources().getString(R.string.score) + ": "
									+ mPresenter.getScore(position));
				} catch (Exception e) {
				}
			}

			// Only positions 0 to 2 get their own icon, and the name switch below covers the same
			// three positions.
			switch (position) {
			case 0:
				holder.icon.setImageBitmap(mIcon1);
				break;
			case 1:
				holder.icon.setImageBitmap(mIcon2);
				break;
			case 2:
				holder.icon.setImageBitmap(mIcon3);
				break;
			}
			
			if (mPresenter != null) {
				// Same pattern as the score: the status label, ": " and getStatus(position), with
				// a failure leaving the previous text in place.
				try {
					holder.status.setText(mContext.getResources().getString(R.string.status) + ": "
							+ mPresenter.getStatus(position));
				} catch (Exception e) {
				}
			}

			switch (position) {
			case 0:
				holder.name.setText(R.string.level1);
				break;
			case 1:
				holder.name.setText(R.string.level2);
				break;
			case 2:
				holder.name.setText(R.string.level3);
				break;
			}

			return convertView;
		}

		static class ViewHolder {
			TextView name;
			TextView score;
			TextView status;
			ImageView icon;
		}
	}

	@Override
	public void setViewClickListener(IViewClickListener pViewClickListener) {
		// Row taps go to this listener, replacing any earlier one.
		mViewClickListener = pViewClickListener;
	}

	@Override
	public void showGroupUnaccessibleMessage() {
		Toast.makeText(this, this.getString(R.string.level_unaccessible),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public Context getActivityContext() {
		// Returns the activity itself rather than the application context.
		return this;
	}
}
