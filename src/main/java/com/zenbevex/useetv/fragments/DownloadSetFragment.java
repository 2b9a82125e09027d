/*
 * Builds the download settings screen. onCreateView inflates the layout, stores its views in
 * fields, gives each a listener object that receives this fragment, then copies the stored
 * settings from the DownloadSettings singleton into the toggles, switch, labels and images, and
 * fills in the storage size labels. refreshState and setMode are package-private, so other classes
 * in this package can call them to re-sync the screen. Both dereference view fields, so they may
 * only run after onCreateView has set those fields.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.ShSwitchView;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.StorageUtil;

import java.io.File;

public class DownloadSetFragment extends BaseFragment {

    /**
     * Returns false, so the back press is reported as not handled by this fragment.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Only 0 and 1 are acted on; any other value leaves mode unchanged. For 1, the storage sizes
     * are re-read before the mode is recorded, so the size labels are current on entering that
     * mode.
     */
    void setMode(int mode) {
        switch (mode) {
        case 0:
            this.mode = 0;
            break;
        case 1:
            updatePaths();
            this.mode = 1;
            break;
        }

    }

    /**
     * Each cast assumes the layout defines that id with a matching widget type. A missing id
     * leaves its field null, and bindListeners then fails on it. Several views are only passed to
     * DisplayHelper.adjustView and never kept in a field.
     */
    private void initViews(View tabView) {
        backButton = (Button) tabView.findViewById(R.id.buttonleftbtn);
        storageLayout = (LinearLayout) tabView
                .findViewById(R.id.download_setting_status_layout);
        statusText = (TextView) tabView
                .findViewById(R.id.download_setting_status);
        summaryText = (TextView) tabView
                .findViewById(R.id.buttonstatussummary);
        autoToggle = (ToggleButton) tabView
                .findViewById(R.id.download_setting_switch1);
        wifiToggle = (ToggleButton) tabView
                .findViewById(R.id.download_settings_wifisetting);
        optionToggle = (ToggleButton) tabView
                .findViewById(R.id.download_settings_automatic);

        selectedImage = (ImageView) tabView
                .findViewById(R.id.download_setting_startpathselected_image);
        unselectedImage = (ImageView) tabView
                .findViewById(R.id.download_setting_startpathunselected_image);
        usedSpaceText = (TextView) tabView
                .findViewById(R.id.download_setting_surplusspacesize);
        freeSpaceText = (TextView) tabView
                .findViewById(R.id.download_setting_totalspacesize);
        clearLayout = (LinearLayout) tabView
                .findViewById(R.id.download_setting_stoppath_layout);
        moveLayout = (LinearLayout) tabView
                .findViewById(R.id.download_setting_startpath_layout);
        switchView=(ShSwitchView) tabView.findViewById(R.id.download_setting_switch);
        rowLayout = (RelativeLayout) tabView
                .findViewById(R.id.download_settings_downloadpath_layout);

        DisplayHelper.adjustView(backButton);
        DisplayHelper.adjustView(tabView.findViewById(R.id.buttonstatusback_btn));
        DisplayHelper.adjustView(tabView.findViewById(R.id.buttonstatusbacktextview));
        DisplayHelper.adjustView(tabView.findViewById(R.id.buttonstatusline));
        DisplayHelper.adjustView(tabView.findViewById(R.id.download_set_text));
        DisplayHelper.adjustView(tabView.findViewById(R.id.line_1));
        DisplayHelper.adjustView(tabView.findViewById(R.id.layout_1));
        DisplayHelper.adjustView(tabView.findViewById(R.id.wifi_download));
        DisplayHelper.adjustView(tabView.findViewById(R.id.download_setting_switch));
        DisplayHelper.adjustView(tabView.findViewById(R.id.line_2));
        DisplayHelper.adjustView(tabView.findViewById(R.id.download_settings_downloadpath_layout));
        DisplayHelper.adjustView(tabView.findViewById(R.id.buttonstatussummary));
        DisplayHelper.adjustView(tabView.findViewById(R.id.storage_text));
        DisplayHelper.adjustView(tabView.findViewById(R.id.arrow_1));
        DisplayHelper.adjustView(tabView.findViewById(R.id.line_3));
    }

    /**
     * Every listener is built with this fragment, which is how the handlers can reach its
     * package-private members such as autoToggle, switchView, refreshState and setMode.
     */
    private void bindListeners() {
        backButton.setOnClickListener(new MainMenuClickListener(this));
        storageLayout.setOnClickListener(new DownloadSetResetClickListener(this));
        autoToggle.setOnClickListener(new DownloadSetSwitchClickListener(this));
        switchView.setOnSwitchStateChangeListener( new DownloadSetSwitchCallback(this));
        wifiToggle.setOnCheckedChangeListener(new DownloadSetWifiCheckListener(this));
        optionToggle.setOnCheckedChangeListener(new DownloadSetAutoCheckListener(this));
        clearLayout.setOnClickListener(new DownloadStopClickListener2(this));
        moveLayout.setOnClickListener(new DownloadClearClickListener(this));
        rowLayout.setOnClickListener(new StorageOpenClickListener(this));
    }

    /**
     * Each setting is read from the DownloadSettings singleton on every call; nothing is cached
     * here. A value of 0 checks autoToggle, wifiToggle and optionToggle, and any other value
     * unchecks them. The switch uses the reverse mapping: a net permit of 0 turns switchView off,
     * and any other value turns it on. A store path type of 0 shows the flash text and the
     * selected image, and any other value shows the SD card text and the unselected image.
     */
    final void refreshState() {
        if (DownloadSettings.getInstance().getNetPermit() == 0) {
            autoToggle.setChecked(true);
        } else {
            autoToggle.setChecked(false);
        }
        if (DownloadSettings.getInstance().getNetPermit() == 0) {
            switchView.setOn(false);
        } else {
            switchView.setOn(true);
        }
        if (DownloadSettings.getInstance().getWifiPermit() == 0) {
            wifiToggle.setChecked(true);
        } else {
            wifiToggle.setChecked(false);
        }
        if (DownloadSettings.getInstance().getAutoPermit() == 0) {
            optionToggle.setChecked(true);
        } else {
            optionToggle.setChecked(false);
        }
        if (DownloadSettings.getInstance().getStorePathType() == 0) {
            statusText.setText(R.string.app_store_flash);
            summaryText.setText(R.string.app_store_flash);
            selectedImage.setVisibility(View.VISIBLE);
            unselectedImage.setVisibility(View.INVISIBLE);
        } else {
            statusText.setText(getResources().getString(R.string.app_store_sdcard));
            summaryText.setText(R.string.app_store_sdcard);
            selectedImage.setVisibility(View.INVISIBLE);
            unselectedImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflating with a null parent returns the view unattached, which onCreateView must do
        // because the fragment manager adds the returned view itself.
        View tabView = inflater.inflate(R.layout.fragment_download_set, null);
        // Order matters: the fields must be filled before listeners are bound and before
        // refreshState and updatePaths write to them.
        initViews(tabView);
        bindListeners();
        refreshState();
        updatePaths();
        // Mode 0 is chosen after updatePaths has already run, so the sizes are not queried a
        // second time.
        setMode(0);
        return tabView;
    }
    private Button backButton;
    private TextView summaryText;
    private LinearLayout storageLayout;
    /**
     * Package-private, unlike its neighbours, so same-package classes can read or change it
     * directly.
     */
    ToggleButton autoToggle;
    private ToggleButton wifiToggle;
    private ToggleButton optionToggle;
    private TextView statusText;
    private ImageView selectedImage;
    private ImageView unselectedImage;
    private TextView usedSpaceText;
    private TextView freeSpaceText;
    private LinearLayout clearLayout;
    private LinearLayout moveLayout;

    /**
     * Requires an attached activity, because getActivity() is dereferenced for the application
     * context. Each label takes the form "<flash>/<USB>". For example, if the directory for type 0
     * formats as "A" and the USB total text is "B", usedSpaceText shows "A/B". freeSpaceText uses
     * the directory for type 1 and the external free size in the same way.
     */
    private void updatePaths() {
        String strFreeUSBSize = StorageUtil.getExternalFreeSizeText();
        String strTotalUSBSize = StorageUtil.getUsbTotalSizeText();

        String strFreeFlashSize = StorageUtil.formatFileSize(new File(
                StorageUtil.getDownloadDir(getActivity().getApplicationContext(), 1)));
        String strTotalFlashSize = StorageUtil.formatFileSize(new File(
                StorageUtil.getDownloadDir(getActivity().getApplicationContext(), 0)));
        usedSpaceText.setText(strTotalFlashSize + "/" + strTotalUSBSize);
        freeSpaceText.setText(strFreeFlashSize + "/" + strFreeUSBSize);

    }

    /**
     * Written only by setMode. It starts at 0, matching the setMode(0) call in onCreateView.
     */
    private int mode = 0;
    private RelativeLayout rowLayout;
    /**
     * Package-private, so same-package classes can reach the switch directly.
     */
    ShSwitchView switchView;
}
