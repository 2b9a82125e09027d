/*
 * Listener taking an integer failure code and message text.
 */
package com.talletia.servicesdk.vod;

public interface FailureListener {

    void onFailure(int code, String msg);
}
