/*
 * Receives the order query result for one downloaded video and writes that video's order end date
 * into the shared download task manager. One callback is built per video, so each response updates
 * the DownloadInfo given at construction.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.download.DownloadInfo;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

class OrderInfoUpdateCallback implements ReturnListener {
	final DownloadNewFragment fragment;
	
	final DownloadInfo videoInfo;
	
	OrderInfoUpdateCallback(final DownloadNewFragment fragment, final DownloadInfo videoInfo) {
		this.fragment = fragment;
		this.videoInfo = videoInfo;
	}

	@Override
	public void onDataReturn(String data) {
		Logger.debug("DownloadNewFragment", "sdkQueryOrderInfoForEach content:  onDataReturn,arg0= "
				+ data);
		try {
			final JSONObject jsonOrderObj = new JSONObject(data);
			// Only the first entry of the "item" array is read. A missing key or an empty array
			// throws a JSONException, which the catch logs, and the order info is then left
			// unchanged.
			final JSONArray jsonArr = jsonOrderObj.getJSONArray("item");
			if(jsonArr != null) { 
				final JSONObject orderObj = jsonArr.getJSONObject(0);
				final Date endDate = DownloadNewFragment.parseOrderDate(orderObj);
				final DownloadTaskMgr mgr = DownloadTaskMgr.getInstance();
				mgr.updateOrderInfo(videoInfo, endDate);
				Logger.debug("DownloadNewFragment", "finish update order info for video:" + videoInfo.getTaskId());
			}			
		} catch (Exception e) {
			Logger.error("DownloadNewFragment", "exception : " + e.getMessage());
		}
		
	}

	@Override
	public void onFailReturn(int errorCode, String errorMsg) {
		// A failed query is only logged; no download task is updated.
		Logger.debug("DownloadNewFragment",
				"sdkQueryOrderInfoForEach fail  onDataReturn,arg0= " + errorMsg
						+ " ,arg1=" + errorCode);
	}

}
