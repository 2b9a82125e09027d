/*
 * Runs the video player screen, with two control layers: one for full screen and one for the small
 * embedded player. Every base-class hook updates both layers together. onCreateView finds the
 * views and reads the music-stream volume. onActivityCreated reads the arguments, builds the
 * popups and the channel adapter, sets the first visibility, binds every listener and starts a
 * PlayerStartThread. onClick sends each tap to a popup, the sound toggle, ordering, episode
 * switching, sharing or pushing the stream to an STB device through DlnaManager. Shared fields
 * steer the rest: isFullScreen picks the layer that show and hide act on, trialStatus locks
 * seeking, pushing and definition choice, and soundEnabled with savedVolume keeps the mute state.
 */
package com.zenbevex.useetv.voplayer;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenbevex.useetv.adapter.ChannelListAdapter;
import com.zenbevex.useetv.login.LoginPrompt;
import com.telvinex.AppPlayerCommonFeatures.APPCommonPlayerAssetSelection;
import com.telvinex.OSMPUtils.voSurfaceView;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.popup.BrightnessDialog;
import com.talletia.iptvclient.android.baseclient.popup.PlayControlDialog;
import com.talletia.iptvclient.android.baseclient.popup.SharePopupWindow;
import com.talletia.iptvclient.android.baseclient.popup.VoiceControlDialog;
import com.talletia.iptvclient.android.baseclient.player.AssetPopupWindow;
import com.talletia.iptvclient.android.baseclient.player.PlayerStartThread;
import com.talletia.iptvclient.android.baseclient.player.StbSelectPopup;
import com.talletia.iptvclient.android.baseclient.player.VOPlayControlFragment;
import com.talletia.iptvclient.android.baseclient.player.VideoSelectPopup;
import com.talletia.iptvclient.android.baseclient.helper.PurchaseAuthenticator;
import com.talletia.iptvclient.android.baseclient.ui.VerticalSeekBarNew;
import com.talletia.servicesdk.types.DefinitionType;
import com.talletia.servicesdk.vod.ServiceInfo;
import com.zenbevex.useetv.R;

/**
 * Also serves as the single click listener for most buttons, the surface view, the tip and the
 * gesture help. onClick tells them apart by view id.
 */
public class VOPlayerFragment extends VOPlayControlFragment implements View.OnClickListener {
    private ProgressBar loadingProgress;
    LinearLayout orderHintLayout;
    private TextView orderHintText;
    private Button orderButton;
    private LinearLayout listContainer;
    private Button listToggleButton;
    private ListView channelList;
    ChannelListAdapter listAdapter;
    private LinearLayout tipLayout;
    private LinearLayout tipCloseLayout;

    // Full screen controls
    private RelativeLayout fullTopBar;
    private RelativeLayout fullBottomBar;
    private ImageView fullBackButton;
    private TextView titleText;
    private TextView infoText;
    private TextView infoExtraText;
    TextView deviceNameText;
    private LinearLayout stbSelectLayout;
    RelativeLayout fullVolumePanel;
    VerticalSeekBarNew fullVolumeSlider;
    private ImageView exitFullScreenButton;
    private ImageView fullPushButton;
    ImageView fullSoundButton;
    private ImageView fullPlayButton;
    private SeekBar fullProgressSeekBar;
    private TextView fullCurrentTimeText;
    private TextView fullTotalTimeText;
    private ImageView fullJumpButton;
    private ImageView multitrackSubtitleButton;
    private ImageView multitrackAudioButton;
    private Button fullDefinitionButton;
    private ImageView previousEpisodeButton;
    private ImageView nextEpisodeButton;
    RelativeLayout fullTrialLayout;
    private TextView fullTrialText;
    private Button fullTrialOrderButton;
    private ImageView exitFullScreenIcon;
    private ImageView fullShareButton;

    // Small screen controls
    private RelativeLayout smallBottomBar;
    VerticalSeekBarNew smallVolumeSlider;
    private ImageView enterFullScreenButton;
    private ImageView smallPushButton;
    ImageView smallSoundButton;
    private ImageView smallStbButton;
    private ImageView smallPlayButton;
    private Button smallDefinitionButton;
    RelativeLayout smallVolumePanel;
    private SeekBar smallProgressSeekBar;
    private TextView smallCurrentTimeText;
    private TextView smallTotalTimeText;
    private ImageView smallJumpButton;
    RelativeLayout smallTrialLayout;
    private TextView smallTrialText;
    private Button smallTrialOrderButton;
    private ImageView smallShareButton;

    private VolumeChangeReceiver volumeReceiver;
    /**
     * Music-stream volume saved at the moment of muting, so that unmuting can restore it. It stays
     * 0 until the first mute, so unmuting before any mute sets the volume to 0.
     */
    private int savedVolume;
    RelativeLayout gestureHelpLayout;

    // Dialogs
    VoiceControlDialog voiceDialog;
    PlayControlDialog playControlDialog;
    BrightnessDialog brightnessDialog;

    OrientationEventListener orientationListener;
    CheckBox fullScreenLockCheckBox;
    CheckBox smallScreenLockCheckBox;

    /**
     * Mute state shared by both sound buttons and both volume sliders. applySoundState turns it
     * into images, slider positions and the real stream volume.
     */
    boolean soundEnabled = true;
    /**
     * Set when a push finds no current DLNA device and the STB picker is opened instead.
     */
    boolean stbSelectRequested = false;

    /**
     * Time in milliseconds of the last order call that isOperateTooFrequent let through. The
     * starting 0 lets the first order pass.
     */
    private long lastOperateTime = 0L;
    /**
     * Last orientation code chosen by toScreenOrientation. Angles that fall between its ranges
     * return this value unchanged.
     */
    int currentOrientation = 1;

    // Message IDs
    private final int ACTION_SHOW_CONTROLS = 0;
    private final int MSG_HIDE_PLAY_CONTROL = 1;
    private final int MSG_HIDE_VOICE = 2;
    private final int MSG_HIDE_LIST = 3;
    private final int MSG_HIDE_BRIGHTNESS = 4;
    /**
     * Delay in milliseconds before the MSG_HIDE_LIST message fires. It is used both when the list
     * opens and when resetHideTimer restarts the timer.
     */
    private final int LIST_HIDE_DELAY = 10000;

    // Channel list
    private boolean listShowing = false;

    /**
     * Delayed-message handler for the MSG_HIDE_* ids. The show and hide methods cancel or post
     * these messages so that a hide does not fire too early.
     */
    Handler uiHandler = new FragmentMessageHandler(this);

    /**
     * Builds the STB picker, the definition picker and the channel adapter. It reads
     * definitionList, channelItems and currentChannel, so it must run after the arguments are
     * parsed.
     */
    private void setupAdapters() {
        stbSelectPopup = new StbSelectPopup(playerActivity.getApplicationContext(), 220, 300);
        stbSelectPopup.setSelectListener(new StbNameListener(this));

        // The definition picker exists only when there are at least two definitions, so both
        // definition popup methods do nothing while it is null.
        if (definitionList != null && definitionList.size() > 1) {
            definitionPopup = new VideoSelectPopup(playerActivity.getApplicationContext());
            definitionPopup.setListener(new ChannelChangeListener(this));
        }

        this.listAdapter = new ChannelListAdapter(playerActivity.getApplicationContext(), channelItems);
        if ((channelItems != null)) {
            // Marks the first channel whose id equals the current channel's id. If no id matches,
            // or the current channel or its id is null, the adapter keeps its default selection.
            for (int i = 0; i < channelItems.size(); i++) {
                if (currentChannel != null && currentChannel.getChannelId() != null) {
                    if (currentChannel.getChannelId().equals(channelItems.get(i).getChannelId())) {
                        listAdapter.setSelectedPosition(i);
                        break;
                    }
                }
            }
        }
        // Set after the selected position, so the list first draws with the current channel
        // already marked.
        this.channelList.setAdapter(this.listAdapter);
    }

    /**
     * Sets the starting visibility of the multitrack, episode, share and gesture-help views from
     * the portal properties and playType.
     */
    private void applyInitialVisibility() {
        if (!supportSmallScreen) {
            exitFullScreenButton.setVisibility(View.GONE);
            exitFullScreenIcon.setVisibility(View.GONE);
        }

        String multitrackSetting = AccessLocalInfo.getPortalPropertyValueDirectly("Support_Multitrack");

        // With multitracking on, type "2" shows only the audio-track button and types "1", "10"
        // and "15" show both buttons. Any other type keeps the layout's own visibility.
        if ("1".equals(multitrackSetting)) {
            if (playType.equals("2")) {
                multitrackSubtitleButton.setVisibility(View.GONE);
                multitrackAudioButton.setVisibility(View.VISIBLE);
            }
            if (playType.equals("1") || playType.equals("10") || playType.equals("15")) {
                multitrackSubtitleButton.setVisibility(View.VISIBLE);
                multitrackAudioButton.setVisibility(View.VISIBLE);
            }
        }
        // Runs after the block above, so type "4" or a portal value other than "1" hides both
        // buttons, whatever the earlier branch set.
        if (!"1".equals(multitrackSetting) || playType.equals("4")) {
            multitrackSubtitleButton.setVisibility(View.GONE);
            multitrackAudioButton.setVisibility(View.GONE);
        }
        // Also sets the enabled state of the push, STB and definition controls from trialStatus
        // before the definition text is shown.
        this.refreshTrialState();
        if (playType.equals("10")) {
            this.updateEpisodeButtons();
        }
        this.showDefinition(this.currentDefinition);

        // Share buttons show for live playback or for type "4". Every other case hides them.
        if (!this.isLive && !playType.equals("4")) {
            fullShareButton.setVisibility(View.GONE);
            smallShareButton.setVisibility(View.GONE);
        } else {
            fullShareButton.setVisibility(View.VISIBLE);
            smallShareButton.setVisibility(View.VISIBLE);
        }

        // The help overlay shows only on the first start. The flag is stored with commit, which
        // writes at once, so a crash right after still counts the overlay as seen.
        SharedPreferences prefs = getActivity().getSharedPreferences("gesture_help", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("first_in", false)) {
            gestureHelpLayout.setVisibility(View.VISIBLE);
            prefs.edit().putBoolean("first_in", true).commit();
        }
    }

    /**
     * Wires the same listener to the full and small copies of each control, so both layers act
     * alike.
     */
    private void bindListeners() {
        fullBackButton.setOnClickListener(backListener);
        fullPlayButton.setOnClickListener(playPauseListener);
        fullProgressSeekBar.setOnSeekBarChangeListener(progressSeekListener);
        fullVolumeSlider.setSeekListener(volumeSeekListener);
        fullJumpButton.setOnClickListener(jumpListener);
        smallJumpButton.setOnClickListener(jumpListener);
        smallPlayButton.setOnClickListener(playPauseListener);
        smallProgressSeekBar.setOnSeekBarChangeListener(progressSeekListener);
        smallVolumeSlider.setSeekListener(volumeSeekListener);
        surfaceView.setOnTouchListener(new PlayerTouchListener(this));
        surfaceView.setOnClickListener(this);
        tipCloseLayout.setOnClickListener(this);
        exitFullScreenButton.setOnClickListener(this);
        fullPushButton.setOnClickListener(this);
        fullSoundButton.setOnClickListener(this);
        stbSelectLayout.setOnClickListener(this);
        multitrackSubtitleButton.setOnClickListener(this);
        multitrackAudioButton.setOnClickListener(this);
        enterFullScreenButton.setOnClickListener(this);
        fullDefinitionButton.setOnClickListener(this);
        previousEpisodeButton.setOnClickListener(this);
        nextEpisodeButton.setOnClickListener(this);
        smallPushButton.setOnClickListener(this);
        smallSoundButton.setOnClickListener(this);
        smallStbButton.setOnClickListener(this);
        smallDefinitionButton.setOnClickListener(this);
        orderButton.setOnClickListener(this);
        fullTrialOrderButton.setOnClickListener(this);
        smallTrialOrderButton.setOnClickListener(this);
        gestureHelpLayout.setOnClickListener(this);
        fullShareButton.setOnClickListener(this);
        smallShareButton.setOnClickListener(this);
        listToggleButton.setOnClickListener(this);
        channelList.setOnItemClickListener(new ItemSelectListener(this));
        channelList.setOnScrollListener(new ListScrollListener(this));
        // Only created here. onResume enables it and onPause disables it, so it runs only while
        // the fragment is in the foreground.
        orientationListener = new OrientationListener(this, playerActivity.getApplicationContext());
        fullScreenLockCheckBox.setOnCheckedChangeListener(new PlayerLockCheckListener(this));
        smallScreenLockCheckBox.setOnCheckedChangeListener(new SecondaryLockCheckListener(this));
    }

    /**
     * Checks the control layer of the current mode. A layer that is hidden or invisible gets
     * shown, and a visible or null layer goes through hideControls.
     */
    private void toggleControls() {
        if (isFullScreen) {
            if (fullScreenControls != null && fullScreenControls.getVisibility() != View.VISIBLE) {
                showControls();
            } else {
                hideControls();
            }
        } else if (smallScreenControls != null && smallScreenControls.getVisibility() != View.VISIBLE) {
            showControls();
        } else {
            hideControls();
        }
    }

    /**
     * The first tap opens the volume panel, lined up horizontally with the sound button, and
     * unmutes if muted. A tap while the panel is open toggles mute.
     */
    private void toggleFullSound() {
        int[] location = new int[2];
        fullSoundButton.getLocationInWindow(location);
        ((RelativeLayout.LayoutParams) fullVolumePanel.getLayoutParams()).leftMargin = location[0];
        // The panel counts as closed only when INVISIBLE. A GONE panel would take the mute-toggle
        // branch instead.
        if (fullVolumePanel.getVisibility() == View.INVISIBLE) {
            fullVolumePanel.setVisibility(View.VISIBLE);
            if (hideFullVolumeTask == null) {
                hideFullVolumeTask = new HideViewRunnable(this);
            }
            // Hides the panel 2000 ms after it opens. The runnable is created once and reused for
            // every later open.
            mainHandler.postDelayed(hideFullVolumeTask, 2000L);
            if (!soundEnabled) {
                soundEnabled = true;
                applySoundState();
            }
        } else {
            // The panel is already open, so this tap flips the mute state and applySoundState
            // applies it.
            soundEnabled = !soundEnabled;
            applySoundState();
        }
    }

    /**
     * Same flow as toggleFullSound for the small layer, without moving the panel. It has its own
     * hide runnable, so the two panels' timers do not cancel each other.
     */
    private void toggleSmallSound() {
        if (smallVolumePanel.getVisibility() == View.INVISIBLE) {
            smallVolumePanel.setVisibility(View.VISIBLE);
            if (hideSmallVolumeTask == null) {
                hideSmallVolumeTask = new HideAltViewRunnable(this);
            }
            mainHandler.postDelayed(hideSmallVolumeTask, 2000L);
            if (!soundEnabled) {
                soundEnabled = true;
                applySoundState();
            }
        } else {
            soundEnabled = !soundEnabled;
            applySoundState();
        }
    }

    /**
     * Toggles the subtitle picker. It does nothing until commonPlayer exists, because the popup
     * lists that player's assets.
     */
    private void showSubtitlePopup() {
        if (commonPlayer != null) {
            if (subtitlePopup != null && subtitlePopup.isShowing()) {
                subtitlePopup.dismiss();
            } else {
                if (subtitlePopup == null) {
                    subtitlePopup = new AssetPopupWindow(playerActivity.getApplicationContext(), commonPlayer, assetListener);
                    // Only the subtitle picker gets this extra listener. The audio picker relies
                    // on assetListener alone.
                    subtitlePopup.setSubtitleListener(new SubtitleSwitchListener(this));
                }
                // Anchored to the full-screen layer and offset by the bottom bar's height, so it
                // opens just clear of the bar.
                subtitlePopup.show(fullScreenControls, 85, 0, fullBottomBar.getHeight(),
                        APPCommonPlayerAssetSelection.AssetType.Asset_Subtitle);
            }
        }
    }

    /**
     * Toggles the audio-track picker. It follows the same creation and toggle flow as the subtitle
     * picker.
     */
    private void showAudioTrackPopup() {
        if (commonPlayer != null) {
            if (audioTrackPopup != null && audioTrackPopup.isShowing()) {
                audioTrackPopup.dismiss();
            } else {
                if (audioTrackPopup == null) {
                    audioTrackPopup = new AssetPopupWindow(playerActivity.getApplicationContext(), commonPlayer, assetListener);
                }
                audioTrackPopup.show(fullScreenControls, 85, 0, fullBottomBar.getHeight(),
                        APPCommonPlayerAssetSelection.AssetType.Asset_Audio);
            }
        }
    }

    /**
     * For types "1", "10" and "14", stops playback and leaves full screen when a small screen
     * exists, and then starts the purchase.
     */
    private void orderPlayingContent() {
        if (!isOperateTooFrequent()) {
            if (playType.equals("1") || playType.equals("10") || playType.equals("14")) {
                stopPlayback();
                if (supportSmallScreen && isFullScreen) {
                    exitFullScreen();
                }
            }
            // The check above has just set lastOperateTime to now, and orderVod runs the same
            // check again. Without this reset, orderVod would see a gap under 5000 ms and refuse
            // to order.
            lastOperateTime = 0L;
            orderVod();
        }
    }

    /**
     * Starts authorisation for the current channel, by its name and code. The surface view serves
     * as the token view. A call within 5000 ms of the last accepted order does nothing.
     */
    private void orderChannel() {
        if (!isOperateTooFrequent()) {
            PurchaseAuthenticator authenticator = new PurchaseAuthenticator(getActivity(),
                    currentChannel.getChannelName(), currentChannel.getChannelCode(),
                    new ErrorHideCallback(this), new LockStateListener(this));
            authenticator.setTokenView(surfaceView);
            authenticator.authWithProgram(currentChannel);
        }
    }

    /**
     * Starts authorisation for the movie, using the title on screen and vodId, through the
     * ServiceInfo built by vodService.
     */
    private void orderVod() {
        if (!isOperateTooFrequent()) {
            PurchaseAuthenticator authenticator = new PurchaseAuthenticator(getActivity(),
                    String.valueOf(titleText.getText()), vodId,
                    new PlayErrorCallback(this), new StateLockListener(this));
            authenticator.setTokenView(surfaceView);
            authenticator.authWithService(vodService());
        }
    }

    /** The movie playing, as the authorisation asks for it. */
    private ServiceInfo vodService() {
        // Keys the content code, program type and the "columncode" fragment argument by the names
        // the ServiceInfo map constructor reads.
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();
        map.put("contentcode", vodId);
        map.put("programtype", vodType);
        map.put("columncode", getArguments().getString("columncode"));
        return new ServiceInfo(map);
    }

    // Allows one order operation per 5 seconds
    private boolean isOperateTooFrequent() {
        // Only an accepted call moves lastOperateTime, so the 5000 ms window runs from the last
        // order that went through.
        long currentTimeMillis = System.currentTimeMillis();
        boolean tooFrequent;
        // Example: an accepted call at t=10000 then a call at t=13000 gives a gap of 3000, which
        // is too frequent. A call at exactly t=15000 is also rejected because the test is <=,
        // while t=15001 passes and becomes the new mark.
        if (currentTimeMillis - lastOperateTime <= 5000L) {
            Logger.warn("UseeTv", "Operate limit,less than 5000(ms)!");
            tooFrequent = true;
        } else {
            lastOperateTime = currentTimeMillis;
            tooFrequent = false;
        }
        return tooFrequent;
    }

    /**
     * Opens the STB picker below the full-screen top bar, or closes it if it is already open.
     * stbSelectPopup is created in setupAdapters, so this must not run before it.
     */
    private void showFullStbPopup() {
        if (stbSelectPopup != null && stbSelectPopup.isShowing()) {
            stbSelectPopup.dismiss();
        } else {
            stbSelectPopup.show(fullScreenControls, 53, 0, fullTopBar.getHeight());
        }
    }

    /**
     * Opens the STB picker at the small STB button's x position, or closes it if it is already
     * open. Nothing shows when screenController is null, because the y offset needs its size.
     */
    private void showSmallStbPopup() {
        if (stbSelectPopup != null && stbSelectPopup.isShowing()) {
            stbSelectPopup.dismiss();
        } else {
            int[] location = new int[2];
            smallStbButton.getLocationInWindow(location);
            int x = location[0];
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
            if (screenController != null) {
                // The y offset is the screen height minus the small player's bottom edge, plus the
                // bar height. Example: height 1920, small top 0, small height 600, bar 80 gives
                // 1920 - 600 + 80 = 1400.
                int y = metrics.heightPixels - (screenController.getSmallTop() + screenController.getSmallHeight())
                        + smallBottomBar.getHeight();
                stbSelectPopup.show(smallScreenControls, 83, x, y);
            }
        }
    }

    /**
     * Opens the definition picker at the full-screen definition button's x position, offset by the
     * bottom bar's height, or closes it if it is open.
     */
    private void showFullDefinitionPopup() {
        if (definitionPopup != null) {
            if (definitionPopup.isShowing()) {
                definitionPopup.dismiss();
            } else {
                int[] location = new int[2];
                fullDefinitionButton.getLocationInWindow(location);
                int x = location[0];
                definitionPopup.show(definitionList, currentDefinition, fullScreenControls, 83, x, fullBottomBar.getHeight());
            }
        }
    }

    /**
     * The small-screen version computes y as showSmallStbPopup does. The picker exists only when
     * there is more than one definition.
     */
    private void showSmallDefinitionPopup() {
        if (definitionPopup != null) {
            if (definitionPopup != null && definitionPopup.isShowing()) {
                definitionPopup.dismiss();
            } else {
                int[] location = new int[2];
                smallDefinitionButton.getLocationInWindow(location);
                int x = location[0];
                DisplayMetrics metrics = new DisplayMetrics();
                ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
                if (screenController != null) {
                    int y = metrics.heightPixels - (screenController.getSmallTop() + screenController.getSmallHeight())
                            + smallBottomBar.getHeight();
                    definitionPopup.show(definitionList, currentDefinition, smallScreenControls, 83, x, y);
                }
            }
        }
    }

    /**
     * For non-live playback, shows the progress bar, both time texts and the play button in both
     * layers. The jump buttons are left unchanged.
     */
    private void showAllSeekViews() {
        fullProgressSeekBar.setVisibility(View.VISIBLE);
        fullCurrentTimeText.setVisibility(View.VISIBLE);
        fullTotalTimeText.setVisibility(View.VISIBLE);
        fullPlayButton.setVisibility(View.VISIBLE);
        smallProgressSeekBar.setVisibility(View.VISIBLE);
        smallCurrentTimeText.setVisibility(View.VISIBLE);
        smallTotalTimeText.setVisibility(View.VISIBLE);
        smallPlayButton.setVisibility(View.VISIBLE);
    }

    /**
     * For live playback, the program texts always show. The seek group shows only when showSeekBar
     * is set, and then it is disabled while a trial runs (trialStatus not 0).
     */
    private void showLiveSeekViews() {
        infoText.setVisibility(View.VISIBLE);
        infoExtraText.setVisibility(View.VISIBLE);
        if (showSeekBar) {
            fullProgressSeekBar.setVisibility(View.VISIBLE);
            fullCurrentTimeText.setVisibility(View.VISIBLE);
            fullTotalTimeText.setVisibility(View.VISIBLE);
            smallProgressSeekBar.setVisibility(View.VISIBLE);
            smallCurrentTimeText.setVisibility(View.VISIBLE);
            smallTotalTimeText.setVisibility(View.VISIBLE);
            if (trialStatus != 0) {
                fullProgressSeekBar.setEnabled(false);
                smallProgressSeekBar.setEnabled(false);
            } else {
                fullProgressSeekBar.setEnabled(true);
                smallProgressSeekBar.setEnabled(true);
            }
            // When neither forward nor backward jumps are allowed, the play and jump buttons are
            // hidden but still take their layout space.
            if (!canJumpForward && !canJumpBackward) {
                fullPlayButton.setVisibility(View.INVISIBLE);
                fullJumpButton.setVisibility(View.INVISIBLE);
                smallPlayButton.setVisibility(View.INVISIBLE);
                smallJumpButton.setVisibility(View.INVISIBLE);
            } else {
                fullPlayButton.setVisibility(View.VISIBLE);
                fullJumpButton.setVisibility(View.VISIBLE);
                smallPlayButton.setVisibility(View.VISIBLE);
                smallJumpButton.setVisibility(View.VISIBLE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the bar layout fixed while the seek group is
            // hidden.
            fullProgressSeekBar.setVisibility(View.INVISIBLE);
            fullCurrentTimeText.setVisibility(View.INVISIBLE);
            fullTotalTimeText.setVisibility(View.INVISIBLE);
            fullPlayButton.setVisibility(View.INVISIBLE);
            fullJumpButton.setVisibility(View.INVISIBLE);
            smallProgressSeekBar.setVisibility(View.INVISIBLE);
            smallCurrentTimeText.setVisibility(View.INVISIBLE);
            smallTotalTimeText.setVisibility(View.INVISIBLE);
            smallPlayButton.setVisibility(View.INVISIBLE);
            smallJumpButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the STB name, or the "no STB" string when no DLNA device is current. If the activity
     * is already gone, the text is left unchanged.
     */
    void updateDeviceName() {
        if (DlnaManager.getInstance().getCurrentDevice() == null) {
            deviceNameText.setText(R.string.toast_nostb);
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("stbcachefile", Context.MODE_PRIVATE);
                DMR dmr = DlnaManager.getInstance().getCurrentDevice();
                String friendlyName = dmr.getFriendlyName();
                // Falls back from the friendly name to the MAC address, and then to an empty
                // string when both are null.
                if (friendlyName == null) {
                    friendlyName = dmr.getMacAddress();
                }
                String defaultName = friendlyName == null ? "" : friendlyName;
                // A name cached under the device's UDN in the "stbcachefile" preferences wins over
                // the device's own name.
                String name = sharedPreferences.getString(dmr.getUDN(), defaultName);
                deviceNameText.setText(name);
            }
        }
    }

    /**
     * Applies soundEnabled to both sound images, both sliders and the real music-stream volume.
     * The last argument 0 to setStreamVolume shows no system volume UI.
     */
    private void applySoundState() {
        Logger.debug("Player", "mbSoundEnabled:" + soundEnabled);
        if (soundEnabled) {
            smallSoundButton.setImageDrawable(getResources().getDrawable(R.drawable.player_sound_normal));
            fullSoundButton.setImageDrawable(getResources().getDrawable(R.drawable.player_sound_normal));
            // Unmuting restores savedVolume, which the last mute stored.
            fullVolumeSlider.updateProgress(savedVolume);
            smallVolumeSlider.updateProgress(savedVolume);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
        } else {
            smallSoundButton.setImageDrawable(getResources().getDrawable(R.drawable.player_sound_mute));
            fullSoundButton.setImageDrawable(getResources().getDrawable(R.drawable.player_sound_mute));
            // The volume is read before it is set to 0, so the saved value is the level from just
            // before muting.
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            Logger.debug("Player", "miVolume:" + savedVolume);
            fullVolumeSlider.updateProgress(0);
            smallVolumeSlider.updateProgress(0);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        }
    }

    /**
     * Listens for the volume-changed broadcast action. Each onResume registers a new receiver and
     * onPause unregisters it, so the two calls stay paired.
     */
    private void registerVolumeReceiver() {
        volumeReceiver = new VolumeChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        playerActivity.registerReceiver(volumeReceiver, filter);
    }

    /**
     * Closes all three gesture dialogs. Each is null-checked, since they exist only after
     * initViews.
     */
    private void dismissGestureDialogs() {
        if (playControlDialog != null) {
            playControlDialog.dismiss();
        }
        if (voiceDialog != null) {
            voiceDialog.dismiss();
        }
        if (brightnessDialog != null) {
            brightnessDialog.dismiss();
        }
    }

    /**
     * Finds the full-screen views. deviceNameText is filled right after it is found, because
     * updateDeviceName writes to it.
     */
    private void initFullScreenViews(View view) {
        fullTopBar = (RelativeLayout) view.findViewById(R.id.rlayout_full_screen_title);
        fullBottomBar = (RelativeLayout) view.findViewById(R.id.rlayout_full_screen_main_panel);
        fullBottomBar.setOnTouchListener(new ConsumeTouchListener(this));
        fullScreenControls = (RelativeLayout) view.findViewById(R.id.rlayout_full_screen_control_surface);
        fullBackButton = (ImageView) view.findViewById(R.id.btn_full_screen_exit);
        titleText = (TextView) view.findViewById(R.id.full_screen_program_name);
        infoText = (TextView) view.findViewById(R.id.txtview_full_screen_channel_name);
        infoExtraText = (TextView) view.findViewById(R.id.txtview_full_screen_program_time);
        deviceNameText = (TextView) view.findViewById(R.id.txtview_stb_name);
        // Fills the STB name as soon as its view exists. switchToFullScreen refreshes it later.
        updateDeviceName();
        stbSelectLayout = (LinearLayout) view.findViewById(R.id.btn_stb_select_arrow);
        fullVolumePanel = (RelativeLayout) view.findViewById(R.id.rlayout_full_screen_volume_adjustment);
        fullVolumeSlider = (VerticalSeekBarNew) view.findViewById(R.id.bar_full_screen_volume_adjustment);
        exitFullScreenIcon = (ImageView) view.findViewById(R.id.btn);
        exitFullScreenButton = (ImageView) view.findViewById(R.id.btn_zoom_out);
        fullPushButton = (ImageView) view.findViewById(R.id.btn_full_screen_play_push);
        fullSoundButton = (ImageView) view.findViewById(R.id.btn_full_screen_volume);
        fullPlayButton = (ImageView) view.findViewById(R.id.btn_full_screen_play_pause);
        fullProgressSeekBar = (SeekBar) view.findViewById(R.id.bar_full_screen_play_progress);
        fullCurrentTimeText = (TextView) view.findViewById(R.id.txtview_full_screen_play_time);
        fullTotalTimeText = (TextView) view.findViewById(R.id.txtview_full_screen_total_time);
        fullJumpButton = (ImageView) view.findViewById(R.id.btn_full_screen_tvresume);
        multitrackSubtitleButton = (ImageView) view.findViewById(R.id.btn_full_screen_subtitle);
        multitrackAudioButton = (ImageView) view.findViewById(R.id.btn_full_screen_audio);
        fullDefinitionButton = (Button) view.findViewById(R.id.btn_full_screen_video);
        previousEpisodeButton = (ImageView) view.findViewById(R.id.btn_pre_episode);
        DisplayHelper.scale(previousEpisodeButton);
        nextEpisodeButton = (ImageView) view.findViewById(R.id.btn_next_episode);
        DisplayHelper.scale(nextEpisodeButton);
        fullTrialLayout = (RelativeLayout) view.findViewById(R.id.llayout_full_screen_order_hint);
        DisplayHelper.scale(fullTrialLayout);
        fullTrialOrderButton = (Button) view.findViewById(R.id.btn_full_screen_order_hint);
        DisplayHelper.scale(fullTrialOrderButton);
        fullTrialText = (TextView) view.findViewById(R.id.txtvew_full_screen_order_hint);
        DisplayHelper.scale(fullTrialText);
        fullShareButton = (ImageView) view.findViewById(R.id.btn_full_screen_tvshare);
        DisplayHelper.scale(fullShareButton);
    }

    /**
     * Finds the small-screen views. The bottom bar gets its own touch listener.
     */
    private void initSmallScreenViews(View view) {
        smallBottomBar = (RelativeLayout) view.findViewById(R.id.rlayout_small_screen_main_panel);
        smallBottomBar.setOnTouchListener(new IgnoreTouchListener(this));
        smallScreenControls = (RelativeLayout) view.findViewById(R.id.rlayout_small_screen_control_surface);
        smallVolumeSlider = (VerticalSeekBarNew) view.findViewById(R.id.bar_small_screen_volume_adjustment);
        enterFullScreenButton = (ImageView) view.findViewById(R.id.btn_fullscreen);
        smallVolumePanel = (RelativeLayout) view.findViewById(R.id.rlayout_small_screen_volume_adjustment);
        smallPushButton = (ImageView) view.findViewById(R.id.btn_small_screen_play_push);
        smallSoundButton = (ImageView) view.findViewById(R.id.btn_small_screen_volume);
        smallStbButton = (ImageView) view.findViewById(R.id.btn_small_screen_stb_select);
        smallPlayButton = (ImageView) view.findViewById(R.id.btn_small_screen_play_pause);
        smallProgressSeekBar = (SeekBar) view.findViewById(R.id.bar_small_screen_play_progress);
        smallCurrentTimeText = (TextView) view.findViewById(R.id.txtview_small_screen_play_time);
        smallTotalTimeText = (TextView) view.findViewById(R.id.txtview_small_screen_total_time);
        smallJumpButton = (ImageView) view.findViewById(R.id.btn_small_screen_tvresume);
        smallDefinitionButton = (Button) view.findViewById(R.id.btn_small_screen_video);
        smallTrialLayout = (RelativeLayout) view.findViewById(R.id.llayout_small_screen_order_hint);
        DisplayHelper.scale(smallTrialLayout);
        smallTrialOrderButton = (Button) view.findViewById(R.id.btn_small_screen_order_hint);
        DisplayHelper.scale(smallTrialOrderButton);
        smallTrialText = (TextView) view.findViewById(R.id.txtvew_small_screen_order_hint);
        DisplayHelper.scale(smallTrialText);
        smallShareButton = (ImageView) view.findViewById(R.id.btn_small_screen_tvshare);
        DisplayHelper.scale(smallShareButton);
    }

    /**
     * Shares the current program and channel names in the formatted message. It does nothing while
     * shareProgramName is null.
     */
    private void shareProgram(View view) {
        if (shareProgramName != null) {
            String shareText = String.format(getString(R.string.share_message_tv), shareProgramName, shareChannelName);
            Bitmap bitmap;
            // Without a poster, a copy of the launcher icon is used. Otherwise the poster is
            // cropped to a 100x100 thumbnail.
            if (posterBitmap == null) {
                bitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(playerActivity.getResources(), R.drawable.ic_launcher));
            } else {
                bitmap = ThumbnailUtils.extractThumbnail(posterBitmap, 100, 100);
            }
            if (bitmap != null) {
                new SharePopupWindow(getActivity(), shareText, null, null, null, bitmap, null).showAt(view);
            }
        }
    }

    /**
     * Moves to full screen. The order matters: hideControls runs while isFullScreen is still
     * false, so the small layer is hidden, and showControls then shows the full layer.
     */
    void switchToFullScreen(int orientation) {
        hideControls();
        dismissGestureDialogs();
        dismissPopups();
        isFullScreen = true;
        showControls();
        // Resizing the video and refreshing the STB name only happen when a screen controller
        // exists. The base-class onScreenSizeChanged still runs without one.
        if (screenController != null) {
            screenController.enterFullScreen(orientation);
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
            videoPlayer.updateVideoSize(metrics.widthPixels, metrics.heightPixels);
            updateDeviceName();
        }
        onScreenSizeChanged();
        // Makes the channel list as tall as the display, so it fills the landscape height.
        if (channelList != null) {
            ViewGroup.LayoutParams layoutParams = channelList.getLayoutParams();
            DisplayMetrics metrics = new DisplayMetrics();
            playerActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            layoutParams.height = metrics.heightPixels;
            channelList.setLayoutParams(layoutParams);
        }
    }

    // Maps the sensor angle to a screen orientation, keeping the current one between the ranges
    int toScreenOrientation(int degrees) {
        // Bands are 0–30 and above 330 → 1, 61–120 → 8, 151–210 → 9 and 241–300 → 0. The gaps in
        // between keep the current code, so small tilts near a boundary do not flip the screen.
        int orientation = this.currentOrientation;
        // Example: 45° and 135° fall in gaps and return currentOrientation. 90° returns 8, and
        // 359° returns 1. A negative angle matches no band and also keeps the current value.
        if (degrees >= 0 && degrees <= 30 || degrees > 330) {
            orientation = 1;
        } else if (degrees > 60 && degrees <= 120) {
            orientation = 8;
        } else if (degrees > 150 && degrees <= 210) {
            orientation = 9;
        } else if (degrees > 240 && degrees <= 300) {
            orientation = 0;
        }
        return orientation;
    }

    /**
     * Hides "previous" on episode 1 and below, and hides "next" once currentEpisode reaches
     * totalEpisodes. Example: episode 1 of 1 hides both.
     */
    @Override
    protected void updateEpisodeButtons() {
        if (currentEpisode > 1) {
            previousEpisodeButton.setVisibility(View.VISIBLE);
        } else {
            previousEpisodeButton.setVisibility(View.GONE);
        }
        if (currentEpisode < totalEpisodes) {
            nextEpisodeButton.setVisibility(View.VISIBLE);
        } else {
            nextEpisodeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Pushes the DLNA play URL to the current device. When there is no device, guests get the
     * login prompt and other users get the STB picker for the current layer. An empty or null URL
     * shows a toast.
     */
    @Override
    protected void pushToStb() {
        if (dlnaPlayUrl != null && !"".equals(dlnaPlayUrl)) {
            if (DlnaManager.getInstance().getCurrentDevice() == null) {
                // Only this exact UserID value gets the login prompt. Every other ID, including
                // null, opens the picker.
                if ("guestphone".equals(AccessLocalInfo.getUserInfoValueDirectly("UserID"))) {
                    LoginPrompt.show(playerActivity.getApplicationContext());
                } else {
                    // Records that the picker was opened by a push, not by the STB button.
                    stbSelectRequested = true;
                    if (isFullScreen) {
                        showFullStbPopup();
                    } else {
                        showSmallStbPopup();
                    }
                }
            } else {
                String url = dlnaPlayUrl;
                // A URL ending in "breakpoint=" gets the resume point in whole seconds appended. A
                // negative breakpoint is first clamped to 0.
                if (dlnaPlayUrl.endsWith("breakpoint=")) {
                    if (breakpoint < 0L) {
                        breakpoint = 0L;
                    }
                    // Example: breakpoint 125400 ms appends 125, because long division drops the
                    // 400 ms.
                    url = dlnaPlayUrl + breakpoint / 1000L;
                }
                Logger.debug("VOPlayerFragment", "VOD_PLAY_URI_4_DLNA = " + url);
                DlnaManager.getInstance().pushUrl(url);
            }
        } else {
            ToastNotifier.getInstance().showMessage(R.string.dlna_is_null);
        }
    }

    /**
     * Cancels any pending hide of the volume dialog, so a hide posted by the last gesture does not
     * close this one. It closes the other two dialogs, so only one shows at a time.
     */
    @Override
    protected void showVoiceDialog() {
        uiHandler.removeMessages(MSG_HIDE_VOICE);
        if (playControlDialog != null) {
            playControlDialog.dismiss();
        }
        if (brightnessDialog != null) {
            brightnessDialog.dismiss();
        }
        if (voiceDialog != null) {
            voiceDialog.show();
        }
    }

    /**
     * Hides after 500 ms. Another show within that time cancels the hide, which stops flicker
     * during a continuous gesture.
     */
    @Override
    protected void hideVoiceDialog() {
        uiHandler.sendEmptyMessageDelayed(MSG_HIDE_VOICE, 500L);
    }

    /**
     * Brightness version of showVoiceDialog. It cancels its own pending hide and closes the other
     * two dialogs.
     */
    @Override
    protected void showBrightnessDialog() {
        uiHandler.removeMessages(MSG_HIDE_BRIGHTNESS);
        if (playControlDialog != null) {
            playControlDialog.dismiss();
        }
        if (voiceDialog != null) {
            voiceDialog.dismiss();
        }
        if (brightnessDialog != null) {
            brightnessDialog.show();
        }
    }

    @Override
    protected void hideBrightnessDialog() {
        uiHandler.sendEmptyMessageDelayed(MSG_HIDE_BRIGHTNESS, 500L);
    }

    /**
     * Seek-preview version of showVoiceDialog. It cancels its own pending hide and closes the
     * other two dialogs.
     */
    @Override
    protected void showPlayControlDialog() {
        uiHandler.removeMessages(MSG_HIDE_PLAY_CONTROL);
        if (voiceDialog != null) {
            voiceDialog.dismiss();
        }
        if (brightnessDialog != null) {
            brightnessDialog.dismiss();
        }
        if (playControlDialog != null) {
            playControlDialog.show();
        }
    }

    @Override
    protected void hidePlayControlDialog() {
        uiHandler.sendEmptyMessageDelayed(MSG_HIDE_PLAY_CONTROL, 500L);
    }

    /**
     * Redraws the list from the adapter's data after channel pages load.
     */
    @Override
    protected void refreshChannelList() {
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Has an effect only during live playback. It hides the list itself and clears listShowing.
     */
    @Override
    protected void hideChannelList() {
        if (isLive) {
            channelList.setVisibility(View.GONE);
            listShowing = false;
            // The container, and so the toggle button, stays visible while the full-screen
            // controls are visible. Only the list inside is hidden.
            if (isLive && fullScreenControls.getVisibility() == View.VISIBLE) {
                listContainer.setVisibility(View.VISIBLE);
            } else {
                listContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the seek-view rules by isLive. Non-live shows everything, while live follows
     * showSeekBar and the jump flags.
     */
    @Override
    protected void refreshSeekViews() {
        if (!isLive) {
            showAllSeekViews();
        } else {
            showLiveSeekViews();
        }
    }

    /**
     * The spinner shows only when loadingEnabled is set. onOrderCompleted sets it after a
     * purchase.
     */
    @Override
    protected void showLoading() {
        if (loadingEnabled && loadingProgress != null) {
            loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the spinner whatever loadingEnabled is.
     */
    @Override
    protected void hideLoading() {
        if (loadingProgress != null) {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the layer for the current mode. The channel-list toggle appears only in full-screen
     * live playback.
     */
    @Override
    protected void showControls() {
        if (isFullScreen) {
            if (isLive) {
                showListToggle(true);
            } else {
                showListToggle(false);
            }
            fullScreenControls.setVisibility(View.VISIBLE);
            fullScreenControls.requestLayout();
        } else {
            showListToggle(false);
            smallScreenControls.setVisibility(View.VISIBLE);
            smallScreenControls.requestLayout();
        }
    }

    /**
     * Hides the list toggle first. showListToggle keeps it visible while the list is open.
     */
    @Override
    protected void hideControls() {
        showListToggle(false);
        if (isFullScreen) {
            if (fullScreenControls != null) {
                fullScreenControls.setVisibility(View.INVISIBLE);
                fullScreenControls.requestLayout();
            }
        } else if (smallScreenControls != null) {
            smallScreenControls.setVisibility(View.INVISIBLE);
            smallScreenControls.requestLayout();
        }
    }

    /**
     * The orientation code 0 passed here is one of the values toScreenOrientation returns.
     */
    @Override
    public void enterFullScreen() {
        switchToFullScreen(0);
    }

    /**
     * Leaves full screen only when a screen controller exists. It closes the dialogs, popups and
     * channel list first, so none stay open over the small player.
     */
    @Override
    public void exitFullScreen() {
        if (screenController != null) {
            dismissGestureDialogs();
            dismissPopups();
            hideChannelList();
            // Hides the full layer while isFullScreen is still true, then flips the flag so that
            // showControls shows the small layer.
            hideControls();
            isFullScreen = false;
            showControls();
            screenController.exitFullScreen();
            int width = screenController.getSmallWidth();
            int height = screenController.getSmallHeight();
            videoPlayer.updateVideoSize(width, height);
            onScreenSizeChanged();
        }
    }

    /**
     * Called when the trial ends. It swaps the trial banners for the order hint and locks play and
     * seeking until onOrderCompleted unlocks them.
     */
    @Override
    protected void showTrialEnd(int minutes) {
        fullTrialLayout.setVisibility(View.GONE);
        smallTrialLayout.setVisibility(View.GONE);
        orderHintLayout.setVisibility(View.VISIBLE);
        fullPlayButton.setEnabled(false);
        smallPlayButton.setEnabled(false);
        fullProgressSeekBar.setEnabled(false);
        smallProgressSeekBar.setEnabled(false);
        String format = "";
        // Types "10" and "14" share one message, "1" has its own, and "2" and "4" share another.
        // Any other type formats an empty string, so orderHintText is cleared.
        if (!playType.equals("10") && !playType.equals("14")) {
            if (playType.equals("1")) {
                format = playerActivity.getResources().getString(R.string.vod_order_hint);
            } else if (playType.equals("2") || playType.equals("4")) {
                format = playerActivity.getResources().getString(R.string.tv_order_hint);
            }
        } else {
            format = playerActivity.getResources().getString(R.string.series_order_hint);
        }
        String message = String.format(format, Integer.valueOf(minutes));
        orderHintText.setText(message);
    }

    /**
     * Passes the seek preview to the dialog when it exists. forward is passed through with the
     * values.
     */
    @Override
    protected void updatePlayControlDialog(int progress, String currentTime, String totalTime, boolean forward) {
        if (playControlDialog != null) {
            playControlDialog.updateProgress(progress, currentTime, totalTime, forward);
        }
    }

    /**
     * Finds the shared views and builds the three gesture dialogs. It calls the full and small
     * init methods, so those fields are ready before the adapters and listeners are set up.
     */
    protected void initViews(View view) {
        surfaceView = (voSurfaceView) view.findViewById(R.id.svMain);
        surfaceView.getHolder().setFormat(-2);
        loadingProgress = (ProgressBar) view.findViewById(R.id.bar_loading);
        DisplayHelper.scale(loadingProgress);
        orderHintLayout = (LinearLayout) view.findViewById(R.id.llayout_order_hint);
        orderHintText = (TextView) view.findViewById(R.id.txtvew_order_hint);
        orderButton = (Button) view.findViewById(R.id.btn_order);
        DisplayHelper.scale(orderHintLayout);
        DisplayHelper.scale(orderHintText);
        DisplayHelper.scale(orderButton);
        tipLayout = (LinearLayout) view.findViewById(R.id.llayout_net_hint);
        tipCloseLayout = (LinearLayout) view.findViewById(R.id.llayout_continue_play);
        DisplayHelper.scale(tipLayout);
        DisplayHelper.scale(tipCloseLayout);
        DisplayHelper.scale(view.findViewById(R.id.txtvew_net_hint));
        DisplayHelper.scale(view.findViewById(R.id.txtvew_continue_play));
        DisplayHelper.scale(view.findViewById(R.id.help_1));
        DisplayHelper.scale(view.findViewById(R.id.help_2));
        DisplayHelper.scale(view.findViewById(R.id.help_3));
        DisplayHelper.scale(view.findViewById(R.id.help_4));
        DisplayHelper.scale(view.findViewById(R.id.help_5));
        DisplayHelper.scale(view.findViewById(R.id.help_6));
        DisplayHelper.scale(view.findViewById(R.id.help_7));
        DisplayHelper.scale(view.findViewById(R.id.help_8));
        DisplayHelper.scale(view.findViewById(R.id.help_9));
        DisplayHelper.scale(view.findViewById(R.id.help_10));
        DisplayHelper.scale(view.findViewById(R.id.help_11));
        DisplayHelper.scale(view.findViewById(R.id.help_12));
        initFullScreenViews(view);
        initSmallScreenViews(view);
        voiceDialog = new VoiceControlDialog(playerActivity);
        // Each dialog ignores the back key but closes on a touch outside it.
        voiceDialog.setCancelable(false);
        voiceDialog.setCanceledOnTouchOutside(true);
        playControlDialog = new PlayControlDialog(playerActivity);
        playControlDialog.setCancelable(false);
        playControlDialog.setCanceledOnTouchOutside(true);
        brightnessDialog = new BrightnessDialog(playerActivity);
        brightnessDialog.setCancelable(false);
        brightnessDialog.setCanceledOnTouchOutside(true);
        gestureHelpLayout = (RelativeLayout) view.findViewById(R.id.gesture_help);
        DisplayHelper.scale(gestureHelpLayout);
        listContainer = (LinearLayout) view.findViewById(R.id.channel_list_layout);
        listToggleButton = (Button) view.findViewById(R.id.channel_list_switch);
        channelList = (ListView) view.findViewById(R.id.channel_list);
        DisplayHelper.scale(listContainer);
        DisplayHelper.scale(listToggleButton);
        DisplayHelper.scale(channelList);
        fullScreenLockCheckBox = (CheckBox) view.findViewById(R.id.sensor_lock_full_screen);
        smallScreenLockCheckBox = (CheckBox) view.findViewById(R.id.sensor_lock_small_screen);
        DisplayHelper.scale(fullScreenLockCheckBox);
        DisplayHelper.scale(smallScreenLockCheckBox);
        // Without a screen controller there is no full/small switching, so the full-screen lock
        // box is hidden.
        if (screenController == null) {
            fullScreenLockCheckBox.setVisibility(View.GONE);
        }
    }

    /**
     * Restarts the 10-second list-hide timer. Removing the pending message first stops two timers
     * from running together.
     */
    void resetHideTimer() {
        uiHandler.removeMessages(MSG_HIDE_LIST);
        uiHandler.sendEmptyMessageDelayed(MSG_HIDE_LIST, LIST_HIDE_DELAY);
    }

    /**
     * Shows or hides the tip layout. The continue button in onClick hides it and calls
     * onTipClosed.
     */
    @Override
    protected void showTip(boolean show) {
        if (show) {
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the trial, re-enables play and seeking, and resumes. Types other than "10" and "14"
     * replay.
     */
    public void onOrderCompleted() {
        trialStatus = 0;
        loadingEnabled = true;
        refreshTrialState();
        fullPlayButton.setEnabled(true);
        smallPlayButton.setEnabled(true);
        fullProgressSeekBar.setEnabled(true);
        smallProgressSeekBar.setEnabled(true);
        if (!playType.equals("10") && !playType.equals("14")) {
            replay();
        } else if ("5".equals(previousDefinition) && !"5".equals(currentDefinition) && needDefinitionTip()) {
            showTip(true);
            definitionTipShown = true;
        } else {
            resumePlayback();
        }
    }

    /**
     * Closes the channel list before the base class handles back. It returns the base result.
     */
    public boolean onKeyBack() {
        Logger.info("VOPlayerFragment", "keyBack");
        hideChannelList();
        return handleKeyBack();
    }

    /**
     * Sets the volume level shown in the dialog when the dialog exists.
     */
    @Override
    protected void updateVoiceDialog(int volume) {
        if (voiceDialog != null) {
            voiceDialog.setVolume(volume);
        }
    }

    /**
     * Both layers' seek bars share one max and one progress.
     */
    @Override
    protected void updateProgress(int progress, int max) {
        // The max is set before the progress because a SeekBar clamps progress to its current max.
        // Otherwise a new, larger position would be cut to the old max.
        fullProgressSeekBar.setMax(max);
        smallProgressSeekBar.setMax(max);
        fullProgressSeekBar.setProgress(progress);
        smallProgressSeekBar.setProgress(progress);
    }

    /**
     * Sizes and places the three gesture dialogs in the same way. None of them can take focus, so
     * touches and keys stay with the player.
     */
    @Override
    protected void layoutGestureDialogs(boolean fullScreen) {
        if (fullScreen) {
            Window window = voiceDialog.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // In full screen, the dialog is a quarter of the display height and 1.5 times as wide,
            // and centred. Example: height 1080 gives 270 by 405.
            attributes.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4;
            attributes.width = attributes.height * 3 / 2;
            attributes.x = 0;
            attributes.y = 0;
            window.setAttributes(attributes);
        } else {
            Window window = voiceDialog.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // In small screen, the same ratio uses the small player's height, pushed down by 1.5
            // heights. Example: 600 gives 150 by 225, with y = 225.
            attributes.height = screenController.getSmallHeight() / 4;
            attributes.width = attributes.height * 3 / 2;
            attributes.x = 0;
            attributes.y = (int) (attributes.height * 1.5);
            window.setAttributes(attributes);
        }
        if (fullScreen) {
            Window window = brightnessDialog.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            attributes.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4;
            attributes.width = attributes.height * 3 / 2;
            attributes.x = 0;
            attributes.y = 0;
            window.setAttributes(attributes);
        } else {
            Window window = brightnessDialog.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            attributes.height = screenController.getSmallHeight() / 4;
            attributes.width = attributes.height * 3 / 2;
            attributes.x = 0;
            attributes.y = (int) (attributes.height * 1.5);
            window.setAttributes(attributes);
        }
        if (fullScreen) {
            Window window = playControlDialog.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            attributes.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() / 4;
            attributes.width = attributes.height * 3 / 2;
            attributes.x = 0;
            attributes.y = 0;
            window.setAttributes(attributes);
        } else {
            Window window = playControlDialog.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            attributes.height = screenController.getSmallHeight() / 4;
            attributes.width = attributes.height * 3 / 2;
            attributes.x = 0;
            attributes.y = (int) (attributes.height * 1.5);
            window.setAttributes(attributes);
        }
    }

    @Override
    protected void updateBrightnessDialog(int brightness) {
        if (brightnessDialog != null) {
            brightnessDialog.setBrightness(brightness);
        }
    }

    /**
     * Hiding does nothing while listShowing is set, so the toggle button stays visible together
     * with an open list.
     */
    @Override
    protected void showListToggle(boolean show) {
        if (show) {
            if (listContainer != null) {
                listContainer.setVisibility(View.VISIBLE);
            }
        } else if (!listShowing && listContainer != null) {
            listContainer.setVisibility(View.GONE);
        }
    }

    /**
     * State 1 shows the play image and state 2 shows the pause image in both layers. Any other
     * state leaves the images unchanged.
     */
    @Override
    protected void updatePlayState(int state) {
        switch (state) {
            case 1:
                fullPlayButton.setImageResource(R.drawable.player_btn_play);
                smallPlayButton.setImageResource(R.drawable.player_btn_play);
                break;
            case 2:
                fullPlayButton.setImageResource(R.drawable.player_btn_pause);
                smallPlayButton.setImageResource(R.drawable.player_btn_pause);
                break;
            default:
                break;
        }
    }

    /**
     * Only the full-screen layer shows the title.
     */
    @Override
    protected void showTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Locking stops the orientation listener. Unlocking starts it again.
     */
    public void setOrientationLocked(boolean locked) {
        if (locked) {
            if (orientationListener != null) {
                orientationListener.disable();
            }
        } else if (orientationListener != null) {
            orientationListener.enable();
        }
    }

    /**
     * Fills the first program text, which showLiveSeekViews makes visible in live playback.
     */
    @Override
    protected void showProgramName(String name) {
        infoText.setText(name);
    }

    @Override
    protected void showProgramTime(String time) {
        // An empty time keeps the last text. A non-empty one is shown in parentheses.
        if (!StringUtils.isEmpty(time)) {
            infoExtraText.setText("(" + time + ")");
        }
    }

    /**
     * The small layer shows "current / " before its total text, so the two read as "current /
     * total".
     */
    @Override
    protected void showCurrentTime(String time) {
        fullCurrentTimeText.setText(time);
        smallCurrentTimeText.setText(time + " / ");
    }

    /**
     * Shows the same total time in both layers.
     */
    @Override
    protected void showTotalTime(String time) {
        fullTotalTimeText.setText(time);
        smallTotalTimeText.setText(time);
    }

    /**
     * Matches the definition string against the decimal values of the SD, SD-high and HD types,
     * and then against originalDefinition. A value that matches none leaves both buttons' text
     * unchanged.
     */
    @Override
    protected void showDefinition(String definition) {
        if (Integer.toString(DefinitionType.TYPE_DEFINITION_SD.getValue()).equals(definition)) {
            fullDefinitionButton.setText(R.string.play_vedio_type_sd);
            smallDefinitionButton.setText(R.string.play_vedio_type_sd);
        } else if (Integer.toString(DefinitionType.TYPE_DEFINITION_SD_H.getValue()).equals(definition)) {
            fullDefinitionButton.setText(R.string.play_vedio_type_sd_h);
            smallDefinitionButton.setText(R.string.play_vedio_type_sd_h);
        } else if (Integer.toString(DefinitionType.TYPE_DEFINITION_HD.getValue()).equals(definition)) {
            fullDefinitionButton.setText(R.string.play_vedio_type_hd);
            smallDefinitionButton.setText(R.string.play_vedio_type_hd);
        } else if (originalDefinition.equals(definition)) {
            fullDefinitionButton.setText(R.string.play_vedio_type_local);
            smallDefinitionButton.setText(R.string.play_vedio_type_local);
        }
    }

    /**
     * Set-up order is player, arguments, adapters, visibility and then listeners. Each step reads
     * fields the one before it filled, and the start thread runs only after the views are wired.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        Logger.info("VOPlayerFragment", "onActivityCreated");
        initPlayer();
        parseArguments(getArguments());
        setupAdapters();
        applyInitialVisibility();
        bindListeners();
        new PlayerStartThread(this).start();
        // Makes the channel list as tall as the display from the start, as switchToFullScreen does
        // later.
        ViewGroup.LayoutParams layoutParams = channelList.getLayoutParams();
        DisplayMetrics metrics = new DisplayMetrics();
        playerActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        layoutParams.height = metrics.heightPixels;
        channelList.setLayoutParams(layoutParams);
        // The base class's onActivityCreated runs last, after all of this set-up.
        super.onActivityCreated(bundle);
    }

    /**
     * Each case sends one view id to its action. The three order buttons share one case, and the
     * two share buttons share another.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.svMain:
                // A tap on the surface toggles the controls only while controlsClickable is set.
                if (controlsClickable) {
                    toggleControls();
                }
                break;
            case R.id.gesture_help:
                gestureHelpLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_stb_select_arrow:
                showFullStbPopup();
                break;
            case R.id.btn_full_screen_subtitle:
                showSubtitlePopup();
                break;
            case R.id.btn_full_screen_audio:
                showAudioTrackPopup();
                break;
            case R.id.btn_zoom_out:
                exitFullScreen();
                break;
            case R.id.btn_full_screen_play_push:
                pushToStb();
                break;
            case R.id.btn_full_screen_volume:
                toggleFullSound();
                break;
            case R.id.btn_full_screen_video:
                showFullDefinitionPopup();
                break;
            case R.id.btn_full_screen_order_hint:
            case R.id.btn_order:
            case R.id.btn_small_screen_order_hint:
                // Types "1", "10" and "14" go through orderPlayingContent, "2" orders the channel
                // and "4" orders the movie. Any other type does nothing.
                if (!playType.equals("1") && !playType.equals("10") && !playType.equals("14")) {
                    if (playType.equals("2")) {
                        orderChannel();
                        break;
                    }
                    if (playType.equals("4")) {
                        orderVod();
                    }
                    break;
                }
                orderPlayingContent();
                break;
            case R.id.btn_pre_episode:
                playPreviousEpisode();
                break;
            case R.id.btn_next_episode:
                playNextEpisode();
                break;
            case R.id.btn_full_screen_tvshare:
            case R.id.btn_small_screen_tvshare:
                shareProgram(v);
                break;
            // Hides the tip and lets the base class go on, for example after the definition tip
            // set up in onOrderCompleted.
            case R.id.llayout_continue_play:
                tipLayout.setVisibility(View.GONE);
                onTipClosed();
                break;
            case R.id.btn_fullscreen:
                enterFullScreen();
                break;
            case R.id.btn_small_screen_play_push:
                pushToStb();
                break;
            case R.id.btn_small_screen_volume:
                toggleSmallSound();
                break;
            case R.id.btn_small_screen_stb_select:
                showSmallStbPopup();
                break;
            case R.id.btn_small_screen_video:
                showSmallDefinitionPopup();
                break;
            case R.id.channel_list_switch:
                // Handle channel list toggle
                if (channelList.getVisibility() == View.GONE) {
                    // Opening the list scrolls the current channel to the height of the toggle
                    // button and starts the 10-second hide timer.
                    channelList.setVisibility(View.VISIBLE);
                    channelList.setSelectionFromTop(listAdapter.getSelectedPosition(), listToggleButton.getTop());
                    listShowing = true;
                    uiHandler.removeMessages(MSG_HIDE_LIST);
                    uiHandler.sendEmptyMessageDelayed(MSG_HIDE_LIST, LIST_HIDE_DELAY);
                    // Clears all page-load flags so the pages in view are fetched again.
                    if (pageLoadFlags != null) {
                        for (int i = 0; i < pageLoadFlags.length; i++) {
                            pageLoadFlags[i] = 0;
                        }
                    }
                    // Pages hold 20 rows. Example: last visible row 45 gives page 45 / 20 = 2.
                    currentPage = channelList.getLastVisiblePosition() / 20;
                    loadChannelPage();
                    break;
                }
                // A visible list is closed by the same path the hide timer and back key use.
                hideChannelList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Logger.info("VOPlayerFragment", "onCreate");
    }

    /**
     * Inflates the layout without attaching it, then finds the views. initVolume runs after
     * initViews because it needs the sliders.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Logger.info("VOPlayerFragment", "onCreateView");
        View view = inflater.inflate(R.layout.playerclient_player_fragment, group, false);
        initViews(view);
        initVolume();
        return view;
    }

    /**
     * Closes the gesture dialogs before the fragment is destroyed, so no dialog window stays
     * attached to the activity.
     */
    @Override
    public void onDestroy() {
        dismissGestureDialogs();
        super.onDestroy();
    }

    /**
     * Unregisters the receiver that onResume registered and stops orientation events while paused.
     */
    @Override
    public void onPause() {
        Logger.info("VOPlayerFragment", "onPause");
        super.onPause();
        playerActivity.unregisterReceiver(volumeReceiver);
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    /**
     * Registers a new volume receiver. It starts the orientation listener only when the
     * small-screen lock box is not checked.
     */
    @Override
    public void onResume() {
        Logger.info("VOPlayerFragment", "onResume");
        super.onResume();
        registerVolumeReceiver();
        if (!smallScreenLockCheckBox.isChecked() && orientationListener != null) {
            orientationListener.enable();
        }
    }

    /**
     * Sets both sliders' range to the music stream's max and their position to the current volume.
     * Nothing happens without playerActivity.
     */
    @Override
    protected void initVolume() {
        if (playerActivity != null) {
            audioManager = (AudioManager) playerActivity.getSystemService(Context.AUDIO_SERVICE);
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            Logger.debug("VOPlayerFragment", "m_iMaxVolume:" + maxVolume);
            fullVolumeSlider.updateMax(maxVolume);
            smallVolumeSlider.updateMax(maxVolume);
            // Example: max 15 and current 7 put both sliders at 7 of 15.
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            Logger.debug("VOPlayerFragment", "m_iCurrentVolume:" + currentVolume);
            fullVolumeSlider.updateProgress(currentVolume);
            smallVolumeSlider.updateProgress(currentVolume);
        }
    }

    /**
     * Sets the order hints and push, STB and definition controls from trialStatus. Any non-zero
     * value counts as a trial.
     */
    @Override
    protected void refreshTrialState() {
        if (trialStatus != 0) {
            orderHintLayout.setVisibility(View.GONE);
            if (playType.equals("1")) {
                fullTrialLayout.setVisibility(View.VISIBLE);
                smallTrialLayout.setVisibility(View.VISIBLE);
                // Trial length is shown in whole minutes. Example: 150 seconds shows 2. Types
                // other than "1", "2" and "4" get no banner but still get the locked controls
                // below.
                String message = String.format(playerActivity.getResources().getString(R.string.vod_order_hint_above_bar),
                        Integer.valueOf(trialSeconds / 60));
                fullTrialText.setText(message);
                smallTrialText.setText(message);
            } else if (playType.equals("2") || playType.equals("4")) {
                fullTrialLayout.setVisibility(View.VISIBLE);
                smallTrialLayout.setVisibility(View.VISIBLE);
                String message = String.format(playerActivity.getResources().getString(R.string.tv_order_hint_above_bar),
                        Integer.valueOf(trialSeconds / 60));
                fullTrialText.setText(message);
                smallTrialText.setText(message);
            }
            // During a trial, the definition, push and STB controls are disabled and greyed out.
            fullDefinitionButton.setEnabled(false);
            smallDefinitionButton.setEnabled(false);
            fullDefinitionButton.setTextColor(getResources().getColor(R.color.text_grey_new3));
            smallDefinitionButton.setTextColor(getResources().getColor(R.color.text_grey_new3));
            fullPushButton.setImageDrawable(playerActivity.getResources().getDrawable(R.drawable.play_push_gray));
            fullPushButton.setEnabled(false);
            smallPushButton.setImageDrawable(playerActivity.getResources().getDrawable(R.drawable.play_push_gray));
            smallPushButton.setEnabled(false);
            stbSelectLayout.setEnabled(false);
            smallStbButton.setEnabled(false);
            smallStbButton.setImageDrawable(playerActivity.getResources().getDrawable(R.drawable.player_small_stb_select_gray));
        } else {
            // After a trial, or without one, both hints are hidden and definition choice is
            // enabled. Push and STB depend on portal settings.
            orderHintLayout.setVisibility(View.GONE);
            fullTrialLayout.setVisibility(View.GONE);
            smallTrialLayout.setVisibility(View.GONE);
            fullDefinitionButton.setEnabled(true);
            fullDefinitionButton.setTextColor(getResources().getColor(R.color.text_red_new3));
            smallDefinitionButton.setEnabled(true);
            smallDefinitionButton.setTextColor(getResources().getColor(R.color.text_red_new3));
            // An empty protection property counts as "1".
            String protectionSetting = AccessLocalInfo.getPortalPropertyValueDirectly("Is_Use_Protection");
            if (TextUtils.isEmpty(protectionSetting)) {
                protectionSetting = "1";
            }
            // Push and STB are enabled only when "Interactive_With_STB" is "1" and either
            // protection is "0", or protection is "1" with protectionFlag "1". Any other
            // protection value disables them.
            if ("1".equals(AccessLocalInfo.getPortalPropertyValueDirectly("Interactive_With_STB")) && ("0"
                    .equals(protectionSetting) || "1".equals(protectionSetting) && "1".equals(protectionFlag))) {
                fullPushButton.setImageDrawable(playerActivity.getResources().getDrawable(R.drawable.player_push));
                fullPushButton.setEnabled(true);
                smallPushButton.setImageDrawable(playerActivity.getResources().getDrawable(R.drawable.player_push));
                smallPushButton.setEnabled(true);
                stbSelectLayout.setEnabled(true);
                smallStbButton.setEnabled(true);
                smallStbButton.setImageDrawable(playerActivity.getResources().getDrawable(R.drawable.player_small_stb_select));
            } else {
                fullPushButton.setImageDrawable(playerActivity.getResources().getDrawable(R.drawable.play_push_gray));
                fullPushButton.setEnabled(false);
                smallPushButton.setImageDrawable(playerActivity.getResources().getDrawable(R.drawable.play_push_gray));
                smallPushButton.setEnabled(false);
                stbSelectLayout.setEnabled(false);
                smallStbButton.setEnabled(false);
                smallStbButton.setImageDrawable(playerActivity.getResources().getDrawable(R.drawable.player_small_stb_select_gray));
            }
        }
    }
}
