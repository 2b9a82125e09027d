/*
 * Fills one slot of a poster-grid row when a search result's details arrive: first the title text
 * and its fading edge, then the poster image. The position given at construction picks which entry
 * of the holder's nameTexts and posterImages lists is updated. A null result or holder ends the
 * call after a warning.
 */
package com.zenbevex.useetv.fragments;

import android.graphics.Paint;
import android.view.Gravity;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;
import com.talletia.androidsdk.BitmapUtils;
import com.talletia.servicesdk.types.PosterType;
import com.talletia.servicesdk.vod.DetailSelectListener;
import com.talletia.servicesdk.vod.ServiceInfo;

class SearchResultRenderer implements DetailSelectListener {
	final SearchVodGridAdapter adapter;

	SearchResultRenderer(final SearchVodGridAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * Index into the holder's per-slot view lists, fixed for the life of this renderer.
	 */
	final int position;

	@Override
	public void onDetailSelected(ServiceInfo mapResult, ViewHolder viewHolder) {
		if (mapResult == null) {
			Logger.warn("SearchVodFragment",
					"showView,listview mapResult is null");
			return;

		}
		if (viewHolder == null) {
			Logger.warn("SearchVodFragment",
					"showView,listview viewHolder is null");
			return;
		}
		PosterGridViewHolder holder = (PosterGridViewHolder) viewHolder;
		String vodName = mapResult.getName();
		// A null or empty name becomes a single space, so the text view is still set.
		if (vodName != null && !StringUtils.isEmpty(vodName)) {
			holder.nameTexts.get(this.position).setText(vodName);
		} else {
			holder.nameTexts.get(this.position).setText(" ");
		}

		Paint pen = holder.nameTexts.get(this.position).getPaint();
		// The title width measured with the view's own paint is compared with the poster's layout
		// width. A 120 px title over a 100 px poster gets a 30 px fading edge; a 90 px one gets
		// none. Both keep left gravity.
		float posterWidth = holder.posterImages.get(this.position).getLayoutParams().width;
		if (pen.measureText(String.valueOf(holder.nameTexts.get(this.position)
				.getText())) <= posterWidth) {
			holder.nameTexts.get(this.position).setHorizontalFadingEdgeEnabled(
					false);
			holder.nameTexts.get(this.position).setGravity(Gravity.LEFT);
		} else {
			holder.nameTexts.get(this.position).setHorizontalFadingEdgeEnabled(
					true);
			holder.nameTexts.get(this.position).setFadingEdgeLength(30);
			holder.nameTexts.get(this.position).setGravity(Gravity.LEFT);
		}

		String strPosterURL = mapResult
				.getPosterUrl(PosterType.TYPE_POSTER_MOBILE_ORDINARY);
		// With a poster URL the image loader displays it, passing the fragment's pageNumber and
		// pageSize. Without one, a placeholder drawable is decoded with the same two values, and a
		// decode failure only prints its stack trace.
		if (!StringUtils.isEmpty(strPosterURL)) {
			ImageLoader.getInstance().display(strPosterURL, holder.posterImages.get(this.position),
					adapter.fragment.pageNumber,
					adapter.fragment.pageSize, 0);
		} else {
			Logger.warn("SearchVodFragment", "get strPosterURL is null");
			try {
				holder.posterImages
						.get(position)
						.setImageBitmap(
								BitmapUtils.decodeResourceScaled(R.drawable.detail_poster_bg,
										adapter.fragment.pageNumber, adapter.fragment.pageSize));
			} catch (Exception e) {

				e.printStackTrace();
			}
		}
	}

}
