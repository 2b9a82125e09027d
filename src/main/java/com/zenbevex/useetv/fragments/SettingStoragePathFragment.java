/*
 * Lets the user choose internal or external download storage. onCreateView inflates the layout and
 * scales its views. onActivityCreated sets the title, attaches the back and selection click
 * listeners, marks the current choice from DownloadSettings, and shows each location's
 * download-folder size beside its free space. updateStorageIcons is package-visible and reads the
 * setting again on every call, so calling it again after the setting changes updates the marks.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.StorageUtil;

import java.io.File;

public class SettingStoragePathFragment extends Fragment {

	private LinearLayout internalStorageLayout;
	private LinearLayout externalStorageLayout;
	
	private Button backButton;
	private TextView titleText;
	
	private ImageView internalCheckIcon;
	private ImageView externalCheckIcon;

	private TextView externalSizeText;
	private TextView internalSizeText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so the root's layout parameters are not resolved against
		// container.
		View view = inflater.inflate(R.layout.fragment_settings_storage_path, null);

		initViews(view);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The title view is the shared user_setting_title, so its text is set here for this page.
		titleText.setText(R.string.download_settings_storage_path_select_title);
		initListeners(); 
		updateStorageIcons();
		showStorageSizes();
	}
	
	/**
	 * Each listener receives this fragment, so it can reach the package-visible
	 * updateStorageIcons.
	 */
	private void initListeners() {
		backButton.setOnClickListener(new StoragePathBackClickListener(this));
		internalStorageLayout.setOnClickListener(new InternalStoragePathClickListener(this));
		externalStorageLayout.setOnClickListener(new ExternalStoragePathClickListener(this));
	}
	
	private void initViews(View view) {
		backButton = (Button)view.findViewById(R.id.global_back_btn);
		titleText = (TextView)view.findViewById(R.id.user_setting_title);
		internalStorageLayout = (LinearLayout)view.findViewById(R.id.internal_storage_layout);
		externalStorageLayout = (LinearLayout)view.findViewById(R.id.external_storage_layout);
		    	    
		internalCheckIcon = (ImageView)view.findViewById(R.id.download_select_icon_inte);
		externalCheckIcon = (ImageView)view.findViewById(R.id.download_select_icon_exte);
		externalSizeText = (TextView)view.findViewById(R.id.download_free_size_exte);
		internalSizeText = (TextView)view.findViewById(R.id.download_free_size_inte);
		
	    DisplayHelper.adjustView(backButton);
		DisplayHelper.adjustView(titleText);
	    DisplayHelper.adjustView(internalStorageLayout);
	    DisplayHelper.adjustView(externalStorageLayout);
	    
	    DisplayHelper.adjustView(internalCheckIcon);
	    DisplayHelper.adjustView(externalCheckIcon);
	    DisplayHelper.adjustView(externalSizeText);
	    DisplayHelper.adjustView(internalSizeText);
	    
		DisplayHelper.adjustView(view.findViewById(R.id.page_head));
		DisplayHelper.adjustView(view.findViewById(R.id.download_path_pic_layout));
	    
		DisplayHelper.adjustView(view.findViewById(R.id.title_inte));
		DisplayHelper.adjustView(view.findViewById(R.id.title_exte));
		DisplayHelper.adjustView(view.findViewById(R.id.wifi_layout));
		DisplayHelper.adjustView(view.findViewById(R.id.download_pic_inte));
		   
	    DisplayHelper.adjustView(view.findViewById(R.id.divider));
	    DisplayHelper.adjustView(view.findViewById(R.id.download_pic_exte));
	    
	    DisplayHelper.adjustView(view.findViewById(R.id.divider2));
	}
	
	// Path type 0 is the storage shown by the first check icon.
	final void updateStorageIcons() {
		// Any type other than 0 marks the second icon, so exactly one check icon is visible after
		// each call.
		int type = DownloadSettings.getInstance().getStorePathType();
		if (type == 0) {
			internalCheckIcon.setVisibility(View.VISIBLE);
			externalCheckIcon.setVisibility(View.INVISIBLE);
		} else {
			internalCheckIcon.setVisibility(View.INVISIBLE);
			externalCheckIcon.setVisibility(View.VISIBLE);
		}
	}
	
	private void showStorageSizes() {
		// The free-space texts come straight from StorageUtil; the sizes are of the download
		// directory for type 0 and type 1, the same type values that updateStorageIcons reads.
		String externalFreeSizeText = StorageUtil.getExternalFreeSizeText();
		String internalFreeSizeText = StorageUtil.getInternalFreeSizeText();
		
		// Needs an attached activity; this runs from onActivityCreated, where getActivity() is
		// set.
		Context context = this.getActivity().getApplicationContext();
		
		String internalSize = 
				StorageUtil.formatFileSizeMb(new File(StorageUtil.getDownloadDir(context, 0)));
		String externalSize =
				StorageUtil.formatFileSizeMb(new File(StorageUtil.getDownloadDir(context, 1)));
		
		// Each line reads folder size, then a slash, then free space: a size text X and a free
		// text Y show as "X/Y".
		externalSizeText.setText(externalSize +"/" + externalFreeSizeText);
		internalSizeText.setText(internalSize + "/" + internalFreeSizeText);
	}
}
