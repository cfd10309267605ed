/*
 * Shows the highscore screen full screen: it inflates the layout, keeps its table, then creates
 * and binds a HighscorePresenter, while this activity supplies the table and new rows and text
 * views through the view interface.
 */
package com.dalvivan.roborunnerfree.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalvivan.roborunnerfree.R;
import com.dalvivan.roborunnerfree.presenter.HighscorePresenter;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IHighscoreView;

public class HighscoreActivity extends Activity implements IHighscoreView {

	private HighscorePresenter mPresenter;
	TableLayout mTable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.highscore);
		mTable = (TableLayout) findViewById(R.id.highscore_table);
		// mTable is set before the presenter is created and bound, so getTableLayout already
		// returns it from then on.
		mPresenter = new HighscorePresenter(this);
		mPresenter.bind();
	}

	@Override
	public TableLayout getTableLayout() {
		return mTable;
	}

	@Override
	public TableRow getTableRow() {
		// Each call makes a new, unattached row; adding it to the table is left to the caller.
		return new TableRow(this);
	}

	@Override
	public TextView getTextView() {
		return new TextView(this);
	}
}
