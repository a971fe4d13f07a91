package cz.sysazo.android.okcommon.views;

import android.view.animation.Interpolator;

/**
 * Computes 1 + (t-1)^5: a fast start and slow finish, 0 at t=0 and 1 at t=1. For example, t=0.5
 * gives 0.96875.
 */
class EaseOutQuintInterpolator implements Interpolator {
	EaseOutQuintInterpolator(SliderView sliderView) {
	}

	@Override
	public float getInterpolation(float t) {
		t -= 1.0f;
		return t * t * t * t * t + 1;
	}
}
