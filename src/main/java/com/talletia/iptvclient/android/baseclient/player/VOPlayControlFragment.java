/*
 * Builds the player screen's state on top of the engine fragment. parseArguments turns the launch
 * Bundle into the play type, the live and time-shift flags, a channel list without repeats, the
 * available definitions and the URL to play; startPlay then opens that URL at startPosition.
 * Engine UI events come back through onEvent, which takes the duration, hides the loading view and
 * posts message 0 to playHandler, or, on completion, saves the bookmark and may move to the next
 * episode. The kept arguments Bundle is where later definition switches look up their URLs.
 * stopPlayback, reached from back and onDestroy, calls saveBookmark before stopping the engine
 * unless playback is already stopped.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.talletia.androidsdk.image.loader.ImageFetcher;
import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;
import com.talletia.iptvclient.android.baseclient.model.ProgramList;
import com.talletia.iptvclient.android.baseclient.model.StreamInfo;
import com.talletia.servicesdk.types.BookmarkType;
import com.telvinex.AppBehavior.AppBehaviorManager;
import com.telvinex.AppPlayerCommonFeatures.APPCommonPlayerAssetSelection;
import com.telvinex.AppPlayerCommonFeatures.CPlayer;
import com.telvinex.OSMPPlayer.VOOSMPType;
import com.telvinex.OSMPUtils.voSurfaceView;
import com.zenbevex.useetv.fragments.DetailSeriesFragment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The player screen's logic under VOPlayerFragment: it reads the launch arguments (URL, resume
 * point, definitions, content type), plays through the engine, polls the progress, pauses, seeks,
 * switches definition, and on exit saves where a movie stopped as a bookmark. The screen draws
 * through the abstract show/hide methods.
 */
public abstract class VOPlayControlFragment extends BaseVOPlayerFragment {

    /** Definition codes: SD, SD-H, HD, and a downloaded file. */
    public static final String[][] DEFINITIONS = {{"1", "url_sd"}, {"2", "url_sd_h"}, {"4", "url_hd"}};
    /**
     * Has no row in DEFINITIONS, so urlOf returns null for it, and saveBookmark skips content
     * played in it.
     */
    static final String LOCAL_DEFINITION = "5";
    /** A movie stopped this close to its end (ms) counts as watched: its bookmark is removed. */
    static final long END_MARGIN = 10000L;

    /** The host's small-screen area, where the player is embedded. */
    public interface ScreenController {
        /**
         * Screen y of the embedded area's top edge, in pixels.
         */
        int getSmallTop();

        int getSmallWidth();

        int getSmallHeight();

        int getPlayerHeight();

        void enterFullScreen(int orientation);

        void exitFullScreen();
    }

    public FragmentActivity playerActivity;
    Activity activity;
    Activity hostActivity;
    /**
     * All four handler aliases below are this one main-looper Handler, so removeCallbacks through
     * any of them also removes runnables posted through the others.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    final Handler handler = mainHandler;
    final Handler uiHandler = mainHandler;
    final Handler timerHandler = mainHandler;
    final Handler drmHandler = mainHandler;
    /**
     * Created in onCreate; onEvent posts message 0 to it once a stream opens.
     */
    Handler playHandler;

    /**
     * videoPlayer, commonPlayer and assetListener are filled in initPlayer from the same engine
     * object as player.
     */
    public CPlayer videoPlayer;
    public APPCommonPlayerAssetSelection commonPlayer;
    public AppBehaviorManager assetListener;
    public voSurfaceView surfaceView;
    public ScreenController screenController;
    /**
     * Alias of screenController; both stay null when isNotNeedToSwitch is "1".
     */
    ScreenController sizeHelper;
    public PlayerView playerCallback;
    PlayerListener2 playerListener;

    public AudioManager audioManager;
    public int maxVolume;
    public int currentVolume;
    int brightness;

    /**
     * "2" marks a live stream in parseArguments; "1" and "10" are the types that get bookmarks,
     * and only "10" plays the next episode on completion.
     */
    public String playType = "1";
    public boolean isLive;
    public boolean isFullScreen;
    public boolean supportSmallScreen = true;
    public boolean showSeekBar = true;
    public boolean canJumpForward;
    public boolean canJumpBackward;
    public boolean controlsClickable = true;
    public boolean loadingEnabled = true;
    public boolean definitionTipShown;
    public int trialStatus;
    public int trialSeconds;
    /**
     * In ms, taken from the "breakpoint" argument in seconds and updated by saveBookmark.
     */
    public long breakpoint;
    public String dlnaPlayUrl;
    public String vodId;
    public String vodType;
    public String protectionFlag;
    public String shareProgramName;
    public String shareChannelName;
    public Bitmap posterBitmap;

    /**
     * Codes from DEFINITIONS, in its order, whose URL argument is non-empty.
     */
    public ArrayList<String> definitionList = new ArrayList<String>();
    /**
     * "" when the playing URL matches no definition's URL.
     */
    public String currentDefinition = "";
    public String previousDefinition = "";
    public String originalDefinition = LOCAL_DEFINITION;
    /**
     * Never null after parseArguments; definition switches and channel details read and update
     * URLs here.
     */
    private Bundle arguments = new Bundle();

    public int currentEpisode;
    public int totalEpisodes;
    public ProgramInfo currentChannel;
    public ArrayList<ProgramInfo> channelItems;
    ArrayList<ProgramInfo> channelList;
    ArrayList<StreamInfo> scheduleList = new ArrayList<StreamInfo>();
    /**
     * One slot per 20 channels plus one, e.g. 45 channels give 45 / 20 + 1 = 3 slots;
     * loadChannelPage sets the current page's slot to 1.
     */
    public int[] pageLoadFlags;
    int[] loadedPages;
    public int currentPage;
    public int lastVisibleItem;
    String channelCode;
    String programCode;
    String currentChannelCode;
    String scheduleChannelCode;
    String currentUrl = "";
    String imageUrlPrefix = "";
    String drmServerIp;
    String drmServerPort;

    public VideoSelectPopup definitionPopup;
    public StbSelectPopup stbSelectPopup;
    public AssetPopupWindow subtitlePopup;
    public AssetPopupWindow audioTrackPopup;
    public View fullScreenControls;
    public View smallScreenControls;
    public Runnable hideFullVolumeTask;
    public Runnable hideSmallVolumeTask;
    /**
     * Skipped while a finger is down, so the controls are not hidden under it.
     */
    Runnable hideControlsRunnable = new Runnable() {
        public void run() {
            if (!isTouching) {
                hideControls();
            }
        }
    };
    Runnable hideVolumeRunnable = new Runnable() {
        public void run() {
            hideVoiceDialog();
        }
    };
    Runnable firstHideTask = hideControlsRunnable;
    Runnable secondHideTask = hideVolumeRunnable;

    public View.OnClickListener backListener = new View.OnClickListener() {
        public void onClick(View v) {
            handleKeyBack();
        }
    };
    public View.OnClickListener playPauseListener = new PlayPauseClickListener(this);
    public SeekBar.OnSeekBarChangeListener progressSeekListener = new SeekBarListener(this);
    public VolumeSeekListener volumeSeekListener = new VolumeSeekListener(this);
    public View.OnClickListener jumpListener = new PlayerResetClickListener(this);
    GestureDetector gestureDetector;

    /** 0 stopped, 1 playing, 2 paused. */
    int playState;
    /**
     * Engine duration in ms, read when the stream has opened; 0 until then.
     */
    long duration;
    long seekDistance;
    float seekRatio;
    int seekPosition;
    boolean seekRequested;
    boolean isSeeking;
    boolean isTouching;
    boolean isSeekBarTracking;
    SeekBar currentSeekBar;
    int idleTime;
    int idleCount;
    int screenWidth;
    int screenHeight;
    int slideMode;
    boolean isFirstScroll;
    boolean gestureEnabled = true;
    float downX;
    float downY;
    float moveX;
    float moveY;
    boolean timeShiftEnabled;
    boolean isTimeShift;
    boolean isTimeShifting;
    boolean isTimeShiftEnd;
    boolean timeShiftBlocked;
    long timeShiftStart;
    long timeShiftEnd;
    int timeShiftLength;
    boolean isMobileNetwork;
    boolean isPausedByMobileNetwork;
    boolean waitingForPlay;
    /**
     * Set at play completion and cleared in onOpening; while it is set, resumePlay replays from
     * the start instead of resuming.
     */
    boolean completed;
    /**
     * Volatile because it is started and stopped from different threads, and it is the only handle
     * to the polling thread.
     */
    volatile Thread progressThread;

    /** The embedded player's container: its place on screen, and full screen by growing it. */
    class ContainerScreenController implements ScreenController {
        /**
         * -1 while not in full screen; otherwise the container height saved before it grew.
         */
        private int savedHeight = -1;

        private View container() {
            View view = getView();
            // The fragment view's parent when that is a View, else the fragment view itself; null
            // before the view exists.
            return view == null ? null : view.getParent() instanceof View ? (View) view.getParent() : view;
        }

        public int getSmallTop() {
            int[] location = new int[2];
            // With no view, location stays {0, 0}, so 0 is returned.
            if (container() != null) {
                container().getLocationOnScreen(location);
            }
            return location[1];
        }

        public int getSmallWidth() {
            return container() == null ? 0 : container().getWidth();
        }

        public int getSmallHeight() {
            // During full screen, this gives the saved height, so the small size stays known while
            // the container fills the screen.
            return savedHeight > 0 ? savedHeight : container() == null ? 0 : container().getHeight();
        }

        public int getPlayerHeight() {
            return container() == null ? 0 : container().getHeight();
        }

        public void enterFullScreen(int orientation) {
            // Any orientation other than reverse landscape, such as portrait, requests plain
            // landscape.
            playerActivity.setRequestedOrientation(orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    ? orientation : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            View view = container();
            // Only the first call saves a height, so repeated calls do not overwrite it with the
            // full-screen height.
            if (view != null && savedHeight < 0) {
                savedHeight = view.getHeight();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                view.setLayoutParams(params);
            }
        }

        public void exitFullScreen() {
            playerActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            View view = container();
            if (view != null && savedHeight >= 0) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // A saved height of 0 (not laid out yet) restores WRAP_CONTENT instead of zero
                // height.
                params.height = savedHeight > 0 ? savedHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(params);
            }
            // Reset even without a view, so the next enterFullScreen saves the height again.
            savedHeight = -1;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // "1" means the player never runs embedded, so no screen controller is made.
        if (getArguments() == null || !"1".equals(getArguments().getString("isNotNeedToSwitch"))) {
            screenController = new ContainerScreenController();
            sizeHelper = screenController;
        }
        playerActivity = getActivity();
        activity = playerActivity;
        hostActivity = playerActivity;
        // onEvent posts to this, so onCreate must run before the engine reports an open stream.
        playHandler = new PlayHandler(this);
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();
        videoPlayer = player;
        commonPlayer = player;
        assetListener = player.m_appBehavior;
        // The surface callback is attached here only when surfaceView is already set.
        if (surfaceView != null) {
            attachSurface(surfaceView);
        }
    }

    /** Reads the launch arguments that LocalPlayer and the screens put in. */
    protected void parseArguments(Bundle args) {
        // A null Bundle is treated as empty, so every key then falls back to its default.
        arguments = args == null ? new Bundle() : args;
        // Takes contenttype, else auth_contenttype, else "1"; empty strings count as missing.
        playType = first(arguments.getString("contenttype"), arguments.getString("auth_contenttype"), "1");
        vodType = playType;
        isLive = "2".equals(playType);
        supportSmallScreen = !"1".equals(arguments.getString("isNotNeedToSwitch"));
        isFullScreen = !supportSmallScreen;
        timeShiftEnabled = "1".equals(arguments.getString("supportTimeShift"));
        // A seek bar is shown for all content except live, and for live only when time shift is
        // supported.
        showSeekBar = !isLive || timeShiftEnabled;
        canJumpBackward = timeShiftEnabled;
        dlnaPlayUrl = arguments.getString("playuri4dlna");
        shareProgramName = first(arguments.getString("programname"), arguments.getString("prevue_name"), null);
        // The empty fallbacks give "" when tv_name is missing.
        shareChannelName = first(arguments.getString("tv_name"), "", "");
        protectionFlag = arguments.getString("isprotection");
        vodId = first(arguments.getString("contentcode"), arguments.getString("taskID"), "");
        channelCode = arguments.getString("channelcode");
        currentChannelCode = channelCode;
        scheduleChannelCode = channelCode;
        programCode = arguments.getString("prevuecode");
        // Example: "90" gives 90000 ms. startPosition takes the same value, so the first open
        // resumes there.
        breakpoint = secondsToMillis(arguments.getString("breakpoint"));
        startPosition = breakpoint;
        // The portal lists a channel once for each column that holds it (the TV tabs filter by
        // column): the player's list takes each channel once, in the portal's order.
        ArrayList<ProgramInfo> programs = ProgramList.getInstance().getPrograms();
        // Keyed by channel id in insertion order: ids A, B, A, C give A, B, C, each keeping its
        // first entry.
        Map<String, ProgramInfo> channels = new LinkedHashMap<String, ProgramInfo>();
        for (ProgramInfo item : programs == null ? new ArrayList<ProgramInfo>() : programs) {
            if (!channels.containsKey(item.getChannelId())) {
                channels.put(item.getChannelId(), item);
            }
        }
        // Null when ProgramList has no list, and empty when that list is empty.
        channelList = programs == null ? null : new ArrayList<ProgramInfo>(channels.values());
        channelItems = channelList;
        if (channelList != null) {
            // Example: 40 channels give 40 / 20 + 1 = 3 slots.
            pageLoadFlags = new int[channelList.size() / 20 + 1];
            loadedPages = pageLoadFlags;
            // The loop does not stop at a match, so if several channels share the code, the last
            // one becomes current.
            for (ProgramInfo item : channelList) {
                if (channelCode != null && channelCode.equals(item.getChannelCode())) {
                    currentChannel = item;
                }
            }
        }
        definitionList.clear();
        // Tried in the order 1, 2, 4.
        for (String[] definition : DEFINITIONS) {
            if (!TextUtils.isEmpty(arguments.getString(definition[1]))) {
                definitionList.add(definition[0]);
            }
        }
        playUrl = arguments.getString("URL");
        // A URL given directly gets the code whose URL equals it, or "".
        currentDefinition = definitionOf(arguments, playUrl);
        // Without a URL, the last available code plays; with url_sd and url_hd set the list is
        // ["1", "4"], so "4" and url_hd are used.
        if (TextUtils.isEmpty(playUrl) && !definitionList.isEmpty()) {
            currentDefinition = definitionList.get(definitionList.size() - 1);
            playUrl = urlOf(arguments, currentDefinition);
        }
        // A downloaded file overrides the code with LOCAL_DEFINITION, which keeps bookmarks from
        // being saved for it.
        if (!arguments.getBoolean("needNetwork", true)) {
            currentDefinition = LOCAL_DEFINITION;
        }
        previousDefinition = currentDefinition;
        // Cleared so that a later switch is not skipped as a repeat; onOpening sets it to the URL
        // actually opened.
        currentUrl = "";
        showTitle(shareProgramName == null ? "" : shareProgramName);
        showProgramTime(arguments.getString("duration"));
    }

    private static String first(String a, String b, String c) {
        // Empty counts the same as null; c is returned as given, even when it is null.
        return !TextUtils.isEmpty(a) ? a : !TextUtils.isEmpty(b) ? b : c;
    }

    /** A bookmark's breakpoint (whole seconds) in ms; anything unreadable resumes from the start. */
    static long secondsToMillis(String seconds) {
        try {
            // "90" gives 90000 and " 12 " gives 12000; "-5" gives 0 through max, and null or "abc"
            // throws and gives 0.
            return Math.max(0L, Long.parseLong(seconds.trim()) * 1000L);
        } catch (Exception e) {
            return 0L;
        }
    }

    /** The play URL of a definition code ("1" SD, "2" SD-H, "4" HD), or null. */
    static String urlOf(Bundle args, String definition) {
        // "5" or any unknown code falls through to null.
        for (String[] d : DEFINITIONS) {
            if (d[0].equals(definition)) {
                return args.getString(d[1]);
            }
        }
        return null;
    }

    /** The definition code whose URL is the given one, or "" when none is. */
    static String definitionOf(Bundle args, String url) {
        // A null url matches nothing and gives "".
        for (String[] d : DEFINITIONS) {
            if (url != null && url.equals(args.getString(d[1]))) {
                return d[0];
            }
        }
        return "";
    }

    /**
     * Plays the same content from where it is now in the definition that the definition popup has
     * just made current (and shown).
     */
    public void switchDefinition(String definition) {
        // Looks in the current arguments, which onChannelInfoLoaded may have refreshed for a
        // channel.
        String url = urlOf(arguments, definition);
        // Does nothing when that definition has no URL or its URL is already playing.
        if (TextUtils.isEmpty(url) || url.equals(currentUrl)) {
            return;
        }
        // Continues from the current position; with no engine it starts from 0.
        startPosition = player == null ? 0 : player.getCurrentPosition();
        startPlay(url);
    }

    /**
     * Plays another episode in this player: its URL per definition, or the downloaded file. code is
     * the portal's answer code for the URLs.
     */
    public void play(int code, String name, String urlSd, String urlSdH, String urlHd, String localUrl,
            String dlnaUri, int authId, String contentCode, String programName, String taskId) {
        // Runs first so that the old episode's bookmark is saved with the old vodId and
        // columncode, before parseArguments replaces them.
        stopPlayback();
        // A copy, so keys not set here, such as contenttype and columncode, carry over to the new
        // episode.
        Bundle args = new Bundle(arguments);
        args.putString("url_sd", urlSd);
        args.putString("url_sd_h", urlSdH);
        args.putString("url_hd", urlHd);
        // A non-empty localUrl plays the downloaded file and sets needNetwork to false. An empty
        // one lets parseArguments pick the highest network definition.
        args.putString("URL", localUrl);
        args.putBoolean("needNetwork", TextUtils.isEmpty(localUrl));
        args.putString("programname", name);
        args.putString("prevue_name", programName);
        args.putString("playuri4dlna", dlnaUri);
        args.putInt("authid", authId);
        args.putString("contentcode", contentCode);
        args.putString("taskID", taskId);
        // With no breakpoint, secondsToMillis gets null and the new episode starts at 0.
        args.remove("breakpoint");
        parseArguments(args);
        updateEpisodeButtons();
        stopped = false;
        startPlay();
    }

    /** Plays another channel of the list. */
    public void playProgram(ProgramInfo channel) {
        currentChannel = channel;
        channelCode = channel.getChannelCode();
        currentChannelCode = channelCode;
        // A channel starts from 0 rather than from any earlier position.
        startPosition = 0;
        // The list holds one URL per definition, comma-joined: the first non-empty one plays.
        String url = "";
        // The first non-empty part wins: "u1,u2" gives u1 and ",u2" gives u2. With no parts, url
        // stays "" and startPlay returns without opening.
        for (String one : TextUtils.isEmpty(channel.getPlayUrls()) ? new String[0] : channel.getPlayUrls().split(",")) {
            url = TextUtils.isEmpty(url) ? one : url;
        }
        startPlay(url);
        // Asked after playback starts; the answer fills this channel's definition URLs and logos.
        queryChannelInfo();
    }

    /** Touches on the video: gestures for seeking, volume and brightness. */
    public boolean handlePlayerTouch(android.view.MotionEvent event) {
        if (gestureDetector == null) {
            // Built on the first touch, so playerActivity must already be set.
            gestureDetector = new GestureDetector(playerActivity, new PlayerGestureListener(this));
        }
        return gestureDetector.onTouchEvent(event);
    }

    void startPlay(String url) {
        playUrl = url;
        startPlay();
    }

    @Override
    protected void onOpening() {
        // Records the URL actually opened, which switchDefinition compares against to skip
        // repeats.
        currentUrl = playUrl;
        waitingForPlay = true;
        completed = false;
        showLoading();
    }

    public VOOSMPType.VO_OSMP_RETURN_CODE onEvent(CPlayer.APP_UI_EVENT_ID id, int param1, int param2, Object obj) {
        switch (id) {
            case APP_UI_EVENT_OPEN_FINISHED:
                // Forward jumps are allowed only when the engine reports a positive duration.
                duration = player.getDuration();
                canJumpForward = duration > 0;
                hideLoading();
                // ms to seconds: 5400000 ms is shown as "1:30:00".
                showTotalTime(formatTime(duration / 1000));
                refreshSeekViews();
                playHandler.sendEmptyMessage(0);
                if (playerView != null) {
                    playerView.onPlayerReady();
                }
                break;
            case APP_UI_EVENT_PLAY_COMPLETE:
                // Set before saveBookmark so that the saved position is the full duration, which
                // removes the bookmark.
                completed = true;
                playState = 0;
                updatePlayState(2);
                saveBookmark();
                // Only series content ("10") moves on, and only while episodes remain.
                if ("10".equals(playType) && currentEpisode < totalEpisodes) {
                    playNextEpisode();
                }
                break;
            case APP_UI_EVENT_VIDEO_START_BUFFER:
                showLoading();
                break;
            case APP_UI_EVENT_VIDEO_STOP_BUFFER:
            // Progress is refreshed at once after buffering or a seek, without waiting for the
            // next poll.
            case APP_UI_EVENT_VIDEO_SEEK_COMPLETE:
                hideLoading();
                refreshProgress();
                break;
            default:
                break;
        }
        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    void updatePlayState() {
        // Anything not playing, including having no engine, counts as paused (2).
        playState = player != null && player.isNowPlaying() ? 1 : 2;
        updatePlayState(playState);
    }

    void startProgressUpdate() {
        // At most one polling thread; a call while one is running does nothing.
        if (progressThread == null) {
            progressThread = new ProgressPollThread(this);
            progressThread.start();
        }
    }

    void stopProgressUpdate() {
        // The field is cleared before the interrupt, so startProgressUpdate can start a new thread
        // straight away.
        Thread thread = progressThread;
        progressThread = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    void refreshProgress() {
        // Skipped while isSeeking is set, so polling does not move the bar being dragged.
        if (player == null || isSeeking) {
            return;
        }
        long position = player.getCurrentPosition();
        // The int casts hold ms values up to about 24.8 days.
        setPlayProgress((int) position, (int) duration);
        showCurrentTime(formatTime(position / 1000));
    }

    void setPlayProgress(int progress, int max) {
        updateProgress(progress, max);
    }

    void setPlayTimeText(String time) {
        showCurrentTime(time);
    }

    void showSeekTime(String time) {
        showCurrentTime(time);
    }

    /** Seconds as H:MM:SS, or MM:SS under an hour. */
    public String formatTime(long seconds) {
        long s = Math.max(0, seconds);
        // 3725 gives "1:02:05", 125 gives "02:05", and a negative value gives "00:00".
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** A channel number as three digits, e.g. "7" as "007". */
    String formatChannelNumber(String number) {
        String n = number == null ? "" : number;
        // "7" gives "007" and null gives "000"; "1234" stays as it is.
        while (n.length() < 3) {
            n = "0" + n;
        }
        return n;
    }

    void pausePlay() {
        if (player != null) {
            player.pause();
        }
        // The state changes even with no engine, so the screen still shows paused.
        playState = 2;
        updatePlayState(2);
    }

    void resumePlay() {
        if (player == null) {
            return;
        }
        // After completion, play restarts from the start rather than resuming at the end.
        if (completed) {
            replay();
            return;
        }
        player.start();
        playState = 1;
        updatePlayState(1);
    }

    public void resumePlayback() {
        resumePlay();
    }

    /** Plays again from the start (a live stream from now). */
    public void replay() {
        startPosition = 0;
        startPlay();
    }

    void resetController() {
        isTimeShifting = false;
        isTimeShiftEnd = false;
        seekDistance = 0;
    }

    void seekTimeShift() {
        if (player != null && duration > 0) {
            // seekTo takes a fraction: seekPosition 30000 with duration 120000 seeks to 0.25.
            // Nothing happens while the duration is unknown.
            player.seekTo((float) seekPosition / duration);
        }
    }

    void setTimeShiftOffset(int offset) {
        seekDistance = offset;
    }

    void showTimeShiftSeek(int offset) {
        // Offset in ms behind live: 90000 is shown as "-01:30".
        showCurrentTime("-" + formatTime(offset / 1000));
    }

    void showSeekView() {
        showPlayControlDialog();
    }

    void updateSeekView(int percent, String current, String total, boolean forward) {
        updatePlayControlDialog(percent, current, total, forward);
    }

    void showVolumeView() {
        showVoiceDialog();
    }

    void showVolumePercent(int percent) {
        updateVoiceDialog(percent);
    }

    void showBrightnessView() {
        showBrightnessDialog();
    }

    void showBrightnessPercent(int percent) {
        updateBrightnessDialog(percent);
    }

    void prepareGesture(boolean fullScreen) {
        layoutGestureDialogs(fullScreen);
    }

    void onGestureDown() {
        idleTime = 0;
    }

    void onControllerButtonClick() {
        // The pending hide is removed and posted again, so the controls hide 5 s after the last
        // click, not the first.
        idleTime = 0;
        showControls();
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, 5000L);
    }

    void onPlayStarted() {
        waitingForPlay = false;
        hideLoading();
    }

    void onPlaying() {
        playState = 1;
    }

    void setSystemTime(String time) {
        Logger.debug("VOPlayControlFragment", "time " + time);
    }

    void setMobileNetwork(boolean mobile) {
        isMobileNetwork = mobile;
    }

    void refreshNetworkTip() {
        networkHintShowing = isMobileNetwork;
    }

    void destroyPlayerController() {
        stopProgressUpdate();
    }

    void performScheduledTask() {
        refreshProgress();
    }

    void showGif(String url, Drawable drawable, InputStream stream) {
        Logger.debug("VOPlayControlFragment", "gif " + url);
    }

    void showIndexedGif(int position, String url, Drawable drawable, InputStream stream, int mode) {
        Logger.debug("VOPlayControlFragment", "gif " + position + " " + url);
    }

    /** Asks the portal for the channel's details (logos, now playing, URL per definition). */
    void queryChannelInfo() {
        // channelCode is put into the query without encoding.
        request("get_channelbyid.jsp?id=" + channelCode, new ChannelInfoCallback(this));
    }

    void queryProgramInfo() {
        request("get_schedules.jsp?channelcode=" + channelCode + "&prevuecode=" + programCode,
                new TodayScheduleCallback(this));
    }

    private void request(String page, com.talletia.iptvclient.android.androidsdk.ReturnListener listener) {
        // The placeholders are filled from WebConfig, and the session cookie is sent with the GET.
        String url = "http://{epgdomain}:8080/iptvepg/{frame}/" + page;
        HttpRequest2 request = new HttpRequest2();
        request.setHeader("Cookie", WebConfig.getSessionCookie());
        request.execute(url.replace("{epgdomain}", WebConfig.getServerAddress()).replace("{frame}",
                WebConfig.getFrameName()), "GET", "", listener);
    }

    /**
     * The channel's details: its name and programme, its logos as the share picture, and its URLs
     * of definitions "1", "2" and "4", which the definition switch plays from now on.
     */
    void onChannelInfoLoaded(ProgramInfo info, String urlSd, String urlSdH, String urlHd) {
        // The three logo URLs come from info's nickname, address and city fields, each loaded into
        // its own listener.
        ImageFetcher.getInstance().loadImage(info.getNickname(), new ImageSetListener(this));
        ImageFetcher.getInstance().loadImage(info.getAddress(), new ImageSetListenerB(this));
        ImageFetcher.getInstance().loadImage(info.getCity(), new ImageSetListenerC(this));
        // Stored in arguments so that switchDefinition finds this channel's URLs.
        arguments.putString("url_sd", urlSd);
        arguments.putString("url_sd_h", urlSdH);
        arguments.putString("url_hd", urlHd);
        // Recomputed against the URL being played; "" when none of the new URLs matches it.
        currentDefinition = definitionOf(arguments, currentUrl);
        currentChannel = info;
        shareChannelName = info.getChannelName();
        showProgramName(info.getUserName());
    }

    void showSchedules() {
        // The first schedule entry's title stands as the programme name.
        if (!scheduleList.isEmpty()) {
            showProgramName(scheduleList.get(0).getTitle());
        }
    }

    void refreshChannel(String code) {
        currentChannelCode = code;
    }

    void refreshSchedule(String code) {
        scheduleChannelCode = code;
    }

    public void loadChannelPage() {
        // The bounds check leaves flags untouched when currentPage is past the last slot.
        if (pageLoadFlags != null && currentPage < pageLoadFlags.length) {
            pageLoadFlags[currentPage] = 1;
        }
        refreshChannelList();
    }

    public boolean needDefinitionTip() {
        return !definitionTipShown;
    }

    /** The tip on leaving the downloaded file is closed: the switch it held back plays now. */
    public void onTipClosed() {
        // Plays the current definition's URL unless it equals currentUrl.
        switchDefinition(currentDefinition);
    }

    /** The series screen that holds this player plays the next episode in it. */
    public void playNextEpisode() {
        // Counted before the parent is asked; the parent fragment must be a DetailSeriesFragment,
        // or the cast throws.
        currentEpisode++;
        updateEpisodeButtons();
        ((DetailSeriesFragment) getParentFragment()).playEpisode(currentEpisode);
    }

    public void playPreviousEpisode() {
        // Same rule as playNextEpisode, in the other direction.
        currentEpisode--;
        updateEpisodeButtons();
        ((DetailSeriesFragment) getParentFragment()).playEpisode(currentEpisode);
    }

    public void dismissPopups() {
        if (definitionPopup != null) {
            definitionPopup.dismiss();
        }
        if (stbSelectPopup != null) {
            stbSelectPopup.dismiss();
        }
        if (subtitlePopup != null) {
            subtitlePopup.dismiss();
        }
        if (audioTrackPopup != null) {
            audioTrackPopup.dismiss();
        }
    }

    public void onScreenSizeChanged() {
        layoutGestureDialogs(isFullScreen);
    }

    public void setPlayerCallback(PlayerView callback) {
        playerCallback = callback;
        setPlayerView(callback);
    }

    public void setPlayerListener(PlayerListener2 listener) {
        playerListener = listener;
    }

    /** The content was bought: the trial ends and playback goes on. */
    public void onPurchaseSuccess() {
        // Trial status 0 clears the trial before playback resumes.
        trialStatus = 0;
        refreshTrialState();
        resumePlayback();
    }

    public void onAuthSuccess() {
        onPurchaseSuccess();
    }

    public void onAuthFailed() {
        // Stops first, so the bookmark is saved before the trial-end view appears.
        stopPlayback();
        showTrialEnd(0);
    }

    /**
     * Saves where a movie or an episode stopped: one watched to within END_MARGIN of its end (or to
     * its end) loses its bookmark, one stopped earlier keeps the point in whole seconds.
     */
    void saveBookmark() {
        // Only on-demand movies ("1") and episodes ("10") with a content code get bookmarks, and
        // never a downloaded file.
        if (player == null || isLive || !("1".equals(playType) || "10".equals(playType))
                || TextUtils.isEmpty(vodId) || LOCAL_DEFINITION.equals(currentDefinition)) {
            return;
        }
        // A completed stream counts as stopped at its full duration.
        long position = completed ? duration : player.getCurrentPosition();
        int seconds = (int) (position / 1000);
        String column = arguments.getString("columncode");
        String userId = AccessLocalInfo.getUserInfoValueDirectly("UserID");
        // With duration 3600000: 3595000 reaches 3590000, so the bookmark is deleted. 1800000
        // saves 1800 s. 500 gives 0 s, so nothing is sent.
        if (duration > 0 && position >= duration - END_MARGIN) {
            new DeleteBookRequest(this, BookmarkType.TYPE_BOOKMARK_PROGRAM, vodId, column, userId, "").load();
        } else if (seconds > 0) {
            new AddBookCallback(this, BookmarkType.TYPE_BOOKMARK_PROGRAM, vodId, column, seconds, userId, "0").load();
        }
        // Kept even when the bookmark is deleted, so breakpoint always holds the last stop point.
        breakpoint = position;
    }

    /** Stops playing and keeps the breakpoint. */
    public void stopPlayback() {
        stopProgressUpdate();
        // The stopped flag keeps a second call from saving and stopping again.
        if (player != null && !stopped) {
            saveBookmark();
            player.stop();
        }
        stopped = true;
        playState = 0;
    }

    /** Back: leaves full screen when the player is embedded, otherwise stops and closes. */
    public boolean handleKeyBack() {
        // An embedded player in full screen only shrinks back, and the key counts as handled.
        if (isFullScreen && supportSmallScreen) {
            exitFullScreen();
            return true;
        }
        stopPlayback();
        // Only a full-screen-only player closes its activity; false is returned in both cases.
        if (playerActivity != null && !supportSmallScreen) {
            playerActivity.finish();
        }
        return false;
    }

    public boolean onBackPressed() {
        return handleKeyBack();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when playing, so a stopped player keeps state 0.
        if (player != null && player.isNowPlaying()) {
            pausePlay();
        }
    }

    @Override
    public void onDestroy() {
        // Stops and saves before the fragment is torn down.
        stopPlayback();
        super.onDestroy();
    }

    protected Context appContext() {
        // Needs playerActivity, which is set in onCreate.
        return playerActivity.getApplicationContext();
    }

    protected abstract void updateEpisodeButtons();

    protected abstract void pushToStb();

    protected abstract void showVoiceDialog();

    protected abstract void hideVoiceDialog();

    protected abstract void showBrightnessDialog();

    protected abstract void hideBrightnessDialog();

    protected abstract void showPlayControlDialog();

    protected abstract void hidePlayControlDialog();

    protected abstract void refreshChannelList();

    protected abstract void hideChannelList();

    protected abstract void refreshSeekViews();

    protected abstract void showLoading();

    protected abstract void hideLoading();

    protected abstract void showControls();

    protected abstract void hideControls();

    public abstract void enterFullScreen();

    public abstract void exitFullScreen();

    /**
     * Called with 0 when authorisation fails.
     */
    protected abstract void showTrialEnd(int minutes);

    protected abstract void updatePlayControlDialog(int progress, String currentTime, String totalTime,
            boolean forward);

    protected abstract void showTip(boolean show);

    protected abstract void updateVoiceDialog(int volume);

    /**
     * progress and max are positions in ms, as sent by refreshProgress.
     */
    protected abstract void updateProgress(int progress, int max);

    protected abstract void layoutGestureDialogs(boolean fullScreen);

    protected abstract void updateBrightnessDialog(int brightness);

    protected abstract void showListToggle(boolean show);

    /**
     * States: 0 stopped, 1 playing, 2 paused.
     */
    protected abstract void updatePlayState(int state);

    protected abstract void showTitle(String title);

    protected abstract void showProgramName(String name);

    protected abstract void showProgramTime(String time);

    protected abstract void showCurrentTime(String time);

    protected abstract void showTotalTime(String time);

    protected abstract void showDefinition(String definition);

    protected abstract void initVolume();

    protected abstract void refreshTrialState();
}
