/*
 * Factory contract for building the loading indicator view used for a given pull mode.
 */
package com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview;

import android.content.Context;

public interface LoadingLayoutFactory
{
    public MyLoadingLayoutBase createLoadingLayout(final Context context, final Mode mode);
}
