/*
 * Full-screen host for VOPlayerFragment. On creation it checks the login state and closes unless
 * that state is 2 or 5. Otherwise it removes the title and status bars, inflates the container
 * layout and adds the fragment under the tag "VOPlayerFragment". Back presses go to that fragment
 * when it exists.
 */
package com.zenbevex.useetv.voplayer;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;

public class VOPlayerActivity extends FragmentActivity {
	private static String logTag = "VOPlayerActivity";
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any login state other than 2 or 5 ends the activity, through the fragment's own back
		// handling when a fragment is already attached.
		if(2 != LoginStateManager.getInstance().getState() && 5 != LoginStateManager.getInstance().getState()){
			Logger.debug(logTag, "BasePlayer finish.");
			VOPlayerFragment voPlayerFragment = (VOPlayerFragment)getSupportFragmentManager().findFragmentByTag("VOPlayerFragment");
			if(voPlayerFragment != null){
				voPlayerFragment.onBackPressed();
			}else{
				this.finish();
			}
		}else{
		//Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		//Remove notification bar
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Lets the window extend past the screen decorations.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, 
				WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		setContentView(R.layout.playerclient_player_activity);
		// A fragment restored by the fragment manager after recreation is kept instead of adding a
		// second one.
		if(getSupportFragmentManager().findFragmentByTag("VOPlayerFragment") != null){
			return;
		}
		
		VOPlayerFragment voPlayerFragment = new VOPlayerFragment();
		Bundle args = getIntent().getExtras();
		// The player arguments are the launching intent's extras plus isNotNeedToSwitch set to
		// "1".
		args.putString("isNotNeedToSwitch", "1");
		voPlayerFragment.setArguments(args);
		
		FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
			fragmentManager.add(R.id.playerclient_player_fullscreen_fragment_container, voPlayerFragment, "VOPlayerFragment");
			fragmentManager.commit();
		}
	}

	@Override
	public void onBackPressed() {	
		VOPlayerFragment voPlayerFragment = (VOPlayerFragment)getSupportFragmentManager().findFragmentByTag("VOPlayerFragment");
		if(voPlayerFragment != null){
			voPlayerFragment.onBackPressed();
		}else{
			super.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
	}
}
