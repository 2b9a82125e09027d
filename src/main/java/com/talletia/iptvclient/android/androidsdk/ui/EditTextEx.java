/*
 * EditText that forces opaque black text (ARGB 0xFF000000) in each of its three constructors. This
 * happens after the superclass has applied any XML attributes, so a text color set in the layout
 * is overridden.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

public class EditTextEx extends EditText{
	TextView textView = null;
	public EditTextEx(Context context) {
		super(context);
		this.setTextColor(0xFF000000);
	}
	
	public EditTextEx( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		this.setTextColor(0xFF000000);
	}

	public EditTextEx( Context context, AttributeSet attrs, int defStyle ){
		super( context, attrs, defStyle );
		this.setTextColor(0xFF000000);
	}
}
