/*
 * Runnable that calls onDispatch on the listener of the given ListenerHolder, reading the listener
 * only when run.
 */
package com.zenbevex.useetv.service;

class ListenerDispatchRunnable
implements Runnable {
    final ListenerHolder target;

    ListenerDispatchRunnable(ListenerHolder holder) {
        this.target = holder;
    }

    @Override
    public void run() {
        this.target.listener.onDispatch();
    }
}
