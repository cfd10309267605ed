/*
 * Level selection contract: click listener, Context and Intent access, and a message for an
 * unaccessible level.
 */
package com.dalvivan.roborunnerfree.ui.activity.interfaces;

import android.content.Context;
import android.content.Intent;

public interface ISelectLevelView {
    void showLevelUnaccessibleMessage();

    void setViewClickListener(IViewClickListener iViewClickListener);

    Context getActivityContext();

    Intent getActivityIntent();
}
