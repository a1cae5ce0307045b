/* Stand-in for the old AdMob SDK's AdSize: a banner's size in dp. */
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);

	private final int mWidth;
	private final int mHeight;

	private AdSize(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
