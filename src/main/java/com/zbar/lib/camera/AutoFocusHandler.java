/*
 * Passes the camera's auto-focus result to a registered Handler as a Boolean message delivered 1.5
 * seconds later. Each registration serves one callback, after which the handler is cleared and
 * later callbacks are only logged.
 */
package com.zbar.lib.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class AutoFocusHandler
  implements Camera.AutoFocusCallback
{
  private static final String TAG = AutoFocusHandler.class.getSimpleName();
  private Handler handler;
  private int messageId;
  
  void setHandler(Handler handler, int messageId)
  {
    this.handler = handler;
    this.messageId = messageId;
  }
  
  @Override
  public void onAutoFocus(boolean success, Camera camera)
  {
    if (this.handler != null)
    {
      Message message = this.handler.obtainMessage(this.messageId, Boolean.valueOf(success));
      this.handler.sendMessageDelayed(message, 1500L);
      this.handler = null;
      return;
    }
    Log.d(TAG, "Got auto-focus callback, but no handler for it");
  }
}
