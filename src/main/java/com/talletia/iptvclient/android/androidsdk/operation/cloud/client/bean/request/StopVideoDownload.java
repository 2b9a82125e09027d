/*
 * Request that stops a download by task id, serialized with the command "stopvideodownload".
 */
package com.talletia.iptvclient.android.androidsdk.operation.cloud.client.bean.request;

public class StopVideoDownload extends CloudMessage {
  @SuppressWarnings("unused")
  private String taskId;
  
  public StopVideoDownload() {
    setCommand("stopvideodownload");
  }
  
  public void setTaskId(String taskId) {
     this.taskId = taskId;
  }
}
