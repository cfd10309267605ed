package com.dalvivan.roborunnerfree.presenter.component;

import android.content.Context;

import com.dalvivan.roborunnerfree.utility.Constants;

import java.io.IOException;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.music.MusicManager;

/**
 * Background music for a game session. Loading, play, pause and unload all act only when the
 * volume is above 0; play, pause and unload also need a track that loaded.
 */
public class MusicController {
	private Context mContext;
	private MusicManager mMusicManager;
	private Music mMusicTrack;
	private float mVolume;
	private int mTrackNumber;
	private float mRealVolume = 0;

	
	public MusicController(MusicManager pMusicManager, Context pContext, float pVolume) {
		mVolume = pVolume;
		// Divides by 100 for the track volume: 100 becomes 1.0 and 50 becomes 0.5.
		mRealVolume = mVolume/100;
		mMusicManager = pMusicManager;
		mContext = pContext;
		// The starting number is 1, 2 or 3.
		mTrackNumber = new Random().nextInt(Constants.NUMBER_OF_SOUNDTRACKS)+1;
		loadMusicTrack(); 
	}

	public void loadMusicTrack() {
		
		if(mVolume>0) {
			try {
				MusicFactory.setAssetBasePath("mfx/");
				// switch to the next of the three tracks
				mTrackNumber++;
				// Maps 1 to 3, 2 to 1 and 3 to 2, so file names stay within robots1 to robots3.
				mTrackNumber = mTrackNumber % Constants.NUMBER_OF_SOUNDTRACKS +1;  
				mMusicTrack = MusicFactory.createMusicFromAsset(mMusicManager, mContext, "robots" + mTrackNumber + ".ogg");
				
				
				mMusicTrack.setVolume(mRealVolume);
				mMusicTrack.setLooping(true); 
			} catch (final IOException e) {
	
			} catch (final Exception e) {
	
			}
		}
	}

	public void playBackgroundMusic() {
		if(mVolume>0 && mMusicTrack != null) {
			mMusicTrack.setVolume(mRealVolume);  
			mMusicTrack.play();
			mMusicTrack.setLooping(true);
		}
	}

	
	public void pause() {
		if(mVolume>0 && mMusicTrack != null) {
		 mMusicTrack.pause();
		}
	}
	
	public void unload(){
		if(mVolume>0 && mMusicTrack != null) {
			mMusicTrack.stop();
		}
	}
}
