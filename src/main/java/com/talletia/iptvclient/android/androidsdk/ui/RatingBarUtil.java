package com.talletia.iptvclient.android.androidsdk.ui;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.widget.RatingBar;

/**
 * Gives a RatingBar its star pictures: the filled star drawn over the empty one as far as the
 * rating goes.
 */
public class RatingBarUtil
{
    public static void setStarDrawables(RatingBar ratingBar, Drawable filled, Drawable empty)
    {
        ClipDrawable progress = new ClipDrawable(filled, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        ClipDrawable secondary = new ClipDrawable(filled, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        LayerDrawable layers = new LayerDrawable(new Drawable[] {empty, secondary, progress});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.secondaryProgress);
        layers.setId(2, android.R.id.progress);
        ratingBar.setProgressDrawable(layers);
    }
}
