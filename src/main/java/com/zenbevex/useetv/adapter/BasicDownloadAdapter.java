/*
 * Backs a list of download entries with vertical rows showing the file path, a formatted size and
 * a validate_to date coloured by expiry. An edit mode turns each row's poster into a selection
 * marker. The selection lives in selectedItems and is shared with the click listener built for
 * each row. Bulk selection changes report the selected count to the owning fragment through
 * setCurrentIndex.
 */
package com.zenbevex.useetv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.fragments.DownloadBaseFragment;
import com.zenbevex.useetv.fragments.ExpireDateUtil;
import com.zenbevex.useetv.response.DlnaManager;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.download.DownloadInfo;

import java.util.ArrayList;
import java.util.Date;

public class BasicDownloadAdapter extends BaseAdapter {

    ArrayList<DownloadInfo> items;
    /**
     * Live list handed out by getSelectedItems; selectAll swaps in a new list, so references
     * fetched earlier stop following the selection.
     */
    ArrayList<DownloadInfo> selectedItems;
    LayoutInflater inflater = null;

    private Context context;
    DownloadBaseFragment fragment;
    /**
     * Controls whether getView shows the poster as a selection marker.
     */
    boolean editMode = false;

    public BasicDownloadAdapter(Context context, DownloadBaseFragment fragment, ArrayList<DownloadInfo> items) {
        this.context = context;
        this.fragment = fragment;
        this.items = items;

        selectedItems = new ArrayList<DownloadInfo>();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Joins the validate_to string with the end time formatted as two-digit year, month and day
     * separated by slashes.
     */
    private String getDateLabel(DownloadInfo info) {
        Date endTime = info.getEndTime();
        return context.getString(R.string.validate_to) + TimeUtils.formatDate(endTime, "yy/MM/dd");
    }

    /**
     * Copies every listed entry into a fresh selection list, redraws so each marker shows
     * selected, and reports the full count, e.g. 7 rows report 7.
     */
    public void selectAll() {
        selectedItems = new ArrayList<DownloadInfo>(items);
        notifyDataSetChanged();
        fragment.setCurrentIndex(selectedItems.size());
    }

    /**
     * Entering edit mode always starts from an empty selection; leaving it keeps the list but
     * hides the markers. The fragment's count is not updated here.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editMode) {
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike clearSelected, which only empties the list, this also redraws and reports a count of
     * zero to the fragment.
     */
    public void resetSelection() {
        clearSelected();
        notifyDataSetChanged();
        fragment.setCurrentIndex(selectedItems.size());
    }

    public ArrayList<DownloadInfo> getSelectedItems() {
        return selectedItems;
    }

    public void clearSelected() {
        selectedItems.clear();
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Row ids are just positions, so they do not stay with an entry when the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        SeriesViewHolder holder;
        // Views are looked up and passed to DisplayHelper.adaptView only when a row is first
        // inflated; recycled rows reuse the holder stored in the tag.
        if (convertView == null) {
            holder = new SeriesViewHolder(this);
            convertView = inflater.inflate(R.layout.item_vertical, null);
            holder.container = (LinearLayout) convertView.findViewById(R.id.container);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
            holder.rating = (TextView) convertView.findViewById(R.id.rating);
            holder.poster = (ImageView) convertView.findViewById(R.id.poster);
            holder.badge = (ImageView) convertView.findViewById(R.id.badge);

            DisplayHelper.adaptView(holder.title);
            DisplayHelper.adaptView(holder.subtitle);
            DisplayHelper.adaptView(holder.rating);
            DisplayHelper.adaptView(holder.poster);
            DisplayHelper.adaptView(holder.badge);
            DisplayHelper.adaptView(holder.container);
            View ll = convertView.findViewById(R.id.layout);
            DisplayHelper.adaptView(ll);

            convertView.setTag(holder);
        } else {
            holder = (SeriesViewHolder) convertView.getTag();
        }

        DownloadInfo item = items.get(position);
        // The title shows the file path; the subtitle below shows the value of getStatus() run
        // through DlnaManager.formatSize.
        holder.title.setText(item.getFilePath());

        holder.rating.setText(getDateLabel(item));

        Date endTime = item.getEndTime();
        // An end time that ExpireDateUtil reports as expired turns the date text to the failure
        // colour; otherwise the normal colour is set back, which recycled rows need.
        if (ExpireDateUtil.isExpired(endTime)) {
            holder.rating.setTextColor(context.getResources().getColor(R.color.lb_console_failure));
        } else {
            holder.rating.setTextColor(context.getResources().getColor(R.color.textNormalColor));
        }

        int totalSize = item.getStatus();
        String strSize = DlnaManager.formatSize(totalSize);
        holder.subtitle.setText(strSize);

        // Membership uses List.contains, so it depends on DownloadInfo equality.
        if (editMode) {
            holder.poster.setVisibility(View.VISIBLE);
            if (selectedItems.contains(item)) {
                holder.poster.setSelected(true);
            } else {
                holder.poster.setSelected(false);
            }
        } else {
            holder.poster.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind so a recycled row acts on the item it now
        // shows, not the one it showed before.
        holder.container.setOnClickListener(new ItemSelectListener(this, holder, item));

        return convertView;
    }

}
