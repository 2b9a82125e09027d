/*
 * Feeds a list of bookmarked videos where each list row holds three bookmark slots, and manages a
 * multi-select mode over them. Rows are built in getView from the flat items list, and each slot
 * gets its poster, title, a progress or episode line and a click listener. Selection state lives
 * in selectedItems and is reported back to the hosting BookMarkNewFragment by selectAll and
 * clearSelection. showMovieDetail and showSeriesDetail swap a detail fragment into
 * detail_container through the host fragment's FragmentManager.
 */
package com.zenbevex.useetv.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.fragments.BookMarkNewFragment;
import com.zenbevex.useetv.fragments.DetailSeriesFragment;
import com.zenbevex.useetv.fragments.DetilMovieNewFragment;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;
import com.talletia.servicesdk.vod.ServiceInfo;
import com.talletia.servicesdk.types.PosterType;

import java.util.ArrayList;
import java.util.List;

public class BookMarkAdapter extends  BaseAdapter{

    /**
     * Flat list of bookmarks; list row r shows entries 3r to 3r+2.
     */
    List<ServiceInfo> items;
    /**
     * Left null when the fragment had no activity at construction.
     */
    LayoutInflater inflater;
    Fragment fragment;
    String TAG = "AdapterBookMark";

    /**
     * While true, each slot's select mark reflects membership in selectedItems; while false, all
     * marks are hidden.
     */
    boolean selectMode = false;
    /**
     * Selected bookmarks, matched through contains and so through ServiceInfo.equals; handed out
     * live by getSelectedItems.
     */
    ArrayList<ServiceInfo> selectedItems;
    public BookMarkAdapter(Fragment fragment, List<ServiceInfo> list) {
        this.fragment = fragment;
        this.items = list;
        this.selectedItems = new ArrayList<>();
        if (fragment.getActivity() != null) {
            Logger.debug(TAG, "fragment.getActivity() not null");
            this.inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // A null list is replaced by an empty one so getCount can call size() safely.
        if (items == null){
            Logger.debug(TAG, "lstVoD null");
            items = new ArrayList<ServiceInfo>();
        }
    }

    /**
     * Copies the fields the movie detail screen needs from the bookmark into a new OrderInfo, with
     * the mobile ordinary poster URL stored as the return URL, then replaces whatever is in
     * detail_container with the detail fragment.
     */
    void showMovieDetail(ServiceInfo vodInfo) {
        DetilMovieNewFragment detilFragment = new DetilMovieNewFragment();
        OrderInfo order = new OrderInfo();
        order.setAssetId(vodInfo.getAssetId());
        order.setAssetName(vodInfo.getAssetName());
        order.setPrice2(vodInfo.getPrice());
        order.setProgramId(vodInfo.getProgramId());
        order.setReturnUrl(vodInfo.getImageUrl(PosterType.TYPE_POSTER_MOBILE_ORDINARY));
        order.setRatingCode(vodInfo.getRatingCode());
        order.setPosterUrl(vodInfo.getPosterUrl());
        detilFragment.setMovie(order);
        // Uses the host fragment's manager, so the host must still be attached when this runs.
        FragmentManager fragmentManager = fragment.getFragmentManager();
        FragmentTransaction fg = fragmentManager.beginTransaction();
        fg.replace(R.id.detail_container, detilFragment, "DetilMovieNewFragment");
        fg.commit();
    }

    /**
     * The series screen receives its codes as fragment arguments under the keys columncode and
     * programcode rather than through a setter.
     */
    final void showSeriesDetail(String programCode, String columnCode){
        DetailSeriesFragment detailSeriesFragment = new DetailSeriesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("columncode", columnCode);
        bundle.putString("programcode", programCode);
        detailSeriesFragment.setArguments(bundle);
        FragmentManager fagManager = fragment.getFragmentManager();
        FragmentTransaction fragmentTransaction = fagManager.beginTransaction();
        fragmentTransaction.replace(R.id.detail_container, detailSeriesFragment,
                "DetailSeriesFragment");
        fragmentTransaction.commit();
    }

    /**
     * Selects every bookmark, including those in rows not on screen. The cast requires the host to
     * be a BookMarkNewFragment.
     */
    public void selectAll() {
        selectedItems.clear();
        selectedItems.addAll(items);
        ((BookMarkNewFragment)fragment).updateSelectionCount(selectedItems.size());
        notifyDataSetChanged();
    }

    /**
     * Swaps the backing list without copying or refreshing; callers must call
     * notifyDataSetChanged. Unlike the constructor, no empty-list substitution happens here, so
     * the list must not be null.
     */
    public void setItems(List<ServiceInfo> lstMovie2Display) {
        this.items = lstMovie2Display;
    }

    /**
     * Entering select mode starts from an empty selection; leaving it keeps selectedItems as they
     * are. Neither branch redraws the rows.
     */
    public void setSelectMode(boolean selectMode) {
        if (selectMode) {
            this.selectMode = true;
            selectedItems.clear();
        } else {
            this.selectMode = false;
        }
    }

    /**
     * Unlike clearSelectedItems, this also reports the zero count to the host fragment and redraws
     * the rows.
     */
    public void clearSelection() {
        selectedItems.clear();
        ((BookMarkNewFragment)fragment).updateSelectionCount(selectedItems.size());
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made by the caller affect what is drawn.
     */
    public ArrayList<ServiceInfo> getSelectedItems() {
        return selectedItems;
    }

    public void clearSelectedItems() {
        selectedItems.clear();
    }

    // Each row shows three bookmarks
    @Override
    public int getCount() {
        if (this.items.size() == 0) {
            return 0;
        } else {
            // Rounds up: 7 bookmarks give (7 - 1) / 3 + 1 = 3 rows, the last holding one; 6
            // bookmarks give 2 full rows.
            return (this.items.size() - 1) / 3 + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the row index itself rather than a bookmark, since one row stands for up to
        // three.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BookMarkRowHolder holder;
        if (null == convertView) {
            // No row can be built without an inflater, so null is returned instead of a view.
            if (inflater == null) {
                Logger.debug(TAG, "inflater is null");
                return null;
            }
            convertView = inflater.inflate(R.layout.item_year, null);
            holder = new BookMarkRowHolder(this);
            holder.containers.add((FrameLayout) convertView
                    .findViewById(R.id.vod1_root));
            holder.containers.add((FrameLayout) convertView
                    .findViewById(R.id.vod2_root));
            holder.containers.add((FrameLayout) convertView
                    .findViewById(R.id.vod3_root));

            holder.posters.add((ImageView) convertView
                    .findViewById(R.id.poster1_iv));
            holder.posters.add((ImageView) convertView
                    .findViewById(R.id.poster2_iv));
            holder.posters.add((ImageView) convertView
                    .findViewById(R.id.poster3_iv));

            holder.infoTexts.add((TextView) convertView
                    .findViewById(R.id.gsize_tv1));
            holder.infoTexts.add((TextView) convertView
                    .findViewById(R.id.gsize_tv2));
            holder.infoTexts.add((TextView) convertView
                    .findViewById(R.id.gsize_tv3));

            holder.titles.add((TextView) convertView
                    .findViewById(R.id.title_tv1));
            holder.titles.add((TextView) convertView
                    .findViewById(R.id.title_tv2));
            holder.titles.add((TextView) convertView
                    .findViewById(R.id.title_tv3));

            holder.selectMarks.add((RelativeLayout) convertView
                    .findViewById(R.id.progress_select1));
            holder.selectMarks.add((RelativeLayout) convertView
                    .findViewById(R.id.progress_select2));
            holder.selectMarks.add((RelativeLayout) convertView
                    .findViewById(R.id.progress_select3));

            // The five lists were filled in matching order, so index i addresses the same slot in
            // each. Sizing is applied only when a row is first inflated; recycled rows keep it.
            for (int i = 0 ; i < holder.infoTexts.size() ; i++ ) {
                DisplayHelper.adjustView(holder.containers.get(i));
                DisplayHelper.adjustView(holder.infoTexts.get(i));
                DisplayHelper.adjustView(holder.titles.get(i));
                DisplayHelper.adjustView(holder.posters.get(i));
                DisplayHelper.adjustView(holder.selectMarks.get(i));
            }
            DisplayHelper.adjustView(convertView.findViewById(R.id.poster1_container));
            DisplayHelper.adjustView(convertView.findViewById(R.id.poster2_container));
            DisplayHelper.adjustView(convertView.findViewById(R.id.poster3_container));

            DisplayHelper.adjustView(convertView.findViewById(R.id.poster_select1));
            DisplayHelper.adjustView(convertView.findViewById(R.id.poster_select2));
            DisplayHelper.adjustView(convertView.findViewById(R.id.poster_select3));
            DisplayHelper.adjustView(convertView.findViewById(R.id.poster_focus1));
            DisplayHelper.adjustView(convertView.findViewById(R.id.poster_focus2));
            DisplayHelper.adjustView(convertView.findViewById(R.id.poster_focus3));
            convertView.setTag(holder);
        } else {
            holder = (BookMarkRowHolder) convertView.getTag();
        }

        for (int i = 0; i < holder.containers.size(); i++) {
            // Flat index of this slot: row 2, slot 1 gives 1 + 2 * 3 = 7. Slots past the end of
            // items are hidden instead of filled.
            final  int index = i + position * holder.containers.size();
            if (index < items.size()) {
                holder.titles.get(i).setText(items.get(index).getAssetName());
                String URL_SIMPLE = items.get(index).getImageUrl(PosterType.TYPE_POSTER_MOBILE_ORDINARY);
                if (!StringUtils.isEmpty(URL_SIMPLE)) {
                    Logger.debug(TAG, "AdapterBookMark image url = "
                            + URL_SIMPLE);
                    ImageLoader.getInstance().display(URL_SIMPLE,
                            holder.posters.get(i));
                } else {
                    // A recycled row may still show another bookmark's poster, so a missing URL
                    // resets it to the default drawable.
                    holder.posters.get(i).setImageResource(R.drawable.bg_poster);
                }

                String duration = items.get(index).getDuration();
                if (duration != null) {
                    // Type "1" shows the watched time, type "4" the episode number
                    if (StringUtils.isEqual("1", items.get(index)
                            .getProgramType())) {
                        // The duration must be a decimal integer string here, otherwise
                        // Integer.valueOf throws.
                        int videoLength = Integer.valueOf(duration);
                        if (videoLength >= 60) {
                            // Splits seconds into hours, minutes and seconds, each zero-padded to
                            // two digits: 3725 gives 01, 02 and 05. Hours are not capped, so 36000
                            // gives 10.
                            int hour = (videoLength) / 3600;
                            int minute = (videoLength % 3600) / 60;
                            int second = (videoLength % 3600) % 60;
                            String strHour = String
                                    .valueOf(hour);
                            if (hour < 10) {
                                strHour = "0" + strHour;
                            }
                            String strMinute = String
                                    .valueOf(minute);
                            if (minute < 10) {
                                strMinute = "0" + strMinute;
                            }
                            String strSecond = String
                                    .valueOf(second);
                            if (second < 10) {
                                strSecond = "0" + strSecond;
                            }
                            holder.infoTexts
                                    .get(i).setText(
                                    String.format(
                                            fragment
                                                    .getResources()
                                                    .getString(
                                                            R.string.cmhk_bookmark_duration_hour),
                                            strHour,
                                            strMinute,
                                            strSecond));
                        } else {
                            // Under 60 seconds a fixed string from resources is shown, with no
                            // numbers filled in.
                            holder.infoTexts
                                    .get(i).setText(
                                    fragment
                                            .getResources()
                                            .getString(
                                                    R.string.cmhk_bookmark_duration_minute));
                        }
                        holder.infoTexts.get(i).setVisibility(View.VISIBLE);
                    } else if (StringUtils.isEqual(
                            "4",
                            items.get(index).getProgramType())) {

                        // For this type the duration field is read as the episode number and
                        // formatted into the episode string.
                        holder.infoTexts
                                .get(i).setText(
                                String.format(
                                        fragment
                                                .getResources()
                                                .getString(
                                                        R.string.cmhk_bookmark_series_episode),
                                        Integer.valueOf(duration)));
                        holder.infoTexts.get(i).setVisibility(View.VISIBLE);
                    } else {
                        holder.infoTexts.get(i)
                                .setVisibility(View.INVISIBLE);
                    }

                } else {
                    holder.infoTexts.get(i).setVisibility(View.INVISIBLE);
                }

                // A new listener is set on every bind because a recycled row would otherwise keep
                // the listener for the bookmark it showed before.
                holder.posters.get(i).setOnClickListener(new BookMarkClickListener(
                        this, items.get(index), holder.selectMarks.get(i)));
                // In effect the mark is visible only in select mode and only for bookmarks in
                // selectedItems.
                if (selectMode && (!selectMode || selectedItems.contains(items.get(index)))) {
                    holder.selectMarks.get(i).setVisibility(View.VISIBLE);
                } else {
                    holder.selectMarks.get(i).setVisibility(View.GONE);
                }
                holder.containers.get(i).setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps empty slots taking up their space, so the
                // filled slots of a short last row keep their positions.
                holder.containers.get(i).setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

}
