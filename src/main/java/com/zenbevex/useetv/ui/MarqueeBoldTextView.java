/*
 * A MarqueeTextView whose every constructor, after the superclass one, applies the typeface shared
 * through TypefaceHolder.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.zenbevex.useetv.response.TypefaceHolder;
import com.talletia.iptvclient.android.androidsdk.ui.MarqueeTextView;

public class MarqueeBoldTextView extends MarqueeTextView {

	public MarqueeBoldTextView(Context context) {
		super(context);
		initBoldTypeface();
	}

	public MarqueeBoldTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBoldTypeface();
	}

	public MarqueeBoldTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initBoldTypeface();
	}

	/**
	 * Runs after super, so it replaces any typeface the attributes set.
	 */
	private void initBoldTypeface() {
		setTypeface(TypefaceHolder.getTypeface());
	}
}
