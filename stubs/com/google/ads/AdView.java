/* Stand-in for the old AdMob SDK's AdView: a plain view the size of its AdSize. It records the
 * request it is given until it is destroyed, and loads no ad. */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	private final AdSize mAdSize;
	private AdRequest mAdRequest;

	public AdView(final Activity pActivity, final AdSize pAdSize, final String pAdUnitId) {
		super(pActivity);
		this.mAdSize = pAdSize;
	}

	public void loadAd(final AdRequest pAdRequest) {
		this.mAdRequest = pAdRequest;
	}

	public void destroy() {
		this.mAdRequest = null;
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		final float density = this.getResources().getDisplayMetrics().density;
		this.setMeasuredDimension(Math.round(this.mAdSize.getWidth() * density),
				Math.round(this.mAdSize.getHeight() * density));
	}
}
