/*
 * Binds a list of ProgramInfo entries to grid cells with three clickable parts. Each getView
 * reuses the row's GridViewHolder and resets the poster to a placeholder. It then loads the image
 * from a rewritten server URL, fills the texts and attaches fresh click listeners that carry the
 * row position. isRapidClick offers a one-second guard based on the last accepted click time.
 */
package com.zenbevex.useetv.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;

import java.util.ArrayList;

public class MovieListAdapter extends BaseAdapter {

	Activity activity;
	Fragment fragment;
	AppPreferences settings;
	LayoutInflater inflater;
	ArrayList<ProgramInfo> movies;
	ArrayList<Integer> selectedPositions;
	/**
	 * Time of the last click accepted by isRapidClick, in milliseconds; the starting value 0 lets
	 * the first click through.
	 */
	private long lastClickTime = 0;

	public MovieListAdapter(Activity activity, ArrayList<ProgramInfo> movies, Fragment fragment) {
		this.movies = movies;
		this.activity = activity;
		this.fragment = fragment;
		inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		selectedPositions = new ArrayList<Integer>();
		settings = new AppPreferences(activity);
	}

	/**
	 * Returns true for a click within 1000 ms of the last accepted one, without moving the window.
	 * If a click was accepted at 5000, a click at 5800 is rejected, while one at 6001 is accepted
	 * and becomes the new reference.
	 */
	final boolean isRapidClick() {
		long now = System.currentTimeMillis();
		boolean rapid;
		if (now - lastClickTime <= 1000L) {
			Logger.info("UseeTv", "Operate limit,less than 1000(ms)!");
			rapid = true;
		} else {
			lastClickTime = now;
			rapid = false;
		}
		return rapid;
	}

	public int getCount() {
		return movies.size();
	}

	public Object getItem(int position) {
		return movies.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder holder;

		// A new cell is inflated and its views are looked up and scaled by DisplayHelper once;
		// recycled cells get their holder back from the tag.
		if (convertView == null) {
			holder = new GridViewHolder(this);
			convertView = inflater.inflate(R.layout.cell_grid_program_new, null);
			holder.poster1 = (ImageView) convertView.findViewById(R.id.poster1);
			holder.poster2 = (ImageView) convertView.findViewById(R.id.poster2);
			holder.cell2 = (LinearLayout) convertView.findViewById(R.id.cell2);
			holder.cell3 = (LinearLayout) convertView.findViewById(R.id.cell3);
			holder.poster3 = (ImageView) convertView.findViewById(R.id.poster3);
			holder.cell1 = (LinearLayout) convertView.findViewById(R.id.cell1);
			holder.title2 = (TextView) convertView.findViewById(R.id.title2);
			holder.title3 = (TextView) convertView.findViewById(R.id.title3);
			holder.title1 = (TextView) convertView.findViewById(R.id.title1);
			DisplayHelper.adjust(convertView.findViewById(R.id.linear1));
			DisplayHelper.adjust(holder.cell2);
			DisplayHelper.adjust(holder.cell3);
			DisplayHelper.adjust(holder.poster1);
			DisplayHelper.adjust(holder.poster2);
			DisplayHelper.adjust(holder.poster3);
			DisplayHelper.adjust(holder.title2);
			DisplayHelper.adjust(holder.title3);
			DisplayHelper.adjust(holder.title1);
			DisplayHelper.adjust(convertView.findViewById(R.id.linear3));
			DisplayHelper.adjust(holder.cell1);
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}
		// The reset comes first so a recycled cell never keeps the previous row's poster while the
		// new image loads or when no URL is present.
		holder.poster1.setImageResource(R.drawable.ic_default_poster);
		String imageUrl = movies.get(position).getNickname();
		if (!StringUtils.isEmpty(imageUrl)) {
			// The search starts at index 1, so only an "/image" found after the first character
			// counts. The path from there on is appended to http, the configured server address
			// and port 8080.
			int url = imageUrl.indexOf("/image", 1);
			if (url > -1) {
				String image = "http://"+WebConfig.getServerAddress()+":8080";
				image = image+imageUrl.substring(url);
				Log.d("USee", "AdapterMovie image url = "+image);
				ImageLoader.getInstance().display(image, holder.poster1);
			}
		}
		// An empty name or the literal text "null" blanks both lines; otherwise the second line
		// joins sign and timestamp with a dash.
		if(StringUtils.isEmpty(movies.get(position).getOsVersion()) || "null".equals(movies.get(position).getOsVersion())){
			holder.title2.setText("");
			holder.title3.setText("");
		}else{
			holder.title2.setText(movies.get(position).getOsVersion());
			holder.title3.setText(movies.get(position).getSign()+ " - " + movies.get(position).getTimestamp());
		}
		Logger.debug("AdapterTvNew", "txtProgramName is: " + movies.get(position).getOsVersion());
		Logger.debug("AdapterTvNew", "txtProgramDuration is: " + movies.get(position).getTimestamp());
		holder.title1.setText(movies.get(position).getUserName());

		// In speedy mode, an app version flag of "1" shows poster2 selected, "0" shows it
		// unselected, and anything else hides it. Outside speedy mode poster2 is always shown.
		if (settings.isSpeedyMode()) {
			if ("1".equals(movies.get(position).getAppVersion())) {
				holder.poster2.setSelected(true);
				holder.poster2.setVisibility(View.VISIBLE);
			} else if ("0".equals(movies.get(position).getAppVersion())) {
				holder.poster2.setSelected(false);
				holder.poster2.setVisibility(View.VISIBLE);
			} else {
				holder.poster2.setVisibility(View.INVISIBLE);
			}
		}else{
			holder.poster2.setVisibility(View.VISIBLE);
		}
		// Listeners are created on each bind so a recycled cell acts on its current position.
		holder.cell2.setOnClickListener(new GuestLoginClickListener(this, position));
		holder.cell3.setOnClickListener(new ChannelPlayClickListener(this, position));
		holder.cell1.setOnClickListener(new ChannelDetailClickListener(this, position));
		return convertView;
	}

}
