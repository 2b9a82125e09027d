/*
 * Runnable that calls updateUsertoken on the given UpdateUsertokenService, on whichever thread
 * executes it.
 */
package com.zenbevex.useetv.service;

class UsertokenUpdateRunnable
implements Runnable {
    final UpdateUsertokenService service;

    UsertokenUpdateRunnable(UpdateUsertokenService updateUsertokenService) {
        this.service = updateUsertokenService;
    }

    @Override
    public void run() {
        this.service.updateUsertoken();
    }
}
