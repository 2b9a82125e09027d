package com.zenbevex.useetv.fragments;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

import java.util.ArrayList;

/**
 * Views of one row of the VOD search grid, three posters, column by column. The renderer reads
 * the names and posters that the adapter fills under their other names.
 */
class PosterGridViewHolder extends ViewHolder {
    final SearchVodGridAdapter adapter;
    final ArrayList<LinearLayout> posterItems = new ArrayList<LinearLayout>();
    final ArrayList<TextView> posterMarkUps = new ArrayList<TextView>();
    final ArrayList<ImageView> thumbnails = new ArrayList<ImageView>();
    final ArrayList<TextView> programNames = new ArrayList<TextView>();
    final ArrayList<TextView> nameTexts = programNames;
    final ArrayList<ImageView> posterImages = thumbnails;

    PosterGridViewHolder(SearchVodGridAdapter adapter) {
        this.adapter = adapter;
    }
}
