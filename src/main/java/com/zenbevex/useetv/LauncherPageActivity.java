/*
 * Shows a three-page intro pager. The pages are created in fixed order, stored in a list and shown
 * through a MainPagerAdapter built from this activity and the fragment manager, starting on the
 * first page. The activity registers itself with BaseApp in onCreate and unregisters in onDestroy.
 * Page changes go to a LauncherPageChangeListener built with this activity, and the indicator dots
 * are package-visible fields.
 */
package com.zenbevex.useetv;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenbevex.useetv.app.BaseApp;
import com.zenbevex.useetv.fragments.LauncherPageOneFragment;
import com.zenbevex.useetv.fragments.LauncherPageThreeFragment;
import com.zenbevex.useetv.fragments.LauncherPageTwoFragment;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class LauncherPageActivity extends FragmentActivity  {
	private ViewPager viewPager;
	private MainPagerAdapter pagerAdapter;
	/**
	 * Package-visible and filled in page order; the adapter receives this activity rather than the
	 * list itself.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();
	private LauncherPageOneFragment pageOneFragment=null;
	private LauncherPageTwoFragment pageTwoFragment=null;
	private LauncherPageThreeFragment pageThreeFragment=null;
	
	LinearLayout indicatorLayout;
	ImageView dotOne,dotTwo,dotThree;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcherpage);
        ((BaseApp)getApplication()).registerActivity(this);
        
        // Order matters: initViews must look up viewPager before initFragments sets its adapter
        // and initListeners attaches the page listener, or both calls would find it null.
        initViews();
        initFragments();
        initListeners();
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		((BaseApp)getApplication()).unregisterActivity(this);
	}
	
	private void initViews(){
		viewPager = (ViewPager)findViewById(R.id.viewpager);
		indicatorLayout=(LinearLayout)findViewById(R.id.indicatorLayout);
		dotOne=(ImageView)findViewById(R.id.dot_one);
		dotTwo=(ImageView)findViewById(R.id.dot_two);
		dotThree=(ImageView)findViewById(R.id.dot_three);
		
		DisplayHelper.adaptView(indicatorLayout);
		DisplayHelper.adaptView(dotOne);
		DisplayHelper.adaptView(dotTwo);
		DisplayHelper.adaptView(dotThree);
	    DisplayHelper.adaptView(viewPager);
	}
	
	private void initFragments(){
		// Clearing first keeps the list at exactly three entries if this method runs again.
		fragments.clear();
		
		pageOneFragment=new LauncherPageOneFragment();
		pageTwoFragment=new LauncherPageTwoFragment();
		pageThreeFragment=new LauncherPageThreeFragment();
		
		fragments.add(pageOneFragment);
		fragments.add(pageTwoFragment);
		fragments.add(pageThreeFragment);
		pagerAdapter = new MainPagerAdapter(LauncherPageActivity
				.this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// Index 0 is pageOneFragment, because that is the order the fragments were added.
		viewPager.setCurrentItem(0);
	}
	
	private void initListeners(){
		viewPager.setOnPageChangeListener(new LauncherPageChangeListener(LauncherPageActivity.this));
	}
}
