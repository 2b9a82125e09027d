/*
 * Handles the JSON reply to the back-play request that TrackUriListener sends. On a successful
 * reply with returncode "0", it stores playurl as the activity's current URL and asks the activity
 * to query the program named by programcode. Any other reply, or a parse failure, is only logged.
 */
package com.zenbevex.useetv;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.zenbevex.useetv.response.ResponseChecker;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

import org.json.JSONObject;

class BackPlayCallback extends AjaxCallback<JSONObject>{
    final TrackUriListener trackListener;

    BackPlayCallback(TrackUriListener trackListener){
        this.trackListener=trackListener;

    }
	
	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		super.callback(url, json, status);
       // ResponseChecker judges success from the status, the activity and the body; when it fails,
       // no activity state changes.
       if (ResponseChecker.isSuccessful(status,trackListener.activity, json)) {

           Logger.info("RemoteCtrlNewActivity", json.toString());
           try {
               // A missing returncode, playurl or programcode key throws and is logged below; if
               // only programcode is missing, currentUrl has already been replaced.
               if(json.getString("returncode").equals("0")){
                   trackListener.activity.currentUrl=json.getString("playurl");
                   Logger.info("queryPositionInfo", "rtspStyle:backPlayUrl="+ trackListener.activity.currentUrl);
                   String cdnId=json.getString("programcode");
                   trackListener.activity.queryMovie(cdnId);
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
