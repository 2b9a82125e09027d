/*
 * Refresh stages; setRefreshState switches on their ordinals, so order matters.
 */
package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

public enum RefreshState
{
  RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, REFRESH_LOAD_FINISH;
}
