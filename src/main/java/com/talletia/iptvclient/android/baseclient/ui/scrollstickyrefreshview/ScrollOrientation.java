/*
 * Two scroll directions; fromValue maps 1 to horizontal and any other int, including 0, to
 * vertical.
 */
package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

public enum ScrollOrientation
{
  SCROLL_DIRECTION_VERTICAL, SCROLL_DIRECTION_HORIZONTAL;

  static ScrollOrientation fromValue(int value)
  {
    return value == 1 ? SCROLL_DIRECTION_HORIZONTAL : SCROLL_DIRECTION_VERTICAL;
  }
}
