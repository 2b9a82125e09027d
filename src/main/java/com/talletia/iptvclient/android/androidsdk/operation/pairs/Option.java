package com.talletia.iptvclient.android.androidsdk.operation.pairs;

/**
 * The option that a ParamHolder (the parameters of a push notice) carries beside its name-value
 * pair; the code holds and hands it on without reading any member of it.
 */
public class Option
{
}
