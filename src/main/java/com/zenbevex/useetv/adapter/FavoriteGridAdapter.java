/*
 * Lays out favorites three to a row and lets the user pick items for a batch action. getView maps
 * row p to items 3p..3p+2, hides unused cells, and gives each poster a FavoriteClickListener built
 * with the item and its selection overlay. Selection state lives in selectedItems and
 * inSelectionMode. selectAll and deselectAll report the new count to the host, which is cast to
 * FavoriteNewFragment, then redraw. Detail screens are added in R.id.detail_container over the
 * hidden host, with a back-stack entry.
 */
package com.zenbevex.useetv.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.fragments.DetailSeriesFragment;
import com.zenbevex.useetv.fragments.DetilMovieNewFragment;
import com.zenbevex.useetv.fragments.FavoriteNewFragment;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;

import java.util.ArrayList;

public class FavoriteGridAdapter extends BaseAdapter {
	Fragment fragment;
	LayoutInflater inflater;
	ArrayList<OrderInfo> items;
	boolean inSelectionMode = false;
	ArrayList<OrderInfo> selectedItems;

	/**
	 * Without an attached activity the inflater stays null, so getView cannot inflate a new row.
	 */
	public FavoriteGridAdapter(Fragment context, ArrayList<OrderInfo> items) {
		fragment = context;
		this.items = items;
		selectedItems = new ArrayList<OrderInfo>();
		if (context.getActivity() != null) {
			inflater = (LayoutInflater) context.getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
		}
	}

	static void openMovieDetail(FavoriteGridAdapter adapter, OrderInfo item) {
		adapter.showMovieDetail(item);
	}

	/**
	 * Hides the host fragment and adds the movie detail under tag DetilMovieFragment;
	 * addToBackStack(null) lets back undo both the hide and the add.
	 */
	void showMovieDetail(OrderInfo podBean) {
		DetilMovieNewFragment fragDetail = new DetilMovieNewFragment();
		fragDetail.setMovie(podBean);

		FragmentManager fragmentManager = fragment.getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.hide(fragment);
		fragmentTransaction.add(R.id.detail_container, fragDetail,
				"DetilMovieFragment");
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	/**
	 * Same flow for a series. The program and column codes travel as fragment arguments under the
	 * keys programcode and columncode.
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
		fragmentTransaction.add(R.id.detail_container,
				fragDetailSeries, "DetailSeriesFragment");
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	public void selectAll() {
		// Replaces the selection with a new list holding every item, so later changes to items do
		// not alter it. The count sent to the host equals the item total.
		selectedItems = new ArrayList<OrderInfo>(
				this.items);
		((FavoriteNewFragment) fragment)
				.updateCount(selectedItems.size());
		notifyDataSetChanged();
	}

	/**
	 * Entering selection mode empties any earlier selection, and leaving keeps it. Neither branch
	 * calls notifyDataSetChanged, so overlays change only on the next redraw.
	 */
	public void setSelectionMode(boolean mode) {
		if (mode) {
			inSelectionMode = true;
			selectedItems.clear();
		} else {
			inSelectionMode = false;
		}

	}

	public void deselectAll() {
		selectedItems.clear();
		((FavoriteNewFragment) fragment)
				.updateCount(selectedItems.size());
		notifyDataSetChanged();

	}

	/**
	 * Returns the live list, not a copy, so callers that modify it change the adapter's selection.
	 */
	public ArrayList<OrderInfo> getSelectedItems() {
		return selectedItems;
	}

	/**
	 * Clears without updating the host's count or redrawing, unlike deselectAll.
	 */
	public void clearSelectedItems() {
		selectedItems.clear();
	}

	public int getDataSize() {
		return items.size();
	}

	// Each row shows three items.
	@Override
	public int getCount() {
		// Rounds up to whole rows: 7 items give (7-1)/3+1 = 3 rows, the last holding one item. An
		// empty list gives 0.
		return items.size() == 0 ? 0 : (items.size() - 1) / 3 + 1;
	}

	@Override
	public Object getItem(int position) {
		// Returns the row position, not a OrderInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FavoriteViewHolder holder = null;

		if (convertView == null) {
			holder = new FavoriteViewHolder(this);
			// Views are looked up once per inflated row and cached by column in the holder lists.
			// Their order 0..2 is the column index used below.
			convertView = inflater.inflate(R.layout.adapter_movie_grid, null);
			holder.frames.add((FrameLayout) convertView.findViewById(R.id.frame0));
			holder.frames.add((FrameLayout) convertView.findViewById(R.id.frame1));
			holder.frames.add((FrameLayout) convertView.findViewById(R.id.frame2));
			holder.ratings.add((TextView) convertView.findViewById(R.id.rating0));
			holder.ratings.add((TextView) convertView.findViewById(R.id.rating1));
			holder.ratings.add((TextView) convertView.findViewById(R.id.rating2));
			holder.posters.add((ImageView) convertView.findViewById(R.id.poster0));
			holder.posters.add((ImageView) convertView.findViewById(R.id.poster1));
			holder.posters.add((ImageView) convertView.findViewById(R.id.poster2));
			holder.titles.add((TextView) convertView.findViewById(R.id.title0));
			holder.titles.add((TextView) convertView.findViewById(R.id.title1));
			holder.titles.add((TextView) convertView.findViewById(R.id.title2));
			holder.selectLayouts.add((RelativeLayout) convertView
					.findViewById(R.id.select_layout0));
			holder.selectLayouts.add((RelativeLayout) convertView
					.findViewById(R.id.select_layout1));
			holder.selectLayouts.add((RelativeLayout) convertView
					.findViewById(R.id.select_layout2));

			for (int i = 0; i < holder.ratings.size(); i++) {
				DisplayHelper.adaptView(holder.frames.get(i));
				DisplayHelper.adaptView(holder.ratings.get(i));
				DisplayHelper.adaptView(holder.titles.get(i));
				DisplayHelper.adaptView(holder.posters.get(i));
				DisplayHelper.adaptView(holder.selectLayouts.get(i));
			}

			// Divider views are scaled here but not kept, since getView never changes them.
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
			DisplayHelper.adaptView(convertView
					.findViewById(R.id.movie_grid_divider_horizontal0));
			DisplayHelper.adaptView(convertView
					.findViewById(R.id.movie_grid_divider_horizontal1));
			DisplayHelper.adaptView(convertView
					.findViewById(R.id.movie_grid_divider_horizontal2));

			convertView.setTag(holder);
		} else {
			holder = (FavoriteViewHolder) convertView.getTag();
		}

		for (int i = 0; i < holder.frames.size(); i++) {
			// Column i of row p shows item 3p+i, so row 2 column 1 is item 7. An index past the
			// end leaves the cell INVISIBLE, which keeps its space in the row.
			int index = position * holder.frames.size() + i;
			if (index < items.size()) {
				holder.titles.get(i).setText(items.get(index).getName());
				// Reset to the default poster first, because a recycled row may still show the
				// previous item's image.
				holder.posters.get(i).setImageResource(
						R.drawable.movie_default_poster);
				
				String poster = items.get(index).getReturnUrl();
				if (!StringUtils.isEmpty(poster)) {
					// The return URL is split on ';'. Only a fourth segment, index 3, is loaded
					// from /images/poster/ on the server host at port 8080; fewer segments keep
					// the default poster.
					String[] posters = poster.split(";");
					String baseurl = "http://" + WebConfig.getServerHost() + ":8080";
					if (posters.length > 3) {
						String posterBigURL = baseurl + "/images/poster/"
								+ posters[3];
						Log.d("USee", "AdapterFavorite image url = "
								+ posterBigURL);

						ImageLoader.getInstance().display(posterBigURL, holder.posters.get(i));

					}
				}
				// score
				holder.ratings.get(i).setVisibility(View.INVISIBLE);
				// The rating view is hidden before parsing so a recycled cell drops the previous
				// score. A rating of 8 is shown as 8.0.
				String temp = items.get(index).getRating();
				if (temp != null) {
					try {
						// Text that is not an integer throws and is only logged. A zero score
						// leaves the rating view hidden.
						float score = Integer.valueOf(temp) * 1.0f;

						if (score != 0) {
							String value = String.valueOf(score);
							if (value != null) {
								holder.ratings.get(i).setText(value);
								holder.ratings.get(i).setVisibility(View.VISIBLE);
							} else {
								holder.ratings.get(i).setVisibility(View.INVISIBLE);
							}
						}

					} catch (Exception e) {
						Log.d("UseeTv", e.getMessage());
					}
				}

				// A new listener on each bind ties the poster to this item and its overlay,
				// replacing the listener set for the row's earlier contents.
				holder.posters.get(i).setOnClickListener(
						new FavoriteClickListener(this,
								items.get(index), holder.selectLayouts
										.get(i)));

				// The overlay shows only when selection mode is on and selectedItems contains the
				// item, as judged by OrderInfo.equals.
				if (inSelectionMode
						&& (!inSelectionMode || selectedItems
								.contains(items.get(index)))) {
					holder.selectLayouts.get(i).setVisibility(View.VISIBLE);
				} else {
					holder.selectLayouts.get(i).setVisibility(View.GONE);
				}
				// Re-shown because a recycled view from the last row may have hidden this cell.
				holder.frames.get(i).setVisibility(View.VISIBLE);
			} else {
				holder.frames.get(i).setVisibility(View.INVISIBLE);
			}
		}

		return convertView;
	}
}
