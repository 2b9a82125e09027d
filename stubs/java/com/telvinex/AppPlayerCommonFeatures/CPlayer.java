package com.telvinex.AppPlayerCommonFeatures;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.telvinex.AppBehavior.AppBehaviorManager;
import com.telvinex.AppBehavior.AppBehaviorManagerDelegate;
import com.telvinex.AppBehavior.AppBehaviorManagerImpl;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener.VO_OSMP_CB_EVENT_ID;
import com.telvinex.OSMPPlayer.VOOSMPAnalyticsExportListener;
import com.telvinex.OSMPPlayer.VOOSMPType;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_DECODER_TYPE;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_STATUS;
import com.telvinex.OSMPUtils.voLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the player SDK's player (a renderer that can't be had). It opens the URL it is
 * given (HTTP or a local file) and reads it: an HLS playlist gives the duration (the sum of its
 * #EXTINF, none when it has no #EXT-X-ENDLIST, i.e. live) and its audio and subtitle tracks; any
 * other file counts 1 ms per byte read (at most 10 minutes). It keeps the position by the clock,
 * the state and the tracks, and raises the engine's events (open finished, render start, seek
 * complete, play complete) through CPlayerEventListener to the screen's APPUIEventListener.
 * Nothing is decoded or drawn.
 */
public class CPlayer extends APPCommonPlayerAssetSelection {

    private static final Pattern EXTINF = Pattern.compile("#EXTINF:([0-9.]+)");
    private static final Pattern MEDIA = Pattern.compile(
            "#EXT-X-MEDIA:.*TYPE=(AUDIO|SUBTITLES).*?NAME=\"([^\"]*)\"(?:.*LANGUAGE=\"([^\"]*)\")?");

    public enum APP_UI_EVENT_ID
    {
        APP_UI_EVENT_PLAY_COMPLETE(1),
        APP_UI_EVENT_VIDEO_SEEK_COMPLETE(13),
        APP_UI_EVENT_VIDEO_ASPECT_RATIO(14),
        APP_UI_EVENT_VIDEO_SIZE_CHANGED(15),
        APP_UI_EVENT_VIDEO_STOP_BUFFER(4),
        APP_UI_EVENT_AUDIO_STOP_BUFFER(6),
        APP_UI_EVENT_VIDEO_START_BUFFER(3),
        APP_UI_EVENT_AUDIO_START_BUFFER(5),
        APP_UI_EVENT_PD_DOWNLOAD_POSITION(33554549),
        APP_UI_EVENT_PD_BUFFERING_PERCENT(33554550),
        APP_UI_EVENT_OPEN_FINISHED(33554448),
        APP_UI_EVENT_ADAPTIVE_STREAMING_INFO(33554480),
        APP_UI_EVENT_PROGRAM_CHANGED(33554545),
        APP_UI_EVENT_PROGRAM_RESET(33554546),
        APP_UI_EVENT_STREAMING_DOWNLOADER_OPEN_COMPLETE(268435457),
        APP_UI_EVENT_STREAMING_DOWNLOADER_MANIFEST_OK(268435458),
        APP_UI_EVENT_AD_START(50331653),
        APP_UI_EVENT_AD_END(50331654),
        APP_UI_EVENT_VIDEO_PROGRESS(50331655),
        APP_UI_EVENT_AD_PLAYBACKINFO(50331658),
        APP_UI_EVENT_AD_SKIPPABLE(-2097151984),

        /**
         * Returned by valueOf(int) for any id that matches no constant.
         */
        APP_UI_EVENT_ID_UNDEFINED(-1);

        private int value; 

        private APP_UI_EVENT_ID(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return value;
        }

        /**
         * Overloads the built-in valueOf(String). The first matching code wins, so codes must stay
         * unique. An unknown id is logged in hex (255 as ff) and yields APP_UI_EVENT_ID_UNDEFINED,
         * never null.
         */
        public static APP_UI_EVENT_ID valueOf(int id)
        {
            int i;

            for( i = 0; i< values().length; i++)
            {
                if(values()[i].getValue() == id )
                    return values()[i];
            }

            voLog.e("@@@APPUIListener","@@@APP_UI_EVENT_ID isn't match. id = " + Integer.toHexString(id) );
            return APP_UI_EVENT_ID_UNDEFINED;
        }
    }

    /**
     * Both methods receive an event ID, two ints and an object, and must return a
     * VOOSMPType.VO_OSMP_RETURN_CODE.
     */
    public interface APPUIEventListener
    {
        public abstract VOOSMPType.VO_OSMP_RETURN_CODE onDownloadEvent( APP_UI_EVENT_ID appUIEvent, final int param1, final int param2, final Object obj);
        public abstract VOOSMPType.VO_OSMP_RETURN_CODE onEvent( APP_UI_EVENT_ID appUIEvent, final int param1, final int param2, final Object obj);
    }
    /** What the analytics export reports: the URL, state and position. */
    public class Analytics {
        public String getAnalyticsExportPacket() {
            return "url=" + url + " status=" + status + " position=" + getCurrentPosition();
        }
    }

    public Context m_context;
    public AppBehaviorManager m_appBehavior;
    public APPUIEventListener m_UIListener;
    public VO_OSMP_DECODER_TYPE m_videoDecoderType = VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_VIDEO_SW;
    public VO_OSMP_DECODER_TYPE m_audioDecoderType = VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_AUDIO_SW;
    public boolean m_bisToast;
    public boolean m_bIsHWCodecNotSupport;
    public Analytics m_appAnalytics = new Analytics();

    private final VOCommonPlayerListener engineListener = new CPlayerEventListener(this);
    private final VOOSMPAnalyticsExportListener analyticsListener = new VOOSMPAnalyticsExportListener() {
        public void onVOAnalyticsEvent() {
            Log.i("@@@CPlayer", "[APP]Analytics Export Packet: " + m_appAnalytics.getAnalyticsExportPacket());
        }
    };
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = new Runnable() {
        public void run() {
            if (status == VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING) {
                basePosition = duration;
                status = VO_OSMP_STATUS.VO_OSMP_STATUS_STOPPED;
                raise(VO_OSMP_CB_EVENT_ID.VO_OSMP_CB_PLAY_COMPLETE, 0, 0);
            }
        }
    };

    private boolean engineCreated;
    private String url;
    private VO_OSMP_STATUS status = VO_OSMP_STATUS.VO_OSMP_STATUS_STOPPED;
    private long duration;
    private long basePosition;
    private long startedAt;
    private View playView;
    private int videoWidth;
    private int videoHeight;
    private boolean subtitleEnabled;
    private int openCount;

    public CPlayer(Context context, AppBehaviorManagerDelegate delegate) {
        m_context = context;
        m_appBehavior = new AppBehaviorManagerImpl(delegate);
        CommonFunc.setCPlayer(this);
    }

    /** Creates the engine; only one player may exist at a time. */
    public VO_OSMP_RETURN_CODE createPlayer() {
        if (CommonFunc.getCPlayer() != this) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_MULTIPLE_INSTANCES_NOT_SUPPORTED;
        }
        engineCreated = true;
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    public void setUIListener(APPUIEventListener listener) {
        m_UIListener = listener;
    }

    public void setPlayView(View view) {
        playView = view;
    }

    public View getPlayView() {
        return playView;
    }

    public void setSurfaceChangeFinished() {
        raise(VO_OSMP_CB_EVENT_ID.VO_OSMP_CB_VIDEO_SIZE_CHANGED, videoWidth, videoHeight);
    }

    public void updateVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    /** Opens the URL off the main thread and starts playing at the given position (ms). */
    public VO_OSMP_RETURN_CODE open(final String source, final long position) {
        if (!engineCreated) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_IMPLEMENT;
        }
        stop();
        url = source;
        status = VO_OSMP_STATUS.VO_OSMP_STATUS_LOADING;
        final int token = ++openCount;
        TimeCal.printStartTime(TimeCal.API_TIME_TYPE.OPEN_COMPLETE_TIME);
        new Thread(new Runnable() {
            public void run() {
                final String text = read(source);
                handler.post(new Runnable() {
                    public void run() {
                        if (token == openCount) {
                            opened(text, position);
                        }
                    }
                });
            }
        }).start();
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    private void opened(String text, long position) {
        if (text == null) {
            status = VO_OSMP_STATUS.VO_OSMP_STATUS_STOPPED;
            raise(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_OPEN_FINISHED, VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNKNOWN.getValue(), 0);
            return;
        }
        clearTracks();
        if (text.startsWith("#EXTM3U")) {
            double seconds = 0;
            Matcher m = EXTINF.matcher(text);
            while (m.find()) {
                seconds += Double.parseDouble(m.group(1));
            }
            duration = text.contains("#EXT-X-ENDLIST") ? (long) (seconds * 1000) : 0;
            Matcher media = MEDIA.matcher(text);
            while (media.find()) {
                addTrack("AUDIO".equals(media.group(1)) ? AssetType.Asset_Audio : AssetType.Asset_Subtitle,
                        media.group(2), media.group(3));
            }
        } else {
            duration = Math.min(text.length(), 600000);
        }
        basePosition = duration > 0 ? Math.max(0, Math.min(position, duration)) : 0;
        raise(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_OPEN_FINISHED, VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue(), 0);
        start();
        raise(VO_OSMP_CB_EVENT_ID.VO_OSMP_CB_VIDEO_RENDER_START, 0, 0);
        analyticsListener.onVOAnalyticsEvent();
    }

    /** The URL's text (at most 1 MB), or null when it can't be read. */
    static String read(String source) {
        InputStream in = null;
        try {
            if (source.startsWith("http://") || source.startsWith("https://")) {
                HttpURLConnection conn = (HttpURLConnection) new URL(source).openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                if (conn.getResponseCode() >= 400) {
                    return null;
                }
                in = conn.getInputStream();
            } else {
                in = new FileInputStream(new File(source.replace("file://", "")));
            }
            StringBuilder sb = new StringBuilder();
            byte[] buf = new byte[8192];
            int n;
            while (sb.length() < 1 << 20 && (n = in.read(buf)) > 0) {
                sb.append(new String(buf, 0, n, "ISO-8859-1"));
            }
            return sb.toString();
        } catch (Exception e) {
            voLog.e("@@@CPlayer", "open failed: " + e);
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    public String getUrl() {
        return url;
    }

    public void start() {
        if (url == null || status == VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING) {
            return;
        }
        status = VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING;
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    public void pause() {
        if (status == VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING) {
            basePosition = getCurrentPosition();
            status = VO_OSMP_STATUS.VO_OSMP_STATUS_PAUSED;
            handler.removeCallbacks(completion);
        }
    }

    public void stop() {
        handler.removeCallbacks(completion);
        openCount++;
        status = VO_OSMP_STATUS.VO_OSMP_STATUS_STOPPED;
    }

    /** Moves to a fraction (0..1) of the duration; a live stream has none to seek in. */
    public long seekTo(float ratio) {
        if (duration <= 0) {
            return -1;
        }
        basePosition = Math.max(0, Math.min((long) (ratio * duration), duration));
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
        raise(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_SEEK_COMPLETE, 0, 0);
        return basePosition;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (duration > 0 && status == VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING) {
            handler.postDelayed(completion, duration - basePosition);
        }
    }

    public long getCurrentPosition() {
        if (status != VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING) {
            return basePosition;
        }
        long position = basePosition + SystemClock.uptimeMillis() - startedAt;
        return duration > 0 ? Math.min(position, duration) : position;
    }

    public long getDuration() {
        return duration;
    }

    public VO_OSMP_STATUS getPlayerStatus() {
        return status;
    }

    public boolean isNowPlaying() {
        return status == VO_OSMP_STATUS.VO_OSMP_STATUS_PLAYING;
    }

    public void enableSubtitle(boolean enable) {
        subtitleEnabled = enable;
    }

    public boolean isSubtitleEnabled() {
        return subtitleEnabled;
    }

    private void raise(VO_OSMP_CB_EVENT_ID id, int param1, int param2) {
        if (m_UIListener != null) {
            engineListener.onVOEvent(id, param1, param2, null);
        }
    }
}
