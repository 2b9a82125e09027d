package com.talletia.iptvclient.android.androidsdk.operation.pairs.bean;

/**
 * The answer to a query of a device pairing (DlnaResultSink.onQueryResult).
 */
public class PairQueryResult {
}
