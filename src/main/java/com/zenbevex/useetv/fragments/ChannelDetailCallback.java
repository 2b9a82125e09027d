/*
 * Turns a channel-detail reply into a new ProgramInfo on DetilTvNewFragment and then drives the
 * screen: it sets the title, checks the favourite state, loads the tab fragments and enables the
 * favourite control. Most fields come from the first element of the item array, while the stream
 * and definition values of every element are joined with commas. Any parse error, including an
 * empty item array, is logged and stops the update partway, so later steps such as loadFragments
 * do not run.
 */
package com.zenbevex.useetv.fragments;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;

class ChannelDetailCallback implements ReturnListener {
	final DetilTvNewFragment detailFragment;
	
	ChannelDetailCallback(DetilTvNewFragment fragment)
	{
		detailFragment = fragment;
	}
	
	public void onDataReturn(String response) {
        Logger.debug(detailFragment.logTag, "sdkQueryChannelDetilById:  onDataReturn,arg0= " + response);
        try { 
            JSONObject resultObject = new JSONObject(response);
            JSONArray array = resultObject.getJSONArray("item");
            JSONObject firstItem = array.getJSONObject(0);

            String live_stream = "";
            String defination = "";
            // Builds comma-joined lists in array order: items with live_stream a and b and
            // definition HD and SD give "a,b" and "HD,SD"; a single item gives its values with no
            // comma.
            for (int i = 0; i < array.length(); i++)
            {
            	if (i == 0)
            	{
            		live_stream = array.getJSONObject(i).getString("live_stream");
            		defination = array.getJSONObject(i).getString("definition");
            	}
            	else
            	{
            		live_stream = live_stream + "," + array.getJSONObject(i).getString("live_stream");
            		defination = defination + "," + array.getJSONObject(i).getString("definition");
            	}
            }
            
            // A fresh ProgramInfo replaces any earlier content, so keys guarded by has() below
            // keep the new object's defaults when absent, while keys read with getString must
            // exist or the whole update fails.
            detailFragment.content=new ProgramInfo();
            detailFragment.content.setUserId(firstItem.getString("id"));
            detailFragment.content.setUserName(firstItem.getString("tv_name"));
            detailFragment.content.setEmail(firstItem.getString("tv_code"));
            detailFragment.content.setAvatarUrl(firstItem.getString("tv_description"));
            detailFragment.content.setZipCode(firstItem.getString("poster_image"));
            detailFragment.content.setBirthday(live_stream); 		            
            
            detailFragment.content.setGender(firstItem.getString("isdrm"));
            detailFragment.content.setNickname(firstItem.getString("small_logo1"));
            
            if(firstItem.has("columncode"))
            {
            	detailFragment.content.setLanguage(firstItem.getString("columncode"));
            }
            
            if(firstItem.has("advertisecontent"))
            {
            	detailFragment.content.setDeviceId(firstItem.getString("advertisecontent"));
            }
            
            detailFragment.content.setRegion(firstItem.getString("mixno"));
            detailFragment.content.setChecksum(firstItem.getString("telecomcode"));
            detailFragment.content.setAccessToken(defination);
            
            if(firstItem.has("authid"))
            {
            	detailFragment.content.setUuid(firstItem.getString("authid"));
            }
            
            if(firstItem.has("timeshiftenable"))
            {
            	detailFragment.content.setExtra(firstItem.getString("timeshiftenable"));
            }
            
            if(firstItem.has("tsavailable"))
            {
            	detailFragment.content.setRemark(firstItem.getString("tsavailable"));
            }
            
            detailFragment.content.setSource(firstItem.getString("isprotection"));            
            
            // The time-shift flag is "1" only when timeshiftenable is "1" and tsavailable is a
            // positive whole number: "1" with "7" gives "1", while "1" with "0" or with a
            // non-number leaves days at 0 and gives "0".
            int days = 0;
			try 
			{
				days = Integer.parseInt(detailFragment.content.getRemark());
			}
			catch (NumberFormatException e)
			{						
			}
			
			String timeShiftFlag = "0";
			
			if("1".equals(detailFragment.content.getExtra()) && (days > 0))
			{
				timeShiftFlag = "1";
			}
			
			detailFragment.content.setStatus(timeShiftFlag);
            
	        String numString = detailFragment.content.getRegion();
	        numString = detailFragment.padWithZeros(numString);
	        	        
	        detailFragment.tvTitle = detailFragment.content.getUserName() + " " + numString;
	        detailFragment.titleView.setText(detailFragment.tvTitle);
	        
	        detailFragment.checkFavorited();
	        
	        detailFragment.loadFragments();
	        
	        // The favourite control is enabled only at the end, after content has been replaced;
	        // the add and delete favourite callbacks read content.
	        detailFragment.favoriteLayout.setClickable(true);
        } catch (Exception e) {
            Logger.error(detailFragment.logTag, "exception = " + e.getMessage());
        }
    }
	
	public void onFailReturn(int errorCode, String message) {
    	Logger.debug(detailFragment.logTag, "sdkQueryChannelDetilById  onDataReturn,arg0= " + message + " ,arg1=" + errorCode);
	}
}
