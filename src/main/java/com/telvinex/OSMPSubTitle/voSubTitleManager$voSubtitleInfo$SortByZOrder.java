package com.telvinex.OSMPSubTitle;

import java.util.Comparator;

/**
 * Sorts entries by ascending rectZOrder, so lower values come first; entries with equal z-order
 * compare as 0.
 */
class voSubTitleManager$voSubtitleInfo$SortByZOrder
  implements Comparator<voSubTitleManager$voSubtitleInfoEntry>
{
  final voSubTitleManager$voSubtitleInfo this$1;

  voSubTitleManager$voSubtitleInfo$SortByZOrder(voSubTitleManager$voSubtitleInfo info)
  {
    this.this$1 = info;
  }

  @Override
  public int compare(voSubTitleManager$voSubtitleInfoEntry first, voSubTitleManager$voSubtitleInfoEntry second)
  {
    return Integer.valueOf(first.getSubtitleRectInfo().rectZOrder).compareTo(Integer.valueOf(second.getSubtitleRectInfo().rectZOrder));
  }
}
