/*
 * Backs the list of downloads still in progress with rows showing title, sizes, a progress bar, a
 * status line and a badge image. It also offers bulk start, pause and resume over every listed
 * task through DownloadTaskMgr. As in the other download adapters, edit mode turns the poster into
 * a selection marker, and selectedItems is shared with the per-row ProgressItemClickListener.
 * Selection changes report the count to the fragment. Outside edit mode that listener pauses or
 * resumes the clicked task and uses showAlert for errors.
 */
package com.zenbevex.useetv.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.fragments.DownloadBaseFragment;
import com.zenbevex.useetv.response.DlnaManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.download.DownloadInfo;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;

import java.util.ArrayList;

public class DownloadingAdapter extends BaseAdapter {

    ArrayList<DownloadInfo> items;
    /**
     * Live list returned by getSelectedItems and changed directly by ProgressItemClickListener;
     * selectAll replaces it with a new list.
     */
    ArrayList<DownloadInfo> selectedItems;
    LayoutInflater inflater = null;

    Activity activity;
    DownloadBaseFragment fragment;
    /**
     * Read by ProgressItemClickListener to choose between toggling selection and pausing or
     * resuming.
     */
    boolean editMode = false;

    public DownloadingAdapter(Activity activity, DownloadBaseFragment fragment, ArrayList<DownloadInfo> items) {
        this.activity = activity;
        this.fragment = fragment;
        this.items = items;

        selectedItems = new ArrayList<DownloadInfo>();
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Maps the value getView reads from getDownloadedSize to a status line: 0 gives the
     * mime_isdrm_error string, 1 failed, 2 paused and 3 waiting, while 4 and any other value give
     * an empty line.
     */
    private String getStatusText(int status) {
        String text;
        switch (status) {
            case 0: {
                text = activity.getResources().getString(R.string.mime_isdrm_error);
                break;
            }
            case 1: {
                text = activity.getResources().getString(R.string.download_failed);
                break;
            }
            case 2: {
                text = activity.getResources().getString(R.string.download_paused);
                break;
            }
            case 3: {
                text = activity.getResources().getString(R.string.download_waiting);
                break;
            }
            case 4: {
                text = "";
                break;
            }
            default: {
                text = "";
                break;
            }
        }
        return text;
    }

    /**
     * Hands the message to ShowMessageRunnable via runOnUiThread, so callers on any thread can use
     * it; runOnUiThread runs at once when already on the UI thread.
     */
    final void showAlert(String strTitle, String strMsg) {
        activity.runOnUiThread(new ShowMessageRunnable(this, strTitle, strMsg));
    }

    /**
     * Copies all rows into a new selection and reports the count, e.g. 3 rows report 3.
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

    public void resetSelection() {
        clearSelected();
        notifyDataSetChanged();
        fragment.setCurrentIndex(selectedItems.size());
    }

    /**
     * Reports the count without redrawing.
     */
    public void notifySelectionChanged() {
        fragment.setCurrentIndex(selectedItems.size());
    }

    public ArrayList<DownloadInfo> getSelectedItems() {
        return selectedItems;
    }

    /** Starts every listed task. */
    public void startAll() {
        // Each call goes to DownloadTaskMgr in list order; the single redraw after the loop shows
        // whatever state the tasks then report.
        for (DownloadInfo info : items) {
            DownloadTaskMgr.getInstance().startTask(info);
        }
        notifyDataSetChanged();
    }

    public void pauseAll() {
        for (DownloadInfo info : items) {
            DownloadTaskMgr.getInstance().pauseDownload(info);
        }
        notifyDataSetChanged();
    }

    public void resumeAll() {
        for (DownloadInfo info : items) {
            DownloadTaskMgr.getInstance().resumeDownload(info);
        }
        notifyDataSetChanged();
    }

    /** Lists again the tasks still downloading (type 0), as the download engine now holds them. */
    public void reloadTasks() {
        // Refills the constructor's list in place; selectedItems is left as is and may still hold
        // tasks no longer listed.
        items.clear();
        items.addAll(DownloadTaskMgr.getInstance().getTasks(0));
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

        ChannelViewHolder holder;
        // Views are looked up and adapted once per inflation; reused rows get the holder from the
        // tag.
        if (convertView == null) {
            holder = new ChannelViewHolder(this);
            convertView = inflater.inflate(R.layout.item_download, null);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.container);
            holder.titleText = (TextView) convertView.findViewById(R.id.title);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.subtitle);
            holder.timeText = (TextView) convertView.findViewById(R.id.endtime);

            holder.icon = (ImageView) convertView.findViewById(R.id.poster);
            holder.iconExist = (ImageView) convertView.findViewById(R.id.exist);
            holder.iconNow = (ImageView) convertView.findViewById(R.id.badge);
            holder.container = (FrameLayout) convertView.findViewById(R.id.progress_container);
            holder.progress = (ProgressBar) convertView.findViewById(R.id.progress);

            DisplayHelper.adaptView(holder.titleText);
            DisplayHelper.adaptView(holder.subtitleText);
            DisplayHelper.adaptView(holder.timeText);

            DisplayHelper.adaptView(holder.icon);
            DisplayHelper.adaptView(holder.iconNow);
            DisplayHelper.adaptView(holder.iconExist);
            DisplayHelper.adaptView(holder.container);
            DisplayHelper.adaptView(holder.progress);
            DisplayHelper.adaptView(holder.layout);

            convertView.setTag(holder);
        } else {
            holder = (ChannelViewHolder) convertView.getTag();
        }

        DownloadInfo item = items.get(position);
        holder.titleText.setText(item.getFilePath());

        // The subtitle reads the formatted getTotalSize, a slash, then the formatted getStatus.
        int totalSize = item.getTotalSize();
        int downloadSize = item.getStatus();
        String subtitle = DlnaManager.formatSize(totalSize) + "/" + DlnaManager.formatSize(downloadSize);
        holder.subtitleText.setText(subtitle);
        // Progress is getTotalSize divided by getStatus times 100 in double math, then cast to
        // int: 50 and 200 give 25. A getStatus of 0 makes the quotient infinite, or NaN when both
        // are 0, which the cast turns into Integer.MAX_VALUE or 0.
        holder.progress.setProgress((int) (float) (totalSize * 1.0 / downloadSize * 100.0));

        // The status code comes from getDownloadedSize and also drives the colour, the exist icon
        // and the progress bar below.
        int status = item.getDownloadedSize();
        holder.timeText.setText(getStatusText(status));
        // Status 2, the paused text, is drawn in the failure colour and shows the exist icon;
        // every branch resets the other state for recycled rows.
        if (status == 2) {
            holder.timeText.setTextColor(activity.getResources().getColor(R.color.lb_console_failure));
        } else {
            holder.timeText.setTextColor(activity.getResources().getColor(R.color.textNormalColor));
        }

        if (status == 2) {
            holder.iconExist.setVisibility(View.VISIBLE);
        } else {
            holder.iconExist.setVisibility(View.GONE);
        }

        // Status 4 has an empty status line and hides the progress bar.
        if (status == 4) {
            holder.progress.setVisibility(View.GONE);
        } else {
            holder.progress.setVisibility(View.VISIBLE);
        }

        // The badge image is loaded from the URL in getDrmPath.
        String imgUrl = item.getDrmPath();
        ImageLoader.getInstance().display(imgUrl, holder.iconNow);

        // The poster acts as the selection marker only in edit mode.
        if (editMode) {
            holder.icon.setVisibility(View.VISIBLE);
            if (selectedItems.contains(item)) {
                holder.icon.setSelected(true);
            } else {
                holder.icon.setSelected(false);
            }
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        // A fresh listener per bind ties a reused row's click to the item it now shows and to this
        // holder.
        holder.layout.setOnClickListener(new ProgressItemClickListener(this, holder, item));

        return convertView;
    }

}
