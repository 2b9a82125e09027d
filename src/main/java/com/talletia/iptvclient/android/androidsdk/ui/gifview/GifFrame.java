package com.talletia.iptvclient.android.androidsdk.ui.gifview;

import android.graphics.Bitmap;

/**
 * A single frame of a gif, held either as a bitmap or as a file path.
 */
public class GifFrame {

    public GifFrame nextFrame = null;

    public Bitmap bitmap;

    public String filePath = null;

    /** The delay. */
    public int delay;

    /**
     * Instantiates a new gif frame.
     * 
     * @param im the frame bitmap.
     * @param del the delay.
     */
    public GifFrame(Bitmap im, int del) {
        // The play thread sleeps for the delay in milliseconds, and a delay of 1 makes it show a
        // single frame.
        this.bitmap = im;
        this.delay = del;
    }

    /**
     * The bitmap stays null here; the play thread decodes the file when the frame is shown.
     */
    public GifFrame(String filePath, int del) {
        this.filePath = filePath;
        this.delay = del;
    }

}
