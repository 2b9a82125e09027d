package com.talletia.servicesdk.list;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

/**
 * Item callback
 */
public interface ItemCallback {
    /**
     * 列表显示回调
     * 
     * @param item
     * @param holder
     */
    void onItemLoaded(ColumnInfo item, ViewHolder holder);
}
