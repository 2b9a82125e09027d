package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

/**
 * Called when a smooth scroll reaches its target or is stopped.
 */
public interface ScrollEndListener
{
  void onScrollEnd();
}
