/*
 * Callbacks for showing loading, empty, error and hidden-loading states.
 */
package com.zenbevex.useetv;

public interface LoadStateListener {
    void showLoading();
    void hideLoading();
    void showEmpty();
    void showError();
}
