/*
 * Routes SDK status callbacks. Status 1 and 16 schedule the manager's favourite online and offline
 * checks on the shared handler after delayMillis. Any other status turns each data entry into a
 * DLNAEvent that is passed to the manager with code -1.
 */
package com.talletia.iptvclient.android.baseclient.dlna;

import com.talletia.iptvclient.android.androidsdk.StatusCallback;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;

import java.util.Map;

class DeviceEventCallback implements StatusCallback {
    final DlnaManager manager;
    DeviceEventCallback(DlnaManager dlnaManager) {
        this.manager = dlnaManager;
    }

    /**
     *@param result  状态码
     *@param data    事件数据
     */
    @Override
    public void onStatus(final int result, final Map<String, String> data) {
        // 1: 检查收藏设备上线; 16: 检查收藏设备下线
        if (result == 1) {
            // Posting runs the check later on the handler's thread instead of inside this
            // callback; the same task instance is reused for every post.
            DlnaManager.handler.postDelayed(manager.checkFavoriteOnlineTask, DlnaManager.delayMillis);
        } else if (result == 16) {
            DlnaManager.handler.postDelayed(manager.checkFavoriteOfflineTask, DlnaManager.delayMillis);
        } else {
            // Each entry becomes a separate event, so a map with three entries gives three
            // notifications; the key fills both of the first two constructor arguments.
            for (final Map.Entry<String, String> entry : data.entrySet()) {
                final DLNAEvent event = new DLNAEvent(entry.getKey(),
                        entry.getKey(),
                        "0",
                        entry.getValue());
                try {
                    manager.notifyDlnaEvent(-1, event);
                } catch (final NumberFormatException e) {
                    Logger.w("DLNAManager", "Got unknow event " + entry.getKey());
                }
            }
        }
    }
}
