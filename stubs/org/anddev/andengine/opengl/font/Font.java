/* Stand-in for AndEngine GLES1's Font: a typeface at a size, in a colour. No glyphs are drawn. */
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {

	private final Typeface mTypeface;
	private final float mSize;
	private final int mColor;

	public Font(final Typeface pTypeface, final float pSize, final int pColor) {
		this.mTypeface = pTypeface;
		this.mSize = pSize;
		this.mColor = pColor;
	}
}
