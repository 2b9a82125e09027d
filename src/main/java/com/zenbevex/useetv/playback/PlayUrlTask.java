/*
 * Fetches the stream URL for the channel or TVOD item held by LocalPlayer with message code 3500
 * and decides how playback starts. showView walks the response through five failure checks, each
 * calling onPlayUrlFailed and showing the get_ts_url_failed toast. On success the URL is stored in
 * presenter.extras under "URL" and, depending on content type, time-shift support and
 * presenter.timeShift, further loaders run before startPlayback.
 */
package com.zenbevex.useetv.playback;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.servicesdk.types.ContentType;

import java.util.Map;

public class PlayUrlTask extends CommonDataLoader {
  final LocalPlayer presenter;

  public PlayUrlTask(LocalPlayer presenter) {
    // Uses LocalPlayer's default list as loader settings, unlike the ad tasks, which take theirs
    // from the caller.
    super(LocalPlayer.getDefaultList());
    this.presenter = presenter;
  }

  @Override
  public Request getRequest() {
    Request request = new Request();
    request.setMsgCode(3500);
    Map<String, String> requestParamsMap = request.getRequestParamsMap();
    if (requestParamsMap != null) {
      requestParamsMap.clear();
      // Live TV sends playtype 1; TVOD sends playtype 3 plus the prevuecode taken from extras; any
      // other content type sends no playtype.
      if (String.valueOf(ContentType.TYPE_CONTENT_TV.getValue()).equals(presenter.contentType)) {
        requestParamsMap.put("playtype", "1");
      } else if (String.valueOf(ContentType.TYPE_CONTENT_TVOD.getValue()).equals(
              presenter.contentType)) {
        requestParamsMap.put("playtype", "3");
        requestParamsMap.put("prevuecode", (String) presenter.extras.get("prevuecode"));
      }
      requestParamsMap.put("channelcode", presenter.channelCode);
      requestParamsMap.put("stbtype", "2");
      requestParamsMap.put("streamlevel", "1");
      requestParamsMap.put("language", "tha");
    }
    return request;
  }

  @Override
  public void resetView() {

  }

  @Override
  public void showView(Request req, Response rsp) {
    Logger.debug(LocalPlayer.TAG, "showView--req=" + req + "----rsp=" + rsp);
    if (null == rsp) {
      Logger.error(LocalPlayer.TAG, "null == rsp");
      presenter.onPlayUrlFailed();
      ToastNotifier.getInstance().showMessage(R.string.get_ts_url_failed);
      Logger.error(LocalPlayer.TAG, "Get ts url failed!");
    } else if (rsp.getResultCode() != 0) {
      presenter.onPlayUrlFailed();
      ToastNotifier.getInstance().showMessage(R.string.get_ts_url_failed);
      Logger.error(LocalPlayer.TAG, "Get ts url failed!");
    } else if (null == rsp.getResponseDataList()
            || 0 == rsp.getResponseDataList().size()) {
      Logger.error(LocalPlayer.TAG, "null == rsp.getResponseDataList()");
      presenter.onPlayUrlFailed();
      ToastNotifier.getInstance().showMessage(R.string.get_ts_url_failed);
      Logger.error(LocalPlayer.TAG, "Get ts url failed!");
    } else {
      Map<String, Object> mapParams = rsp.getResponseDataList().get(0);
      if (null == mapParams) {
        Logger.error(LocalPlayer.TAG, "null == mapParams");
        presenter.onPlayUrlFailed();
        ToastNotifier.getInstance().showMessage(R.string.get_ts_url_failed);
        Logger.error(LocalPlayer.TAG, "Get ts url failed!");
      } else {
        String url = (String) mapParams.get("playurl");
        // An empty or missing playurl counts as a failure like the other checks.
        if (com.talletia.iptvclient.android.androidsdk.log.StringUtils.isEmpty(url)) {
          presenter.onPlayUrlFailed();
          ToastNotifier.getInstance().showMessage(R.string.get_ts_url_failed);
          Logger.error(LocalPlayer.TAG, "Get ts url failed!");
        } else {
          presenter.extras.putString("URL", url);
          if (String.valueOf(ContentType.TYPE_CONTENT_TV.getValue()).equals(presenter.contentType)) {
            if ("1".equals(presenter.extras.getString("supportTimeShift"))) {
              // A load() result of 0 stops this method without calling startPlayback; a non-zero
              // result continues. E.g. TV with supportTimeShift "1" and timeShift true:
              // timeShiftLoader returns non-zero, then liveLoader returns non-zero, then
              // startPlayback runs.
              if (0 != presenter.timeShiftLoader.load()) {
                if (presenter.timeShift) {
                  if (0 != presenter.liveLoader.load()) {
                    presenter.startPlayback();
                  }
                } else {
                  presenter.startPlayback();
                }
              }
            } else {
              // Without time-shift support only the live loader can hold back playback, and only
              // when presenter.timeShift is set.
              if (presenter.timeShift) {
                if (0 != presenter.liveLoader.load()) {
                  presenter.startPlayback();
                }
              } else {
                presenter.startPlayback();
              }
            }
          } else if (String.valueOf(ContentType.TYPE_CONTENT_TVOD.getValue()).equals(
                  presenter.contentType)) {
            // For TVOD the VOD loader runs only when timeShift is set; content types other than TV
            // and TVOD store the URL but start nothing here.
            if (presenter.timeShift) {
              if (0 != presenter.vodLoader.load()) {
                presenter.startPlayback();
              }
            } else {
              presenter.startPlayback();
            }
          }
        }
      }
    }
  }
}
