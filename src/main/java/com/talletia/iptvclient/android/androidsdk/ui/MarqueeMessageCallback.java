package com.talletia.iptvclient.android.androidsdk.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Passes marquee messages on and reports the marquee status to the marquee callback.
 */
class MarqueeMessageCallback implements Handler.Callback
{
    final ClickMarqueeTextView view;

    MarqueeMessageCallback(ClickMarqueeTextView view)
    {
        this.view = view;
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        boolean returnCode = false;
        boolean dispatched = false;
        // Make sure the callback event is not empty
        if (view.marqueeCallback == null)
        {
            return returnCode;
        }
        try
        {
            // Starting and running are checked before the marquee handles the message. Stopped is
            // checked after, so a message that ends the marquee reports the stop at once.
            if (view.statusField.getInt(
                    view.marquee) == 1)
            {
                // Starting and running get the repeat limit minus one; stopped gets the full
                // value. A limit of 3 reports 2, then 3.
                view.marqueeCallback.onStart(
                        view.repeatLimitField.getInt(view.marquee) - 1);
            }
            if (view.statusField.getInt(
                    view.marquee) == 2)
            {
                view.marqueeCallback.onProgress(
                        view.repeatLimitField.getInt(view.marquee) - 1);
            }
            dispatched = true;
            ((Handler) view.marquee).handleMessage(msg);
            if (view.statusField.getInt(
                    view.marquee) == 0)
            {
                view.marqueeCallback.onStop(
                        view.repeatLimitField.getInt(view.marquee));
            }
        }
        catch (Exception e)
        {
            // Reflection failures are printed. The marquee still gets the message if it did not yet.
            e.printStackTrace();
            if (!dispatched)
            {
                ((Handler) view.marquee).handleMessage(msg);
            }
        }
        // The message is marked as processed
        returnCode = true;
        return returnCode;
    }
}
