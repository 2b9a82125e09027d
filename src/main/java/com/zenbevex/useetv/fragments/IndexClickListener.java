/*
 * Reports the row position captured at construction to the message center adapter's listener on
 * tap, and does nothing while that listener is null.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class    IndexClickListener implements android.view.View.OnClickListener
{
    final MessageCenterAdapter owner;
    final int position;

    IndexClickListener(MessageCenterAdapter messagecenteradapter, int position)
    {
        owner = messagecenteradapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        if(owner.listener != null)
        {
            owner.listener.onItemClick(position);
        }
    }
}
