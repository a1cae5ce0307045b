/* Stand-in for AndEngine GLES1's TextureOptions: the filtering a renderer would use. With no
 * renderer the two options only name themselves. */
package org.anddev.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
