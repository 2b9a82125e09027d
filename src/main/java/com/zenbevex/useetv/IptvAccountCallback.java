/*
 * Reads the IPTV account from a bind-user response. It takes the binduserlist array from the first
 * data map and stores that array's first entry in the login manager's user session. A missing or
 * empty data list or array leaves the session unchanged.
 */
package com.zenbevex.useetv;

import com.zenbevex.useetv.auth.BindUserResultListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

class IptvAccountCallback implements BindUserResultListener{
	final LoginManager loginImp;
	IptvAccountCallback(LoginManager loginImp){
		this.loginImp=loginImp;
	}
	@Override
	public void onResult(Response response) {
		List<Map<String,Object>> dataList = response.getResponseDataList();
		if (dataList != null && dataList.size()>0) {
			// The casts assume binduserlist is a JSONArray of strings; a different type throws
			// ClassCastException, which the catch below does not handle.
			JSONArray iptvBindUserList = (JSONArray) dataList.get(0).get("binduserlist");
			if(iptvBindUserList != null && iptvBindUserList.length()>0){
				try {
					String iptvAccount = (String) iptvBindUserList.get(0);
					loginImp.userSession.setIptvAccount(iptvAccount);
					Logger.info("LoginImp",
							"getIPTVAccount="+iptvAccount);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
