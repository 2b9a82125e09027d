package com.talletia.iptvclient.android.baseclient.loadweb;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 处理网页显示/隐藏消息
 */
class WebLoadHandler extends Handler
{

    final WebLoader webLoader;

    WebLoadHandler(WebLoader webloader)
    {
        super();
        webLoader = webloader;
    }

    @Override
    public void handleMessage(Message message)
    {
        // Messages that arrive after the handling thread is interrupted are skipped, but they are
        // still passed to the base handler.
        if(!Thread.currentThread().isInterrupted())
        {
            switch(message.what)
            {
            default:
                break;

            // what 1 logs a show and marks the page loaded, 0 only logs a hide, and any other
            // value does nothing.
            case 1:
                webLoader.loadFinished = true;
                Log.d("LoadWeb", "===show web===");
                break;

            case 0:
                Log.d("LoadWeb", "===hide web===");
                break;
            }
        }
        super.handleMessage(message);
    }
}
