/*
 * Receives a percentage progress update for a named source file.
 */
package com.talletia.iptvclient.android.androidsdk.log;

public interface ProgressListener
{

    void onUpdate(String srcFileName, int percent);

}
