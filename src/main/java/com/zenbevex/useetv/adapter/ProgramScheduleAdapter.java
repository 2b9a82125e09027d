/*
 * Binds a list of orders to schedule rows, each showing the channel or package name, the subscribe
 * time, the time left, and either a live label or a book button. Consecutive rows are grouped
 * under a date header. Each row is compared with the previous one, so only adjacent rows with the
 * same date share a header. Times are yyyyMMddHHmmss strings handled through DateTimeUtils. The
 * purchase type "0" switches between package and single-item wording and controls the book button.
 */
package com.zenbevex.useetv.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.servicesdk.auth.info.OrderInfo;

import java.util.List;

public class ProgramScheduleAdapter extends BaseAdapter {

	private List<OrderInfo> programs;
	LayoutInflater inflater = null;
	Fragment fragment;
	int selectedIndex = 0;

	public ProgramScheduleAdapter(Fragment fragment, List<OrderInfo> programs) {
		this.programs = programs;
		this.fragment = fragment;
		// The inflater is obtained only when the fragment is attached at construction, so getView
		// relies on that.
		if (this.fragment.getActivity() != null) {
			inflater = (LayoutInflater) this.fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		if (programs != null) {
			return programs.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return programs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProgramViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cell_list_vod, null);
			holder = new ProgramViewHolder(this);

			holder.dateView = (TextView) convertView.findViewById(R.id.vod_date);
			holder.titleView = (TextView) convertView.findViewById(R.id.vod_title);
			holder.channelView = (TextView) convertView.findViewById(R.id.vod_channel);
			holder.timeView = (TextView) convertView.findViewById(R.id.vod_time);
			holder.liveView = (TextView) convertView.findViewById(R.id.vod_live);
			holder.bookButton = (Button) convertView.findViewById(R.id.vod_btn_book);
			holder.durationView = (TextView) convertView.findViewById(R.id.vod_duration);
			holder.remainView = (TextView) convertView.findViewById(R.id.vod_remain);
			holder.container = (LinearLayout) convertView.findViewById(R.id.vod_container);
			holder.descriptionView = (TextView) convertView.findViewById(R.id.vod_description);
			holder.ratingView = (TextView) convertView.findViewById(R.id.vod_rating);

			convertView.setTag(holder);

			DisplayHelper.adjust(holder.dateView);
			DisplayHelper.adjust(holder.titleView);
			DisplayHelper.adjust(holder.channelView);
			DisplayHelper.adjust(holder.timeView);
			DisplayHelper.adjust(holder.liveView);
			DisplayHelper.adjust(holder.bookButton);
			DisplayHelper.adjust(holder.durationView);
			DisplayHelper.adjust(holder.remainView);
			DisplayHelper.adjust(holder.container);
			DisplayHelper.adjust(holder.descriptionView);
			DisplayHelper.adjust(holder.ratingView);
			DisplayHelper.adjust(convertView.findViewById(R.id.vod_channel_time));
			DisplayHelper.adjust(convertView.findViewById(R.id.vod_channel2));
			DisplayHelper.adjust(convertView.findViewById(R.id.vod_duration_remain));
			DisplayHelper.adjust(convertView.findViewById(R.id.vod_description_rating));
		} else {
			holder = (ProgramViewHolder) convertView.getTag();
		}

		OrderInfo series = programs.get(position);
		// The first row always shows its header. The header reads the today string when its
		// subscribe date matches the current date, and the raw date otherwise.
		if (position == 0) {
			holder.container.setVisibility(View.VISIBLE);
			String strSubscribeTime = series.getSubscribeTime();
			String strCurrentTime = TimeUtils.format(TimeUtils.now(), "yyyyMMddHHmmss");
			if (strCurrentTime != null & strSubscribeTime != null) {
				String strDate = DateTimeUtils.getDate(strSubscribeTime);
				if (TextUtils.equals(strDate, DateTimeUtils.getDate(strCurrentTime))) {
					holder.dateView.setText(this.fragment.getResources().getString(R.string.today));
				} else {
					holder.dateView.setText(strDate);
				}
			}
		} else {
			// Later rows show a header only when their date differs from the previous row's, so
			// dates D1, D1, D2 give headers on rows 0 and 2. A null previous row counts as a new
			// date.
			OrderInfo lastSeries = programs.get(position - 1);
			boolean isSameDate = false;
			if (lastSeries != null) {
				String strSubscribeTimeLast = lastSeries.getSubscribeTime();
				String strSubscribeTimeCur = series.getSubscribeTime();
				isSameDate = TextUtils.equals(DateTimeUtils.getDate(strSubscribeTimeLast), DateTimeUtils.getDate(strSubscribeTimeCur));
			}

			if (isSameDate) {
				holder.container.setVisibility(View.GONE);
			} else {
				holder.container.setVisibility(View.VISIBLE);
				String strSubscribeTime = series.getSubscribeTime();
				String strDate = DateTimeUtils.getDate(strSubscribeTime);
				holder.dateView.setText(strDate);
			}
		}

		// Program description
		holder.descriptionView.setText(R.string.detail_no_desc);

		// Rating
		holder.ratingView.setText(R.string.tv_default_rating);

		// Channel/Package
		String strPurchaseType = series.getPurchaseType();
		// Description and rating were reset to fixed defaults just above. Package orders (type
		// "0") show the product name and other orders the item name; a null name leaves the text
		// unchanged.
		String strItemName = series.getItemName();
		String strProductName = series.getProductName();
		Log.d("UseeTv", "节目名=" + strItemName);

		if (strPurchaseType.equals("0")) {
			if (strProductName != null) {
				holder.channelView.setText(strProductName);
			}
		} else {
			if (strItemName != null) {
				holder.channelView.setText(strItemName);
			}
		}

		// Subscribe Time
		String strSubscribeTime = series.getSubscribeTime();
		// The time of day of the subscription fills the duration view.
		if (strSubscribeTime != null) {
			String strTime = DateTimeUtils.getTime(strSubscribeTime);
			if (strTime != null) {
				holder.durationView.setText(strTime);
			}
		}

		// Calculate Duration and Remain
		try {
			String strExpireTime = series.getExpiredTime();
			String strDuration = "";
			if ((strExpireTime != null) & (strSubscribeTime != null)) {
				// Seconds from subscription to expiry become whole hours, so 277200 s gives 77
				// hours.
				Double remain = Double.valueOf(String.valueOf(DateTimeUtils.getSecondsBetween(strSubscribeTime, strExpireTime, "yyyyMMddHHmmss", 1)));
				if (remain > 0) {
					Double duration = Math.floor(remain / 3600);

					// Packages show whole days, so 77 hours is 3 days. From 1 to 999 days the days
					// suffix is added, 1000 or more shows the unlimited string, and 0 leaves the
					// text empty.
					if (series.getPurchaseType().equals("0")) {
						Double remainDay = Math.floor(duration / 24);
						int iDay = new Double(remainDay.doubleValue()).intValue();
						if (iDay < 1000 & iDay != 0) {
							strDuration = String.valueOf(iDay) + this.fragment.getResources().getString(R.string.remain_days);
						} else if (iDay >= 1000) {
							strDuration = this.fragment.getResources().getString(R.string.remain_unlimited);
						}
					} else {
						// Other orders show whole hours with the hours suffix, so 5400 s gives 1
						// hour; anything under an hour leaves the text empty.
						int iHour = new Double(duration.doubleValue()).intValue();
						if (iHour != 0) {
							strDuration = String.valueOf(iHour) + this.fragment.getResources().getString(R.string.remain_hours);
						}
					}
				} else {
					// A zero or negative span, where expiry is not after subscription, clears the
					// text.
					strDuration = "";
				}

				holder.remainView.setText(strDuration);
			}
		} catch (Exception ex) {
			// Any failure in parsing or arithmetic is only logged, and the row is still returned.
			Log.d("UseeTv", ex.getMessage());
		}

		String strExpireTime = series.getExpiredTime();
		String strCurrentTime = TimeUtils.format(TimeUtils.now(), "yyyyMMddHHmmss");
		// An expiry after now shows the live label and hides the book button; an expired order
		// does the opposite.
		if (strExpireTime != null & strCurrentTime != null) {
			Boolean active = false;
			active = DateTimeUtils.isAfter(strExpireTime, strCurrentTime);
			if (active) {
				holder.liveView.setVisibility(View.VISIBLE);
				holder.bookButton.setVisibility(View.GONE);
			} else {
				holder.liveView.setVisibility(View.GONE);
				holder.bookButton.setVisibility(View.VISIBLE);
			}
		}

		String strOrderType = series.getPurchaseType();
		// This check runs after the expiry check and overrides it. Non-package orders always hide
		// the book button, and packages show it only when the extend flag is "0". A null extend
		// flag keeps the expiry-based choice.
		if (strOrderType != null) {
			if (strOrderType.equals("0")) {
				String strRenew = series.getSubscriptionExtend();
				if (strRenew != null) {
					if (strRenew.equals("0")) {
						holder.bookButton.setVisibility(View.VISIBLE);
					} else {
						holder.bookButton.setVisibility(View.GONE);
					}
				}
			} else {
				holder.bookButton.setVisibility(View.GONE);
			}
		}
		OrderInfo orderInfo = (OrderInfo) programs.get(position);
		// A new listener on each bind ties the book button to this row's order.
		holder.bookButton.setOnClickListener(new AccountDialogClickListener(this, orderInfo));

		return convertView;
	}
}
