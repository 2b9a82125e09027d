/*
 * A TextViewEx whose every constructor logs and then applies the typeface shared through
 * TypefaceHolder.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.zenbevex.useetv.response.TypefaceHolder;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.ui.TextViewEx;

public class NormalBoldTextView extends TextViewEx {

	private final String logTag = "NormalBoldTextView";
	
	public NormalBoldTextView(Context context) {
		super(context);
		initView();
	}

	public NormalBoldTextView(Context context,AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public NormalBoldTextView(Context context,AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	private void initView() {
		// Logs once per constructed view.
		Logger.log(logTag, "NormalBoldTextView init.");

		// 加载自定义字体
		setTypeface(TypefaceHolder.getTypeface());

	}

}
