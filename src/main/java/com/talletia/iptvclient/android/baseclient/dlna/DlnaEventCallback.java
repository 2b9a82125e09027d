package com.talletia.iptvclient.android.baseclient.dlna;

/**
 * The name some screens use for {@link DlnaEventListener}.
 */
public interface DlnaEventCallback extends DlnaEventListener {
}
