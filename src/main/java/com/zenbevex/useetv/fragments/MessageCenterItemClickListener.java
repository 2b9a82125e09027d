/*
 * Item click handler for the message list. It stores the clicked message's title and content on
 * the fragment, marks the message read when it has a content name, then opens the detail view.
 * position indexes fragment.messages directly, so that list must stay in the adapter's order.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.widget.AdapterView;


class MessageCenterItemClickListener implements AdapterView.OnItemClickListener {
    final MessageCenterFragment fragment;

    MessageCenterItemClickListener(MessageCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Title and link are read from the ProgramInfo at the clicked position, through
        // getBeginTime and getChannelCode.
        fragment.pendingTitle = fragment.messages.get(position).getBeginTime();
        fragment.pendingContent = fragment.messages.get(position).getChannelCode();
        // A message without a content name is still opened but is never marked as read.
        if(fragment.messages.get(position).getContentName() != null) {
            fragment.messageManager.markAsRead(fragment.messages.get(position).getContentName());
        }

        fragment.openMessageDetail(fragment.pendingContent, fragment.pendingTitle);
    }
}
