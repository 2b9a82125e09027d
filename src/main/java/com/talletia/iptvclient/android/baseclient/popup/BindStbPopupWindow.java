/*
 * Shows a bottom popup that asks the user to confirm binding, with the user name and pair and
 * cancel buttons. The constructor inflates the layout and configures the window, then finds the
 * views before attaching listeners, since the listeners go on views found in initViews.
 * BindStbPairListener reads userId and listener directly from this object, and
 * BindStbCancelListener only dismisses it. showAt dims the host window and dismiss undims it, but
 * only when the context is a FragmentActivity.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

public class BindStbPopupWindow extends PopupWindow {

    private Context context;

    private View contentView;

    private TextView userNameText;

    private TextView pairText;

    private TextView cancelText;

    private String userName;

    /**
     * Package-visible so BindStbPairListener can forward it; the popup displays userName, not this
     * value.
     */
    String userId;

    /**
     * May be null, and then the pair button does nothing.
     */
    BindStbListener listener = null;

    public BindStbPopupWindow(Context context, String userId, String userName,
            BindStbListener listener) {
        super(context);
        this.context = context;
        this.userId = userId;
        this.userName = userName;
        this.listener = listener;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.stbmgr_popup_bindstb, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gives the window a background so that, together with setOutsideTouchable, taps outside
        // it can close it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.mypopwindow_anim_bottom_up);

        // Must run before bindListeners, which sets click listeners on the text views assigned
        // here.
        initViews();
        bindListeners();
    }

    private void initViews() {

        userNameText = (TextView) contentView.findViewById(R.id.txt_userid);
        userNameText.setText(userName);
        pairText = (TextView) contentView.findViewById(R.id.txt_pair);
        cancelText = (TextView) contentView.findViewById(R.id.txt_cancel);

        DisplayHelper.adaptView(userNameText);
        DisplayHelper.adaptView(pairText);
        DisplayHelper.adaptView(cancelText);
        DisplayHelper.adaptView(contentView.findViewById(R.id.fl_bindstb_title));
        DisplayHelper.adaptView(contentView.findViewById(R.id.txt_confrim_binddevice));
        DisplayHelper.adaptView(contentView.findViewById(R.id.line));
        DisplayHelper.adaptView(contentView.findViewById(R.id.ll_confirm_btn));

    }

    private void bindListeners() {
        cancelText.setOnClickListener(new BindStbCancelListener(this));
        pairText.setOnClickListener(new BindStbPairListener(this));
    }

    public void showAt(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        if (context instanceof FragmentActivity) {
            WindowManager.LayoutParams lp = ((FragmentActivity) context).getWindow()
                    .getAttributes();
            // Dims the whole host window to half opacity while the popup is up; dismiss sets it
            // back to 1.
            lp.alpha = 0.5f;
            ((FragmentActivity) context).getWindow().setAttributes(lp);
        }
    }

    @Override
    public void dismiss() {
        // Restores full opacity before closing, so any caller of dismiss, including the pair
        // listener, leaves the host undimmed.
        if (context instanceof FragmentActivity) {
            WindowManager.LayoutParams lp = ((FragmentActivity) context).getWindow()
                    .getAttributes();
            lp.alpha = 1f;
            ((FragmentActivity) context).getWindow().setAttributes(lp);
        }
        super.dismiss();
    }

}
