/*
 * Lists up to six items, each with a poster and a title. The poster path is cut from each item's
 * return URL at the first "/image" after index 0 and appended to a server base URL fixed at
 * construction. URLs naming defaultposter_n.jpg are not loaded.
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
import android.util.Log;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;

import java.util.ArrayList;

public class TvodAdapter extends BaseAdapter {
	private ArrayList<OrderInfo> items;
	private LayoutInflater inflater;
	private Context context;

	/**
	 * Computed once in the constructor, so a later change of server host does not reach this
	 * adapter.
	 */
	private String baseUrl = "";

	/**
	 * A value of 1 gives single-line titles; any other value gives two lines.
	 */
	private int displayMode = 1;

	public TvodAdapter(Context context, ArrayList<OrderInfo> items,
			int displayMode) {
		this.items = items;
		this.context = context;
		this.displayMode = displayMode;

		baseUrl = "http://" + WebConfig.getServerHost() + ":8080";
		inflater = LayoutInflater.from(context);
	}

	// Shows at most six items.
	@Override
	public int getCount() {
		// A null list counts as empty. Past six items only the first six show, so getView never
		// asks for index 6 or above.
		if (items == null) {
			return 0;
		} else {
			if (items.size() <= 6) {
				return items.size();
			} else {
				return 6;
			}
		}
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageTextHolder holder = null;

		if (convertView == null) {
			holder = new ImageTextHolder(this);
			convertView = inflater.inflate(
					R.layout.item_linear_horizontal_with_image_and_text, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.item_image);
			holder.title = (TextView) convertView.findViewById(R.id.item_title);

			// Line mode is set once at inflation. Recycled rows keep it, and displayMode is fixed
			// after construction.
			if (displayMode == 1) {
				holder.title.setSingleLine(true);
			} else {
				holder.title.setSingleLine(false);
				holder.title.setLines(2);
			}

			DisplayHelper.adaptView(holder.image);
			DisplayHelper.adaptView(holder.title);

			convertView.setTag(holder);
		} else {
			holder = (ImageTextHolder) convertView.getTag();
			// Only recycled rows are reset to the default poster here, clearing the image left by
			// the previous item.
			holder.image.setImageResource(R.drawable.movie_default_poster);
		}

		if (getItem(position) != null) {
			String urlPart = ((OrderInfo) getItem(position)).getReturnUrl();
			
			if (!StringUtils.isEmpty(urlPart)) {
				// The search starts at index 1, so a URL that begins with "/image" and has no
				// later match is skipped. For example, a/images/p.jpg loads baseUrl +
				// /images/p.jpg.
				if (!urlPart.contains("defaultposter_n.jpg")
						&& urlPart.indexOf("/image", 1) >= 0) {
					int pos = urlPart.indexOf("/image", 1);
					String imageURL = baseUrl + urlPart.substring(pos);
					
					Log.d("USee", "AdapterTVOD image url = " + imageURL);
					
					ImageLoader.getInstance().display(imageURL,
							holder.image);
				}
			}

			holder.title.setText(((OrderInfo) getItem(position)).getName());
		}

		return convertView;
	}
}
