/*
 * Group selection contract: click listener, Context, and a message for an unaccessible group.
 */
package com.dalvivan.roborunnerfree.ui.activity.interfaces;

import android.content.Context;

public interface IGroupLevelView {

	void setViewClickListener(IViewClickListener iViewClickListener);

	Context getActivityContext();

	void showGroupUnaccessibleMessage();

}
