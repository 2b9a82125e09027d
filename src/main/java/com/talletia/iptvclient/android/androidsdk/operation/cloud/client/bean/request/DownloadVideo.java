/*
 * Download request carrying the video id, source URL, save path, file name, user id and token,
 * serialized with the command "downloadvideo".
 */
package com.talletia.iptvclient.android.androidsdk.operation.cloud.client.bean.request;

public class DownloadVideo extends CloudMessage {
  /**
   * Fields are written only by the setters and read by Gson through reflection; each field name
   * becomes a JSON key, and null ones are left out.
   */
  @SuppressWarnings("unused")
  private String videoId;
  @SuppressWarnings("unused")
  private String url;
  @SuppressWarnings("unused")
  private String savePath;
  @SuppressWarnings("unused")
  private String fileName;
  @SuppressWarnings("unused")
  private String userId;
  @SuppressWarnings("unused")
  private String token;
  
  public DownloadVideo() {
    setCommand("downloadvideo");
  }
  
  public void setVideoId(String videoId) {
     this.videoId = videoId;
  }
  
  public void setUrl(String url) {
     this.url = url;
  }
  
  public void setSavePath(String savePath) {
    this.savePath = savePath;
  }
  
  public void setFileName(String fileName) {
    this.fileName = fileName;
  }
  
  public void setUserId(String userId) {
    this.userId = userId;
  }
  
  public void setToken(String token) {
    this.token = token;
  }
  
}
