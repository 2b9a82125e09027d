/*
 * Backs a list of finished downloads with horizontal rows showing a title, a size line, a
 * validate_to date coloured by expiry and a badge image loaded from the entry. Selection works as
 * in the other download adapters: edit mode shows a poster marker per row, a per-row click
 * listener shares selectedItems, and bulk changes report the selected count to the fragment.
 * refreshData refills the same item list in place from DownloadTaskMgr.
 */
package com.zenbevex.useetv.adapter;

import android.app.Activity;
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
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.download.DownloadInfo;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;

import java.util.ArrayList;
import java.util.Date;

public class DownloadedAdapter extends BaseAdapter {

    ArrayList<DownloadInfo> items;
    /**
     * Live list returned by getSelectedItems; selectAll replaces it with a new list.
     */
    ArrayList<DownloadInfo> selectedItems;
    LayoutInflater inflater = null;

    Activity activity;
    DownloadBaseFragment fragment;
    boolean editMode = false;

    public DownloadedAdapter(Activity activity, DownloadBaseFragment fragment, ArrayList<DownloadInfo> items) {
        this.activity = activity;
        this.fragment = fragment;
        this.items = items;

        selectedItems = new ArrayList<DownloadInfo>();
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private String getDateLabel(DownloadInfo info) {
        Date endTime = info.getEndTime();
        return activity.getString(R.string.validate_to) + TimeUtils.formatDate(endTime, "yy/MM/dd");
    }

    /**
     * Selects every row by copying the items and reports that count, e.g. 4 rows report 4.
     */
    public void selectAll() {
        selectedItems = new ArrayList<DownloadInfo>(items);
        notifyDataSetChanged();
        fragment.setCurrentIndex(selectedItems.size());
    }

    /**
     * Entering edit mode empties the selection; leaving it keeps the entries but hides the
     * markers.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editMode) {
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Empties, redraws and reports zero, where clearSelected only empties.
     */
    public void resetSelection() {
        clearSelected();
        notifyDataSetChanged();
        fragment.setCurrentIndex(selectedItems.size());
    }

    /**
     * Reports the current selected count without redrawing, for callers that changed the selection
     * themselves.
     */
    public void notifySelectionChanged() {
        fragment.setCurrentIndex(selectedItems.size());
    }

    public ArrayList<DownloadInfo> getSelectedItems() {
        return selectedItems;
    }

    /** Lists again the finished downloads (type 1), e.g. after some were deleted. */
    public void refreshData() {
        // The list passed to the constructor is changed in place, so the caller's reference sees
        // the new contents; the fragment's count is not reported here.
        items.clear();
        items.addAll(DownloadTaskMgr.getInstance().getTasks(1));
        selectedItems.clear();
        notifyDataSetChanged();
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


    public long getItemId(int position) {
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        MovieHolder holder;
        // Lookup and DisplayHelper.adaptView run once per inflated row; recycled rows take the
        // holder from the tag.
        if (convertView == null) {
            holder = new MovieHolder(this);
            convertView = inflater.inflate(R.layout.item_horizontal, null);
            holder.containerLayout = (LinearLayout) convertView.findViewById(R.id.container);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
            holder.durationView = (TextView) convertView.findViewById(R.id.rating);
            holder.posterView = (ImageView) convertView.findViewById(R.id.poster);
            holder.badgeView = (ImageView) convertView.findViewById(R.id.badge);

            DisplayHelper.adaptView(holder.titleView);
            DisplayHelper.adaptView(holder.subtitleView);
            DisplayHelper.adaptView(holder.durationView);
            DisplayHelper.adaptView(holder.posterView);
            DisplayHelper.adaptView(holder.badgeView);
            DisplayHelper.adaptView(holder.containerLayout);
            View ll = convertView.findViewById(R.id.layout);
            DisplayHelper.adaptView(ll);

            convertView.setTag(holder);
        } else {
            holder = (MovieHolder) convertView.getTag();
        }

        DownloadInfo item = items.get(position);
        holder.durationView.setText(getDateLabel(item));

        Date endTime = item.getEndTime();
        // Both branches set a colour so a recycled row does not keep the failure colour of an
        // expired entry.
        if (ExpireDateUtil.isExpired(endTime)) {
            holder.durationView.setTextColor(activity.getResources().getColor(R.color.lb_console_failure));
        } else {
            holder.durationView.setTextColor(activity.getResources().getColor(R.color.textNormalColor));
        }

        // The badge image is loaded from the URL held in getDrmPath.
        String imgUrl = item.getDrmPath();
        ImageLoader.getInstance().display(imgUrl, holder.badgeView);

        String subtitleType = item.getSubtitle();

        // By default the size line is getStatus() formatted by DlnaManager.formatSize and the
        // title is the file path.
        int totalSize = item.getStatus();
        String subtitle = DlnaManager.formatSize(totalSize);

        String title = item.getFilePath();

        // Type "10" shows the item count and another title
        if ("10".equals(subtitleType)) {
            // For example, a description of 5 turns the size line into the formatted size followed
            // by (5, the count suffix and a closing parenthesis; the title then comes from
            // getImageUrl.
            subtitle = subtitle + "(" + item.getDescription() + "个视频)";
            title = item.getImageUrl();
        }

        holder.subtitleView.setText(subtitle);
        holder.titleView.setText(title);

        // The poster doubles as the selection marker, visible only in edit mode and selected when
        // the item is in selectedItems.
        if (editMode) {
            holder.posterView.setVisibility(View.VISIBLE);
            if (selectedItems.contains(item)) {
                holder.posterView.setSelected(true);
            } else {
                holder.posterView.setSelected(false);
            }
        } else {
            holder.posterView.setVisibility(View.GONE);
        }

        // Bound anew on each call so a reused row's click applies to its current item.
        holder.containerLayout.setOnClickListener(new SelectionClickListener(this, holder, item));

        return convertView;
    }

}
