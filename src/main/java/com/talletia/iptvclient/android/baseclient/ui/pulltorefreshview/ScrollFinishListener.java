package com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview;

/**
 * Callback for the end or cancellation of a SmoothScrollRunnable animation.
 */
public interface ScrollFinishListener
{
    void onFinished();
}
