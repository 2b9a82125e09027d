/*
 * Backs the search results grid, where each list row shows three VOD posters taken by index from
 * fragment.searchService. The constructor also sets shared fragment state: the layout inflater
 * that getView uses, plus pageNumber and pageSize derived from the screen width. getView builds or
 * reuses a PosterGridViewHolder, maps each row and slot to a result index, and asks searchService
 * to load that result into the holder. It hides slots past the end.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

class SearchVodGridAdapter extends BaseAdapter {

    final SearchVodFragment fragment;

    public SearchVodGridAdapter(SearchVodFragment fragment, Context context) {
        this.fragment = fragment;
        Logger.debug("SearchVodFragment", "create grid view adapter");
        fragment.layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This is integer arithmetic. A 720-pixel width gives pageNumber 720*114/480 = 171, and
        // pageSize 171*4/3 = 228; multiplying before dividing keeps the fraction from being
        // dropped early.
        fragment.pageNumber = (DisplayHelper.getScreenWidth() * 114)
                / 480;
        fragment.pageSize = fragment.pageNumber * 4 / 3;
    }

    @Override
    public int getCount() {
        if (fragment.searchService != null) {
            // Rows are the result count divided by three, rounded up: 7 results give 6/3+1 = 3
            // rows and 3 give 1. With 0 results Java truncates -1/3 to zero, so one row is
            // reported with every slot invisible.
            return (fragment.searchService.getCount() - 1) / 3 + 1;
        }

        return 0;
    }

    /**
     * Returns the row position rather than a result object.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PosterGridViewHolder holder;
        Logger.debug("SearchVodFragment", "VODGridViewAdapter start, position = " + position);
        // New rows are inflated, their views collected into the holder and scaled once. Recycled
        // rows reuse the holder stored in the view tag.
        if (convertView == null) {
            holder = new PosterGridViewHolder(this);

            convertView = this.fragment.layoutInflater.inflate(R.layout.local_vod_grid_item_small, null);
            // The four lists are filled in slot order, so index i in each of them refers to the
            // same poster. The slot loop below depends on this.
            holder.posterItems.add((LinearLayout) convertView.findViewById(R.id.posterItem1));
            holder.posterItems.add((LinearLayout) convertView.findViewById(R.id.posterItem2));
            holder.posterItems.add((LinearLayout) convertView.findViewById(R.id.posterItem3));

            holder.posterMarkUps.add((TextView) convertView.findViewById(R.id.posterMarkUp1));
            holder.posterMarkUps.add((TextView) convertView.findViewById(R.id.posterMarkUp2));
            holder.posterMarkUps.add((TextView) convertView.findViewById(R.id.posterMarkUp3));

            holder.thumbnails.add((ImageView) convertView.findViewById(R.id.vodThumbnail1));
            holder.thumbnails.add((ImageView) convertView.findViewById(R.id.vodThumbnail2));
            holder.thumbnails.add((ImageView) convertView.findViewById(R.id.vodThumbnail3));

            holder.programNames.add((TextView) convertView.findViewById(R.id.programName1));
            holder.programNames.add((TextView) convertView.findViewById(R.id.programName2));
            holder.programNames.add((TextView) convertView.findViewById(R.id.programName3));
            ((TextView) convertView.findViewById(R.id.programName1)).setSingleLine(true);
            ((TextView) convertView.findViewById(R.id.programName2)).setSingleLine(true);
            ((TextView) convertView.findViewById(R.id.programName3)).setSingleLine(true);
            for (int i = 0; i < holder.posterItems.size(); i++) {
                DisplayHelper.scale(holder.posterItems.get(i));
                DisplayHelper.scale(holder.posterMarkUps.get(i));
                DisplayHelper.scale(holder.programNames
                        .get(i));
                DisplayHelper.scale(holder.thumbnails
                        .get(i));
            }
            DisplayHelper.scale(convertView.findViewById(R.id.vodThumbnailLayout1));
            DisplayHelper.scale(convertView.findViewById(R.id.vodThumbnailLayout2));
            DisplayHelper.scale(convertView.findViewById(R.id.vodThumbnailLayout3));
            DisplayHelper.scale(convertView.findViewById(R.id.tvThumbnail1));
            DisplayHelper.scale(convertView.findViewById(R.id.tvThumbnail2));
            DisplayHelper.scale(convertView.findViewById(R.id.tvThumbnail3));
            convertView.setTag(holder);
        } else {
            holder = (PosterGridViewHolder) convertView.getTag();
        }

        // each row shows up to three posters
        for (int i = 0; i < holder.posterItems.size(); i++) {
            // Row 2 covers results 6, 7 and 8. A slot whose index reaches getCount is made
            // INVISIBLE, which keeps its space so the row layout doesn't shift.
            int posterIndex = holder.posterItems.size() * position + i;
            if (posterIndex < this.fragment.searchService.getCount()) {
                // The click listener is replaced on every bind, so a recycled row opens the result
                // it now shows. SearchResultRenderer receives the slot number i.
                this.fragment.searchService.loadVod(posterIndex, holder, new SearchResultRenderer(this, i));
                holder.thumbnails
                        .get(i)
                        .setOnClickListener(
                                new SearchResultClickListener(this.fragment, posterIndex));
                holder.posterItems.get(i).setVisibility(
                        View.VISIBLE);
            } else {
                holder.posterItems.get(i).setVisibility(
                        View.INVISIBLE);
            }
        }
        return convertView;
    }

}
