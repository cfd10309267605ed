/*
 * Main menu contract: click listener, closing the screen, showing or hiding the continue and buy
 * entries, and a Context.
 */
package com.dalvivan.roborunnerfree.ui.activity.interfaces;

import android.content.Context;

public interface IMenuView {
    void setTextViewClickListener(IViewClickListener textViewClickListener);

    void stopCurrentActivity();

    void setContinueGameVisible(Boolean isGameAccessible);

    void setBuyGameVisible(Boolean isBuyGame);


    Context getActivityContext();
}
