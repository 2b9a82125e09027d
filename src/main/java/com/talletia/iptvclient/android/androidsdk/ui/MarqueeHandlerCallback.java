/*
 * Wraps the marquee's own handler to report its state to the view's callback, reading status and
 * repeat limit through reflected fields.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.os.Handler;
import android.os.Message;

/**
 * MarqueeMessageCallback for a TextViewMarqueeNoFocus: passes marquee messages on and reports the
 * marquee status (1 starting, 2 running, 0 stopped) to the view's marquee callback.
 */
class MarqueeHandlerCallback implements Handler.Callback
{
    final TextViewMarqueeNoFocus view;

    MarqueeHandlerCallback(TextViewMarqueeNoFocus view)
    {
        this.view = view;
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        if (view.marqueeCallback == null)
        {
            // False hands the message back to the Handler for its own handling.
            return false;
        }
        try
        {
            // Start and progress are reported with the state before the message is handled, stop
            // with the state after it; a limit of 3 while running gives onProgress(2).
            int limit = view.repeatLimitField.getInt(view.marquee);
            if (view.statusField.getInt(view.marquee) == 1)
            {
                view.marqueeCallback.onStart(limit - 1);
            }
            if (view.statusField.getInt(view.marquee) == 2)
            {
                view.marqueeCallback.onProgress(limit - 1);
            }
            ((Handler) view.marquee).handleMessage(msg);
            if (view.statusField.getInt(view.marquee) == 0)
            {
                view.marqueeCallback.onStop(view.repeatLimitField.getInt(view.marquee));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // True even after a failure, so the Handler does not handle the message itself.
        return true;
    }
}
