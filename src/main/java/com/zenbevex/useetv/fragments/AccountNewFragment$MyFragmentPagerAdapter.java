package com.zenbevex.useetv.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class AccountNewFragment$MyFragmentPagerAdapter extends FragmentPagerAdapter
{
  final AccountNewFragment accountFragment;
  ArrayList<Fragment> fragments;

  public AccountNewFragment$MyFragmentPagerAdapter(AccountNewFragment fragment, FragmentManager manager, ArrayList fragments)
  {
    super(manager);
    this.accountFragment = fragment;
    this.fragments = fragments;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    super.destroyItem(container, position, object);
  }

  @Override
  public int getCount()
  {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position)
  {
    return fragments.get(position);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {
    return super.instantiateItem(container, position);
  }
}
