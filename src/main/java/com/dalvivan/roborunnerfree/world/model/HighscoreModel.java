/*
 * Mutable name-and-score pair with no validation; the name stays null until setPlayerName is
 * called.
 */
package com.dalvivan.roborunnerfree.world.model;

/**
 * One highscore entry: the player's name and score.
 */
public class HighscoreModel {
	private String mPlayerName;
	private int mScore;

	public String getPlayerName() {
		return mPlayerName;
	}

	public void setPlayerName(String mPlayerName) {
		this.mPlayerName = mPlayerName;
	}

	public int getScore() {
		return mScore;
	}

	public void setScore(int mScore) {
		this.mScore = mScore;
	}
}
