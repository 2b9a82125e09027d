/*
 * Callback with a single retry method.
 */
package com.zenbevex.useetv;

public interface RetryCallback {
    void retry();
}
