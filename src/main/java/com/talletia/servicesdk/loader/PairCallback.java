/*
 * Callback that receives one key and one string value per call.
 */
package com.talletia.servicesdk.loader;

public interface PairCallback {

    void handle(String key, String value);
}
