/*
 * One instance carries a launch through its steps. prepare, and attach for inline play, fill its
 * fields. The callback and task objects are built with this instance, and onBookmarkReady,
 * handleResult and startPlayback are the package-private steps a launch continues through.
 * startPlayback writes everything into the extras bundle before it opens the player. Fields
 * outlast a launch on the same instance, so anything a play method does not set keeps its earlier
 * value.
 */
package com.zenbevex.useetv.playback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.PagedResult;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.servicesdk.types.ContentType;
import com.zenbevex.useetv.model.CaptionInfo;
import com.zenbevex.useetv.model.MediaInfo;
import com.zenbevex.useetv.model.NoteInfo;
import com.zenbevex.useetv.model.PlayInfo;
import com.zenbevex.useetv.voplayer.VOPlayerActivity;
import com.zenbevex.useetv.voplayer.VOPlayerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Starts playback for the screens' play buttons. A movie or episode (CaptionInfo) first asks the
 * portal for its bookmark; a channel, or a programme without a URL, asks for its play URL (3500), with
 * the time-shift URL and adverts where the extras ask for them. The player then opens full screen
 * (VOPlayerActivity) or inline in the caller's container, with the extras as its arguments.
 */
public class LocalPlayer {

    public static final String TAG = "LocalPlayer";
    /**
     * play(CaptionInfo) fills the {epgdomain} and {frame} placeholders from WebConfig; the port
     * and path stay as written.
     */
    static final String BOOKMARK_URL = "http://{epgdomain}:8080/iptvepg/{frame}/datasource/querybookmark.jsp";

    static String langType = "tha";

    /**
     * The play methods set these code fields for each launch, and startPlayback merges them into
     * the extras, where a value already in the extras wins.
     */
    String channelCode = "";
    String subjectCode = "";
    String boCode = "";
    String userId = "";
    String teamId = "";
    String requestIp = "";
    String stypeUrl = "";
    String styleUrl = "";
    String contentCode = "";
    String columnCode = "";
    String contentType = "";
    /**
     * prepare replaces this with the caller's own bundle, not a copy, so every put in
     * startPlayback lands in the caller's object; playParams points to the same bundle.
     */
    Bundle extras = new Bundle();
    Bundle playParams = extras;
    /**
     * Sent as extra "breakpoint". onBookmarkReady forces it to "0" on restart, and prepare does
     * not reset it.
     */
    String breakpoint = "0";
    boolean timeShift;
    boolean needLoad;
    /**
     * getDataList builds a new list on each call, so this instance's loaders share one ("playurl",
     * "url") list that no other LocalPlayer sees.
     */
    final List<String> adParams = getDataList();
    final LocalPlayer adManager = this;
    /**
     * Holds the pre-roll slots of the current launch. handleResult clears and refills it, and
     * startPlayback turns it into the "adverts" extra.
     */
    private final List<PlayInfo> adList = new ArrayList<PlayInfo>();

    /**
     * These loaders are built at construction, and each keeps this instance and adParams.
     */
    CommonDataLoader timeShiftLoader = new TimeShiftUrlCallback(this);
    CommonDataLoader liveLoader = new ChannelAdTask(this, adParams);
    CommonDataLoader vodLoader = new ContentAdTask(this, adParams);
    CommonDataLoader mediaLoader = new AdvertiseDataCallback(this, adParams);

    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private Fragment playerFragment;
    /**
     * startPlayback copies these launch options into the extras. Unless a setter changes them,
     * auth, network, progress, auto-play, preview and playable are on, and inline, full screen and
     * VOD mode are off.
     */
    private boolean inline;
    private boolean needAuth = true;
    private boolean needNetwork = true;
    private boolean showProgress = true;
    private boolean fullScreen;
    private boolean autoPlay = true;
    private boolean previewMode = true;
    private boolean vodMode;
    private boolean playable = true;

    static List<String> getDefaultList() {
        return new ArrayList<String>(Arrays.asList("playurl"));
    }

    static List<String> getDataList() {
        return new ArrayList<String>(Arrays.asList("playurl", "url"));
    }

    List<PlayInfo> getAdList() {
        return adList;
    }

    /**
     * Several methods write needAuth: setNeedAuth, setAuthEnabled and setNeedCheckPermission store
     * the value, setAuthorized stores its inverse, and onAuthSuccess clears it; the last call
     * wins.
     */
    public void setNeedAuth(boolean value) {
        needAuth = value;
    }

    public void setAuthEnabled(boolean value) {
        needAuth = value;
    }

    public void setNeedCheckPermission(boolean value) {
        needAuth = value;
    }

    public void setAuthorized(boolean value) {
        needAuth = !value;
    }

    /** The caller has authorised the content itself. */
    public void onAuthSuccess() {
        needAuth = false;
    }

    public void setNeedNetwork(boolean value) {
        needNetwork = value;
    }

    /**
     * The value is inverted: setLocalMode(true) makes play(CaptionInfo) skip the bookmark request.
     */
    public void setLocalMode(boolean value) {
        needNetwork = !value;
    }

    public void setShowProgress(boolean value) {
        showProgress = value;
    }

    public void setPreviewMode(boolean value) {
        previewMode = value;
    }

    public void setPlayable(boolean value) {
        playable = value;
    }

    public void setFullScreen(boolean value) {
        fullScreen = value;
    }

    /**
     * startPlayback plays inline only if attach has also supplied a fragment manager; without one
     * it opens VOPlayerActivity.
     */
    public void setPlayInline(boolean value) {
        inline = value;
    }

    public void setAutoPlay(boolean value) {
        autoPlay = value;
    }

    public void setVodMode(boolean value) {
        vodMode = value;
    }

    /** A movie or an episode: its URL is in the extras; the bookmark gives the resume point. */
    public void play(CaptionInfo caption, Bundle bundle, Activity activity) {
        // prepare runs first so the extras and context are in place before any path reaches
        // startPlayback.
        prepare(bundle, activity, String.valueOf(ContentType.TYPE_CONTENT_NORMAL_VOD.getValue()));
        contentCode = caption.getCaption();
        columnCode = caption.getText();
        // With no network or no content code, the bookmark request is skipped and breakpoint keeps
        // its current value, which is "0" on a new instance.
        if (!needNetwork || TextUtils.isEmpty(contentCode)) {
            onBookmarkReady();
            return;
        }
        // With server S and frame F the path becomes
        // S:8080/iptvepg/F/datasource/querybookmark.jsp, and ?columncode=C&contentcode=X is
        // appended with the codes as they are.
        String url = BOOKMARK_URL.replace("{epgdomain}", WebConfig.getServerAddress())
                .replace("{frame}", WebConfig.getFrameName())
                + "?columncode=" + columnCode + "&contentcode=" + contentCode;
        HttpRequest2 request = new HttpRequest2();
        // The WebConfig session cookie goes with the request, and BookmarkCallback, built with
        // this instance, receives the answer.
        request.setHeader("Cookie", WebConfig.getSessionCookie());
        request.execute(url, "GET", "", new BookmarkCallback(this));
    }

    public void startPlay(CaptionInfo caption, Bundle bundle, Activity activity, FragmentManager fm, int container,
            Fragment player) {
        // attach must come before play, because the no-network path reaches startPlayback inside
        // play and needs inline and the fragment manager already set.
        attach(fm, container, player);
        play(caption, bundle, activity);
    }

    /**
     * A live channel asks for its play URL (and its time-shift URL); a programme, or a channel
     * without a code, plays the URL the extras hold.
     */
    public void play(MediaInfo media, Bundle bundle, Activity activity) {
        // A NoteInfo is a catch-up programme and gets the TVOD type; any other MediaInfo gets the
        // TV type.
        prepare(bundle, activity, String.valueOf((media instanceof NoteInfo ? ContentType.TYPE_CONTENT_TVOD
                : ContentType.TYPE_CONTENT_TV).getValue()));
        // first takes the first non-empty value: channel code "" with summary "S9" gives "S9"; if
        // both are empty, the content code is used as it is.
        channelCode = first(media.getChannelCode(), media.getSummary(), media.getContentCode());
        columnCode = first(media.getColumnCode(), media.getText(), "");
        // The URL in the extras is played directly only for a programme or for media with no
        // channel code; a channel with code "C1" still fetches its URL even when one was given.
        if (!TextUtils.isEmpty(extras.getString("URL"))
                && (media instanceof NoteInfo || TextUtils.isEmpty(channelCode))) {
            startPlayback();
        } else if (0 != new PlayUrlTask(this).load()) {
            onPlayUrlFailed();
        }
    }

    public void play(MediaInfo media, Bundle bundle, Activity activity, FragmentManager fm, int container,
            Fragment player) {
        attach(fm, container, player);
        play(media, bundle, activity);
    }

    /**
     * startChannel, playTvod and startPrevue only forward to play; the NoteInfo type, not the
     * method name, is what picks TVOD.
     */
    public void startChannel(MediaInfo media, Bundle bundle, Activity activity) {
        play(media, bundle, activity);
    }

    public void playTvod(NoteInfo note, Bundle bundle, Activity activity) {
        play(note, bundle, activity);
    }

    public void startPrevue(NoteInfo note, Bundle bundle, Activity activity) {
        play(note, bundle, activity);
    }

    /** From a push: type 2 is a channel, 1 a movie; restart plays from the start. */
    public void playByUrl(String code, int type, Context ctx, boolean restart) {
        // Type 2 gives the TV content type; every other value, not only 1, gives normal VOD.
        prepare(new Bundle(), ctx, String.valueOf((type == 2 ? ContentType.TYPE_CONTENT_TV
                : ContentType.TYPE_CONTENT_NORMAL_VOD).getValue()));
        // Both codes take the push code, and the launch always goes through PlayUrlTask;
        // columnCode is not set here, so it keeps the last launch's value.
        channelCode = code;
        contentCode = code;
        extras.putBoolean("restart", restart);
        if (0 != new PlayUrlTask(this).load()) {
            onPlayUrlFailed();
        }
    }

    /**
     * prepare resets only the context, extras, content type and user info; the code fields,
     * breakpoint, adList and options keep their earlier values.
     */
    private void prepare(Bundle bundle, Context ctx, String type) {
        context = ctx;
        // A null bundle becomes a new empty one, so later puts never run on null.
        extras = bundle == null ? new Bundle() : bundle;
        playParams = extras;
        contentType = type;
        userId = AccessLocalInfo.getUserInfoValueDirectly("UserID");
        stypeUrl = AccessLocalInfo.getUserInfoValueDirectly("StypeUrl");
        styleUrl = stypeUrl;
        requestIp = AccessLocalInfo.getUserInfoValueDirectly("SerIpAddress");
    }

    /**
     * Switches the launch to inline play: the player goes into container through fm, and player is
     * reused if it is not yet added.
     */
    private void attach(FragmentManager fm, int container, Fragment player) {
        fragmentManager = fm;
        containerId = container;
        playerFragment = player;
        inline = true;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so first(null, "", "z") returns "z".
     */
    private static String first(String a, String b, String c) {
        return !TextUtils.isEmpty(a) ? a : !TextUtils.isEmpty(b) ? b : c;
    }

    void onBookmarkReady() {
        // A restart overrides any bookmark: the resume point is forced to "0" before playback.
        if (extras.getBoolean("restart")) {
            breakpoint = "0";
        }
        startPlayback();
    }

    void onPlayUrlFailed() {
        Logger.error(TAG, "no play url for " + channelCode);
    }

    PagedResult parseResult(Map<String, Object> map) {
        PagedResult result = new PagedResult();
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        items.add(map);
        result.setItems(items);
        return result;
    }

    PagedResult parseAdvResult(Map<String, Object> map) {
        return parseResult(map);
    }

    /** Each advert row becomes a pre-roll slot; the slots are fetched in turn, then playback starts. */
    void handleResult(Response rsp) {
        // The list is cleared first, so slots from an earlier launch never reach this launch's
        // adverts.
        adList.clear();
        // A null response, a non-zero result code or a missing data list leaves the list empty,
        // and playback starts straight away.
        if (rsp != null && rsp.getResultCode() == 0 && rsp.getResponseDataList() != null) {
            for (Object row : rsp.getResponseDataList()) {
                Object code = ((Map<?, ?>) row).get("videocode");
                if (code != null) {
                    PlayInfo slot = new PlayInfo();
                    slot.setName(code.toString());
                    adList.add(slot);
                }
            }
        }
        // Slots are loaded in list order. The first load() that returns 0 ends this method without
        // starting playback; only if every load returns non-zero does control reach startPlayback.
        for (PlayInfo slot : adList) {
            slot.setView(new PreRollAdTask(this, adParams, slot));
            if (slot.getView().load() == 0) {
                return;
            }
        }
        startPlayback();
    }

    void showAdvResult(Response rsp) {
        handleResult(rsp);
    }

    /** Opens the player with the extras, the resume point and this launch's options. */
    void startPlayback() {
        // The options are written last, so they override any same-named keys the caller put in the
        // bundle.
        extras.putString("breakpoint", breakpoint);
        extras.putString("contenttype", contentType);
        // A value already in the extras wins: extras "C1" with field "C2" stays "C1"; if both are
        // empty, "" is written.
        extras.putString("channelcode", first(extras.getString("channelcode"), channelCode, ""));
        extras.putString("contentcode", first(extras.getString("contentcode"), contentCode, ""));
        extras.putString("columncode", first(extras.getString("columncode"), columnCode, ""));
        extras.putBoolean("needAuth", needAuth);
        extras.putBoolean("needNetwork", needNetwork);
        extras.putBoolean("showProgress", showProgress);
        extras.putBoolean("fullScreen", fullScreen);
        extras.putBoolean("autoPlay", autoPlay);
        extras.putBoolean("previewMode", previewMode);
        extras.putBoolean("vodMode", vodMode);
        extras.putBoolean("playable", playable);
        // Each slot's description is added in list order, and a slot whose description was never
        // set adds null.
        ArrayList<String> adverts = new ArrayList<String>();
        for (PlayInfo slot : adList) {
            adverts.add(slot.getDescription());
        }
        extras.putStringArrayList("adverts", adverts);
        if (inline && fragmentManager != null) {
            Fragment fragment = playerFragment;
            // A missing or already added player is replaced by a new VOPlayerFragment; only a
            // player that is not yet added is reused with these arguments.
            if (fragment == null || fragment.isAdded()) {
                fragment = new VOPlayerFragment();
                fragment.setArguments(extras);
            } else {
                fragment.setArguments(extras);
            }
            // TvSearchClickListener looks the player up by the tag "VOPlayerFragment".
            // commitAllowingStateLoss lets the commit run even after the activity has saved its
            // state.
            fragmentManager.beginTransaction().replace(containerId, fragment, "VOPlayerFragment")
                    .commitAllowingStateLoss();
        } else {
            Intent intent = new Intent(context, VOPlayerActivity.class);
            intent.putExtras(extras);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
