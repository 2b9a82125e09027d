package com.zenbevex.useetv.receiver;

import android.content.BroadcastReceiver;

/**
 * 提示框消息广播接收器
 *
 */
public abstract class DialogReceiver extends BroadcastReceiver {
}
