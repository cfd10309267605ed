package com.dalvivan.roborunnerfree.dependencyinjection;

import com.dalvivan.roborunnerfree.dataaccess.tmx.GameplayTMXDataAccess;
import com.dalvivan.roborunnerfree.dataaccess.tmx.interfaces.ITMXTilesAndLayers;

/**
 * Responsible for creating instances of dependency-injected data-access classes.
 * <p>
 * All data-access-layer classes should be created and retrieved using this class. 
 * </p>
 *
 */
public class DataAccessClassBuilder {

	/**
	 * Creates an instance of the {@link ITMXTilesAndLayers} interface.
	 * 
	 * @param pTMXFileName The file name for the TMX file that should be parsed.
	 * @return An implementation of the {@link ITMXTilesAndLayers} interface.
	 */
	public static ITMXTilesAndLayers getInstanceOfIGameplayTMXDataAccess(String pTMXFileName) {
		// Returns a new instance on every call. pTMXFileName is passed through unchanged, so any
		// checks on the name are left to GameplayTMXDataAccess.
		return new GameplayTMXDataAccess(pTMXFileName) ;
	}
	
}
