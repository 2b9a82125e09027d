/*
 * The main remote-control screen builds and scales its view tree and wires touch listeners that
 * share its fields: start and current coordinates, mode and the moved flag. Finished gestures
 * become text commands such as "action:8;value:dx*dy", which go to the SendThread work handler.
 * connectToRemote starts UDP discovery, with ScanThread reporting to serviceHandler, and an event
 * worker thread. When more than one address is found, showServiceList offers them in
 * ToastPopwindow; the chosen name returns through onActivityResult and starts a delayed connect
 * task. Mode 0 is a touch pad and mode 1 sends direction keys, while gesture scrolling drags a
 * slide layer that SlideAnimationTask then snaps into place.
 */
package com.zenbevex.useetv.remote.remoteclient;

import com.zenbevex.useetv.R;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.remote.client.DeviceInfo;
import com.zenbevex.useetv.remote.client.IpAddress;
import com.zenbevex.useetv.remote.client.RemoteClient;
import com.zenbevex.useetv.remote.client.ScanSendThread;
import com.zenbevex.useetv.remote.client.ScanThread;
import com.zenbevex.useetv.remote.client.SendThread;
import com.talletia.iptvclient.android.androidsdk.log.NetworkChecker;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity implements GestureDetector.OnGestureListener
{
    Button connectButton;

    EditText inputText;

    /**
     * Static, so the selected device is shared beyond one activity instance; setCurrentDevice also
     * queues it to the command sender.
     */
    public static DeviceInfo currentDevice = null;

    KeyboardLayout keyboardLayout;

    /**
     * These listeners receive the activity itself and read and write its package-private fields
     * directly.
     */
    MainTouchListener2 slideTouchListener;

    LeftTouchListener menuTouchListener;

    MainTouchListener mainTouchListener;

    TabTouchListener itemTouchListener;

    private float scrollOffset;

    ImageView logoImage;

    private GestureDetector gestureDetector;

    /**
     * Left margin of the slide layer at or beyond which onSingleTapUp animates with (-120, 1)
     * instead of (120, 0).
     */
    int slideThreshold = 0;

    boolean scrolling = false;

    /**
     * One-shot timer for LongPressTask after a mode-1 swipe; it is cancelled and replaced on each
     * touch down and each swipe, so at most one is pending.
     */
    Timer tapTimer;

    private boolean isScrolling = false;

    private Context context;

    float scrollStartX, scrollStartY, scrollEndX, scrollEndY;

    RelativeLayout rootLayout;

    LinearLayout serviceListContainer;

    RelativeLayout contentPanel;

    TextView statusText;

    MenuItemLayout menuItemOne;

    MenuItemLayout menuItemTwo;

    MenuItemLayout menuItemThree;

    RelativeLayout slideLayer;

    RelativeLayout touchPadLayer;

    RelativeLayout channelLayer;

    RelativeLayout volumeLayer;

    RelativeLayout touchArea;

    RelativeLayout numberLayer;

    ImageView homeIcon;

    ImageView backIcon;

    ImageView menuIcon;

    ImageView okIcon;

    ImageView touchHint;

    ImageView volumeUpIcon;

    ImageView volumeDownIcon;

    TextView infoText;

    ImageView directionIndicator;

    RelativeLayout searchPanel;

    IpAddress clientAddress;

    ConnectivityManager mConnectivityManager;

    /**
     * Upper clamp for the slide layer's left margin in onScroll; the lower clamp is 0.
     */
    int maxLeftMargin = 0;

    /**
     * Resting top margin of the keyboard layout; showKeyboard subtracts the keyboard height from
     * it, and hideKeyboard restores it.
     */
    int baseTopMargin = 0;

    int keyboardHeight = 0;

    /**
     * 0 is the touch-pad mode (relative moves, tap sends action 9); 1 is the direction mode
     * (up/down/left/right, tap sends enter).
     */
    int currentMode = 0;

    /**
     * startX, startY, currentX and currentY hold the touch-down and latest positions in touch-area
     * pixels; MainTouchListener writes them, and computeSwipeDirection and sendSwipeCommand read
     * them.
     */
    int startX = 0;

    int startY = 0;

    int currentX = 0;

    int currentY = 0;

    RemoteClient connection = null;

    /**
     * Replaced on each showServiceList call with the ScanThread results; each map holds its
     * DeviceInfo under the key "service".
     */
    List<HashMap<String, DeviceInfo>> serviceList = null;

    String statusMessage = "";

    private SendThread commandSender = null;

    private Handler commandSendHandler = null;

    Handler serviceHandler = new ServiceMessageHandler(this);

    Handler touchHandler = new MainMessageHandler(this);

    Handler remoteHandler = new PanelMessageHandler(this);

    ScanSendThread eventWorker = null;

    /**
     * At most one discovery thread and one event worker exist, because connectToRemote stops any
     * earlier pair before starting new ones.
     */
    ScanThread discoveryThread = null;

    /**
     * Set once a touch strays more than 20 px on either axis and left set until the next touch
     * down; on release it tells a tap from a swipe.
     */
    boolean moved = false;

    // 计时器
    private Timer longPressTimer = null;

    private TimerTask longPressTask = null;

    private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);

    /**
     * Written both by ConnectivityReceiver and by connectToRemote when it finds no network.
     */
    boolean connectivityAvailable = true;

    boolean wifiAvailable = true;

    /**
     * Filled from the picker's result in onActivityResult before the delayed connect task starts.
     */
    String selectedService = "";

    int pendingAction = 0;

    boolean connectedFlag = false;

    /**
     * Set only when connectToRemote finds a network and begins connecting.
     */
    boolean connectionStarted = false;

    /**
     * The SendThread work handler that receives every action string; it is fetched in onCreate,
     * and sendActionMessage depends on it.
     */
    private Handler actionHandler = null;

    /**
     * When true, MainTouchListener ignores touch-pad input and only reacts to a release.
     */
    boolean inSlideMode = false;

    ImageView cursorImage;

    /* 根据一段手指移动的距离来判断移动的方向 */
    int computeSwipeDirection(final int x, final int y)
    {
        // Movement under 20 px on both raw axes gives 9. Otherwise the larger axis wins (ties go
        // horizontal): 0 up, 1 down, 2 left, 3 right. Example: start (100,100), end (130,90): difX
        // 30 > difY 10 and x grew, so 3. Negative end coordinates are clamped to 0 after the 20-px
        // test, and -1 appears only when that clamping erases the move, e.g. start x 0, end x -30,
        // no vertical change.
        int direction = 0;
        Log.d("MainActivity", "onTouchAreaTouchListener: startx " + startX + "; starty " + startY);
        Log.d("MainActivity", "onTouchAreaTouchListener: x " + x + "" + y);
        if (Math.abs(y - startY) < 20 && Math.abs(x - startX) < 20)
        {
            direction = 9;
        }
        else
        {
            int currentX = x < 0 ? 0 : x;
            int currentY = y < 0 ? 0 : y;

            final int difX = Math.abs(currentX - startX);
            final int difY = Math.abs(currentY - startY);

            // 上下移动明显
            if (difY > difX)
            {
                if (currentY < startY)
                {
                    return 0;
                }
                else if (currentY > startY)
                {
                    return 1;
                }
            }
            else if (difY <= difX)
            {
                if (currentX < startX)
                {
                    return 2;
                }
                else if (currentX > startX)
                {
                    return 3;
                }
            }
            direction = -1;
        }

        return direction;
    }

    /**
     * Lifts the keyboard layout by setting its top margin to baseTopMargin minus the height. If
     * the height equals the stored keyboardHeight field, the bottom margin resets to 0. Otherwise
     * it grows by that same height, because baseTopMargin minus the new top margin equals the
     * argument. Example: base 200, height 300 gives top margin -100 and adds 300 to the bottom
     * margin.
     */
    void showKeyboard(final int keyboardHeight) {
        Log.d("MainActivity", "showKeyboard: " + keyboardHeight);
        keyboardVisible = true;
        RelativeLayout.LayoutParams keyboardLayoutParams = (RelativeLayout.LayoutParams) keyboardLayout.getLayoutParams();
        keyboardLayoutParams.topMargin = baseTopMargin - keyboardHeight;
        if (this.keyboardHeight == keyboardHeight) {
            keyboardLayoutParams.bottomMargin = 0;
        } else {
            keyboardLayoutParams.bottomMargin += (baseTopMargin - keyboardLayoutParams.topMargin);
        }
        Log.d("MainActivity", "showKeyboard topMargin:" + keyboardLayoutParams.topMargin + "; bottomMargin:"
                + keyboardLayoutParams.bottomMargin);
        keyboardLayout.setLayoutParams(keyboardLayoutParams);
    }

    /**
     * Mode 0 sends the raw offset from touch down: start (100,100) to (130,90) gives
     * "action:8;value:30*-10". Mode 1 maps directions 0 to 3 to key names and sends action 1, with
     * an empty value for any other direction such as 9 or -1. Other modes send nothing.
     */
    final void sendSwipeCommand(int x, int y, int direction) {
        if (this.currentMode == 0) {
            sendActionMessage(1, "action:8;value:" + (x - startX) + "*" + (y - startY));
        } else if (1 == this.currentMode) {
            String param = "";
            if (direction == 0)
            {
                param = "up";
            }
            else if (1 == direction)
            {
                param = "down";
            }
            else if (2 == direction)
            {
                param = "left";
            }
            else if (3 == direction)
            {
                param = "right";
            }
            sendActionMessage(1, "action:1;value:" + param);
        }
    }

    /**
     * Fetches the sender's work handler again on each call. Nothing is sent when no SendThread
     * exists yet (before connectToRemote), and only a log line is written when its handler is
     * null.
     */
    private void postCommand(final int command, final int x, final int y, final Object obj)
    {
        if (null != commandSender)
        {
            commandSendHandler = commandSender.getWorkHandler();
            if (null != commandSendHandler)
            {
                Log.d("MainActivity", "send msg!");
                Message msg = Message.obtain();

                msg.what = command;
                msg.arg1 = x;
                msg.arg2 = y;
                msg.obj = obj;

                commandSendHandler.sendMessage(msg);
            }
            else
            {
                Log.d("MainActivity", "mSendCmdHandler is null!");
            }
        }
    }

    /**
     * Each action travels as message 1 with the string in obj. removeMessages(1) first drops any
     * action still queued, so in a quick burst only the newest survives.
     */
    void sendActionMessage(int command, String message) {
        Message actionMsg = new Message();
        actionMsg.what = 1;
        actionMsg.obj = message;
        actionHandler.removeMessages(1);
        actionHandler.sendMessage(actionMsg);
    }

    /**
     * Queues the device to the sender as command 0 with zero coordinates.
     */
    void setCurrentDevice(DeviceInfo deviceInfo)
    {
        currentDevice = deviceInfo;
        postCommand(0, 0, 0, currentDevice);
    }

    /**
     * Called from initViews; the action string is the same one ConnectivityReceiver compares
     * against.
     */
    private void registerConnectivityReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver, filter);
    }

    /**
     * Lets the back key close the keyboard first instead of finishing the activity.
     */
    boolean keyboardVisible = false;

    /**
     * Moves the keyboard out of view with a negative bottom margin equal to its height and puts
     * the top margin back at baseTopMargin.
     */
    final void hideKeyboard() {
        Log.d("MainActivity", "hideKeyboard");

        keyboardVisible = false;
        RelativeLayout.LayoutParams keyboardLayoutParams = (RelativeLayout.LayoutParams) keyboardLayout.getLayoutParams();
        keyboardLayoutParams.topMargin = baseTopMargin;
        keyboardLayoutParams.bottomMargin = 0 - keyboardLayoutParams.height;
        keyboardLayout.setLayoutParams(keyboardLayoutParams);
    }

    /**
     * Collects the IP of each discovered service and opens the ToastPopwindow picker with request
     * code 100, but only when more than one is found; zero or one result shows nothing.
     * discoveryThread must exist, so connectToRemote has to run first.
     */
    final void showServiceList() {
        ArrayList<String> serviceNames = new ArrayList<String>();
        serviceList = discoveryThread.getResults();
        for (int i = 0; i < serviceList.size(); ++i)
        {
            DeviceInfo info = serviceList.get(i).get("service");
            String name = info.getIp();

            Log.d("MainActivity", "" + name);
            serviceNames.add(name);
        }

        if (serviceNames.size() > 1)
        {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("list", serviceNames);
            intent.setClass(this, ToastPopwindow.class);
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Any earlier timer is cancelled first, so only one MouseSyncTask stays scheduled; the new
     * task fires after 75 ms and then every 50 ms until cancelLongPressTimer.
     */
    final void startLongPressTimer()
    {

        cancelLongPressTimer();

        longPressTimer = new Timer();
        longPressTask = new MouseSyncTask(this);
        longPressTimer.schedule(longPressTask, 75, 50);
    }

    /**
     * Cancelling the task stops its repeats and purge drops it from the queue; nulling the timer
     * makes a second call do nothing.
     */
    final void cancelLongPressTimer()
    {
        if (null != longPressTimer)
        {
            longPressTask.cancel();
            longPressTimer.purge();
            longPressTimer = null;

        }
    }

    void initViews()
    {
        this.context = this;

        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        serviceListContainer = (LinearLayout) findViewById(R.id.left_container);
        DisplayHelper.scaleView(serviceListContainer);
        contentPanel = (RelativeLayout) findViewById(R.id.main_layout);
        DisplayHelper.scaleView(contentPanel);
        logoImage = (ImageView) findViewById(R.id.logo);
        DisplayHelper.scaleView(logoImage);
        statusText = (TextView) findViewById(R.id.status_text);

        menuItemOne = (MenuItemLayout) findViewById(R.id.menu_item_one_layout);
        menuItemTwo = (MenuItemLayout) findViewById(R.id.menu_item_two_layout);
        menuItemThree = (MenuItemLayout) findViewById(R.id.menu_item_three_layout);

        menuItemOne.setIconResources(R.drawable.indicator_tap_icon, R.drawable.indicator_tap_pressed_icon);
        menuItemTwo.setIconResources(R.drawable.volume_control_icon, R.drawable.volume_control_pressed_icon);
        menuItemThree.setIconResources(R.drawable.channel_control_icon, R.drawable.channel_control_pressed_icon);

        menuItemOne.setLabelText(getResources().getString(R.string.tab_panel_pane));
        menuItemTwo.setLabelText(getResources().getString(R.string.volume_control_pane));
        menuItemThree.setLabelText(getResources().getString(R.string.channel_control_pane));

        itemTouchListener = new TabTouchListener(this);
        menuItemOne.setOnTouchListener(itemTouchListener);
        menuItemTwo.setOnTouchListener(itemTouchListener);
        menuItemThree.setOnTouchListener(itemTouchListener);

        DisplayHelper.scaleView(menuItemOne);
        DisplayHelper.scaleView(menuItemOne.icon);
        DisplayHelper.scaleView(menuItemTwo);
        DisplayHelper.scaleView(menuItemTwo.icon);
        DisplayHelper.scaleView(menuItemThree);
        DisplayHelper.scaleView(menuItemThree.icon);

        slideLayer = (RelativeLayout) findViewById(R.id.slide_content_layer);
        touchPadLayer = (RelativeLayout) findViewById(R.id.controller_layer);
        channelLayer = (RelativeLayout) findViewById(R.id.channels_switch_layout);
        volumeLayer = (RelativeLayout) findViewById(R.id.volume_switch_layout);
        touchArea = (RelativeLayout) findViewById(R.id.events_layout);
        numberLayer = (RelativeLayout) findViewById(R.id.channels_number_layout);
        homeIcon = (ImageView) findViewById(R.id.home_icon_layout);
        backIcon = (ImageView) findViewById(R.id.back_layout);
        menuIcon = (ImageView) findViewById(R.id.menu_layout);
        okIcon = (ImageView) findViewById(R.id.ok_icon_layout);
        touchHint = (ImageView) findViewById(R.id.events_layer_hint_icon);
        directionIndicator = (ImageView) findViewById(R.id.indicator_layer);
        volumeUpIcon = (ImageView) findViewById(R.id.volume_up_icon_layout);
        volumeDownIcon = (ImageView) findViewById(R.id.volume_down_icon_layout);

        infoText = (TextView) findViewById(R.id.info_text);

        searchPanel = (RelativeLayout) findViewById(R.id.text_edit_layout);
        inputText = (EditText) findViewById(R.id.text_edit_input);
        connectButton = (Button) findViewById(R.id.send_button);

        DisplayHelper.scaleView(slideLayer);
        DisplayHelper.scaleView(touchPadLayer);
        DisplayHelper.scaleView(channelLayer);
        DisplayHelper.scaleView(volumeLayer);
        DisplayHelper.scaleView(touchArea);
        DisplayHelper.scaleView(numberLayer);
        DisplayHelper.scaleView(homeIcon);
        DisplayHelper.scaleView(backIcon);
        DisplayHelper.scaleView(menuIcon);
        DisplayHelper.scaleView(searchPanel);
        DisplayHelper.scaleView(inputText);
        DisplayHelper.scaleView(connectButton);
        DisplayHelper.scaleView(okIcon);
        DisplayHelper.scaleView(touchHint);
        DisplayHelper.scaleView(directionIndicator);
        DisplayHelper.scaleView(volumeUpIcon);
        DisplayHelper.scaleView(volumeDownIcon);

        android.widget.RelativeLayout.LayoutParams llp = new android.widget.RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // A fixed 200 px margin, not scaled by DisplayHelper as the other views are.
        llp.topMargin = 200;
        keyboardLayout = new KeyboardLayout(this.getApplicationContext());
        rootLayout.addView(keyboardLayout, llp);

        ViewTreeObserver vto2 = keyboardLayout.getViewTreeObserver();
        // Views have no size until laid out, so the keyboard height is read in a pre-draw
        // listener.
        vto2.addOnPreDrawListener(new HeightPreDrawListener(this));
        keyboardLayout.setOnTouchListener(new KeyboardTouchListener(this));

        setupSlideLayer();

        // Long press is off; hold-to-repeat in touch-pad mode comes from the MouseSyncTask timer
        // instead.
        gestureDetector = new GestureDetector(this);
        gestureDetector.setIsLongpressEnabled(false);

        slideTouchListener = new MainTouchListener2(this);
        menuTouchListener = new LeftTouchListener(this);
        mainTouchListener = new MainTouchListener(this);

        serviceListContainer.setOnTouchListener(menuTouchListener);
        slideLayer.setOnTouchListener(slideTouchListener);

        homeIcon.setOnTouchListener(slideTouchListener);
        channelLayer.setOnTouchListener(slideTouchListener);
        touchArea.setOnTouchListener(mainTouchListener);

        okIcon.setOnTouchListener(slideTouchListener);
        volumeUpIcon.setOnTouchListener(slideTouchListener);
        volumeDownIcon.setOnTouchListener(slideTouchListener);

        statusText.setOnTouchListener(slideTouchListener);
        backIcon.setOnTouchListener(slideTouchListener);

        // The cursor is 160x160 base units scaled to the screen, centred in the touch area and
        // hidden until a touch down.
        cursorImage = new ImageView(this.context);
        RelativeLayout.LayoutParams cursorLayoutParams = new RelativeLayout.LayoutParams(DisplayHelper
                .scaleWidth(160), DisplayHelper.scaleHeight(160));
        cursorLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        touchArea.addView(cursorImage, cursorLayoutParams);
        cursorImage.setVisibility(View.GONE);

        Log.d("MainActivity", "touch area: " +
                this.touchArea.getWidth() + "*" + this.touchArea.getHeight());

        // 默认模式为触摸模式
        menuItemOne.setSelected(true);
        menuItemTwo.setSelected(false);
        menuItemThree.setSelected(false);

        // Mode 0 matches the first menu item being selected.
        currentMode = 0;

        cursorImage.setImageResource(R.drawable.touch_to_mouse);

        inputText.setOnEditorActionListener(new SearchEditorActionListener(this));
        inputText.setOnKeyListener(new BackspaceKeyListener(this));

        connectButton.setOnClickListener(new SendTextClickListener(this));

        registerConnectivityReceiver();

        infoText.setOnClickListener(new ConnectClickListener(this));
    }

    void setupSlideLayer()
    {
        slideLayer.getWidth();
        // Like the keyboard height, the slide layer's width is read in a pre-draw listener, after
        // layout has given it a size.
        ViewTreeObserver vto1 = slideLayer.getViewTreeObserver();
        vto1.addOnPreDrawListener(new WidthPreDrawListener(this));
    }

    void connectToRemote()
    {
        mConnectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // Without a network nothing is started; the method only clears connectivityAvailable.
        if (NetworkChecker.isNetworkAvailable(mConnectivityManager))
        {
            this.connectionStarted = true;

            connection = RemoteClient.getInstance();
            connection.setHandler(touchHandler);

            String localIp = "";
            try
            {
                localIp = connection.getLocalIp();
            }
            catch (SocketException e)
            {

                e.printStackTrace();
                // If the local IP cannot be read, IpAddress receives null.
                localIp = null;
            }
            Log.d("MainActivity", "local ip" + localIp);

            clientAddress = new IpAddress(localIp);

            connection.initUdp();

            // Stopping the old threads before starting new ones keeps repeated calls from leaving
            // two scanners or workers running.
            if (null != discoveryThread)
            {
                discoveryThread.stopScan();
                discoveryThread = null;
            }
            discoveryThread = new ScanThread(connection, serviceHandler);
            discoveryThread.start();

            if (null != eventWorker)
            {
                eventWorker.halt();
                eventWorker = null;
            }
            eventWorker = new ScanSendThread(connection, clientAddress);
            eventWorker.start();

            commandSender = SendThread.getInstance();
            // Results from the sender come back to serviceHandler, the same handler that receives
            // scan results.
            commandSender.setResultHandler(serviceHandler);
            commandSendHandler = commandSender.getWorkHandler();

            this.keyboardLayout.setRemoteClient(connection);
        }
        else
        {
            this.connectivityAvailable = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Result code 1 carries the chosen service name under "name"; every other code, including
        // a cancel, is ignored.
        if (1 == resultCode)
        {
            String serviceName = data.getStringExtra("name");
            this.selectedService = serviceName;

            Timer timer = new Timer();
            // The connect task runs 1500 ms later on a fresh Timer thread.
            timer.schedule(new StbIpConnectTask(this), 1500);
        }

    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        // The base size must be set and DisplayHelper initialised before initViews, which scales
        // every view against a 720x1280 design.
        DisplayHelper.setBaseSize(720, 1280);
        DisplayHelper.init(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        initViews();

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
        {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        // Fetched here because sendActionMessage, including the one in onDestroy, relies on this
        // handler.
        if (null == actionHandler)
        {
            actionHandler = SendThread.getInstance().getWorkHandler();
        }
    }

    @Override
    protected void onDestroy()
    {
        // Action 7 with value 0 is sent before the activity is torn down.
        sendActionMessage(1, "action:7;value:0");
        super.onDestroy();
    }

    @Override
    public boolean onDown(MotionEvent e)
    {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY)
    {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back closes an open keyboard first and otherwise finishes; false is returned for every
        // key and the superclass is not called.
        if (KeyEvent.KEYCODE_BACK == keyCode)
        {
            if (keyboardVisible)
            {
                hideKeyboard();
            }
            else
            {
                finish();
            }
        }

        return false;
    }

    @Override
    public void onLongPress(MotionEvent e)
    {

    }

    @Override
    public boolean onScroll(MotionEvent startedEvent, MotionEvent endEvent, float distanceX,
            float distanceY)
    {
        Log.d("MainActivity", "onScroll");
        this.isScrolling = true;

        // scrollOffset accumulates distanceX, and the running total is added to the margin on each
        // callback: distances 5 then 5 give offsets 5 then 10, moving the margin by 5 and then by
        // 10.
        this.scrollOffset += distanceX;

        RelativeLayout.LayoutParams slideLayerLayoutParams = (RelativeLayout.LayoutParams) slideLayer.getLayoutParams();
        slideLayerLayoutParams.leftMargin += this.scrollOffset;
        // The margin is clamped to the range 0 to maxLeftMargin, and hitting either end clears
        // isScrolling.
        if (slideLayerLayoutParams.leftMargin >= this.maxLeftMargin)
        {
            this.isScrolling = false;
            slideLayerLayoutParams.leftMargin = this.maxLeftMargin;
        }
        else if (slideLayerLayoutParams.leftMargin <= 0)
        {
            this.isScrolling = false;
            slideLayerLayoutParams.leftMargin = 0;
        }

        slideLayer.setLayoutParams(slideLayerLayoutParams);

        return false;
    }

    @Override
    public void onShowPress(MotionEvent e)
    {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e)
    {
        Log.d("MainActivity", "");

        this.hideKeyboard();

        RelativeLayout.LayoutParams slideLayoutParams = (RelativeLayout.LayoutParams) slideLayer.getLayoutParams();
        // After the keyboard is hidden, the layer snaps by comparing its margin with
        // slideThreshold.
        if (slideLayoutParams.leftMargin >= this.slideThreshold)
        {
            new SlideAnimationTask(this).execute(-120, 1);

        }
        else
        {
            new SlideAnimationTask(this).execute(120, 0);
        }

        return false;
    }
}
