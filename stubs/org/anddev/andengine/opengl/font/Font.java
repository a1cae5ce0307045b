/* Stand-in for AndEngine GLES1's Font. No glyphs are drawn, so it keeps nothing of the typeface
 * that FontFactory read. */
package org.anddev.andengine.opengl.font;

public class Font {
}
