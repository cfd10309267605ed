/*
 * Text entity with a three-valued state (default, active or disabled) kept in CURRENT_STATE, which
 * starts at default, for subclasses that react to touches.
 */
package com.dalvivan.roborunnerfree.ui.control;

import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;

public class MultiStateText extends Text {

    protected final int DEFAULT = 0;
    protected final int ACTIVE = 1;
    protected final int DISABLED = 2;
    protected int CURRENT_STATE = DEFAULT;

    public MultiStateText(float pX, float pY, Font pFont, String pText) {
        super(pX, pY, pFont, pText);
    }

    protected boolean isActionOutside(float pX, float pY) {
        // Local coordinates on the border, such as x = 0 or x = getWidth(), still count as inside.
        return pX < 0 || pX > getWidth() || pY < 0 || pY > getHeight();
    }

    protected void setState(int pAction) {
        CURRENT_STATE = pAction;
    }

    protected boolean toggleState() {
        boolean active = false;
        // Only ACTIVE toggles back to DEFAULT and returns false; DEFAULT and DISABLED both become
        // ACTIVE and return true.
        if (CURRENT_STATE == ACTIVE) {
            CURRENT_STATE = DEFAULT;
        } else {
            CURRENT_STATE = ACTIVE;
            active = true;
        }
        return active;
    }

    protected boolean isActive() {
        return CURRENT_STATE == ACTIVE;
    }

    protected boolean isEnabled() {
        return CURRENT_STATE != DISABLED;
    }
}
