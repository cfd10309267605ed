/*
 * Name-entry screen contract: score, entered name getter and setter, click listener, and starting
 * or stopping activities.
 */
package com.dalvivan.roborunnerfree.ui.activity.interfaces;

public interface IEnterNameView {
	public int getScore();
	
	public String getName();

	public void setName(String name);

	void startNewActivity(Class _class);

	void setTextViewClickListener(
			IViewClickListener textViewClickListener);

	void stopCurrentActivity();
}
