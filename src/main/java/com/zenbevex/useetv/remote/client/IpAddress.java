/*
 * Checks that a string is a dotted IPv4 address and keeps it only when valid; otherwise getAddress
 * returns null, which ScanSendThread tests before scanning.
 */
package com.zenbevex.useetv.remote.client;

import java.util.StringTokenizer;

public class IpAddress {
    private static String logTag = "RemoteIME:IP";
    private String address = null;
    private int[] octets = new int[4];

    public IpAddress(String source) {
        if (parseOctets(source)) {
            this.address = source;
        }
    }

    public String getAddress() {
        return this.address;
    }

    /**
     * StringTokenizer skips empty tokens, so "1..2.3" yields three tokens and fails, while
     * "1.2.3.4." yields four and passes. After a rejected octet, the earlier octets stay written.
     */
    public boolean parseOctets(String address) {
        boolean success = false;
        StringTokenizer st = new StringTokenizer(address, ".");
        int tokencount = st.countTokens();
        if (tokencount != 4) {
        } else {
            for (int i = 0; i < 4; i++) {
                int octet = Integer.valueOf(st.nextToken()).intValue();
                // Only 0 to 255 is accepted, so an octet above 255 rejects the address. A
                // non-numeric token throws NumberFormatException.
                if ((octet > 255) || (octet < 0)) {
                    return success;
                }
                this.octets[i] = octet;
            }

            success = true;
        }
        return success;
    }
}
