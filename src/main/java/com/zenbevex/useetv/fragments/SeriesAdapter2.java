/*
 * Adapter for a series grid on a detail screen. Items come from a RecommendVodList, and an
 * optional parallel RatingInfo list, set later through setSeriesList, supplies a score for each
 * position. getView inflates and sizes each cell once, caching its views in a holder stored on the
 * tag. It then binds the poster, title and score, and attaches a click listener carrying the
 * program and its rating entry, if any.
 */
package com.zenbevex.useetv.fragments;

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
import com.talletia.servicesdk.types.PosterType;
import com.talletia.servicesdk.vod.RecommendVodList;
import com.talletia.servicesdk.vod.model.ProgramInfo;
import com.talletia.servicesdk.vod.model.RatingInfo;

import java.util.List;

class SeriesAdapter2 extends BaseAdapter {
	final DetailSeriesFragment detailFragment;
	private LayoutInflater inflater;
	private RecommendVodList seriesSource;
	/**
	 * Matched to items by position, not by id; it may be null or shorter than the source list.
	 */
	private List<RatingInfo> seriesList;

	public SeriesAdapter2(DetailSeriesFragment detailFragment,
			Context context,
			RecommendVodList srcList) {
		super();

		this.detailFragment = detailFragment;
		this.seriesSource = srcList;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setSeriesList(List<RatingInfo> seriesList) {
		this.seriesList = seriesList;
	}

	@Override
	public int getCount() {
		return seriesSource == null ? 0 : seriesSource.getCount();
	}

	@Override
	public Object getItem(int i) {
		return seriesSource == null ? null : seriesSource.getItem(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so ids change when the source list changes.
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ItemViewHolder holder;
		// A new cell is inflated and scaled through DisplayHelper once. A recycled cell reuses the
		// holder from its tag and skips the sizing.
		if (view == null) {
			holder = new ItemViewHolder(this);
			view = inflater.inflate(R.layout.series_item_portrait, null);
			holder.icon = (ImageView) view.findViewById(R.id.detail_icon);
			holder.title = (TextView) view.findViewById(R.id.detail_name);
			holder.subtitle = (TextView) view.findViewById(R.id.video_mark);
			DisplayHelper.adjustSize(view.findViewById(R.id.total_container));
			DisplayHelper.adjustSize(view.findViewById(R.id.mark_container));
			DisplayHelper.adjustSize(view.findViewById(R.id.grade_layout));
			DisplayHelper.adjustSize(holder.subtitle);
			DisplayHelper.adjustSize(holder.icon);
			DisplayHelper.adjustSize(holder.title);
			view.setTag(holder);
		} else {
			holder = (ItemViewHolder) view.getTag();
		}

		// The cast assumes each source item is a ProgramInfo. A null item leaves a recycled cell
		// showing its old content and listener.
		ProgramInfo item = (ProgramInfo) this.getItem(position);
		if (item != null) {
			String url = item.buildPosterUrl(PosterType.TYPE_POSTER_MOBILE_ORDINARY);
			Logger.error("DetailSeriesFragment", "posterfilelist="
					+ url);

			if (!StringUtils.isEmpty(url)) {
				ImageLoader.getInstance().display(url,
						holder.icon,
						holder.icon.getWidth(),
						holder.icon.getHeight(),
						0);
			} else {
				// An empty poster URL falls back to the default drawable.
				holder.icon.setImageResource(R.drawable.icon_default3);
			}
			holder.title.setText(item.getProgramName());

			// A score is shown only when a rating exists at this position. Otherwise the subtitle
			// is hidden and the listener gets null.
			if (seriesList != null && position < seriesList.size()) {
				String score = seriesList.get(position).getStarLevel();
				if (score != null) {
					String mark = null;
					// The star level is parsed as an integer and shown as a float, so "4" becomes
					// "4.0". A zero score hides the subtitle, and non-numeric text throws
					// NumberFormatException.
					float value = Integer.parseInt(score) * 1.0f;
					if (value != 0) {
						mark = String.valueOf(value);
						if (mark != null) {
							holder.subtitle.setText(mark);
							holder.subtitle.setVisibility(View.VISIBLE);
						}
					} else {
						holder.subtitle.setVisibility(View.GONE);
					}
				} else {
					holder.subtitle.setVisibility(View.GONE);
				}
				holder.icon.setOnClickListener(new PlayOrDetailClickListener(
						this, item, seriesList.get(position)));
			} else {
				holder.subtitle.setVisibility(View.GONE);
				holder.icon.setOnClickListener(new PlayOrDetailClickListener(
						this, item, null));
			}

		}

		return view;
	}
}
