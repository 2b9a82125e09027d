package com.talletia.iptvclient.android.baseclient.dlna;

/**
 * The name some screens use for {@link PositionCallback}.
 */
public interface PositionInfoCallback extends PositionCallback {
}
