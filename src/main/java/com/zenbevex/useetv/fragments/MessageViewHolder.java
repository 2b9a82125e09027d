/*
 * Caches the six row views of a message center item (poster, mark and action icons, and title,
 * subtitle and time texts) so MessageCenterAdapter.getView finds them once per inflated row.
 */
package com.zenbevex.useetv.fragments;

import android.widget.ImageView;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

class MessageViewHolder extends ViewHolder {
   ImageView actionIcon;
   ImageView markIcon;
   final MessageCenterAdapter outer;
   ImageView posterIcon;
   TextView subtitleView;
   TextView timeView;
   TextView titleView;

   MessageViewHolder(MessageCenterAdapter adapter) {
      this.outer = adapter;
   }
}
