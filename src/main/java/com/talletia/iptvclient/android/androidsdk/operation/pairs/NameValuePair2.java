/*
 * Stores a name and a value through the constructor; only code in the same package can read them.
 */
package com.talletia.iptvclient.android.androidsdk.operation.pairs;

/**
 * 持有一个参数的名称和值
 */
public class NameValuePair2 {

    String name;
    String value;

    public NameValuePair2(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
