package com.talletia.iptvclient.android.baseclient.device;

import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;

/**
 * The name login and the remote screen use for {@link DlnaManager}: getInstance() is
 * DlnaManager's, with init, setDeviceId, clear and getConnectedDevice there.
 */
public class DeviceManager extends DlnaManager {
}
