package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

/**
 * Called when a pull is released far enough to start a refresh. Some screens answer under the
 * name refreshCurrentPage, which onRefresh then runs.
 */
public interface OnRefreshListener
{
  default void onRefresh()
  {
    refreshCurrentPage();
  }

  default void refreshCurrentPage()
  {
  }
}
