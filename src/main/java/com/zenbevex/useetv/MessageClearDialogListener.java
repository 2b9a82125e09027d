/*
 * Dialog button listener that keeps a reference to the MessageCenterActivity it was created for;
 * its onClick takes no action.
 */
package com.zenbevex.useetv;

import android.content.DialogInterface;

class MessageClearDialogListener
        implements android.content.DialogInterface.OnClickListener
{

    final MessageCenterActivity activity;

    MessageClearDialogListener(MessageCenterActivity messagecenteractivity)
    {
        super();
        activity = messagecenteractivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
