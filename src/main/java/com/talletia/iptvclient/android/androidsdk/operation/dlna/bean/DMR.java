package com.talletia.iptvclient.android.androidsdk.operation.dlna.bean;

/**
 * A digital media renderer: the set-top box that plays what the phone pushes.
 */
public class DMR extends Device {
}
