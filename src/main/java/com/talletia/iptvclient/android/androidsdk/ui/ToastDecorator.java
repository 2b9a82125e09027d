package com.talletia.iptvclient.android.androidsdk.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Styles the layout and message view of a StyledToast before it shows.
 */
public interface ToastDecorator
{
    void decorate(LinearLayout layout, TextView message);
}
