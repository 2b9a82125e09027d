package com.talletia.iptvclient.android.baseclient.player;

import android.support.v4.app.Fragment;
import android.view.SurfaceView;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.telvinex.AppPlayerCommonFeatures.CPlayer;
import com.telvinex.OSMPPlayer.VOOSMPType;

/**
 * The player engine under the player screen: it creates the player, waits for the video surface
 * (SurfaceCallback, PlayerHandler), opens the play URL at the resume point, and reacts to the
 * engine's behaviour events (BehaviorEventHandler) and UI events (onEvent).
 */
public abstract class BaseVOPlayerFragment extends Fragment implements CPlayer.APPUIEventListener {

    public CPlayer player;
    CPlayer voPlayer;
    PlayerView playerView;
    SurfaceView surface;
    final PlayerHandler playerHandler = new PlayerHandler(this);

    volatile boolean surfaceReady;
    boolean stopped;
    boolean released;
    boolean pendingPlay;
    boolean networkHintShowing;
    boolean playerStopped;

    /** The URL being played and where it starts (ms). */
    public String playUrl;
    long startPosition;

    /** Creates the engine and listens to the surface. */
    protected void initPlayer() {
        player = new CPlayer(getActivity(), new BehaviorEventHandler(this));
        voPlayer = player;
        player.createPlayer();
        player.setUIListener(this);
        released = false;
    }

    protected void attachSurface(SurfaceView view) {
        surface = view;
        view.getHolder().addCallback(new SurfaceCallback(this));
    }

    public void setPlayerView(PlayerView view) {
        playerView = view;
    }

    void onSurfaceReady() {
        player.setPlayView(surface);
        playerHandler.sendEmptyMessage(1);
    }

    /** Plays when the surface is ready; otherwise playback waits for it (message 9). */
    void resumePendingPlay() {
        pendingPlay = false;
        startPlay();
    }

    void startPlay() {
        if (player == null || playUrl == null || playUrl.length() == 0) {
            return;
        }
        stopped = false;
        playerStopped = false;
        player.setPlayView(surface);
        preparePlayback();
    }

    void preparePlayback() {
        Logger.debug("BaseVOPlayerFragment", "open " + playUrl + " at " + startPosition);
        onOpening();
        player.open(playUrl, startPosition);
    }

    void hideHint() {
        networkHintShowing = false;
    }

    /** Stops the stream but keeps the engine. */
    void releasePlayer() {
        if (player != null) {
            startPosition = player.getCurrentPosition();
            player.stop();
        }
    }

    void releaseEngine() {
        releasePlayer();
        released = true;
    }

    void resetSurface() {
        if (player != null) {
            player.setPlayView(null);
        }
        released = false;
    }

    /** Called when a stream starts opening. */
    protected abstract void onOpening();

    public VOOSMPType.VO_OSMP_RETURN_CODE onDownloadEvent(CPlayer.APP_UI_EVENT_ID id, int param1, int param2,
            Object obj) {
        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }
}
