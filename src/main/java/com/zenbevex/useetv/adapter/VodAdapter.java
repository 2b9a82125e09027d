/*
 * Shows at most ten orders as poster cards with a title, loading each poster from the configured
 * server. The image base and the title line mode are fixed at construction and used by every
 * getView.
 */
package com.zenbevex.useetv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;

import java.util.ArrayList;

public class VodAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<OrderInfo> vodList;
	private String imageBaseUrl = "";
	private int displayMode = 1;

	public VodAdapter(Context context, ArrayList<OrderInfo> lstVodList, int mode) {
		vodList = lstVodList;
		inflater = LayoutInflater.from(context);
		// The base is built once here, so cards use the server address that was current at
		// construction.
		this.imageBaseUrl = "http://" + WebConfig.getServerAddress() + ":8080";
		// Mode 1 gives one-line titles; any other value gives two lines.
		this.displayMode = mode;
	}

	public int getCount() {
		if (vodList == null) {
			return 0;
		} else {
			// Caps the row count, so a list of 25 orders shows only the first 10.
			if (vodList.size() > 10) {
				return 10;
			} else {
				return vodList.size();
			}
		}
	}

	public Object getItem(int position) {
		// A null list yields null, which getView checks before binding.
		if (vodList == null) {
			return null;
		}
		return vodList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		VodViewHolder holder;
		if (convertView == null) {
			holder = new VodViewHolder(this);
			convertView = inflater.inflate(R.layout.card_vod, null);
			holder.posterView = (ImageView) convertView.findViewById(R.id.completeView);
			holder.titleView = (TextView) convertView.findViewById(R.id.titleView);

			DisplayHelper.adjust(holder.posterView);
			DisplayHelper.adjust(holder.titleView);
			// Line mode is applied only when a card is inflated, which is enough because the mode
			// never changes after construction.
			if (displayMode == 1) {
				holder.titleView.setSingleLine(true);
			} else {
				holder.titleView.setSingleLine(false);
				holder.titleView.setLines(2);
			}

			convertView.setTag(holder);
		} else {
			holder = (VodViewHolder) convertView.getTag();
			// Recycled cards drop the old poster before the new one loads.
			holder.posterView.setImageResource(R.drawable.ic_default_vod_poster);
		}

		if (getItem(position) != null) {
			String imageUrl = ((OrderInfo) getItem(position)).getReturnUrl();
			if (!StringUtils.isEmpty(imageUrl)) {
				// The path from "/image" onward, searched from index 1, is appended to the base; a
				// URL without it keeps the current poster.
				int url = imageUrl.indexOf("/image", 1);
				if (url > -1) {
					String image = imageBaseUrl + imageUrl.substring(url);
					Logger.debug("USee", "AdapterTVOD image url = " + image);

					ImageLoader.getInstance().display(image, holder.posterView);
				}
			}

			holder.titleView.setText(((OrderInfo) getItem(position)).getAssetName());
		}
		return convertView;
	}

}
