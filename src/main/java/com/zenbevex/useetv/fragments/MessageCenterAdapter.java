/*
 * List adapter for the message center that reads its rows straight from the fragment's messages
 * list. getView inflates the row layout only when no view is passed for reuse. It caches the six
 * row views in a MessageViewHolder stored as the view tag. On every call it rebinds the poster,
 * three text fields, the action icon's click listener and the mark icon's visibility.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.widget.SlidePositionListener;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;
import com.talletia.servicesdk.program.ProgramInfo;

public class MessageCenterAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    /**
     * Callback set through setListener; getView does not read it.
     */
    MessageItemCallbacks listener;
    private boolean selected = false;
    final MessageCenterFragment fragment;

    public MessageCenterAdapter(MessageCenterFragment fragment, Context context) {
        this.fragment = fragment;
        // Gets the inflater from the given context by the "layout_inflater" system service name.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    public void setListener(MessageItemCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Count and items read the fragment's list directly; the adapter keeps no copy.
        return this.fragment.messages.size();
    }

    @Override
    public Object getItem(int position) {
        return this.fragment.messages.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MessageViewHolder viewHolder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.adapter_message_poster_icon, null);
            viewHolder = new MessageViewHolder(this);
            viewHolder.posterIcon = (ImageView) view.findViewById(R.id.message_poster_icon);
            viewHolder.markIcon = (ImageView) view.findViewById(R.id.message_mark_icon);
            viewHolder.titleView = (TextView) view.findViewById(R.id.message_title);
            viewHolder.subtitleView = (TextView) view.findViewById(R.id.message_subtitle);
            viewHolder.timeView = (TextView) view.findViewById(R.id.message_time);
            viewHolder.actionIcon = (ImageView) view.findViewById(R.id.message_action_icon);
            // Each cached view goes through DisplayHelper.adjustView once, when the row is
            // created, so reused rows aren't adjusted again.
            DisplayHelper.adjustView(viewHolder.posterIcon);
            DisplayHelper.adjustView(viewHolder.markIcon);
            DisplayHelper.adjustView(viewHolder.titleView);
            DisplayHelper.adjustView(viewHolder.timeView);
            DisplayHelper.adjustView(viewHolder.subtitleView);
            DisplayHelper.adjustView(viewHolder.actionIcon);
            view.setTag(viewHolder);

        } else {
            viewHolder = (MessageViewHolder) view.getTag();
        }
        // Row fields come from getters whose names don't match the text shown: the poster URL from
        // getBitRate, the title from getBeginTime, the subtitle from getRatingId and the time from
        // getContentCode.
        String posterUrl= this.fragment.messages.get(position).getBitRate();
        ImageLoader.getInstance().display(posterUrl, viewHolder.posterIcon);
        viewHolder.titleView.setText(this.fragment.messages.get(position).getBeginTime());
        viewHolder.subtitleView.setText(this.fragment.messages.get(position).getRatingId());
        viewHolder.timeView.setText(this.fragment.messages.get(position).getContentCode());
        Log.d("USee", " = "+this.fragment.messages.get(position).getContentName());
        Log.d("USee", "AdapterMessage contenturl = "+this.fragment.messages.get(position).getChannelName());
        // A new listener is built on each bind with the current position, so a reused row never
        // keeps the click target of an earlier item.
        IndexClickListener indexcheckListener = new IndexClickListener(this,position);
        viewHolder.actionIcon.setOnClickListener(indexcheckListener);
        // isEnabled decides the mark: true hides it, false shows it.
        if (this.fragment.messages.get(position).isEnabled()) {
            viewHolder.markIcon.setVisibility(View.GONE);
        } else {
            // recycled rows may have the mark hidden by an earlier item
            viewHolder.markIcon.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
