/*
 * Names four load stages: initial, begun, succeeded and failed.
 */
package com.talletia.iptvclient.android.baseclient.loadweb;

public enum LoadState
{
    INIT,
    BEGIN,
    SUCCESS,
    FAILED
}
