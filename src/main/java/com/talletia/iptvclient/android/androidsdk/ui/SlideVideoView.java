/*
 * Plays a sequence of videos in one view. Each time the inherited hook onPlayerEvent runs, it
 * picks the next URL and passes it to playWithExtra, which shows a poster when an extra URL is
 * present and then calls playUrl. The URL comes from the playlist in round-robin order when the
 * playlist has entries, otherwise from the PlaybackInfo provider. If neither gives a URL,
 * playWithExtra only logs a warning. playIndex is state shared across events and moves forward
 * once per event.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlideVideoView
    extends MyVideoView
{
    /**
     * onPlayerEvent reads URLs from this list while holding a lock on the list object.
     */
    private List<String> playlist = new ArrayList<>();

    private Map<String, Bitmap> thumbnails = new HashMap<>();

    private int playIndex = 0;

    private PlaybackInfo provider = null;

    List<Runnable> pendingTasks = new ArrayList<>();

    boolean busy = false;

    private Thread loaderThread = new SlideVideoViewThread(this);

    /**
     * The timing covers both showPoster and playUrl, so the debug line appears when the two
     * together take over 3000 ms. An empty extra URL skips only the poster, while an empty video
     * URL skips everything.
     */
    private void playWithExtra(String strVideoURL, String strExtraURL, String strExtraData)
    {
        Logger.debug("SlideVideoView", "strVideoURL=" + strVideoURL + "strExtraURL: " + strExtraURL);
        if (! StringUtils.isEmpty(strVideoURL))
        {
            Logger.error("SlideVideoView", "start play movie strVideoURL=" + strVideoURL);
            long start = System.currentTimeMillis();
            if (! StringUtils.isEmpty(strExtraURL))
            {
                showPoster(strExtraURL, strExtraData);
            }
            playUrl(strVideoURL);
            long end = System.currentTimeMillis();
            if (end - start > 3000)
            {
                Logger.debug("SlideVideoView", "[VPDEBUG] start=" + start + "; end=" + end);
            }
        }
        else
        {
            Logger.warn("SlideVideoView", "strVideoURL is empty!");
        }
    }

    @Override
    void onPlayerEvent(MediaPlayer mp)
    {
        String strVideoURL = null, strExtraURL = null, strExtraData = null;
        if (! this.playlist.isEmpty())
        {
            // The index moves forward before the read, so from a fresh index of 0 the first entry
            // played is index 1. With three entries, index 2 becomes 3 and wraps to 0.
            this.playIndex ++;
            if (this.playIndex >= this.playlist.size())
            {
                this.playIndex = 0;
            }
            synchronized (this.playlist)
            {
                strVideoURL = this.playlist.get(this.playIndex);
            }
            Logger.info("SlideVideoView", "show strNextVideoURL=" + strVideoURL);
        }
        else if (this.provider != null)
        {
            // A live entry uses the provider's name as the play address, and any other entry uses
            // its URL. Tag and data are turned into strings to serve as the poster address and the
            // extra data.
            if (this.provider.isLive())
            {
                strVideoURL = provider.getName();
            }
            else
            {
                strVideoURL = provider.getUrl();
            }
            strExtraURL = provider.getTag().toString();
            strExtraData = provider.getData().toString();
            Logger.info("SlideVideoView", "show strNextVideoURL=" + strVideoURL);
        }

        playWithExtra(strVideoURL, strExtraURL, strExtraData);
    }

    public SlideVideoView(Context context)
    {
        super(context);
    }

    public SlideVideoView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public SlideVideoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

}
