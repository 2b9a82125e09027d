package com.telvinex.OSMPPlayer;

/** Stand-in for the player SDK's DRM init data: a handle and its data. */
public class VOOSMPDRMInit {
    private final long handle;
    private final byte[] data;

    public VOOSMPDRMInit(long handle, byte[] data) {
        this.handle = handle;
        this.data = data;
    }

    public long getDRMInitDataHandle() {
        return handle;
    }

    public byte[] getDRMInitData() {
        return data;
    }
}
