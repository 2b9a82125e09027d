/*
 * When the timer fires before the loader sets loadFinished, this posts a ConnectionErrorTask to
 * the loader's handler so it runs on that handler's thread.
 */
package com.talletia.iptvclient.android.baseclient.loadweb;

import java.util.TimerTask;

class WebTimeoutTask extends TimerTask
{

    final WebLoader loader;
    final String url;

    WebTimeoutTask(WebLoader webloader, String s)
    {
        super();
        loader = webloader;
        url = s;
    }

    @Override
    public void run()
    {
        if(!loader.loadFinished)
            loader.handler.post(new ConnectionErrorTask(this));
    }
}
