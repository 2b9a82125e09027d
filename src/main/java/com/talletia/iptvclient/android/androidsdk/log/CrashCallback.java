/*
 * Defines the hook that CrashHandler calls with the failing thread and its throwable.
 */
package com.talletia.iptvclient.android.androidsdk.log;

public interface CrashCallback
{
    public boolean handle(final Thread thread, final Throwable ex);
}
