package com.talletia.iptvclient.android.androidsdk.operation.pairs.bean;

/**
 * The answer to a change of a device pairing (DlnaResultSink.onUpdateResult).
 */
public class PairUpdateResult {
}
