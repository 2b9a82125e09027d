/*
 * Background loop that pushes a GifView's frames onto the view while the view's running flag is
 * set and its stopped flag is clear. Each pass reads the decoder's current frame into the view's
 * currentBitmap, asks the view to refresh, then sleeps for that frame's delay. A paused view, or a
 * frame not yet available, is polled every 50 ms.
 */
package com.talletia.iptvclient.android.androidsdk.ui.gifview;

import android.graphics.BitmapFactory;
import android.os.SystemClock;

/**
 * Thread that advances and redraws the frames of a GifView.
 */
class GifPlayThread extends Thread {

    final GifView view;

    GifPlayThread(GifView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.decoder != null) {
            while (view.running && !view.stopped) {
                // A delay of exactly 1 takes a one-shot path: show the current frame, advance the
                // decoder, refresh once and end the thread.
                if (view.decoder.getFrameDelay() == 1) {
                    GifFrame tmpFrame = view.decoder.getFrame();
                    view.currentBitmap = tmpFrame.bitmap;
                    view.decoder.nextFrame();
                    view.refresh();
                    break;
                } else {
                    if (!view.paused) {
                        GifFrame currentFrame = view.decoder.getFrame();

                        if (currentFrame == null) {
                            // 等待50ms
                            SystemClock.sleep(50);
                            continue;
                        }

                        if (currentFrame.bitmap != null) {
                            view.currentBitmap = currentFrame.bitmap;
                        } else if (currentFrame.filePath != null) {
                            // Frames held only as a file path are decoded from disk again on every
                            // pass.
                            view.currentBitmap = BitmapFactory.decodeFile(currentFrame.filePath);
                        }

                        long delay = currentFrame.delay;

                        // Without a listener on the view, the loop ends after loading the bitmap
                        // and never refreshes.
                        if (view.listener == null) {
                            break;
                        } else {
                            view.refresh();
                            SystemClock.sleep(delay);
                        }
                    } else {
                        SystemClock.sleep(50);
                    }
                }
            }
        }
    }
}
