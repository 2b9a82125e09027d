/*
 * Receives one search result together with the view holder it was loaded for.
 */
package com.talletia.servicesdk.b.search;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;
import com.talletia.servicesdk.b.search.result.SearchResultItem;

public interface SearchCallback {
    public void onResult(SearchResultItem result, ViewHolder holder);
}
