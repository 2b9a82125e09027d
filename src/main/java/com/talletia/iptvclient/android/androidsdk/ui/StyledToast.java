/*
 * A Toast whose content view is built in code. create only stores the context and duration.
 * setMessage must then be called to build a padded LinearLayout holding a centered TextView with
 * the message. It applies the shared typeface when one is set, lets an optional decorator restyle
 * both views, and installs the layout as this toast's view with the stored duration. setMessage
 * returns the toast itself, so the caller can chain show.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class StyledToast extends Toast{

	@SuppressWarnings("deprecation")
	private static Typeface typeface = null;
	private WeakReference<Context> contextRef = null;
	private int duration;
	
	
	@SuppressWarnings({ "deprecation", "null" })
	private StyledToast(Context pContext,int dur) {
		super(pContext);
		contextRef =new WeakReference<Context>(pContext);
		this.duration=dur;
	}
	
	@SuppressWarnings("deprecation")
	public static StyledToast create(Context pContext,int dur){
		return new StyledToast(pContext,dur);
	}
	
	
	@SuppressWarnings("deprecation")
	public StyledToast setMessage(String pMessage,ToastDecorator decorator) 
	{
		//TextView for message
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
		        (LinearLayout.LayoutParams.FILL_PARENT,
		         LinearLayout.LayoutParams.FILL_PARENT);
		
				
		LinearLayout layout = new LinearLayout(this.contextRef.get());
		layout.setLayoutParams(params);
		layout.setPadding(5, 5, 5, 5);
		
		
		TextView messageTV = new TextView(this.contextRef.get());
		messageTV.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		//for inter-padding,it equal to inter-margin here
		int pdLR = 20,pdTM = 5,pdBM= 5;
		messageTV.setPadding( pdLR,pdTM, pdLR,pdBM);
		messageTV.setHint("Hint toast");
		messageTV.setText(pMessage);
		
		
		messageTV.setGravity(android.view.Gravity.CENTER_HORIZONTAL|android.view.Gravity.CENTER_VERTICAL);
		// While the static typeface is null, the TextView keeps its default font.
		if(typeface!=null){
			messageTV.setTypeface(typeface);
		}
		
		layout.addView(messageTV);
		
		// Runs after the TextView is added, so the decorator sees the finished layout; a null
		// decorator leaves the default look.
		if (decorator!=null)
		decorator.decorate(layout,messageTV);
		
		this.setView(layout);
		this.setDuration(this.duration);
		
		return this;
	}


	
}
