/*
 * Abstract page that holds one ScrollStickyView and passes list registration, refresh completion
 * and the refresh switch on to it. Subclasses build their layout in initLayout, which runs during
 * construction and must supply the view through setStickyView before any forwarding method is
 * called, since each one uses it directly.
 */
package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

public abstract class ScrollStickyPage extends RelativeLayout
{
  /**
   * Height of the title bar above the page, which the pages take off the screen height.
   */
  public static int SCROLLSTICKY_TITLE_HEGHT = 0;

  private Context context;
  private ScrollStickyView stickyView;

  public ScrollStickyPage(Context context)
  {
    super(context);
    initLayout(context);
    this.context = context;
  }

  public ScrollStickyPage(Context context, AttributeSet attrs) {
    super(context, attrs);
    initLayout(context);
    this.context = context;
  }

  public ScrollStickyPage(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initLayout(context);
    this.context = context;
  }

  public ScrollStickyView getStickyView(){
    return this.stickyView;
  }

  /**
   * getContentView, getRefreshView and getRefreshLayout all return the same view as getStickyView.
   */
  public ScrollStickyView getContentView(){
    return getStickyView();
  }

  public ScrollStickyView getRefreshView(){
    return getStickyView();
  }

  public ScrollStickyView getRefreshLayout(){
    return getStickyView();
  }

  protected abstract void initLayout(Context paramContext);

  public void setListView(AbsListView listview){
    this.stickyView.setListView(listview);
  }

  public void setStickyView(ScrollStickyView view){
    this.stickyView = view;
  }


  public void onRefreshComplete(boolean result)
  {
    this.stickyView.onRefreshComplete(result);
  }

  public void finishRefresh(boolean result)
  {
    onRefreshComplete(result);
  }

  public void setRefreshEnabled(boolean enabled)
  {
    // Writes the flag directly; reset() sets it back to true and MyRefreshView.scrollToRefreshing
    // sets it false, and it only gates the header's visibility switching.
    this.stickyView.refreshable = enabled;
  }
}
