package com.talletia.iptvclient.android.androidsdk.operation.dlna.bean;

/**
 * One DLNA event: its name (e.g. "dlna.device.online"), an id, a return code and a value.
 */
public class DLNAEvent {

    private final String event;
    private final String arg0;
    private final String arg1;
    private final String arg2;

    public DLNAEvent(String event, String arg0, String arg1, String arg2) {
        this.event = event;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public String getEvent() {
        return event;
    }

    public String getArg0() {
        return arg0;
    }

    public String getArg1() {
        return arg1;
    }

    public String getArg2() {
        return arg2;
    }
}
