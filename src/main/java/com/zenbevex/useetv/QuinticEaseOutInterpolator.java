/*
 * Ease-out curve f(t) = (t-1)^5 + 1, giving f(0)=0, f(0.5)=0.96875 and f(1)=1.
 */
package com.zenbevex.useetv;

import android.view.animation.Interpolator;

final class QuinticEaseOutInterpolator implements Interpolator {
	@Override
	public float getInterpolation(float t) {
		t -= 1.0f;
		return (float) Math.pow(t, 5.0) + 1.0f; // quintic ease out
	}
}
