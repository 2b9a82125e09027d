package com.talletia.iptvclient.android.baseclient.dlna;

/**
 * The name the network listener uses for {@link DlnaManager}: getInstance() is DlnaManager's, and
 * start/stop run DLNA there.
 */
public class DlnaSdkManager extends DlnaManager {
}
