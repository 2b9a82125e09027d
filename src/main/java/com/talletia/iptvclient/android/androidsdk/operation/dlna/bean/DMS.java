package com.talletia.iptvclient.android.androidsdk.operation.dlna.bean;

/**
 * A digital media server found beside a renderer.
 */
public class DMS extends Device {
}
