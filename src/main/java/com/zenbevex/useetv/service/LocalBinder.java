/*
 * Binder that gives any caller holding it a direct reference to the PushMessageService passed at
 * construction.
 */
package com.zenbevex.useetv.service;

import android.os.Binder;

public class LocalBinder
extends Binder {
    final PushMessageService service;

    public LocalBinder(PushMessageService pushMessageService) {
        this.service = pushMessageService;
    }

    public PushMessageService getService() {
        return this.service;
    }
}
