/* Stand-in for the old AdMob SDK's AdView: a plain view the size of its AdSize. It loads no ad,
 * so it holds nothing to release when destroyed. */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	private final AdSize mAdSize;

	public AdView(final Activity pActivity, final AdSize pAdSize, final String pAdUnitId) {
		super(pActivity);
		this.mAdSize = pAdSize;
	}

	public void loadAd(final AdRequest pAdRequest) {
	}

	public void destroy() {
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		final float density = this.getResources().getDisplayMetrics().density;
		this.setMeasuredDimension(Math.round(this.mAdSize.getWidth() * density),
				Math.round(this.mAdSize.getHeight() * density));
	}
}
