/*
 * Callback that receives the id of a clicked view.
 */
package com.dalvivan.roborunnerfree.ui.activity.interfaces;

public interface IViewClickListener {
    void onViewClick(int viewId);
}
