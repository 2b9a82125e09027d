package com.talletia.iptvclient.android.baseclient.popup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 视频筛选结果回调
 */
public interface VideoFilterListener {

    /**
     * 是筛选条件发生变化回调
     */
    void onFilterChanged(HashMap<String, String> selectedValues, ArrayList<String> selectedKeys);

}
