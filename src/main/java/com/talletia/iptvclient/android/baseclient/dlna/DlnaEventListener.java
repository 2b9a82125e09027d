/*
 * Callback interface: implementers receive DLNAEvent objects through onEvent.
 */
package com.talletia.iptvclient.android.baseclient.dlna;

import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;

public interface DlnaEventListener {
  void onEvent(DLNAEvent event);
}
