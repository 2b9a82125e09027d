/*
 * Shows the storage choice screen. onCreateView inflates the layout, stores its views in fields,
 * marks the current store path type using one of two images, binds three click listeners that each
 * receive this fragment, and fills in the flash and USB size labels. Pressing back removes this
 * fragment and re-shows the fragment held in base_container. The images are set only once, when
 * the views are created, and are not refreshed by any code in this class afterwards.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.StorageUtil;

import java.io.File;

public class DownloadSetStorageFragment extends BaseFragment {

    @Override
    public boolean onBackPressed() {
        // Removes this fragment and re-shows the one in base_container in one
        // transaction. A fragment must be present there, because show() gets the lookup result
        // directly. popBackStack then queues a pop of the top back stack entry, and returning true
        // marks the press as handled.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.remove(this);
        Fragment fragment = getFragmentManager().findFragmentById(R.id.base_container);
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
        getFragmentManager().popBackStack();
        return true;
    }

    /**
     * The casts assume these ids are RelativeLayouts, ImageViews and TextViews in
     * menu_download_storage. The title is set here rather than in the layout because the layout's
     * title view is given R.string.app_download_set_reset. A store path type of 0 shows
     * selectedImage, and any other value shows unselectedImage, so exactly one of the two is
     * visible.
     */
    private void initViews(View tabView) {
        cancelButton = (Button) tabView.findViewById(R.id.passwordcancel_btn);
        titleText = (TextView) tabView.findViewById(R.id.buttonstatusbacktextview);
        titleText.setText(R.string.app_download_set_reset);
        clearLayout = (RelativeLayout) tabView.findViewById(R.id.download_setting_stoppath_layout);
        moveLayout = (RelativeLayout) tabView.findViewById(R.id.download_setting_startpath_layout);
        selectedImage = (ImageView) tabView.findViewById(R.id.download_setting_startpathselected_image);
        unselectedImage = (ImageView) tabView.findViewById(R.id.download_setting_startpathunselected_image);
        usedSpaceText = (TextView) tabView.findViewById(R.id.download_setting_surplusspacesize);
        freeSpaceText = (TextView) tabView.findViewById(R.id.download_setting_totalspacesize);
        DisplayHelper.adjustView(cancelButton);
        DisplayHelper.adjustView(titleText);
        DisplayHelper.adjustView(tabView.findViewById(R.id.buttonstatusback_btn));
        DisplayHelper.adjustView(tabView.findViewById(R.id.passwordline));
        DisplayHelper.adjustView(tabView.findViewById(R.id.download_set_text));
        DisplayHelper.adjustView(tabView.findViewById(R.id.line_1));
        DisplayHelper.adjustView(tabView.findViewById(R.id.download_setting_stoppath_layout));
        DisplayHelper.adjustView(tabView.findViewById(R.id.download_setting_startpathselected_image));
        DisplayHelper.adjustView(tabView.findViewById(R.id.download_setting_startpathstatus));
        DisplayHelper.adjustView(tabView.findViewById(R.id.download_setting_surplusspacesize));
        DisplayHelper.adjustView(tabView.findViewById(R.id.line_2));
        DisplayHelper.adjustView(tabView.findViewById(R.id.download_setting_startpath_layout));
        DisplayHelper.adjustView(tabView.findViewById(R.id.download_setting_startpathunselected_image));
        DisplayHelper.adjustView(tabView.findViewById(R.id.download_setting_totalusbspace));
        DisplayHelper.adjustView(tabView.findViewById(R.id.download_setting_totalspacesize));
        DisplayHelper.adjustView(tabView.findViewById(R.id.line_3));
        if (DownloadSettings.getInstance().getStorePathType() == 0) {
            selectedImage.setVisibility(View.VISIBLE);
            unselectedImage.setVisibility(View.INVISIBLE);
        } else {
            selectedImage.setVisibility(View.INVISIBLE);
            unselectedImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each listener gets this fragment, so it can reach the package-private fields selectedImage
     * and unselectedImage.
     */
    private void bindListeners() {
        cancelButton.setOnClickListener(new DownloadSetStorageClickListener(this));
        clearLayout.setOnClickListener(new DownloadStopClickListener(this));
        moveLayout.setOnClickListener(new DownloadStartClickListener(this));
    }

    /**
     * Requires an attached activity for the application context. Both labels read "<flash>/<USB>".
     * usedSpaceText combines the formatted size of the type 0 download directory with the USB
     * total, and freeSpaceText combines the type 1 directory with the external free size.
     */
    private void updateStorageInfo() {
        String strFreeUSBSize = StorageUtil.getExternalFreeSizeText();
        String strTotalUSBSize = StorageUtil.getUsbTotalSizeText();
        String strFreeFlashSize = StorageUtil.formatFileSize(new File(StorageUtil.getDownloadDir(getActivity()
                .getApplicationContext(), 1)));
        String strTotalFlashSize = StorageUtil.formatFileSize(new File(StorageUtil.getDownloadDir(getActivity()
                .getApplicationContext(), 0)));
        usedSpaceText.setText(strTotalFlashSize + "/" + strTotalUSBSize);
        freeSpaceText.setText(strFreeFlashSize + "/" + strFreeUSBSize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The inflater is kept in a package-visible field so it outlives this call.
        this.inflater = inflater;
        // A null parent returns an unattached view, which the fragment manager then adds to its
        // container.
        View tabView = inflater.inflate(R.layout.menu_download_storage, null);
        // The root view itself is adjusted before its children, which initViews adjusts one by
        // one.
        DisplayHelper.adjustView(tabView);
        initViews(tabView);
        bindListeners();
        updateStorageInfo();
        return tabView;
    }

    LayoutInflater inflater = null;
    /**
     * Package-private so same-package listeners can switch which image is visible.
     */
    ImageView selectedImage;
    ImageView unselectedImage;
    private TextView usedSpaceText;
    private TextView freeSpaceText;
    private Button cancelButton;
    private TextView titleText;
    private RelativeLayout clearLayout;
    private RelativeLayout moveLayout;

}
