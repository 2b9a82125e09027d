/*
 * Adapts the image-loading library's listener to an ImageLoadListener, forwarding start and
 * failure events when a callback was given; with a null callback every event is a no-op.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.graphics.Bitmap;
import android.view.View;

import com.talletia.androidsdk.imageload.core.listener.LoadingListenerAdapter;
import com.talletia.androidsdk.imageload.core.model.FailReason;

class ImageLoadAdapter extends LoadingListenerAdapter {
    final ImageLoader host;

    final ImageLoadListener callback;

    ImageLoadAdapter(final ImageLoader host, final ImageLoadListener callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onLoadingStarted(final String imageUri, final View view) {
        if (null != callback) {
            callback.onLoadStart(imageUri);
        }
    }

    @Override
    public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
        // do nothing
    }

    @Override
    public void onLoadingFailed(final String imageUri, final View view, final FailReason failReason) {
        if (null != callback) {
            // The library's FailReason is dropped; the callback always gets the fixed values -1
            // and null.
            callback.onLoadFailed(imageUri, -1, null);
        }
    }
}
