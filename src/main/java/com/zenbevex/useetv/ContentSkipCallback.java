/*
 * Acts on the result of a code-translation request made from the message center. When the code is
 * 0, it reads the content type and the program and column codes from the result map. Types "1",
 * "14" and "2" store a pending detail target in static fields of MainActivityNew and finish the
 * activity. Type "4" puts the program code on the activity's tvodProgram, then either shows
 * SignOutDialog or starts playback, depending on whether the session is logged in.
 */
package com.zenbevex.useetv;

import android.text.TextUtils;

import com.zenbevex.useetv.response.SignOutDialog;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.codetrans.CodeTransListener;

import java.util.Map;

 class ContentSkipCallback implements CodeTransListener {

	 final MessageCenterActivity activity;
	 	ContentSkipCallback(MessageCenterActivity messageCenterActivity) {
	 		super();
	 		activity = messageCenterActivity;
		}
		
		@Override
		public void onResult(int code, String msg, Map<String, Object> map) {
			// Nonzero codes do nothing. On code 0 the map must be non-null, because it is logged
			// through toString, and its values must be Strings, or the casts below throw.
			if(code == 0){
			     Logger.info("MessageCenterActivity", "return map="+map.toString()); 			     
			     String strContenttype = (String) map.get("contenttype");			   
			     String strContentcode = (String) map.get("contentcode");
			     String strColumncode = (String) map.get("columncode");
			     String strProgramcode = (String) map.get("programcode");
			     Logger.info("MessageCenterActivity", "contenttype="+strContenttype+",contentcode"+strContentcode+",columncode"+strColumncode+",programcode="+strProgramcode);
			     if("1".equals(strContenttype)){
			    	if(!TextUtils.isEmpty(strProgramcode)){
			    		 Logger.info("MessageCenterActivity", "skiptoMovieDetilFragment");
						 // The target goes to MainActivityNew through static fields rather than an
						 // Intent. When the program code is empty, nothing is set and the activity
						 // stays open.
						 MainActivityNew.pendingDetailType = "vod";
						 MainActivityNew.pendingDetailCode = strProgramcode;
						 activity.finish();
					}					     
			     }else if("14".equals(strContenttype)) {
			    	 // This branch needs both codes, because a series target also records the
			    	 // column code. If either one is empty, nothing happens.
			    	 if(!TextUtils.isEmpty(strProgramcode) && !TextUtils.isEmpty(strColumncode)){
				    	 Logger.info("MessageCenterActivity", "skiptoSeriesDetilFragment");
				    	 MainActivityNew.pendingDetailType = "Series";
				    	 MainActivityNew.pendingDetailCode = strProgramcode;
				    	 MainActivityNew.pendingColumnCode = strColumncode;
				    	 activity.finish();
					}
					
				}else if("2".equals(strContenttype)){
					if(!TextUtils.isEmpty(strProgramcode)){
						Logger.info("MessageCenterActivity", "skiptoTVDetilFragment");					
						MainActivityNew.pendingDetailType = "Tv";
                        MainActivityNew.pendingDetailCode = strProgramcode;
                        activity.finish();                       
					}				
				}else if("4".equals(strContenttype)){
					if(!TextUtils.isEmpty(strProgramcode)){
						// The code is stored before the login check, so tvodProgram carries it
						// even when the dialog is shown instead of playing.
						activity.tvodProgram.setProgramCode(strProgramcode);
						if(!activity.session.isLoggedIn())
						{
							SignOutDialog.show(activity);
						}else{
							if(activity.loadingDialog != null){
								activity.loadingDialog.show();														
							}
							Logger.info("MessageCenterActivity", "playTvod");	
							activity.playTvod(activity.tvodProgram);							
						}
					}						
				}			     
		 }
		
	}

 
	
}
