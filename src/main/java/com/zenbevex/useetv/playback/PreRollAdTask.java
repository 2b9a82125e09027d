/*
 * Fetches one pre-roll ad per PlayInfo slot and chains the slots: each task's showView records its
 * ad URL in the slot's description, then starts a task for the next slot of presenter.adManager
 * that has no view yet. When no further load returns 0, startPlayback runs, so playback begins
 * once the last ad slot is handled.
 */
package com.zenbevex.useetv.playback;

import com.zenbevex.useetv.model.PlayInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PreRollAdTask extends CommonDataLoader {
  final LocalPlayer presenter;
  private PlayInfo adSlot = null;

  public PreRollAdTask(LocalPlayer presenter, List adParams, PlayInfo adSlot) {
    super(adParams);
    this.presenter = presenter;
    this.adSlot = adSlot;
  }

  @Override
  public Request getRequest() {
    Request request = new Request();
    request.setMsgCode(3512);
    Map<String, String> requestParamsMap = request.getRequestParamsMap();
    if (requestParamsMap != null) {
      requestParamsMap.clear();
      Logger.debug(LocalPlayer.TAG, "advertise contentcode is:"
              + adSlot.getName());
      // The slot's name is sent as the video code, so adSlot must not be null.
      requestParamsMap.put("videocodes", adSlot.getName());
    }
    return request;
  }

  @Override
  public void resetView() {

  }

  @Override
  public void showView(Request req, Response rsp) {
    Logger.debug(LocalPlayer.TAG, "showView--req=" + req + "----rsp=" + rsp);

    if (rsp != null) {
      if (rsp.getResponseDataList() != null
              && rsp.getResponseDataList().size() > 0) {
        Map<String, Object> adMap = rsp
                .getResponseDataList().get(0);
        String url = "";

        Object urlValue = adMap.get("url");
        try {
          // A missing url entry makes toString throw; the catch leaves the description unchanged
          // and url is logged as empty.
          url = urlValue.toString();
          adSlot.setDescription(url);
        } catch (Exception e) {
          e.printStackTrace();
        }
        Logger.debug(LocalPlayer.TAG, "url: " + url);
      }
    }
    if (!"".equals("")) {
      adSlot.setDescription("");
    }

    // Load the next ad slot that has no loader yet; play when none is left
    boolean hasAd = false;
    Iterator<PlayInfo> i = presenter.adManager.getAdList().iterator();
    while (i.hasNext()) {
      PlayInfo slot = i.next();
      if (slot.getView() != null) {
        continue;
      }
      // The view is assigned before load, so a slot whose load returns non-zero is not retried and
      // the loop moves on to the next free slot.
      slot.setView(new PreRollAdTask(presenter, presenter.adParams, slot));
      if (slot.getView().load() == 0) {
        hasAd = true;
        break;
      }

    }
    if (!hasAd) {
      presenter.startPlayback();
    }
  }
}
