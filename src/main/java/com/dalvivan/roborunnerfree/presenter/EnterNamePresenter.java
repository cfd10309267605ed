package com.dalvivan.roborunnerfree.presenter;

import com.dalvivan.roborunnerfree.storage.HighscoreStorage;
import com.dalvivan.roborunnerfree.storage.SettingsStorage;
import com.dalvivan.roborunnerfree.ui.activity.HighscoreActivity;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IEnterNameView;
import com.dalvivan.roborunnerfree.ui.activity.interfaces.IViewClickListener;
import com.dalvivan.roborunnerfree.world.model.HighscoreModel;

/**
 * Presenter component of {@link IEnterNameView}.
 * <p>
 * Implements logic for registering player names with high scores.
 * </p>
 * 
 *
 */
public class EnterNamePresenter implements IViewClickListener{

	private IEnterNameView mEnterNameView ;
	
	public EnterNamePresenter(IEnterNameView pEnterNameView) {
		mEnterNameView = pEnterNameView ;
	}
	
	/**
	 * Registers this presenter as the view's click listener and shows the
	 * stored player name in the view.
	 */
	public void bind() {
		mEnterNameView.setTextViewClickListener(this) ;
		
		String name = SettingsStorage.getInstance().getSettingsModel().getName() ; 
		mEnterNameView.setName(name) ;
	}
	
	@Override
	public void onViewClick(int pId) {
		HighscoreModel model = new HighscoreModel() ;
		model.setPlayerName(mEnterNameView.getName()) ;
		model.setScore(mEnterNameView.getScore()) ;
		
		// The entered name also becomes the stored default that bind() shows next time. Saving it
		// before the activity switch keeps it even if this screen closes.
		SettingsStorage.getInstance().getSettingsModel().setName(mEnterNameView.getName()) ;
		SettingsStorage.getInstance().save() ;
		
		// The entry is added as is. No sorting or size limit is applied here before saving.
		HighscoreStorage.getInstance().getHighscoreList().add(model) ;
		HighscoreStorage.getInstance().save() ;
		
		// The high score screen is started before this one is stopped, so the player never sees an
		// empty gap between screens.
		mEnterNameView.startNewActivity(HighscoreActivity.class) ;
		mEnterNameView.stopCurrentActivity() ;
	}
}
