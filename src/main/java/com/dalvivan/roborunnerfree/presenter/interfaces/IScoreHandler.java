package com.dalvivan.roborunnerfree.presenter.interfaces;

import com.dalvivan.roborunnerfree.ui.sprite.ScoreSprite;

/**
 * Handler asked to remove the given score sprite.
 */
public interface IScoreHandler {
void removeSprite(ScoreSprite pSprite);
}
