/*
 * A text view whose three constructors each call setMarqueeEnabled(true) right after the
 * superclass constructor, so it is on however the view is inflated or created.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.util.AttributeSet;

public class MarqueeTextView extends TextViewEx {

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMarqueeEnabled(true);
	}

	public MarqueeTextView(Context context) {
		super(context);
		setMarqueeEnabled(true);
	}

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setMarqueeEnabled(true);
	}

}
