/*
 * Gives access to a TextView, a TableLayout and a TableRow of the highscore screen.
 */
package com.dalvivan.roborunnerfree.ui.activity.interfaces;

import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public interface IHighscoreView {
	public TextView getTextView();
	public TableLayout getTableLayout();
	public TableRow getTableRow();
}
