/*
 * Timer task that, when run, sets refreshing to false on the listHolder of the
 * RefreshClickListener it was built with.
 */
package com.talletia.iptvclient.android.baseclient.player;

import java.util.TimerTask;

class ResetFlagTask extends TimerTask
{
    final RefreshClickListener owner;
    
    ResetFlagTask(RefreshClickListener owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void run()
    {
        owner.listHolder.refreshing = false;
    }
}
