/*
 * Receives the bookmark query result for a LocalPlayer, stores the resume position in its
 * breakpoint field, then calls onBookmarkReady, so the player proceeds whether the query succeeded
 * or not.
 */
package com.zenbevex.useetv.playback;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.ReturnListener;

import org.json.JSONObject;

class BookmarkCallback implements ReturnListener {
  final LocalPlayer presenter;

  BookmarkCallback(LocalPlayer presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onDataReturn(String data) {
    Logger.debug(LocalPlayer.TAG, "sdkQueryBookmark:  onDataReturn,arg0= " + data);

    try {
      JSONObject responseObj = new JSONObject(data);
      // Only returncode "0" keeps the server breakpoint; any other code falls back to "0", and a
      // missing key or unparsable JSON does the same through the catch.
      if (responseObj.getString("returncode").equals("0")) {
        presenter.breakpoint = responseObj.getString("breakpoint");
        Logger.info(LocalPlayer.TAG, "m_strBookMarkBreakPoint == " + presenter.breakpoint);
      } else {
        presenter.breakpoint = "0";
      }
    } catch (Exception e) {
      presenter.breakpoint = "0";
      Logger.warn(LocalPlayer.TAG, "ecxeption = " + e.getMessage());
    }

    presenter.onBookmarkReady();
  }

  @Override
  public void onFailReturn(int errorCode, String errorMsg) {
    // Handle exception when query bookmark failed

    Logger.debug(LocalPlayer.TAG, "sdkQueryBookmark  onDataReturn,arg0= " + errorMsg + " ,arg1="
            + errorCode);

    presenter.breakpoint = "0";
    presenter.onBookmarkReady();
  }
}
