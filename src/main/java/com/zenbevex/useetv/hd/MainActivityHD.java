package com.zenbevex.useetv.hd;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Fragment-hosting activity whose content comes from a single layout resource.
 */
public class MainActivityHD extends FragmentActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903102);
	}
	
	public void onTabClicked(View view){
		switch(view.getId()){
		default:
			break;
		}
	}
}
