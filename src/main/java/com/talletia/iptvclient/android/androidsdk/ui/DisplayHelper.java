/*
 * Scales pixel sizes from a reference display to the real screen through shared static state: the
 * display metrics from init and the reference size. Width values scale by the screen's shorter
 * side over the reference width, height values by the longer side over the reference height, so
 * the orientation at call time does not change the result. Without init, the system display
 * metrics are used.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Scales views from the reference display size (setMaxSize / setBaseSize, 480x800 unless set)
 * to the screen: layout sizes, margins and paddings (text sizes through applyTextStyle). The one-view calls (adaptView,
 * adjustView, scaleView, ...) are the same call under the names their callers use.
 */
public class DisplayHelper
{
    private static int baseWidth = 480;

    private static int baseHeight = 800;

    private static DisplayMetrics metrics;

    public static void init(Context context)
    {
        metrics = context.getResources().getDisplayMetrics();
    }

    public static void setMaxSize(int width, int height)
    {
        // Non-positive sizes are ignored, which also keeps the divisors in scaleWidth and
        // scaleHeight above zero.
        if (width > 0 && height > 0)
        {
            baseWidth = width;
            baseHeight = height;
        }
    }

    public static void setBaseSize(int width, int height)
    {
        setMaxSize(width, height);
    }

    private static DisplayMetrics metrics()
    {
        return metrics != null ? metrics : Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenWidth()
    {
        DisplayMetrics m = metrics();
        return Math.min(m.widthPixels, m.heightPixels);
    }

    private static int getScreenHeight()
    {
        DisplayMetrics m = metrics();
        return Math.max(m.widthPixels, m.heightPixels);
    }

    public static int scaleWidth(int value)
    {
        // Example with a 1080x1920 screen and the 480x800 reference: scaleWidth(100) = round(100 *
        // 1080 / 480) = 225, and scaleHeight(100) = round(100 * 1920 / 800) = 240.
        return Math.round(value * (float) getScreenWidth() / baseWidth);
    }

    public static int scaleHeight(int value)
    {
        return Math.round(value * (float) getScreenHeight() / baseHeight);
    }

    public static int scaleSize(int value)
    {
        return scaleWidth(value);
    }

    public static int dpToPx(int dp)
    {
        // Depends only on the screen density, not on the reference size.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()));
    }

    public static void adaptView(View view)
    {
        if (view == null)
        {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null)
        {
            // Only positive sizes are scaled, so MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 pass
            // through unchanged.
            if (params.width > 0)
            {
                params.width = scaleWidth(params.width);
            }
            if (params.height > 0)
            {
                params.height = scaleHeight(params.height);
            }
            if (params instanceof ViewGroup.MarginLayoutParams)
            {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                // Left and right margins scale with width, top and bottom with height; the
                // paddings below follow the same split.
                margins.setMargins(scaleWidth(margins.leftMargin), scaleHeight(margins.topMargin),
                        scaleWidth(margins.rightMargin), scaleHeight(margins.bottomMargin));
            }
            view.setLayoutParams(params);
        }
        // Scales the current values in place, so a second call on the same view scales them again;
        // each view should be adapted once. Padding is scaled even when the view has no layout
        // params.
        view.setPadding(scaleWidth(view.getPaddingLeft()), scaleHeight(view.getPaddingTop()),
                scaleWidth(view.getPaddingRight()), scaleHeight(view.getPaddingBottom()));
    }

    public static void applyTextStyle(View view)
    {
        if (view instanceof TextView)
        {
            TextView text = (TextView) view;
            // getTextSize is in pixels, so the size is rounded, scaled by width and set back as
            // pixels: 20 px on a 1080-wide screen becomes 45 px.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(Math.round(text.getTextSize())));
        }
    }

    public static void adjustView(View view)
    {
        adaptView(view);
    }

    public static void scaleView(View view)
    {
        adaptView(view);
    }

    public static void applyStyle(View view)
    {
        adaptView(view);
    }

    public static void adjust(View view)
    {
        adaptView(view);
    }

    public static void setAutoView(View view)
    {
        adaptView(view);
    }

    public static void scale(View view)
    {
        adaptView(view);
    }

    public static void resize(View view)
    {
        adaptView(view);
    }

    public static void adapt(View view)
    {
        adaptView(view);
    }

    public static void adjustLayout(View view)
    {
        adaptView(view);
    }

    public static void adjustSize(View view)
    {
        adaptView(view);
    }
}
