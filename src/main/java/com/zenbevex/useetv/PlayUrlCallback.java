/*
 * Handles the play-URL reply. On success with returncode "0", it stores playurl as the activity's
 * current URL and queries the channel named by programcode. Other replies and parse errors are
 * only logged.
 */
package com.zenbevex.useetv;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.zenbevex.useetv.response.ResponseChecker;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

import org.json.JSONObject;

class PlayUrlCallback extends AjaxCallback<JSONObject>{
    final RemoteCtrlNewActivity activity;

    PlayUrlCallback(RemoteCtrlNewActivity activity){
        this.activity=activity;
        
    }
	
	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		super.callback(url, json, status);
	   if (ResponseChecker.isSuccessful(status,activity, json)) {

           Logger.info("RemoteCtrlNewActivity", json.toString());
           try {
               // A missing key throws and is logged; if only programcode is missing, currentUrl
               // has already been updated.
               if(json.getString("returncode").equals("0")){
                   activity.currentUrl=json.getString("playurl");
                   String cdnId=json.getString("programcode");
                   activity.queryChannel(cdnId);
               }else{
            	   Logger.error("RemoteCtrlNewActivity", "the status is not ok");
               }
           } catch (Exception e) {
               Logger.error("RemoteCtrlNewActivity", e.getMessage());
           }
       }else{
    	   Logger.error("RemoteCtrlNewActivity", "the objet is null");
       }
	}
}
