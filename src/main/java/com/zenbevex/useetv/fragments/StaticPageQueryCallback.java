/*
 * Handles the static page list query for the static page fragment. A response replaces the
 * fragment's pages list with one HTML string per item, then shows the page selected by contentId.
 * A failure or parse error marks the load FAILED.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.loadweb.LoadState;

import org.json.JSONArray;
import org.json.JSONObject;

class StaticPageQueryCallback implements ReturnListener {
	final StaticPageFragment fragment;
	
	StaticPageQueryCallback(final StaticPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDataReturn(String data) {
		Logger.debug(fragment.tag, "sdkQueryStaticList:  onDataReturn,arg0= "+ data);
		try {
			// SUCCESS is set before parsing; any exception afterwards sets FAILED, so the later
			// state wins.
			fragment.updateState(LoadState.SUCCESS);
			final JSONObject jsonDataObj = new JSONObject(data);
			if (fragment.pages.size() > 0) {
				fragment.pages.clear();
			}
			final JSONArray jsonArr = jsonDataObj.getJSONArray("item");
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				// Each entry is a bold title, a line break, then the content. Title "Help" with
				// content "Text" gives "<font size=4px><b>Help</b></font><br>Text".
				String content = "<font size=4px><b>"
						+ jsonObj.getString("page_title") + "</b></font><br>"
						+ jsonObj.getString("page_content");
				fragment.pages.add(content);
			}
			fragment.showPage(fragment.contentId);
		} catch (Exception e) {
			fragment.updateState(LoadState.FAILED);
			Logger.error(fragment.tag,"sdkQueryStaticList:  exception =  " + e.getMessage());
		}
	}

	@Override
	public void onFailReturn(int errorCode, String errorMsg) {
		Logger.debug(fragment.tag, "sdkQueryStaticList  onDataReturn,arg0= " + errorMsg
				+ " ,arg1=" + errorCode);
		fragment.updateState(LoadState.FAILED);
	}

}
