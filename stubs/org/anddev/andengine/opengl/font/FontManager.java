/* Stand-in for AndEngine GLES1's FontManager: with no OpenGL there are no glyph textures to load,
 * so loading a font does nothing. */
package org.anddev.andengine.opengl.font;

public class FontManager {

	public void loadFont(final Font pFont) {
	}
}
