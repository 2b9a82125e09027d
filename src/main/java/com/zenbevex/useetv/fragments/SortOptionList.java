/*
 * A string list built with two fixed sort labels, added in a set order.
 */
package com.zenbevex.useetv.fragments;

import java.util.ArrayList;

class SortOptionList extends ArrayList<String> {
   final VideoFilterDataListener outer;

   SortOptionList(VideoFilterDataListener listener) {
      this.outer = listener;
      add("按最新排序");
      add("按评分排序");
   }
}
