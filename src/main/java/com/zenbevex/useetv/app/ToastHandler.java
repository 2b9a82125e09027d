/*
 * Turns messages posted to the shared app handler into short toasts: what 0 carries the text, what
 * 1 a string resource id (an Integer, unboxed by the cast), and any other what or a null obj shows
 * an empty toast.
 */
package com.zenbevex.useetv.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ToastHandler extends Handler {
  final BaseApp app;

  ToastHandler(BaseApp app) {
    this.app = app;
  }

  @Override
  public void handleMessage(Message msg) {
    String message = "";

    // 0: obj is the text itself, 1: obj is a string resource id
    switch (msg.what) {
      case 0:
        if (null != msg.obj) {
          message = (String) msg.obj;
        }
        break;
      case 1:
        if (null != msg.obj) {
          message = app.getApplicationContext().getResources().getString((int) msg.obj);
        }
        break;
    }

    Toast.makeText(app.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
  }
}
