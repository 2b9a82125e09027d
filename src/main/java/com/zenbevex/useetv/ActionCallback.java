/*
 * Callback interface with a single method, onComplete, signalling that an action has finished.
 */
package com.zenbevex.useetv;

public interface ActionCallback {
    void onComplete();
}
