/*
 * Adds only constructors to MyRefreshView; subclasses still supply the header and sticky layouts.
 */
package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

import android.content.Context;
import android.util.AttributeSet;

public abstract class ScrollStickyView extends MyRefreshView
{
  public ScrollStickyView(Context context)
  {
    super(context);
  }

  public ScrollStickyView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
