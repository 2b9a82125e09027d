/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.talletia.androidsdk.iptvclient.config;

public abstract class ResponseBase {

}
