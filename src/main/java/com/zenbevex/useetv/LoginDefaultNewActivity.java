/*
 * Hosts the login screen: on a fresh start it adds one login fragment, flagged as the initial
 * login, to the layout's container, and it turns the back key into a two-press exit that ends the
 * whole process.
 */
package com.zenbevex.useetv;

import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zenbevex.useetv.fragments.LoginNewFragment;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;

public class LoginDefaultNewActivity extends FragmentActivity {

	private long lastBackPressTime;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logindefaultnew);	
		DisplayHelper.init(this);		
		// A login fragment that Android restored with the activity stays alone.
		if(savedInstanceState == null){
			showLoginFragment();
		}
	}

	/**
	 * Arguments are set before the fragment is added; the tag lets the instance be found again
	 * through findFragmentByTag.
	 */
	private void showLoginFragment(){
		LoginNewFragment loginFragment = new LoginNewFragment();
		Bundle args = new Bundle();
		args.putBoolean("IsInitLogin", true);
		loginFragment.setArguments(args);		
		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.add(R.id.userlogin_fragment_container, loginFragment, "LoginNewFragment");		
		ft.commit();	
	}
	
	@Override
	public void onBackPressed() {
		// A press more than 2000 ms after the previous one only shows the hint and restarts the
		// window. A second press within it, e.g. 1500 ms later, finishes the activity and kills
		// the process. The field starts at 0, so the first press always shows the hint.
		long currentTime = System.currentTimeMillis();
		if(currentTime - lastBackPressTime > 2000){
			ToastNotifier.getInstance().showMessage(R.string.press_again_to_exit);
			lastBackPressTime = System.currentTimeMillis();
		}else{
			super.onBackPressed();
			Process.killProcess(Process.myPid());
		}
	}
}
