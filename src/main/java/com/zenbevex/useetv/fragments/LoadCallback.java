package com.zenbevex.useetv.fragments;

import com.talletia.servicesdk.auth.ResultCallback;

/**
 * The order records (ProductListQuery): code 0 groups them by month for the page, which redraws
 * once the product answer has arrived too.
 */
class LoadCallback implements ResultCallback {
    final OrderRecordersNewfragment fragment;

    LoadCallback(OrderRecordersNewfragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        if (errorCode == 0) {
            fragment.orderRecords = fragment.orderQuery.getProducts();
            fragment.groupRecords();
        }
        fragment.dataLoaded = true;
        fragment.refreshViews();
    }
}
