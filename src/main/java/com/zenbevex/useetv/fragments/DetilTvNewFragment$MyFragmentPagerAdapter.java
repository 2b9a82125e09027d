package com.zenbevex.useetv.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class DetilTvNewFragment$MyFragmentPagerAdapter extends FragmentPagerAdapter
{
	ArrayList<Fragment> fragments;
	final DetilTvNewFragment owner;

	public DetilTvNewFragment$MyFragmentPagerAdapter(final DetilTvNewFragment owner, FragmentManager fm, ArrayList fragments)
	{
		super(fm);
		this.owner = owner;
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int index)
	{
		return fragments.get(index);
	}

	@Override
	public int getCount()
	{
		return fragments.size();
	}

	/**
	 * Destroy View
	 * */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		super.destroyItem(container, position, object);
	}

	/**
	 * Instantiate View
	 * */
	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		return super.instantiateItem(container, position);
	}
}
