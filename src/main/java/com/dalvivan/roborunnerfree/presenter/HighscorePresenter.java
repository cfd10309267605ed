/*
 * Fills the high score table on the view with one row per stored entry, in the order
 * HighscoreStorage returns them. Each row holds a name cell and a score cell, created by the view.
 */
package com.dalvivan.roborunnerfree.presenter;

import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;

import com.dalvivan.roborunnerfree.storage.HighscoreStorage;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IHighscoreView;
import com.dalvivan.roborunnerfree.utility.LogGame;
import com.dalvivan.roborunnerfree.world.model.HighscoreModel;

import java.util.ArrayList;

public class HighscorePresenter {
	private IHighscoreView mHichscoreView;

	public HighscorePresenter(IHighscoreView pHichscoreView) {
		super();
		mHichscoreView = pHichscoreView;
	}

	public void bind() {
		ArrayList<HighscoreModel> dataToBind = HighscoreStorage.getInstance().getHighscoreList();
		LogGame.debug("Highscore size =" + dataToBind.size());
		TableLayout table = mHichscoreView.getTableLayout();
		// Each row and each text view is requested from the view, so every entry gets fresh
		// widgets. An empty list adds no rows.
		for (HighscoreModel model : dataToBind) {
			TableRow tableRow = mHichscoreView.getTableRow();
			tableRow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

			TextView nameView = mHichscoreView.getTextView();
			nameView.setText(model.getPlayerName());
			nameView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			nameView.setPadding(5, 5, 5, 5);
			nameView.setGravity(Gravity.CENTER_HORIZONTAL);
			tableRow.addView(nameView);

			TextView scoreView = mHichscoreView.getTextView();
			scoreView.setText(String.valueOf(model.getScore()));
			scoreView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			scoreView.setPadding(5, 5, 5, 5);
			scoreView.setGravity(Gravity.CENTER_HORIZONTAL);
			tableRow.addView(scoreView);

			table.addView(tableRow);
		}
	}
}
