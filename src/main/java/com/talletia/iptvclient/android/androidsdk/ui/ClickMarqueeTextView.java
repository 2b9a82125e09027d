/*
 * TextViewEx that keeps its marquee off after construction and, on each click, calls
 * setMarquee(true, 1). The first click uses reflection to fetch TextView's private mMarquee
 * object, or create it if it is missing. It then looks up that object's mStatus and mRepeatLimit
 * fields and installs a MarqueeMessageCallback as its Handler callback. marqueeCallback holds a
 * MarqueeClickListener bound to this view.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class ClickMarqueeTextView extends TextViewEx implements View.OnClickListener {

	public ClickMarqueeTextView(Context context){
		super(context);
		setMarquee(false,0);
		setOnClickListener(this);
	}
	
	public ClickMarqueeTextView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		setMarquee(false,0);
		setOnClickListener(this);
	}

	public ClickMarqueeTextView( Context context, AttributeSet attrs, int defStyle ){
		super( context, attrs, defStyle );
		setMarquee(false,0);
		setOnClickListener(this);
	}

	Object marquee = null;
	Field statusField = null;
	Field repeatLimitField = null;
	PlaybackStateListener marqueeCallback = new MarqueeClickListener(this);
	/**
	 * Any reflection failure is only printed. If it happens before marquee is assigned, marquee
	 * stays null and the next click tries again.
	 */
	private void initMarquee(){
		try{
			Field mMarqueeField = TextView.class.getDeclaredField("mMarquee");
			mMarqueeField.setAccessible(true);
			marquee = mMarqueeField.get(this);
			if(marquee == null){
				Class<?>[] paramTypes = {TextView.class};
				Constructor<?> marqueeConstructor = mMarqueeField.getType().getDeclaredConstructor(paramTypes);
				marqueeConstructor.setAccessible(true);
				marquee = marqueeConstructor.newInstance(this);
				mMarqueeField.set(this,marquee);
			}
			statusField = marquee.getClass().getDeclaredField("mStatus");
			statusField.setAccessible(true);

			repeatLimitField = marquee.getClass().getDeclaredField("mRepeatLimit");
			repeatLimitField.setAccessible(true);
			
			// Setting a Handler field on marquee requires that object to be a Handler; otherwise
			// Field.set throws IllegalArgumentException, which the catch prints.
			Field callbackField = Handler.class.getDeclaredField("mCallback");
			callbackField.setAccessible(true);
			callbackField.set(marquee,new MarqueeMessageCallback(this));
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// The reflective setup runs only while marquee is still null.
		if(marquee == null){
			initMarquee();
		}
		setMarquee(true,1);
	}
}
