/*
 * Four log severities, from debug to error, each holding an integer code from 1 to 4 that getLevel
 * returns.
 */
package com.talletia.iptvclient.android.androidsdk.log;

public enum LogLevel
{
    TYPE_LOG_LEVEL_DEBUG(0x01),
    TYPE_LOG_LEVEL_INFO(0x02),
    TYPE_LOG_LEVEL_WARNING(0x03),
    TYPE_LOG_LEVEL_ERROR(0x04);

    private final int level;

    private LogLevel(final int level)
    {
        this.level = level;
    }

    public int getLevel()
    {
        return level;
    }
}
