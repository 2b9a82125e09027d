/*
 * Pairs one frame bitmap with its display delay in milliseconds.
 */
package com.talletia.iptvclient.android.androidsdk.ui.gifview;

import android.graphics.Bitmap;

class FrameHolder {
	public Bitmap bitmap;
	public int delay;
}
