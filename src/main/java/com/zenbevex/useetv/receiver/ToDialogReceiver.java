/*
 * Abstract BroadcastReceiver with no members; subclasses must implement onReceive.
 */
package com.zenbevex.useetv.receiver;

import android.content.BroadcastReceiver;

public abstract class ToDialogReceiver extends BroadcastReceiver {
}
