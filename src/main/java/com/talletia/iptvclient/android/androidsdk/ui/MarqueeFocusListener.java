/*
 * Playback-state listener for a TextViewMarqueeNoFocus: an onStart of 0 makes the text ellipsize
 * at the end and the view non-focusable, while other start values and all progress and stop events
 * do nothing.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

class MarqueeFocusListener implements PlaybackStateListener {
    final TextViewMarqueeNoFocus textView;

    MarqueeFocusListener(TextViewMarqueeNoFocus textviewmarqueenofocus)
    {
        super();
        textView = textviewmarqueenofocus;
    }

    @Override
    public void onStart(int i1) {
        if (i1 == 0) {
            textView.setEllipsize(android.text.TextUtils.TruncateAt.END);
            textView.setFocusable(false);
        }
    }

    @Override
    public void onProgress(int i1) {
    }

    @Override
    public void onStop(int i1) {
    }

}
