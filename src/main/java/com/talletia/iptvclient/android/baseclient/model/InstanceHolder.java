/*
 * Holds the one ProgramList that ProgramList.getInstance returns; the JVM creates it when this
 * class is first used.
 */
package com.talletia.iptvclient.android.baseclient.model;

class InstanceHolder {
    static final ProgramList INSTANCE = new ProgramList();

    private InstanceHolder() {
    }
}
