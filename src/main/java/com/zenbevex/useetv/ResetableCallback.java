/*
 * Callback with a single reset method.
 */
package com.zenbevex.useetv;

public interface ResetableCallback {
    void reset();
}
