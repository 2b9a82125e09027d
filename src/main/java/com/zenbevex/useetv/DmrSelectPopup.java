/*
 * Drop-down popup that lists DLNA renderers for the user to pick. The constructor builds the view
 * and wires an item click listener, a refresh click listener on the scan area and a
 * DlnaEventListener3. showFor fills dmrList from DlnaManager and registers that listener before
 * showing the popup. dismiss unregisters it, clears the static listener and cancels any pending
 * refresh timer. The adapter, handler, timer and pendingRefresh flag are package fields that these
 * helper classes read and change.
 */
package com.zenbevex.useetv;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaEventListener;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class DmrSelectPopup extends PopupWindow {
    /**
     * Static, so it is shared by every popup instance; setListener overwrites it and dismiss
     * resets it to null.
     */
    static Refreshable listener;
    DmrListAdapter adapter;
    Context context;
    List<DMR> dmrList;
    ListView dmrListView;
    private DlnaEventListener dlnaListener = null;
    ImageView arrowImage;
    private LinearLayout container;
    Handler handler = new StatusHintHandler(this);
    AppPreferences loader;
    /**
     * Set while a delayed refresh is scheduled; DelayedRefreshTask and dismiss clear it.
     */
    boolean pendingRefresh = false;
    private LayoutInflater inflater;
    SharedPreferences prefs;
    private View rootView;
    String tag = "StbSelectDialogNew";
    /**
     * Holds the timer for a delayed refresh; dismiss cancels it and sets it back to null.
     */
    Timer timer = null;
    TextView titleText;

    public DmrSelectPopup(Context context) {
        super(context);
        this.loader = new AppPreferences(context);
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.rootView = this.inflater.inflate(R.layout.dmr_select_popup, null);
        setContentView(this.rootView);
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values: full width, with the
        // height fitted to the content.
        setWidth(-1);
        setHeight(-2);
        // A background drawable is needed for outside touches to dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        // Order matters: initData creates dmrList and findViews looks up dmrListView and the
        // container before the adapter and listeners use them.
        initData();
        findViews();
        initAdapter();
        bindListeners();
    }

    private void initData() {
        this.prefs = this.context.getSharedPreferences("stbcachefile", Context.MODE_PRIVATE);
        this.dmrList = new ArrayList();
    }

    private void bindListeners() {
        this.dmrListView.setOnItemClickListener(new DmrItemClickListener(this));
        this.container.setOnClickListener(new RefreshClickListener(this));
        this.dlnaListener = new DlnaEventListener3(this);
    }

    private void initAdapter() {
        this.adapter = new DmrListAdapter(this);
        this.dmrListView.setAdapter(this.adapter);
    }

    private void findViews() {
        this.dmrListView = (ListView) this.rootView.findViewById(R.id.liststb);
        this.container = (LinearLayout) this.rootView.findViewById(R.id.refresh_llayout);
        this.arrowImage = (ImageView) this.rootView.findViewById(R.id.btn_refresh);
        this.titleText = (TextView) this.rootView.findViewById(R.id.txt_scan);
        DisplayHelper.adapt(this.dmrListView);
        DisplayHelper.adapt(this.container);
        DisplayHelper.adapt(this.rootView.findViewById(R.id.remote_popup_llayout));
        DisplayHelper.adapt(this.rootView.findViewById(R.id.btn_refresh));
        DisplayHelper.adapt(this.rootView.findViewById(R.id.txt_scan));
        DisplayHelper.adapt(this.rootView.findViewById(R.id.txt_noticing));
    }

    public void showFor(View anchor) {
        this.dmrList.clear();
        // Only list devices that report a MAC address
        for (DMR dmr : DlnaManager.getInstance().getDmrList()) {
            if (!(dmr == null || dmr.getMacAddress() == null || "".equals(dmr.getMacAddress().trim()))) {
                this.dmrList.add(dmr);
            }
        }
        // Registered on each show and removed in dismiss, so device events reach the popup while
        // it is visible.
        DlnaManager.getInstance().registerListener(this.dlnaListener, 1);
        showAsDropDown(anchor);
    }

    public void setListener(Refreshable listener1) {
        listener = listener1;
    }

    public void dismiss() {
        DlnaManager.getInstance().unregisterListener(this.dlnaListener);
        listener = null;
        // Cancelling the timer also drops the scheduled refresh, so pendingRefresh is cleared
        // along with it.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
            this.pendingRefresh = false;
        }
        super.dismiss();
    }
}
