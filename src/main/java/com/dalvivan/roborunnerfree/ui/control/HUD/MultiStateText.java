/*
 * Extends the engine's text entity with a state field that holds one of three values: default,
 * active or disabled. Subclasses set or toggle the state and ask whether it is active or enabled.
 * isActionOutside tests whether a local touch point falls outside the text's bounds.
 */
package com.dalvivan.roborunnerfree.ui.control.HUD;

import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;

/**
 * Superclass for texts that have multi-state behaviour.
 */
public class MultiStateText extends Text {

    // ===========================================================
    // Constants
    // ===========================================================

	protected final int DEFAULT 	= 0;
    protected final int ACTIVE 		= 1;
    protected final int DISABLED 	= 2;

    // ===========================================================
    // Fields
    // ===========================================================

    protected int CURRENT_STATE = DEFAULT;
    
  
    // ===========================================================
    // Constructors
    // ===========================================================
	
	public MultiStateText(final float pX, final float pY, final Font pFont, final String pText) {
		super(pX, pY, pFont, pText);
	}

    // ===========================================================
    // Methods
    // ===========================================================

  
    protected boolean isActionOutside(final float pX, final float pY) {
        // Points exactly on an edge, such as x equal to the width, count as inside.
        return pX < 0 || pX > this.getWidth() || pY < 0 || pY > this.getHeight();
    }
    
    protected void setState(int pAction)
    {
    	CURRENT_STATE = pAction;
    }
    
    protected boolean toggleState()
    {
    	// Only ACTIVE goes back to DEFAULT; DEFAULT and DISABLED both become ACTIVE. The return
    	// value is true exactly when the new state is ACTIVE.
    	boolean isActive = false;
    	
    	 if (CURRENT_STATE == ACTIVE)
    	 {
    		 CURRENT_STATE = DEFAULT;
         }
         else {
        	 CURRENT_STATE = ACTIVE;
        	 isActive = true;
         }
    	 
    	 return isActive;
    }
    
    protected boolean isActive()
    {
    	return CURRENT_STATE == ACTIVE;
    }
    
    protected boolean isEnabled()
    {
    	// True for both DEFAULT and ACTIVE.
    	return CURRENT_STATE != DISABLED;
    }
}
