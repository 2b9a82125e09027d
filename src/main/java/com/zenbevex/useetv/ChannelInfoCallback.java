/*
 * Parses the channel-info reply for the remote-control activity into a ProgramInfo, stores it as
 * the activity's current program, and then either starts time-shift playback or runs purchase
 * authentication. The item array holds one entry per quality: their live_stream and definition
 * values are joined into comma lists, while every other field comes from the first entry. Every
 * path through the callback hides the activity's progress dialog, including failures. Whether
 * authentication runs depends on the program's authid and on the portal property
 * TV_Preview_Duration.
 */
package com.zenbevex.useetv;

import android.text.TextUtils;
import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.zenbevex.useetv.response.ResponseChecker;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.baseclient.helper.PurchaseAuthenticator;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class ChannelInfoCallback extends AjaxCallback<JSONObject> {

    final RemoteCtrlNewActivity activity;

    ChannelInfoCallback(RemoteCtrlNewActivity activity){
      this.activity=activity;

    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus status) {

		super.callback(url, json, status);
		// A new program is built for each reply and reaches the activity only when status is ok
		// and every required key has been read.
		ProgramInfo program=new ProgramInfo();
		if (ResponseChecker.isSuccessful(status,activity, json)) {
            try {
            	Log.d("UseeTv", json.toString());
            	if(json.getString("status").equals("ok")){
            		// An empty item array makes getJSONObject(0) throw, so the catch hides the
            		// dialog and no program is stored.
            		JSONArray arrayItem=json.getJSONArray("item");
            		JSONObject item=arrayItem.getJSONObject(0);
                    //获取所有清晰度播放地址
                    String liveStreams="";
                    String qualities="";
                    // Example: two entries with streams s1 and s2 and definitions HD and SD give
                    // "s1,s2" and "HD,SD", kept in the same order so index i of one list matches
                    // index i of the other.
                    for(int i=0;i<arrayItem.length();i++){
                        if(i==0){
                            liveStreams=arrayItem.getJSONObject(i).getString("live_stream");
                            qualities=arrayItem.getJSONObject(i).getString("definition");
                        }else{
                            liveStreams=liveStreams+","+arrayItem.getJSONObject(i).getString("live_stream");
                            qualities=qualities+","+arrayItem.getJSONObject(i).getString("definition");
                        }
                    }
                    // setBirthday receives the joined stream list and setAccessToken receives the
                    // joined qualities, so readers of those fields must split them on commas.
                    program.setBirthday(liveStreams);
            		program.setUserId(item.getString("id"));
            		String name=item.getString("tv_name");
            		String mixno=item.getString("mixno");
            		program.setRegion(mixno);
            		// The display name is tv_name, a space, then mixno as returned by the
            		// activity's padLeadingZeros.
            		program.setUserName(name + " " + activity.padLeadingZeros(mixno));
            		program.setEmail(item.getString("tv_code"));
            		program.setAvatarUrl(item.getString("tv_description"));
            		program.setZipCode(item.getString("poster_image"));

            		// These keys are optional; when one is absent, its field keeps the value a new
            		// ProgramInfo starts with.
            		if(item.has("authid")) {program.setUuid(item.getString("authid"));}
            		if(item.has("timeshiftenable")){  program.setExtra(item.getString("timeshiftenable"));}
            		if(item.has("tsavailable")){  program.setRemark(item.getString("tsavailable"));}
            		if(item.has("columncode")){  program.setLanguage(item.getString("columncode"));}
            		if(item.has("prevue_name")){  program.setOsVersion(item.getString("prevue_name"));}
            		// begintime is read in the pattern yyyy.MM.dd HH:mm:ss and shown as MM/dd
            		// HH:mm; an empty value or the literal text "null" is skipped.
            		if(item.has("begintime") && !TextUtils.isEmpty(item.getString("begintime")) && !"null".equals(item.getString("begintime"))){  program.setSign(TimeUtils.format(DateTimeUtils.parseDate(item.getString("begintime"),
                            "yyyy.MM.dd HH:mm:ss"),"MM/dd HH:mm"));}
            		// endtime uses the same input pattern but keeps only HH:mm.
            		if(item.has("endtime") && !TextUtils.isEmpty(item.getString("endtime")) && !"null".equals(item.getString("endtime"))){  program.setTimestamp(TimeUtils.format(DateTimeUtils.parseDate(item.getString("endtime"),
                            "yyyy.MM.dd HH:mm:ss"),"HH:mm"));}
            		if(item.has("isfavourite")){  program.setAppVersion(item.getString("isfavourite"));}

            		program.setChecksum(item.getString("telecomcode"));
            		program.setSource(item.getString("isprotection"));
                    program.setAccessToken(qualities);

                    // previewStatus stays 0 when tsavailable is absent, empty or not a number,
                    // because parseInt then throws NumberFormatException, which is ignored.
                    int previewStatus = 0;
                    try {
                        previewStatus = Integer.parseInt(program.getRemark());
                    } catch (NumberFormatException e) {
                    }

                    // Example: timeshiftenable "1" with tsavailable "3" gives playflag "1"; with
                    // tsavailable "0" or missing, or with timeshiftenable "0", it gives "0".
                    String playflag = "1".equals(program.getExtra()) && previewStatus > 0 ? "1"
                            : "0";
                    program.setStatus(playflag);
            		program.setSource(item.getString("isprotection"));
            		program.setChecksum(item.getString("telecomcode"));

            	// The program is stored on the activity before playback or authentication starts.
            	activity.currentProgram = program;

        	 //鉴权
				if (!TextUtils.isEmpty(program.getUuid())
						&& program.getUuid().equals("0")) { //不需要鉴权
					// authid "0" means no authentication is needed, so time-shift playback starts
					// at once; an absent or different authid takes the other branch.
					activity.hideProgressDialog();
					activity.playTimeshift();
				} else { // 需要鉴权
					activity.hideProgressDialog();
					// A non-empty TV_Preview_Duration other than "0" skips authentication and
					// plays directly.
					String strPreDuration = AccessLocalInfo
							.getPortalPropertyValueDirectly("TV_Preview_Duration"); // 是否支持预览
					Logger.info("RemoteCtrlNewActivity",
							"strPreDuration is  ===========  " + strPreDuration);
					if (TextUtils.isEmpty(strPreDuration)
							|| "0".equals(strPreDuration)) { // 本地没有配置预览时长，则不支持预览
						// Without a preview duration, the purchase authenticator checks the
						// program by its id and playflag and reports through a
						// BackendEventListener bound to this callback.
						PurchaseAuthenticator auth = new PurchaseAuthenticator(
								activity, program.getUserId(), playflag,
								new BackendEventListener(this), null);
						auth.setTokenView(activity.backPlayButton);
						auth.authWithProgram(program);

					} else { // 有预览时长，直接播放

						activity.playTimeshift();
					}

				}
            	}else{
            		activity.hideProgressDialog();
            	}

			} catch (Exception e) {
				activity.hideProgressDialog();
				Log.d("UseeTv", e.getMessage());
			}
        }else{
            activity.hideProgressDialog();
            Log.e("UseeTv", "the objet is null");
        }
  }
}
