package com.talletia.iptvclient.android.androidsdk.player;

import android.view.SurfaceView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the IPTV operator's native player (a renderer that can't be had). It keeps the
 * source, the surface and the display rectangle; prepare() opens the source and fails when it
 * can't be read; start() marks it playing. Nothing is decoded or drawn.
 */
public class CtcIptvPlayer {

    private String source;
    private SurfaceView surface;
    private final int[] rect = new int[4];
    private PlayerEventListener eventListener;
    private PlayerStateListener stateListener;
    private boolean prepared;
    private boolean playing;

    public void setDataSource(String source) {
        this.source = source;
        prepared = false;
        playing = false;
    }

    /** Opens the source; one that can't be opened throws IllegalStateException. */
    public void prepare() {
        try {
            InputStream in = new URL(source).openStream();
            try {
                in.read();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("can't open " + source, e);
        }
        prepared = true;
    }

    public void start() {
        if (!prepared) {
            throw new IllegalStateException("not prepared: " + source);
        }
        playing = true;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setSurfaceView(SurfaceView view) {
        surface = view;
    }

    public void setDisplayRect(int left, int top, int height, int width) {
        rect[0] = left;
        rect[1] = top;
        rect[2] = height;
        rect[3] = width;
    }

    public void setEventListener(PlayerEventListener listener) {
        eventListener = listener;
    }

    public void setStateListener(PlayerStateListener listener) {
        stateListener = listener;
    }
}
