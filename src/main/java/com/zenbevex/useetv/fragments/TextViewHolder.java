/*
 * Caches a title TextView and a subtitle TextView for one SearchHotKeywordsAdapter row, plus the
 * adapter reference.
 */
package com.zenbevex.useetv.fragments;

import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

class TextViewHolder extends ViewHolder {
   final SearchHotKeywordsAdapter outer;
   TextView subtitleView;
   TextView titleView;

   TextViewHolder(SearchHotKeywordsAdapter adapter) {
      this.outer = adapter;
   }
}
