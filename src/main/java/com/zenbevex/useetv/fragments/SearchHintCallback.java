/*
 * Sets a search row's label to a result's content name. A null result or null holder is logged as
 * an error and nothing is set. Otherwise the holder is cast to SearchViewHolder, so callers must
 * pass that holder type.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;
import com.talletia.servicesdk.b.search.SearchCallback;
import com.talletia.servicesdk.b.search.result.SearchResultItem;

class SearchHintCallback implements SearchCallback {
   final SearchResultAdapter fragment;

   SearchHintCallback(SearchResultAdapter fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onResult(SearchResultItem result,ViewHolder viewHolder) {
      if (result == null || viewHolder == null) {
         Logger.error("SearchFragmentNew", "showSearchHintKeywords,HintKeywords or viewHolder is null");
      } else {
         ((SearchViewHolder) viewHolder).label.setText(result.getContentName());
         Logger.debug("SearchFragmentNew", "showSearchHintKeywords; " + result.getContentName());
      }
   }

}
