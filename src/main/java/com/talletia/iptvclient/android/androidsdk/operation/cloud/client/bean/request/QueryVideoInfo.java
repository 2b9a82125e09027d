/*
 * Request asking for a video's information, serialized with the command "queryvideoinfo" and the
 * given video id.
 */
package com.talletia.iptvclient.android.androidsdk.operation.cloud.client.bean.request;

public class QueryVideoInfo extends CloudMessage {
  @SuppressWarnings("unused")
  private String videoId;
  
  public QueryVideoInfo() {
    setCommand("queryvideoinfo");
  }
  
  public void setVideoId(String videoId) {
     this.videoId = videoId;
  }
}
