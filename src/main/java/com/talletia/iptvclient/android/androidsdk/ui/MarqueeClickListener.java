/*
 * Playback-state listener for a ClickMarqueeTextView: when onStart reports 0, the text view
 * switches to ellipsizing at the end, while other start values and all progress and stop events do
 * nothing.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

/**
 * Roll listener
 * 
 */
class MarqueeClickListener implements PlaybackStateListener {
    final ClickMarqueeTextView textView;

    MarqueeClickListener(ClickMarqueeTextView clickmarqueetextview)
    {
    	textView = clickmarqueetextview;
    }

    @Override
    public void onStart(int i) {
    	if(i == 0){
    		textView.setEllipsize(android.text.TextUtils.TruncateAt.END);
    	}
    }
    
    @Override
    public void onProgress(int i) {

    }

    @Override
    public void onStop(int i) {
    }

}
