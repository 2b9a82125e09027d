/*
 * Shows catalogue items three to a row, each with poster, title and score, and opens a detail
 * fragment when a poster is tapped. getView maps row p to items 3p..3p+2 and attaches a
 * MovieClickListener to each poster. That listener calls isClickTooFast first. It then calls
 * replaceWithMovieDetail, showMovieDetail or showSeriesDetail, depending on replaceMode and the
 * item's content type. setItems swaps the list without redrawing.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.fragments.DetailSeriesFragment;
import com.zenbevex.useetv.fragments.DetilMovieNewFragment;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;

import java.util.ArrayList;

public class MovieGridAdapter extends BaseAdapter {

	/**
	 * Time of the last accepted click in ms; 0 lets the first click through.
	 */
	private long lastClickTime = 0;
	/**
	 * A value of 1 gives single-line titles; any other value gives two-line titles.
	 */
	private int lineCount = 1;

	Fragment fragment;
	LayoutInflater inflater;
	ArrayList<OrderInfo> items;

	/**
	 * When true, the path in getReturnUrl is used. When false, the fourth ';' segment of getPosterUrl is used
	 * under ../images/poster/.
	 */
	private boolean useDirectImage = true;

	/**
	 * replaceMode
	 * <p/>
	 * 用于标记是采用替换显示戴加载的方式还是叠加显示戴加载方式 true 则采用替换方式 false 则采用叠加显示方式 默认
	 * replaceMode = false
	 */
	boolean replaceMode = false;

	public MovieGridAdapter(Fragment context, ArrayList<OrderInfo> items) {
		fragment = context;
		this.items = items;
		// getActivity() is used directly here, so a fragment that is not attached makes
		// construction throw NullPointerException.
		inflater = (LayoutInflater) context.getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 *            - host fragment
	 * @param items
	 *            - items
	 * @param lineCount
	 *            - title line count, 1 for a single line, otherwise 2
	 */
	public MovieGridAdapter(Fragment context, ArrayList<OrderInfo> items,
			int lineCount) {
		fragment = context;
		this.items = items;
		this.lineCount = lineCount;
		inflater = (LayoutInflater) context.getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Hides the host and adds the movie detail under tag DetilMovieFragment in one commit. There
	 * is no addToBackStack call, so the transaction is not recorded for back navigation.
	 */
	private void showMovieDetail(OrderInfo podBean) {
		DetilMovieNewFragment fragDetail = new DetilMovieNewFragment();
		fragDetail.setMovie(podBean);

		FragmentManager fragmentManager = fragment.getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();

		fragmentTransaction.hide(fragment);
		fragmentTransaction.add(R.id.detail_container, fragDetail,
				"DetilMovieFragment");

		fragmentTransaction.commit();

	}

	/**
	 * Series variant: the program and column codes travel as fragment arguments under programcode
	 * and columncode.
	 */
	final void showSeriesDetail(String programcode, String columncode) {
		DetailSeriesFragment fragDetailSeries = new DetailSeriesFragment();
		Bundle args = new Bundle();
		args.putString("programcode", programcode);
		args.putString("columncode", columncode);
		fragDetailSeries.setArguments(args);

		FragmentManager fragmentManager = fragment.getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();

		fragmentTransaction.hide(fragment);
		fragmentTransaction.add(R.id.detail_container, fragDetailSeries,
				"DetailSeriesFragment");

		fragmentTransaction.commit();

	}

	/**
	 * Debounce shared by every poster of this adapter. A click within 500 ms of the last accepted
	 * one is rejected and does not move the window. For example, after an accepted click at
	 * t=1000, a click at 1300 is rejected and one at 1600 is accepted.
	 */
	final boolean isClickTooFast() {
		long now = System.currentTimeMillis();
		if (now - lastClickTime <= 500) {
			Logger.info("UseeTv", "Operate limit,less than 500(ms)!");
			return true;
		}
		lastClickTime = now;
		return false;
	}

	static void openMovieDetail(MovieGridAdapter adapter, OrderInfo item) {
		adapter.showMovieDetail(item);
	}
	
	/**
	 * Swaps whatever is in R.id.detail_container for the detail without hiding the host;
	 * MovieClickListener uses this when replaceMode is set.
	 */
	final void replaceWithMovieDetail(OrderInfo podBean) {
		
		DetilMovieNewFragment fragDetail = new DetilMovieNewFragment();
		fragDetail.setMovie(podBean);

		FragmentManager fragmentManager = fragment.getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();

		fragmentTransaction.replace(R.id.detail_container, fragDetail,
				"DetilMovieFragment");

		fragmentTransaction.commit();
	}

	/**
	 * Only swaps the reference; the grid shows the new list after notifyDataSetChanged.
	 */
	public void setItems(ArrayList<OrderInfo> items) {
		this.items = items;
	}

	// Each row shows three items.
	@Override
	public int getCount() {
		// Rounds up to whole rows: 4 items give (4-1)/3+1 = 2 rows.
		return items.size() == 0 ? 0 : (items.size() - 1) / 3 + 1;
	}

	@Override
	public Object getItem(int position) {
		// Returns the row index itself rather than an OrderInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MovieGridViewHolder holder = null;

		if (convertView == null) {
			holder = new MovieGridViewHolder(this);
			// Views are looked up once per inflated row and cached by column, index 0..2, in the
			// holder lists.
			convertView = inflater.inflate(R.layout.adapter_tv_channel_grid,
					null);
			holder.frames
					.add((LinearLayout) convertView.findViewById(R.id.frame0));
			holder.frames
					.add((LinearLayout) convertView.findViewById(R.id.frame1));
			holder.frames
					.add((LinearLayout) convertView.findViewById(R.id.frame2));
			holder.ratings.add((TextView) convertView.findViewById(R.id.rating0));
			holder.ratings.add((TextView) convertView.findViewById(R.id.rating1));
			holder.ratings.add((TextView) convertView.findViewById(R.id.rating2));
			holder.posters.add((ImageView) convertView.findViewById(R.id.poster0));
			holder.posters.add((ImageView) convertView.findViewById(R.id.poster1));
			holder.posters.add((ImageView) convertView.findViewById(R.id.poster2));
			holder.titles.add((TextView) convertView.findViewById(R.id.title0));
			holder.titles.add((TextView) convertView.findViewById(R.id.title1));
			holder.titles.add((TextView) convertView.findViewById(R.id.title2));

			// Title line mode is set only at inflation, which is enough because lineCount is fixed
			// after construction and recycled rows keep their mode.
			if (lineCount == 1) {
				((TextView) convertView.findViewById(R.id.title0))
						.setSingleLine(true);
				((TextView) convertView.findViewById(R.id.title1))
						.setSingleLine(true);
				((TextView) convertView.findViewById(R.id.title2))
						.setSingleLine(true);
			} else {
				((TextView) convertView.findViewById(R.id.title0))
						.setSingleLine(false);
				((TextView) convertView.findViewById(R.id.title0)).setLines(2);

				((TextView) convertView.findViewById(R.id.title1))
						.setSingleLine(false);
				((TextView) convertView.findViewById(R.id.title1)).setLines(2);

				((TextView) convertView.findViewById(R.id.title2))
						.setSingleLine(false);
				((TextView) convertView.findViewById(R.id.title2)).setLines(2);
			}

			for (int i = 0; i < holder.ratings.size(); i++) {
				DisplayHelper.adaptView(holder.frames.get(i));
				DisplayHelper.adaptView(holder.ratings.get(i));
				DisplayHelper.adaptView(holder.titles.get(i));
				DisplayHelper.adaptView(holder.posters.get(i));
			}

			DisplayHelper.adaptView(convertView
					.findViewById(R.id.movie_grid_divider_vertical0));
			DisplayHelper.adaptView(convertView
					.findViewById(R.id.movie_grid_divider_vertical1));
			DisplayHelper.adaptView(convertView
					.findViewById(R.id.movie_grid_divider_vertical2));
			DisplayHelper.adaptView(convertView
					.findViewById(R.id.movie_grid_divider_vertical3));
			DisplayHelper.adaptView(convertView
					.findViewById(R.id.movie_grid_divider_vertical4));
			DisplayHelper.adaptView(convertView
					.findViewById(R.id.movie_grid_divider_vertical5));
			convertView.setTag(holder);
		} else {
			holder = (MovieGridViewHolder) convertView.getTag();
		}

		for (int i = 0; i < holder.ratings.size(); i++) {
			// Column i of row p shows item 3p+i. Positions past the list end make the cell
			// INVISIBLE so the row keeps its width.
			int index = position * holder.ratings.size() + i;
			if (index < items.size()) {
				holder.titles.get(i).setText(items.get(index).getName());
				// Default poster first, so a recycled cell does not keep the previous item's image
				// while the new one loads or when no URL qualifies.
				holder.posters.get(i).setImageResource(
						R.drawable.movie_default_poster);
				if (useDirectImage) {
					String posterurl = items.get(index).getReturnUrl();
					if (!StringUtils.isEmpty(posterurl)
							&& posterurl.contains("/image")) {
						int pos = Math.max(posterurl.indexOf("/image", 1), 0);
						String baseurl = "http://" + WebConfig.getServerHost() + ":8080";
						String posterUrl = baseurl + posterurl.substring(pos);

						ImageLoader.getInstance().display(posterUrl, holder.posters.get(i));
					}
				} else {
					String poster = "../images/poster/"
							+ StringUtils.getSegment(items.get(index)
									.getPosterUrl(), ";", 3);
					if (!StringUtils.isEmpty(poster)
							&& poster.contains("/image")) {
						int pos = poster.indexOf("/image", 1);
						String baseurl = "http://" + WebConfig.getServerHost() + ":8080";
						String posterUrl = baseurl + poster.substring(pos);
						ImageLoader.getInstance().display(posterUrl, holder.posters.get(i));
					}
				}
				// score
				String temp = items.get(index)
						.getRating() + "";
				if (temp != null) {
					float score = Integer.parseInt(temp) * 1.0f;

					if (score != 0) {
						String value = String.valueOf(score);
						if (value != null) {
							holder.ratings.get(i).setText(value);
							holder.ratings.get(i).setVisibility(View.VISIBLE);
						} else {
							holder.ratings.get(i).setVisibility(View.INVISIBLE);
						}
					} else {
						holder.ratings.get(i).setVisibility(View.INVISIBLE);
					}
				}

				// A fresh listener on each bind ties the poster to the item now in this cell.
				holder.posters.get(i).setOnClickListener(
						new MovieClickListener(this, items.get(index)));
				// Re-shown because a recycled row from the list end may have this cell hidden.
				holder.frames.get(i).setVisibility(View.VISIBLE);
			} else {
				holder.frames.get(i).setVisibility(View.INVISIBLE);
			}
		}

		return convertView;
	}
}
