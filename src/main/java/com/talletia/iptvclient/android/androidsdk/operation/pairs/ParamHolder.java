/*
 * Mutable holder pairing one NameValuePair2 with an Option. Both start null and are replaced by
 * their setters.
 */
package com.talletia.iptvclient.android.androidsdk.operation.pairs;

public class ParamHolder {

    NameValuePair2 param;
    Option option;

    public Option getOption(){
        return option;
    }

    public void setParam(NameValuePair2 param){
        this.param = param;
    }

    public void setOption(Option key){
        this.option = key;
    }
}
