/*
 * Acts on hidden commands typed into the watched field. A date-stamped command opens a ConfigPopup
 * on that field. Fixed commands show version details, switch the logger between DEBUG and ERROR,
 * or toggle AppFlags.debugEnabled. Android calls onTextChanged before afterTextChanged, so each
 * command acts first and the field is then cleared.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.talletia.iptvclient.android.androidsdk.log.LogLevel;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.ui.ToastHelper;
import com.talletia.iptvclient.android.baseclient.loadweb.AppFlags;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Watches an edit field for hidden commands and shows the config popup or a toast.
 */
final class HiddenCommandWatcher implements TextWatcher {

	private final Context context;
	private final EditText editText;
	
	HiddenCommandWatcher(Context context, EditText editText) {
		this.context = context;
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The config command is "$$config" followed by today's date as eight digits (year, month,
		// day), so the text that opens the popup changes daily.
		String $config = "$$config"
		        + new SimpleDateFormat("yyyyMMdd")
				        .format(new Date());
		// These matches ignore case, including the config command, which onTextChanged compares
		// case-sensitively; a differently cased config command is cleared without opening the
		// popup.
		if ("$$showversion".equalsIgnoreCase(s.toString()) 
				|| "$$startdebug".equalsIgnoreCase(s.toString())
				|| "$$stopdebug".equalsIgnoreCase(s.toString())
				|| "$$startuimode".equalsIgnoreCase(s.toString())
				|| "$$stopuimode".equalsIgnoreCase(s.toString())
				|| $config.equalsIgnoreCase(s.toString())) {
			// Clearing fires the watcher again with empty text, which matches no command.
			s.clear();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String $config = "$$config"
		        + new SimpleDateFormat("yyyyMMdd")
				        .format(new Date());
		// The whole field must equal the command, which happens as soon as its last digit is
		// typed.
		if ($config.equals(s.toString())) {
			
			// The field becomes the popup's root view, which PopupHandler needs to be non-null
			// before it shows the window.
			if((new ConfigPopup(context, editText)).startDelayedShow() == 0)
			{
			    Logger.info("ConfigurePopupWindow", "Succeed to start ConfigurePopupWindow!");
			}			

		} else if ("$$showversion".equalsIgnoreCase(s.toString())) {
			// Shows fixed version text plus the running package name.
			String hintMsg = "Version:4.01.01T1"
					+ "\n Descrption:4.01.01T1"
					+ "\n PackageName:" + context.getPackageName();				
			ToastHelper.show(context, hintMsg);
		} else if ("$$startdebug".equalsIgnoreCase(s.toString())) {
			// Changes the logger level directly, without building a ConfigPopup.
			Logger.setLogLevel(LogLevel.TYPE_LOG_LEVEL_DEBUG);	
			Logger.info("ConfigurePopupWindow", "Log level set to DEBUG.");
			ToastHelper.show(context, "Log level set to DEBUG!");
		} else if ("$$stopdebug".equalsIgnoreCase(s.toString())) {
			Logger.setLogLevel(LogLevel.TYPE_LOG_LEVEL_ERROR);					
			ToastHelper.show(context, "Log level set to ERROR!");
		}else if ("$$startuimode".equalsIgnoreCase(s.toString())) {	
			AppFlags.debugEnabled = true;
			ToastHelper.show(context, "Start ui-demo mode!");
		} else if ("$$stopuimode".equalsIgnoreCase(s.toString())) {	
			AppFlags.debugEnabled = false;
			ToastHelper.show(context, "Stop ui-demo mode!");
		} // end if
	}
}
