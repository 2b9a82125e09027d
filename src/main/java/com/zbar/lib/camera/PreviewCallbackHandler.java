/*
 * Receives camera preview frames and passes one frame per registration to the Handler set through
 * setHandler, with the ConfigManager's camera resolution as arg1 and arg2. After delivering it
 * clears the handler, and in repeating mode it also removes itself from the camera.
 */
package com.zbar.lib.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;

final class PreviewCallbackHandler
  implements Camera.PreviewCallback
{
  private static final String TAG = PreviewCallbackHandler.class.getSimpleName();
  private final ConfigManager configManager;
  private Handler handler;
  private int messageId;
  private final boolean useOneShotPreview;
  
  PreviewCallbackHandler(ConfigManager configManager, boolean useOneShotPreview)
  {
    this.configManager = configManager;
    this.useOneShotPreview = useOneShotPreview;
  }
  
  void setHandler(Handler handler, int messageId)
  {
    this.handler = handler;
    this.messageId = messageId;
  }
  
  @Override
  public void onPreviewFrame(byte[] data, Camera camera)
  {
    Point resolution = this.configManager.getCameraResolution();
    // The camera drops a one-shot callback by itself, but a repeating one must be removed here or
    // frames would keep arriving.
    if (!this.useOneShotPreview) {
      camera.setPreviewCallback(null);
    }
    if (this.handler != null)
    {
      // The raw frame bytes go unprocessed in the message's obj field.
      this.handler.obtainMessage(this.messageId, resolution.x, resolution.y, data).sendToTarget();
      this.handler = null;
      return;
    }
    Log.d(TAG, "Got preview callback, but no handler for it");
  }
}
