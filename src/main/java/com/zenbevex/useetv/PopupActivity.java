/*
 * Hosts one popup screen chosen by the FragmentName extra. startPopup and startPopupForResult put
 * the name in the intent, and onCreate reads it and has showFragment place the matching fragment
 * in the fr_PopSearch container. Detail screens are added on top with a back-stack entry. Results
 * from activities started here are first forwarded to a STBMgrFragment found by tag.
 */
package com.zenbevex.useetv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.flurry.android.FlurryAgent;
import com.zenbevex.useetv.fragments.DetilMovieNewFragment;
import com.zenbevex.useetv.fragments.DetilTvNewFragment;
import com.zenbevex.useetv.fragments.DownloadNewFragment;
import com.zenbevex.useetv.fragments.LoginNewFragment;
import com.zenbevex.useetv.fragments.STBMgrFragment;
import com.zenbevex.useetv.fragments.SearchFragmentNew;
import com.zenbevex.useetv.fragments.StaticPageFragment;
import com.talletia.iptvclient.android.baseclient.loadweb.AppConstants;

/**负责所有的Popup窗类
 */
public class PopupActivity extends FragmentActivity {
	
	/**
	 * Shared across showFragment branches; each branch begins and commits its own transaction
	 * before leaving.
	 */
	FragmentTransaction transaction=null;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Looked up by the same tag that showFragment uses, so the two strings must match. Popups
		// showing any other fragment skip the forwarding.
		STBMgrFragment fragment = (STBMgrFragment) getSupportFragmentManager().findFragmentByTag("STBMgrFragment");
		if (null != fragment) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public static void startPopup(Activity activity,
			String fragmentName)
	{
		Intent intent = new Intent(activity,PopupActivity.class);
		intent.putExtra("FragmentName", fragmentName);
		activity.startActivity(intent);
	}
	
	public static void startPopupForResult(FragmentActivity activity,String fragmentName)
	{
		Intent intent = new Intent(activity,PopupActivity.class);
		intent.putExtra("FragmentName", fragmentName);
		// Started with request code 3, which the calling activity receives in its own
		// onActivityResult.
		activity.startActivityForResult(intent, 3);
	}
	
	
	/**
	 * The name is matched exactly against each branch in turn; an unrecognized name adds nothing,
	 * so the popup stays empty.
	 */
	public void showFragment(String FragmentName)
	{
		if(FragmentName.equals("SearchFragment"))
		{
			SearchFragmentNew SearchFragment = new SearchFragmentNew();
			transaction = getSupportFragmentManager().beginTransaction();
			// replace removes whatever the container held, so switching popups leaves one fragment
			// rather than a stack.
			transaction.replace(R.id.fr_PopSearch, SearchFragment, "SearchFragment");
			transaction.commit();
		}else if(FragmentName.equals("DownloadNewFragment"))
		{

			DownloadNewFragment DownLoadNewFragment = new DownloadNewFragment();
			transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.fr_PopSearch, DownLoadNewFragment, "DownloadNewFragment");
			transaction.commit();
		}else if(FragmentName.equals("STBMgrFragment"))
		{
			STBMgrFragment STBFragment = new STBMgrFragment();
			transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.fr_PopSearch, STBFragment, "STBMgrFragment");
			transaction.commit();
		}
		else if(FragmentName.equals("LoginFragment"))
		{
			// The login fragment is added, not replaced, so it stacks over whatever the container
			// already holds; one that Android restored with the activity stays alone.
			if(getSupportFragmentManager().findFragmentByTag("LoginFragment") != null)
			{
				return;
			}
			transaction = getSupportFragmentManager().beginTransaction();
			LoginNewFragment loginFragment = new LoginNewFragment();
			transaction
					.add(
					R.id.fr_PopSearch,
							loginFragment, "LoginFragment");
			
			transaction.commit();
		}
		else if(FragmentName.equals("StaticPage0"))
		{
			// The three static-page branches differ only in the contentId argument, 0 to 2. It is
			// passed through fragment arguments so the fragment still has it after being
			// recreated.
			StaticPageFragment tmmpFragment= new StaticPageFragment();
			Bundle args = new Bundle();
			args.putString("contentId", "0");
			tmmpFragment.setArguments(args);
			transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.fr_PopSearch, tmmpFragment, "StaticPage0");
			transaction.commit();
		}
		else if(FragmentName.equals("StaticPage1"))
		{
			StaticPageFragment tmmpFragment= new StaticPageFragment();
			Bundle args = new Bundle();
			args.putString("contentId", "1");
			tmmpFragment.setArguments(args);
			transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.fr_PopSearch, tmmpFragment, "StaticPage0");
			transaction.commit();
		}
		else if(FragmentName.equals("StaticPage2"))
		{
			StaticPageFragment tmmpFragment= new StaticPageFragment();
			Bundle args = new Bundle();
			args.putString("contentId", "2");
			tmmpFragment.setArguments(args);
			transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.fr_PopSearch, tmmpFragment, "StaticPage0");
			transaction.commit();
		}
	}
	
	public void showDetilTvFragment(String fatherId, String Title)
	{
		
		DetilTvNewFragment detilFragment = new DetilTvNewFragment();
		// The fragment actually shown is the one built by newInstanceWithTitle from the parent id
		// and title.
		detilFragment = DetilTvNewFragment.newInstanceWithTitle(fatherId, Title);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// Added, not replaced, and put on the back stack, so back pops this detail and reveals the
		// fragment beneath it.
		transaction.add(R.id.fr_PopSearch, detilFragment,
				"DetilTvNewFragment");
		transaction.addToBackStack(null);
		transaction.commit();
	}
	
	public void showDetilMovieFragment(String movieId)
	{
		
		DetilMovieNewFragment detilFragment = new DetilMovieNewFragment();
		detilFragment.setMovieId(movieId);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// Uses popup_detail_content rather than fr_PopSearch, so the movie detail goes into its
		// own container.
		transaction.add(R.id.popup_detail_content, detilFragment,
				"DetilMovieNewFragment");
		transaction.addToBackStack(null);
		transaction.commit();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popupactivity);
		
		// This instance is registered with ActivityHolder before any fragment is shown.
		ActivityHolder.getInstance().setActivity(this);
		
		Intent intent = getIntent();
		String fragmentName = intent.getStringExtra("FragmentName");
		this.showFragment(fragmentName);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The analytics session opened here is closed in onStop, matching the visible lifetime as
		// in the login screen.
		FlurryAgent.onStartSession(this, AppConstants.appKey);
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
}
