/*
 * Parses the video-info reply for the remote-control activity into the activity's OrderInfo and
 * its definition-to-URL map, then starts VOD playback. Only the first element of the item array is
 * read, and its JSON keys are copied into OrderInfo setters whose names differ from the keys.
 * Required keys throw when missing, which skips playVod; optional keys are guarded with has. A
 * reply that fails the response check, or has a status other than ok, changes nothing.
 */
package com.zenbevex.useetv;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.zenbevex.useetv.response.ResponseChecker;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

import org.json.JSONArray;
import org.json.JSONObject;

class VideoInfoCallback extends AjaxCallback<JSONObject>{
    final RemoteCtrlNewActivity activity;

    VideoInfoCallback(RemoteCtrlNewActivity activity){
      this.activity=activity;
    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus status) {
	   super.callback(url, json, status);
	   if (ResponseChecker.isSuccessful(status,activity, json)) {
          Logger.info("RemoteCtrlNewActivity", "getVideoById  "+ json.toString());
          //status为OK时解析请求返回参数，初始化后面播放要用到的参数
          try {
              if(json.getString("status").equals("ok")){
                  Logger.info("RemoteCtrlNewActivity", "Data Parse begin");
                  JSONArray arrayItem = json.getJSONArray("item");
                  Logger.info("RemoteCtrlNewActivity", "Data Parse ...........arrayItem " + arrayItem);
                  if(arrayItem!=null){
                      // An empty item array throws here and is logged by the catch.
                      JSONObject item=arrayItem.getJSONObject(0);
                      // An existing channelInfo is reused and overwritten field by field, so
                      // optional keys absent from this reply keep the previous video's values.
                      if(activity.channelInfo==null){
                          activity.channelInfo=new OrderInfo();
                      }
                      // The map entry is written before the other reads, so a later missing key
                      // leaves the map updated but channelInfo only partly filled. A repeated
                      // definition replaces the earlier URL.
                      activity.channelUrls.put(item.getString("definition"), item.getString("stream_url"));
                      activity.channelInfo.setVendorName(item.getString("actor"));
                      activity.channelInfo.setPayType(item.getString("big_img1"));
                      activity.channelInfo.setPayUrl(item.getString("big_img2"));
                      activity.channelInfo.setPrice2(item.getString("category_code"));
                      activity.channelInfo.setVendorId(item.getString("description"));
                      activity.channelInfo.setProductId(item.getString("genre"));
                      activity.channelInfo.setAssetId(item.getString("id"));
                      activity.channelInfo.setProductName(item.getString("language"));
                      activity.channelInfo.setBizCode(item.getString("length"));
                      activity.channelInfo.setCurrency(item.getString("parent_category_code"));
                      activity.channelInfo.setReturnUrl(item.getString("poster_img"));
                      activity.channelInfo.setServiceName(item.getString("region"));
                      activity.channelInfo.setOrderId(item.getString("small_img1"));
                      activity.channelInfo.setOrderStatus(item.getString("small_img2"));
                      activity.channelInfo.setBizMsg(item.getString("stream_url"));
                      activity.channelInfo.setAssetName(item.getString("title"));
                      activity.channelInfo.setNotifyUrl(item.getString("year"));
                      activity.channelInfo.setResultCode(item.getString("clipcode"));
                      activity.channelInfo.setResultMsg(item.getString("itemcode"));
                      activity.channelInfo.setSessionKey(item.getString("package_code"));
                      activity.channelInfo.setToken2(item.getString("package"));
                      activity.channelInfo.setChannelId(item.getString("price"));
                      activity.channelInfo.setServiceId(item.getString("director"));
                      activity.channelInfo.setSeriesId(item.getString("web_url"));
                      activity.channelInfo.setRegionCode(item.getString("trailer"));
                      if(item.has("contentcode")){  activity.channelInfo.setProgramId(item.getString("contentcode")); }
                      activity.channelInfo.setSeriesName(item.getString("contentType"));
                      activity.channelInfo.setEpisodeId(item.getString("isdrm"));
                     //授权返回码
                      activity.channelInfo.setEpisodeName(item.getString("auth_returncode"));
                      if(item.has("advertisecontent")) { activity.channelInfo.setColumnName(item.getString("advertisecontent")); }
                      if(item.has("cpcode")) {
                          activity.channelInfo.setContentType(item.getString("cpcode"));
                      }
                      if(item.has("bocode")) { activity.channelInfo.setEndTime(item.getString("bocode")); }
                       // definition was already required for the map entry above, so whenever this
                       // is reached the key exists.
                       if(item.has("definition")) { activity.channelInfo.setUpdateTime(item.getString("definition")); }
                      // playVod runs only after every required key has been read into channelInfo.
                      activity.playVod();
                  }
              }
          } catch (Exception e) {
              // A parse failure is logged with its stack trace and does not start playback.
              Log.e("RemoteCtrlNewActivity", "getVideoById parse failed", e);
          }

       }else{
           Log.e("UseeTv","the objet is null");
       }
	}
}
