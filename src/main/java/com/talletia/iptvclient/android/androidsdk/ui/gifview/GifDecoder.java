/*
 * Holds decoded frames in a Vector and cycles through them with one shared index. nextFrame
 * advances that index, wrapping to the first frame after the last, and getFrameDelay reports the
 * delay of whichever frame the index now points to.
 */
package com.talletia.iptvclient.android.androidsdk.ui.gifview;

import android.graphics.Bitmap;

import java.util.Vector;

public class GifDecoder {
	public static final String TAG = GifDecoder.class.getSimpleName();

	protected int loopCount = 1;
	protected Vector<FrameHolder> frames;
	protected int currentFrame = 0;
	private GifListener listener = null;

	protected byte[] blockBuffer = new byte[256];
	protected int blockLength = 0;
	protected int disposalMethod = 0;
	protected int transparentIndex = 0;
	protected boolean hasTransparency = false;
	protected int frameIndex = 0;

	/**
	 * Example: with 3 frames and currentFrame at 2, the increment gives 3, which exceeds size()-1
	 * = 2, so the index resets to 0 and frame 0's bitmap is returned. An empty list makes
	 * elementAt throw.
	 */
	public Bitmap nextFrame() {
		this.currentFrame++;
		if (this.currentFrame > this.frames.size() - 1) {
			this.currentFrame = 0;
		}
		FrameHolder holder = frames.elementAt(currentFrame);
		return holder.bitmap;
	}

	public void setListener(GifListener l) {
		listener = l;
	}

	public int getFrameDelay() {
		FrameHolder holder = frames.elementAt(currentFrame);
		return holder.delay;
	}
}
