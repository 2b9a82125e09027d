package com.telvinex.OSMPSubTitle;

import android.os.Parcel;

public class voSubTitleManager$voSubtitleTextRowDescriptor
{
  final voSubTitleManager this$0;
  voSubTitleManager$voRect dataBox = null;
  int horizontalJustification = 0;
  int printDirection = 0;
  private int verticalJustification = 0;

  voSubTitleManager$voSubtitleTextRowDescriptor(voSubTitleManager manager)
  {
    this.this$0 = manager;
    this.dataBox = new voSubTitleManager$voRect(this.this$0);
  }

  private void setDataBox(voSubTitleManager$voRect rect)
  {
    this.dataBox = rect;
    if (this.this$0.settings != null)
      this.dataBox.setRectFillColor(this.dataBox.rectFillColor);
  }

  public voSubTitleManager$voRect getDataBox()
  {
    return this.dataBox;
  }

  public int getHorizontalJustification()
  {
    return this.horizontalJustification;
  }

  public int getPrintDirection()
  {
    return this.printDirection;
  }

  public int getVerticalJustification()
  {
    return this.verticalJustification;
  }

  /**
   * Row record layout: tag 109, a rectangle record, tag 22, then horizontal justification, a
   * skipped int, vertical justification, a skipped int and print direction.
   */
  final boolean parse(Parcel parcel)
  {
    // a row descriptor starts with tag 109, its justification block with tag 22
    if (parcel.readInt() != 109)
    {
      parcel.setDataPosition(-4 + parcel.dataPosition());
      return false;
    }
    this.dataBox = new voSubTitleManager$voRect(this.this$0);
    if (!this.dataBox.parse(parcel))
      return false;
    try
    {
      // Exceptions from setDataBox are printed and ignored so parsing goes on.
      setDataBox(this.dataBox);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    if (parcel.readInt() != 22)
    {
      // Only the missing tag 22 is rewound; the tag 109 and rectangle data already read stay
      // consumed.
      parcel.setDataPosition(-4 + parcel.dataPosition());
      return false;
    }
    this.horizontalJustification = parcel.readInt();
    parcel.readInt();
    this.verticalJustification = parcel.readInt();
    parcel.readInt();
    this.printDirection = parcel.readInt();
    return true;
  }
}
