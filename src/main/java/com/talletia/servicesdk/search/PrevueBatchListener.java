/*
 * Callback through which a batch prevue load reports its result code, message and item list.
 */
package com.talletia.servicesdk.search;

import com.talletia.servicesdk.epg.model.PreviewInfo;

import java.util.List;

public interface PrevueBatchListener {

    public void onBatchResult(int errorCode, String errorMsg, List<PreviewInfo> items);
}
