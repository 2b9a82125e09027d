/*
 * Fragment activity that sets R.layout.main_hd as its content when created and offers
 * onTabClicked, whose switch sends every view id to its default branch.
 */
package com.zenbevex.useetv.hd;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import com.zenbevex.useetv.R;

public class MainActivityHD extends FragmentActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_hd);
	}
	
	public void onTabClicked(View view){
		switch(view.getId()){
		default:
			break;
		}
	}
}
