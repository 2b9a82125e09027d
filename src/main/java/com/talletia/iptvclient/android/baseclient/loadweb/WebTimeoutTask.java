package com.talletia.iptvclient.android.baseclient.loadweb;

import java.util.TimerTask;

class WebTimeoutTask extends TimerTask
{

    final WebLoader webLoader;
    final String message;

    WebTimeoutTask(WebLoader webloader, String s)
    {
        super();
        webLoader = webloader;
        message = s;
    }

    /**
     * This runs on the Timer thread, so the callback is posted to the handler's thread. Nothing
     * happens once loading has finished.
     */
    @Override
    public void run()
    {
        if(!webLoader.loadFinished)
            webLoader.handler.post(new RegisterSendCodeCallback(this));
    }
}
