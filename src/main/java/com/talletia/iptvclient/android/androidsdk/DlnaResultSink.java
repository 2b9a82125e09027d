/*
 * Receives the outcomes of pair operations: a single query result, an update result, an
 * authentication result carried as a ParamHolder, and an array of query results from a batch.
 */
package com.talletia.iptvclient.android.androidsdk;

import com.talletia.iptvclient.android.androidsdk.operation.pairs.bean.PairQueryResult;
import com.talletia.iptvclient.android.androidsdk.operation.pairs.bean.PairUpdateResult;
import com.talletia.iptvclient.android.androidsdk.operation.pairs.ParamHolder;

public interface DlnaResultSink {
   void onQueryResult(PairQueryResult result);

   void onUpdateResult(PairUpdateResult result);

   void onAuthResult(ParamHolder result);

   void onBatchResult(PairQueryResult[] results);
}
