package com.telvinex.OSMPPlayer;

/**
 * Stand-in for the player SDK's licence retriever: asks the licence server for a licence (Base64).
 * The licence server can't be had; see REFUSING.
 */
public interface VOOSMPLicenseRetriever {

    /** The licence server stand-in: it always refuses (no licence). */
    VOOSMPLicenseRetriever REFUSING = new VOOSMPLicenseRetriever() {
        public String acquireLicense(String url, byte[] request) {
            return null;
        }
    };

    String acquireLicense(String url, byte[] request);
}
