/*
 * Displays one line of text made of a label followed by a value inside its own HUD bound to the
 * given camera. The label and value are kept as separate strings. The setters only store them, and
 * the visible text changes only when setText joins them again. Position and width come from the
 * inner text entity.
 */
package com.dalvivan.roborunnerfree.ui.control.HUD;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * <code>HUD</code> showing a label followed by a changeable value.
 */
public class ChangeableTextHUD extends HUD {
	// ===========================================================
	// Fields
	// ===========================================================
	protected String mLabel; 
	protected String mValue;
	
	protected ChangeableText mChangeableText;
	// ===========================================================
	// Constructors
	// ===========================================================

	/**
	 * This initializes a <code>HUD</code> with a <code>Camera</code>.
	 * @param pCamera the <code>Camera</code> that views the {@link HUD}
	 */
	public ChangeableTextHUD(final int pX, final int pY, String pLabel, String pValue,
							 int pLength, final int pColor,
							 final ZoomCamera pCamera, final Font pFont, final BitmapTextureAtlas pFontTexture) {
		super();
		this.setCamera(pCamera);
		
		mLabel = pLabel;
		mValue = pValue;
		
		// The last argument sets how many characters the text can hold, so label plus value must
		// fit within pLength. The initial text is the two strings joined with nothing between
		// them.
		this.mChangeableText = new ChangeableText(pX, pY, pFont, pLabel + pValue, pLength);
		this.attachChild(this.mChangeableText);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public ChangeableText getControl() {
		return mChangeableText;
	}

	public void setText()
	{
		// Call this after setLabel or setValue; until then the display still shows the previous
		// strings.
		mChangeableText.setText(mLabel + mValue);
	}
	
	public String getLabel() {
		return mLabel;
	}

	public void setLabel(String mLabel) {
		this.mLabel = mLabel;
	}

	public String getValue() {
		return mValue;
	}

	public void setValue(String mValue) {
		this.mValue = mValue;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void setPosition(float pX, float pY)
	{
		// Moves only the inner text, not the HUD itself.
		this.mChangeableText.setPosition(pX, pY);
	}
	
	// ===========================================================
	// Methods
	// ===========================================================

	public int getWidth()
	{
		// The cast truncates fractional pixels, so a width of 57.8 becomes 57.
		return (int)(mChangeableText.getWidth());
	}

}
