/*
 * Empty marker interface for player event listeners; it declares no methods.
 */
package com.talletia.iptvclient.android.androidsdk.player;

public interface PlayerEventListener
{
}
