package com.talletia.iptvclient.android.jstelcom;

public final class R {
}
