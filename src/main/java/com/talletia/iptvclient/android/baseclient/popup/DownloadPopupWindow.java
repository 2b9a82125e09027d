/*
 * Bottom-anchored popup that shows a video's name and play time and lets the user pick a download
 * definition from radio buttons. The constructor inflates the layout, binds views, attaches
 * listeners and then marks the available definitions, so the default check made last already
 * reaches the group's change listener. Closing and confirming go through listener objects that
 * receive this popup. While the popup is shown from a FragmentActivity, the activity window is
 * dimmed to half alpha, and dismiss restores full alpha.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;

import java.util.HashMap;

public class DownloadPopupWindow extends PopupWindow {

    private View contentView;

    private LinearLayout layout;

    private LinearLayout cancelLayout;

    private Context context;

    private RadioGroup definitionGroup;

    private TextView nameText;

    private TextView playTimeText;

    private String videoName;

    private String playTime;

    RadioButton hdButton;

    RadioButton sdButton;

    RadioButton sdhButton;

    DialogCallback listener = null;

    /**
     * The keys of this map decide which definitions appear. Only HD, SD and SD-H are looked up,
     * and this class never reads the values.
     */
    private HashMap<String, String> definitions = null;

    /**
     * This class only ever sets this to null; it stays package-visible along with the buttons and
     * the listener.
     */
    String selectedDefinition = null;

    public DownloadPopupWindow(Context context, String videoName, String playTime,
            HashMap<String, String> definitions, DialogCallback listener) {
        super(context);

        this.context = context;

        this.definitions = definitions;

        this.listener = listener;

        this.videoName = videoName;

        this.playTime = playTime;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.video_detail_popup_download, null);
        this.setContentView(contentView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with setOutsideTouchable lets the PopupWindow dismiss on
        // a touch outside it.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        setAnimationStyle(R.style.mypopwindow_anim_bottom_up);

        bindViews();

        // Listeners are attached before updateDefinitionButtons so that the default check made
        // there fires QualityCheckedChangeListener.
        bindListeners();

        updateDefinitionButtons();
    }

    /**
     * 更新清晰度
     */
    private void updateDefinitionButtons() {
        // With a null or empty map, no button is made visible or checked.
        if (this.definitions == null || this.definitions.size() == 0) {
            return;
        }

        // Buttons are only ever made visible here and never hidden, so their starting visibility
        // comes from the layout.
        if (this.definitions.containsKey("HD")) {
            this.hdButton.setVisibility(View.VISIBLE);
        }

        if (this.definitions.containsKey("SD")) {
            this.sdButton.setVisibility(View.VISIBLE);
        }

        if (this.definitions.containsKey("SD-H")) {
            this.sdhButton.setVisibility(View.VISIBLE);
        }

        // The default choice prefers HD, then SD-H, then SD; for example, a map holding SD and
        // SD-H checks SD-H.
        if (this.hdButton.getVisibility() == View.VISIBLE) {
            this.hdButton.setChecked(true);
        } else if (this.sdhButton.getVisibility() == View.VISIBLE) {
            this.sdhButton.setChecked(true);
        } else if (this.sdButton.getVisibility() == View.VISIBLE) {
            this.sdButton.setChecked(true);
        }

    }

    private void bindViews() {
        this.definitionGroup = (RadioGroup) this.contentView.findViewById(R.id.download_definition_radiogroup);
        this.hdButton = (RadioButton) this.contentView.findViewById(R.id.download_hd_rb);
        this.sdButton = (RadioButton) this.contentView.findViewById(R.id.download_sd_rb);
        this.sdhButton = (RadioButton) this.contentView.findViewById(R.id.download_sdh_rb);
        this.nameText = (TextView) this.contentView.findViewById(R.id.video_name);
        this.playTimeText = (TextView) this.contentView.findViewById(R.id.video_play_time);

        // An empty or null name or play time leaves the layout's own text in place.
        if (!TextUtils.isEmpty(videoName)) {
            this.nameText.setText(videoName);
        }

        if (!TextUtils.isEmpty(playTime)) {
            this.playTimeText.setText(playTime);
        }

        this.layout = (LinearLayout) this.contentView.findViewById(R.id.video_detail_popup_download_layout);
        this.cancelLayout = (LinearLayout) this.contentView.findViewById(R.id.video_detail_popup_download_cancel_layout);
    }

    private void bindListeners() {
        this.cancelLayout.setOnClickListener(new QualityCloseClickListener(this));
        this.definitionGroup.setOnCheckedChangeListener(new QualityCheckedChangeListener(this));
        this.layout.setOnClickListener(new QualityConfirmClickListener(this));
    }

    public void showAtAnchor(View parentView) {
        this.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

        // Dimming only happens for a FragmentActivity context, and dismiss makes the same check
        // before restoring alpha to 1.
        if (context instanceof FragmentActivity) {
            android.view.WindowManager.LayoutParams lp = ((FragmentActivity) this.context).getWindow()
                    .getAttributes();
            lp.alpha = 0.5f;
            ((FragmentActivity) this.context).getWindow().setAttributes(lp);
        }

    }

    @Override
    public void dismiss() {
        if (context instanceof FragmentActivity) {
            android.view.WindowManager.LayoutParams lp = ((FragmentActivity) this.context).getWindow()
                    .getAttributes();
            lp.alpha = 1f;
            ((FragmentActivity) this.context).getWindow().setAttributes(lp);
        }

        // Alpha is restored before the popup itself is removed.
        super.dismiss();
    }

}
