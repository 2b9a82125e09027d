/*
 * Popup that lists DLNA renderers for the user to pick a set-top box from. The constructor
 * inflates the layout, sizes the views, creates the device list, adapter, click listeners and DLNA
 * listener, in that order. show fills the list with renderers that have a MAC address and
 * registers the DLNA listener, which then rebuilds the list as devices come and go; dismiss
 * unregisters the listener and cancels any refresh timer. devices, timer, refreshing, listView and
 * adapter are package-visible, and the helper classes of this package read and change them.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.Device;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaEventListener;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class StbSelectPopup extends PopupWindow {
    Context context;

    ListView listView;

    private RelativeLayout rootLayout;

    private LinearLayout refreshLayout;

    private LayoutInflater inflater;

    StbListAdapter adapter;

    private View contentView;

    String macAddress;

    List<DMR> devices;

    private SharedPreferences prefs;

    private DlnaEventListener dlnaListener = null;

    public StbSelectPopup(Context context, int width, int height) {
        super(context);

        this.context = context;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The popup sizes itself to this inflated content.
        contentView = inflater.inflate(R.layout.player_stbselect_list, null);

        setContentView(contentView);

        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // PopupWindow needs a non-null background for outside touches to dismiss it together with
        // setOutsideTouchable.
        this.setBackgroundDrawable(new BitmapDrawable());

        this.setOutsideTouchable(true);

        this.setFocusable(true);

        // Must run before setupAdapter and bindListeners, because those receive this popup and the
        // devices list is created here.
        loadPreferences();

        findViews();

        setupAdapter();

        bindListeners();
    }

    /**
     * Refresh timer shared with DlnaDeviceListener, which cancels it on the next DLNA event;
     * dismiss also cancels it.
     */
    Timer timer = null;

    boolean refreshing = false;

    private void loadPreferences() {
        prefs = context.getSharedPreferences(
                "stbcachefile", Context.MODE_PRIVATE);

        Device deviceEnt = DlnaManager.getInstance().getCurrentDevice();

        if (null != deviceEnt) {
            // macAddress stays null if the manager has no current device.
            macAddress = deviceEnt.getMacAddress();
        }

        devices = new ArrayList<DMR>();
    }

    private void bindListeners() {
        listView.setOnItemClickListener(new StbItemClickListener(this));

        refreshLayout.setOnClickListener(new RefreshClickListener(this));

        dlnaListener = new DlnaDeviceListener(this);
    }

    private void setupAdapter() {
        adapter = new StbListAdapter(this);
        listView.setAdapter(adapter);
    }

    private void findViews() {
        rootLayout = (RelativeLayout) contentView
                .findViewById(R.id.rlayout_player_stb);

        listView = (ListView) contentView.findViewById(R.id.listvew_player_stb);

        refreshLayout = (LinearLayout) contentView
                .findViewById(R.id.refresh_llayout);

        DisplayHelper.adjustView(rootLayout);
        DisplayHelper.adjustView(listView);
        DisplayHelper.adjustView(refreshLayout);
        DisplayHelper.adjustView(contentView.findViewById(R.id.rlayout_player_stb));
        DisplayHelper.adjustView(contentView.findViewById(R.id.btn_refresh));
        DisplayHelper.adjustView(contentView.findViewById(R.id.txt_scan));
    }

    // Lists only renderers that report a MAC address, then shows the popup.
    public void show(View view, int gravity, int x, int y) {
        devices.clear();

        List<DMR> items = DlnaManager.getInstance().getDmrList();

        for (DMR dmr : items) {
            if (dmr != null) {
                String subMac = dmr.getMacAddress();

                // Renderers whose MAC address is null or only whitespace are left out of the list.
                if (null == subMac || "".equals(subMac.trim())) {
                    continue;
                }

                devices.add(dmr);
            }
        }

        // Registered on each show and removed in dismiss; while registered, online or offline
        // events rebuild devices.
        DlnaManager.getInstance().registerListener(dlnaListener, 1);

        this.showAtLocation(view, gravity, x, y);
    }

    Dismissable selectListener;

    public void setSelectListener(Dismissable listener) {
        selectListener = listener;
    }

    @Override
    public void dismiss() {
        DlnaManager.getInstance().unregisterListener(dlnaListener);
        // Dropping the select listener means a callback cannot reach a closed popup's owner.
        selectListener = null;

        if (null != timer) {
            timer.cancel();
            timer = null;
        }

        super.dismiss();
    }
}
