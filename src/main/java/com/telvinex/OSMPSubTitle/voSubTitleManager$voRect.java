package com.telvinex.OSMPSubTitle;

import android.graphics.Rect;
import android.os.Parcel;

/**
 * One rectangle record: after tag 101 and a 3, it reads top, left, bottom, right, then border
 * type, border color, fill color and z-order, each after one skipped int.
 */
class voSubTitleManager$voRect
{
  final voSubTitleManager this$0;
  voSubTitleManager$voSubtitleDisPlayEffect rectDisplayEffct;
  int rectBorderColor;
  int rectBorderType;
  Rect rectDraw;
  int rectFillColor;
  int rectZOrder;

  voSubTitleManager$voRect(voSubTitleManager manager)
  {
    this.this$0 = manager;
    this.rectDraw = new Rect();
    this.rectBorderType = 0;
    this.rectBorderColor = 0;
    this.rectFillColor = 0;
    this.rectZOrder = 0;
    this.rectDisplayEffct = new voSubTitleManager$voSubtitleDisPlayEffect(this.this$0);
  }

  final boolean parse(Parcel parcel)
  {
    // a rect record starts with tag 101; rewind the tag when it is not there
    if (parcel.readInt() != 101)
    {
      // Step back one int (4 bytes) so the caller can read the tag again.
      parcel.setDataPosition(-4 + parcel.dataPosition());
      return false;
    }
    // A wrong value here is not rewound; the parcel stays past the tag and this int.
    if (parcel.readInt() != 3)
      return false;
    this.rectDraw.top = parcel.readInt();
    this.rectDraw.left = parcel.readInt();
    this.rectDraw.bottom = parcel.readInt();
    this.rectDraw.right = parcel.readInt();
    parcel.readInt();
    this.rectBorderType = parcel.readInt();
    parcel.readInt();
    this.rectBorderColor = parcel.readInt();
    parcel.readInt();
    this.rectFillColor = parcel.readInt();
    parcel.readInt();
    this.rectZOrder = parcel.readInt();
    this.rectDisplayEffct.parse(parcel);
    // Only upper bounds are applied: top 120 becomes 95, right 130 becomes 100. Negative values
    // pass through unchanged.
    if (this.rectDraw.top > 95)
      this.rectDraw.top = 95;
    if (this.rectDraw.left > 95)
      this.rectDraw.left = 95;
    if (this.rectDraw.bottom > 100)
      this.rectDraw.bottom = 100;
    if (this.rectDraw.right > 100)
      this.rectDraw.right = 100;
    return true;
  }

  final void setRectFillColor(int fillColor)
  {
    this.rectFillColor = fillColor;
  }

  public int getRectBorderColor()
  {
    return this.rectBorderColor;
  }

  public int getRectBorderType()
  {
    return this.rectBorderType;
  }

  public voSubTitleManager$voSubtitleDisPlayEffect getRectDisplayEffect()
  {
    return this.rectDisplayEffct;
  }

  public Rect getRectDraw()
  {
    return this.rectDraw;
  }

  public int getRectFillColor()
  {
    return this.rectFillColor;
  }

  public int getRectZOrder()
  {
    return this.rectZOrder;
  }
}
