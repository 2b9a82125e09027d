/*
 * Settings page with a menu button, a toggle for downloading over mobile networks, and a
 * storage-path row. onCreateView inflates the layout and scales its views. onActivityCreated then
 * sets the toggle from DownloadSettings and attaches click listeners, each of which is given this
 * fragment.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

public class SettingFragment extends Fragment {

    private Button menuButton;
    private LinearLayout clickLayout;
    ToggleButton downloadSwitch;;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so the root's layout parameters are not resolved against
		// container; the fragment attaches the returned view itself.
		View view = inflater.inflate(R.layout.fragment_settings, null);

		initViews(view);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Runs after initViews has found the views; the toggle gets its starting state before any
		// listener is attached.
		updateToggle();
		initListeners(); 
	}
	
	private void initListeners() {
	    menuButton.setOnClickListener(new SettingMenuClickListener(this));
	    clickLayout.setOnClickListener(new SettingStoragePathClickListener(this));
	    downloadSwitch.setOnClickListener(new SettingDownloadClickListener(this));
	}
	

	/**
	 * Finds the three interactive views, then scales them and the static titles, descriptions,
	 * dividers and layouts with DisplayHelper.
	 */
	private void initViews(View view) {
	    menuButton = (Button)view.findViewById(R.id.global_menu_btn);
	    downloadSwitch = (ToggleButton)view.findViewById(R.id.download_toggle_btn);
	    clickLayout = (LinearLayout)view.findViewById(R.id.download_path_layout);
	    
	    	    
	    DisplayHelper.adjustView(menuButton);
	    DisplayHelper.adjustView(downloadSwitch);
	    DisplayHelper.adjustView(clickLayout);
		DisplayHelper.adjustView(view.findViewById(R.id.page_head));
	    
		DisplayHelper.adjustView(view.findViewById(R.id.user_setting_title));
		DisplayHelper.adjustView(view.findViewById(R.id.download_settings_layout));
		DisplayHelper.adjustView(view.findViewById(R.id.download_wlan_title));
		   
	    DisplayHelper.adjustView(view.findViewById(R.id.download_wlan_desc));
	    DisplayHelper.adjustView(view.findViewById(R.id.wifi_layout));
	    DisplayHelper.adjustView(view.findViewById(R.id.download_path_title));
	    
	    DisplayHelper.adjustView(view.findViewById(R.id.download_path));
	    DisplayHelper.adjustView(view.findViewById(R.id.divider));
	    DisplayHelper.adjustView(view.findViewById(R.id.download_path_desc));
	    DisplayHelper.adjustView(view.findViewById(R.id.download_path_arrow));
	    
	    DisplayHelper.adjustView(view.findViewById(R.id.divider2));
	}
	
	// Download over mobile networks is allowed when the permit value is 0.
	private void updateToggle() {
		// Any permit value other than 0 leaves the toggle unchecked.
		boolean allow = (DownloadSettings.getInstance().getWifiPermit() == 0);

		if (allow)
		downloadSwitch.setChecked(true);
		else
		downloadSwitch.setChecked(false);
	}
}
