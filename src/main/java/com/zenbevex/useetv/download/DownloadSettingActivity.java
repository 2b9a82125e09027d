/*
 * Shows download settings as two panels in one activity: a menu with toggles and a storage row,
 * and a storage panel showing used and free space for the phone and the second storage. onCreate
 * binds the views, attaches the listeners, fills the toggles and storage text, and then opens the
 * menu panel. panelState records which panel is showing. Both the back row click and the hardware
 * back key use it to step from the storage panel back to the menu before leaving. Toggle states
 * and the storage choice are read from the shared DownloadSettings instance, and the dialog
 * listeners that set the path type call refreshToggles afterwards to redraw.
 */
package com.zenbevex.useetv.download;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.StorageUtil;

import java.io.File;

/**
 * 缓存设置界面
 *
 */
public class DownloadSettingActivity extends Activity {

	private LinearLayout backLayout;

	private LinearLayout settingsLayout;

	private LinearLayout downloadLayout;
	
	private LinearLayout storageLayout;

	
	/**
	 * 0 while the settings menu is showing and 1 while the storage panel is showing; only
	 * showPanel changes it.
	 */
	private int panelState = 0;

	/**
	 * Must run before bindListeners and the refresh methods, because all of them dereference these
	 * fields.
	 */
	private void bindViews() {
		
		backLayout = (LinearLayout) findViewById(R.id.item_1_back);
		settingsLayout = (LinearLayout) findViewById(R.id.download_menu);
		
		downloadLayout = (LinearLayout) findViewById(R.id.cache_canvas);
		storageLayout = (LinearLayout)findViewById(R.id.ll_setting_storage);
		this.storageText = (TextView) findViewById(R.id.storageTitle);
		this.pauseToggle = (ToggleButton) findViewById(R.id.tb_notify_download);
		notifyToggle = (ToggleButton) findViewById(R.id.tb_auto_download_wifi);
		this.autoStartToggle = (ToggleButton) findViewById(R.id.tb_auto_resume_download);

		storageCheckIcon = (ImageView) findViewById(R.id.iv_primary_checked);
		storageArrowIcon = (ImageView) findViewById(R.id.iv_second_setting_arrow);
		primaryStorageText = (TextView) findViewById(R.id.storageTitlePhone);
		secondaryStorageText = (TextView) findViewById(R.id.storageTitleSecond);

		primaryPathLayout = (LinearLayout) findViewById(R.id.i_primarypath);
		secondaryPathLayout = (LinearLayout) findViewById(R.id.ll_secondstoragepath);
	}

	/**
	 * On the back row, the menu (state 0) closes the activity and any other state returns to the
	 * menu; the storage row opens the storage panel.
	 */
	final void handleClick(int id) {
		if (id == R.id.item_1_back) {
			switch (this.panelState) {
			
			case 0: {
				finish();
				break;
			}
			default: {
				showPanel(0);
				break;
			}
			}
		} else if (id == R.id.ll_setting_storage) {
			showPanel(1);
		}
	}

	/**
	 * The two path rows go to ClearCacheClickListener and ConfirmDialogClickListener, whose dialog
	 * option listeners store path type 0 or 1 and then redraw through refreshToggles.
	 */
	private void bindListeners() {
		this.backLayout.setOnClickListener(new OptionClickListener(this));
		this.storageLayout.setOnClickListener(new SettingClickListener(this));
		this.pauseToggle.setOnClickListener(new DownloadToggleClickListener(this));
		this.notifyToggle.setOnCheckedChangeListener(new DownloadModeCheckListener(this));
		
		this.autoStartToggle.setOnCheckedChangeListener(new DownloadOptionCheckListener(this));
		
		this.primaryPathLayout.setOnClickListener(new ClearCacheClickListener(this));
		this.secondaryPathLayout.setOnClickListener(new ConfirmDialogClickListener(this));
	}

	/**
	 * Values other than 0 and 1 change nothing. Opening panel 1 recomputes the storage text first,
	 * so the sizes are current each time the panel appears.
	 */
	private void showPanel(int panel) {
		switch (panel) {
		case 0: {
			this.panelState = 0;
			this.settingsLayout.setVisibility(View.VISIBLE);
			this.downloadLayout.setVisibility(View.GONE);
			break;
		}
		case 1: {
			refreshStorageInfo();
			this.panelState = 1;
			this.settingsLayout.setVisibility(View.GONE);
			this.downloadLayout.setVisibility(View.VISIBLE);
			break;
		}
		}
	}

	/**
	 * Each toggle is checked when its DownloadSettings value is exactly 0; any other value
	 * unchecks it. Path type 0 shows the phone label with the check icon and hides the arrow; any
	 * other value shows the memory card label, hides the check icon and shows the arrow.
	 */
	final void refreshToggles() {
		if(DownloadSettings.getInstance().getNetPermit() == 0){
			pauseToggle.setChecked(true);
		}else{
			pauseToggle.setChecked(false);
		}

		if(DownloadSettings.getInstance().getWifiPermit() == 0){
			notifyToggle.setChecked(true);
		}else{
			notifyToggle.setChecked(false);
		}

		if(DownloadSettings.getInstance().getAutoPermit() == 0){
			autoStartToggle.setChecked(true);
		}else{
			autoStartToggle.setChecked(false);
		}
		
		if (DownloadSettings.getInstance().getStorePathType() == 0) {
			this.storageText.setText(R.string.download_setting_phone);
			this.storageCheckIcon.setVisibility(View.VISIBLE);
			this.storageArrowIcon.setVisibility(View.INVISIBLE);
		} else {
			this.storageText.setText(getResources().getString(R.string.download_setting_memory_card));
			this.storageCheckIcon.setVisibility(View.INVISIBLE);
			this.storageArrowIcon.setVisibility(View.VISIBLE);
		}
	}

	private TextView storageText;

	private TextView primaryStorageText;

	private TextView secondaryStorageText;

	ToggleButton pauseToggle;

	private ToggleButton notifyToggle;

	private ToggleButton autoStartToggle;

	private ImageView storageCheckIcon;

	private ImageView storageArrowIcon;

	private LinearLayout primaryPathLayout;

	private LinearLayout secondaryPathLayout;

	/**
	 * Each line reads used/free. The used part is the formatted size of that storage's download
	 * directory (type 0 for the phone, 1 for the second storage), and the free part is
	 * StorageUtil's free-size text.
	 */
	private void refreshStorageInfo() {
		String secondary = StorageUtil.getExternalFreeSizeText();
		
		String primary = StorageUtil.getInternalFreeSizeText();
		
		String secondaryusedSize = StorageUtil.formatFileSizeMb(new File(
				StorageUtil.getDownloadDir(getApplicationContext(), 1)));
		
		
		String primaryusedSize = StorageUtil.formatFileSizeMb(new File(
				StorageUtil.getDownloadDir(getApplicationContext(), 0)));
		
		
		this.primaryStorageText.setText(primaryusedSize+"/"+primary);
		this.secondaryStorageText.setText(secondaryusedSize+"/"+secondary);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before bindViews, because findViewById searches this content.
		setContentView(R.layout.activity_setting);
		bindViews();
		bindListeners();
		refreshToggles();
		refreshStorageInfo();
		showPanel(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only a back press with repeat count 0 is handled here, so holding the key does not step
		// twice. On the storage panel it returns to the menu and reports the key as handled;
		// otherwise the Activity default handling runs.
		boolean handled = true;
		// back from the storage panel returns to the settings menu
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (this.panelState == 1) {
				showPanel(0);
			} else {
				handled = super.onKeyDown(keyCode, event);
			}
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

}
