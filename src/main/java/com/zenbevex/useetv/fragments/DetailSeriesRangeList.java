/*
 * A string list built with two fixed entries, "6" then "100", in that order.
 */
package com.zenbevex.useetv.fragments;

import java.util.ArrayList;

class DetailSeriesRangeList extends ArrayList<String> {
   final VideoFilterDataListener outer;

   DetailSeriesRangeList(VideoFilterDataListener listener) {
      this.outer = listener;
      add("6");
      add("100");
   }
}
