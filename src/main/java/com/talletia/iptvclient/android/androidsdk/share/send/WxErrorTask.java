/*
 * Runnable that reports a stored exception to the owning WxShareSender's listener as error code 8,
 * appending the exception's message; with no listener it does nothing.
 */
package com.talletia.iptvclient.android.androidsdk.share.send;

class WxErrorTask implements Runnable {
    final WxShareSender owner;
    final Exception error;

    WxErrorTask(WxShareSender owner, Exception e) {
        this.owner = owner;
        this.error = e;
    }

    @Override
    public void run() {
        if (owner.listener != null) {
            owner.listener.onError(8, "WX send request failed! " + this.error.getMessage());
        }
    }
}
