package com.talletia.iptvclient.android.androidsdk.ui;

import android.view.SurfaceHolder;

/**
 * Told of the surface of a MyVideoView as it is created, changed and destroyed.
 */
public interface SurfaceCallback
{
    void onSurfaceCreated(SurfaceHolder holder);

    void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height);

    void onSurfaceDestroyed(SurfaceHolder holder);
}
