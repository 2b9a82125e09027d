/*
 * Runnable that, when run, passes the stored exception to the onException callback of the owning
 * WeiboShareSender's listener.
 */
package com.talletia.iptvclient.android.androidsdk.share.send;

class WeiboErrorTask implements Runnable {
    final WeiboShareSender owner;
    final Exception error;

    WeiboErrorTask(WeiboShareSender owner, Exception e) {
        this.owner = owner;
        this.error = e;
    }

    @Override
    public void run() {
        owner.listener.onException(error);
    }
}
