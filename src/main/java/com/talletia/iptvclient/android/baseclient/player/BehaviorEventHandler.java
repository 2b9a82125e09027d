/*
 * Reacts to AppBehaviorManager events by driving the player fragment. A stop event marks the
 * fragment stopped and releases the player, and continue only clears that flag. Pause clears it
 * and pauses the player, while an engine switch rebuilds the playback engine in place. Every event
 * is logged and the handler always reports no error, including for event ids it does not handle.
 */
package com.talletia.iptvclient.android.baseclient.player;

import com.telvinex.AppBehavior.AppBehaviorManager;
import com.telvinex.AppBehavior.AppBehaviorManagerDelegate;
import com.telvinex.OSMPPlayer.VOOSMPType;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

class BehaviorEventHandler implements AppBehaviorManagerDelegate
{
    final BaseVOPlayerFragment fragment;
    
    BehaviorEventHandler(BaseVOPlayerFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public VOOSMPType.VO_OSMP_RETURN_CODE handleBehaviorEvent(
            AppBehaviorManager.APP_BEHAVIOR_EVENT_ID eventId, String logText)
    {
        // Logged at error level for every event, handled or not.
        Logger.error("BaseVOPlayerFragment", "APP_BEHAVIOR_EVENT_ID is: " + eventId + "-------Log is: "
                + logText);
        
        switch (eventId)
        {
            case APP_BEHAVIOR_STOP_PLAY:
            {
                fragment.playerStopped = true;
                Logger.error("BaseVOPlayerFragment", "releasePlayer is called");
                fragment.releasePlayer();
                break;
            }
            case APP_BEHAVIOR_CONTINUE_PLAY:
            {
                fragment.playerStopped = false;
                break;
            }
            case APP_BEHAVIOR_PAUSE_PLAY:
            {
                fragment.playerStopped = false;
                fragment.player.pause();
                
                break;
            }
            case APP_BEHAVIOR_SWITCH_ENGINE:
            {
                // Recreate the player engine and restore its listener and video size.
                fragment.releaseEngine();
                // The old engine is released and the surface reset before a new player is created,
                // and the fragment is then registered again as UI listener on it.
                fragment.resetSurface();
                fragment.player.createPlayer();
                fragment.player.setUIListener(fragment);
                
                // When playerView is null the recreated player receives no video size.
                if (null != fragment.playerView)
                {
                    int videoWidth = fragment.playerView.getVideoWidth();
                    int videoHeight = fragment.playerView.getVideoHeight();
                    fragment.player.updateVideoSize(videoWidth, videoHeight);
                }
                
                // Playback is prepared last, once the engine, listener and video size are in
                // place.
                fragment.preparePlayback();
                break;
            }
            
        }
        
        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }
}
