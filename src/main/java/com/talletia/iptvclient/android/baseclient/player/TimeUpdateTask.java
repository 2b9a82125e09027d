/*
 * Updates the fragment's clock text as hours and minutes, then checks the player's status through
 * the holder's fragment. While the player reports playing, onPlaying is called. Before that,
 * onPlayStarted is called whenever waitingForPlay is still set.
 */
package com.talletia.iptvclient.android.baseclient.player;

import com.telvinex.OSMPPlayer.VOOSMPType;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

class TimeUpdateTask implements Runnable
{
    final HideControlsTask holder;

    @Override
    public void run()
    {
        // Update video system time
        String time = new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis()));
        holder.fragment.setSystemTime(time);

        VOOSMPType.VO_OSMP_STATUS status = holder.fragment.player.getPlayerStatus();

        Logger.debug("VOPlayControlFragment", "The player playing status is " + status);
        
        // Any status other than playing leaves both callbacks uncalled, so only the clock changes
        // on this run.
        if (status == VOOSMPType.VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING)
        {
            if (holder.fragment.waitingForPlay)
            {
                holder.fragment.onPlayStarted();
            }

            holder.fragment.onPlaying();
        }
    }

    TimeUpdateTask(HideControlsTask hidecontrolstask)
    {
        holder = hidecontrolstask;
    }
}
