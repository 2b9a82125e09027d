/*
 * Expandable list adapter that shows OrderRecordersNewfragment's order records grouped under
 * titles. Groups come from the fragment's groupTitles and children from the list at the same index
 * in groupedItems, so the two must stay aligned position by position. Each child row shows an
 * OrderInfo's name, subscribe time, a duration count and either an expired tag or a delete button,
 * whose click goes to UserIdDialogClickListener. Group rows show the title and an arrow that
 * reflects whether the group is expanded.
 */
package com.zenbevex.useetv.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.servicesdk.auth.info.OrderInfo;

import java.util.List;

class OrderRecordersAdapter extends BaseExpandableListAdapter {
    final OrderRecordersNewfragment fragment;

    OrderRecordersAdapter(OrderRecordersNewfragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Both positions must be in range; an out-of-range index throws from the list.
        return ((List) this.fragment.groupedItems.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child position is the id, so ids are unique only within one group.
        return (long) childPosition;
    }

    /**
     * Builds or reuses a child row. A new row is inflated, scaled with DisplayHelper, and its
     * views are cached in a holder stored as the view tag; a recycled row gets its holder back
     * from that tag.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        Logger.debug("OrderRecordersFragment", "groupPosition:" + groupPosition);
        Logger.debug("OrderRecordersFragment", "childPosition:" + childPosition);
        OrderRecorderViewHolder holder = new OrderRecorderViewHolder(this.fragment);
        if (view == null) {
            view = ((LayoutInflater) this.fragment.getActivity().getSystemService("layout_inflater")).inflate(R.layout.aes_orderrecoders_item, null);
            DisplayHelper.adaptView(view.findViewById(R.id.rl_aeu_orderrecoders_item));
            holder.nameView = (TextView) view.findViewById(R.id.tv_aeu_order_item_name);
            holder.priceView = (TextView) view.findViewById(R.id.tv_aeu_order_item_price);
            holder.timeView = (TextView) view.findViewById(R.id.tv_aeu_order_item_time);
            holder.tagView = (TextView) view.findViewById(R.id.tv_aeu_order_item_tag);
            holder.deleteButton = (Button) view.findViewById(R.id.btn_aeu_pvrplans_item);
            holder.statusView = (TextView) view.findViewById(R.id.tv_aeu_order_item_pvrplans_status);
            holder.countView = (TextView) view.findViewById(R.id.tv_aeu_order_item_pvrplans_count);
            holder.container = (LinearLayout) view.findViewById(R.id.ll_aeu_order_item_pvrplans);
            holder.infoView = (TextView) view.findViewById(R.id.tv_aeu_order_item_pvrplans_info);
            holder.dateView = (TextView) view.findViewById(R.id.tv_aeu_order_item_pvrplans_expire_date);
            DisplayHelper.adaptView(holder.nameView);
            DisplayHelper.adaptView(holder.priceView);
            DisplayHelper.adaptView(holder.timeView);
            DisplayHelper.adaptView(holder.tagView);
            DisplayHelper.adaptView(holder.deleteButton);
            DisplayHelper.adaptView(holder.statusView);
            DisplayHelper.adaptView(holder.countView);
            DisplayHelper.adaptView(holder.container);
            DisplayHelper.adaptView(holder.infoView);
            DisplayHelper.adaptView(holder.dateView);
            // These labels are not kept in the holder; they are only scaled once, when the row is
            // created.
            DisplayHelper.adaptView(view.findViewById(R.id.tv_aeu_order_item_info));
            DisplayHelper.adaptView(view.findViewById(R.id.tv_aeu_order_item_amount));
            DisplayHelper.adaptView(view.findViewById(R.id.tv_aeu_order_item_date));
            DisplayHelper.adaptView(view.findViewById(R.id.tv_aeu_order_item_end_date));
            DisplayHelper.adaptView(view.findViewById(R.id.tv_aeu_order_item_status));
            DisplayHelper.adaptView(view.findViewById(R.id.tv_aeu_order_item_status_value));
            view.setTag(holder);
        } else {
            holder = (OrderRecorderViewHolder) view.getTag();
        }
        // Both labels are set again on every bind, including for recycled rows.
        holder.infoView.setText(R.string.order_time);
        holder.dateView.setText(R.string.active_time);
        // Row content is filled only when the lists and the item exist; otherwise the row keeps
        // whatever a recycled view last showed.
        if (!(this.fragment.groupedItems == null || this.fragment.groupedItems.get(groupPosition) == null || ((List) this.fragment.groupedItems.get(groupPosition)).get(childPosition) == null)) {
            OrderInfo orderinfo = (OrderInfo) ((List) this.fragment.groupedItems.get(groupPosition)).get(childPosition);
            String purchaseType = orderinfo.getPurchaseType();
            String itemName = orderinfo.getItemName();
            String productName = orderinfo.getProductName();
            Logger.debug("UseeTv", "节目名=" + itemName);
            // Purchase type "0" shows the product name in the price view, and any other type shows
            // the item name; a null name leaves the previous text.
            if ("0".equals(purchaseType)) {
                if (productName != null) {
                    holder.priceView.setText(productName);
                }
            } else if (itemName != null) {
                holder.priceView.setText(itemName);
            }
            String buyTime = orderinfo.getSubscribeTime();
            if (buyTime != null) {
                // The formatted subscribe time goes into statusView; a null time or a null format
                // result leaves the view unchanged.
                String timestr = DateTimeUtils.formatDateTime(buyTime);
                if (timestr != null) {
                    holder.statusView.setText(timestr);
                }
            }
            // Any exception in the duration math is logged and skips setting countView.
            try {
                String validTime = orderinfo.getExpiredTime();
                String countText = "";
                if (buyTime != null & validTime != null) {
                    // Seconds between subscribe and expiry, parsed with the pattern
                    // yyyyMMddHHmmss, are turned into a string and then back into a Double.
                    Double seconds = Double.valueOf(String.valueOf(DateTimeUtils.getSecondsBetween(buyTime, validTime, "yyyyMMddHHmmss", 1)));
                    if (seconds > 0.0d) {
                        // Whole hours, rounded down: 90000 seconds gives 25 hours.
                        double hours = Math.floor(seconds / 3600.0d);
                        if (orderinfo.getPurchaseType().equals("0")) {
                            // For type "0", whole days: 2592000 seconds gives 720 hours and 30
                            // days, shown with order_date. Zero days leaves the count empty, and
                            // 1000 days or more shows order_free instead.
                            int day = new Double(Math.floor(hours / 24.0d)).intValue();
                            if (day < 1000 & (day != 0)) {
                                countText = day + this.fragment.getResources().getString(R.string.order_date);
                            } else if (day >= 1000) {
                                countText = this.fragment.getResources().getString(R.string.order_free);
                            }
                        } else {
                            // Other types show whole hours with order_hour: 9000 seconds gives 2
                            // hours, and under one hour leaves the text empty.
                            int hour = new Double(hours).intValue();
                            if (hour != 0) {
                                countText = hour + this.fragment.getResources().getString(R.string.order_hour);
                            }
                        }
                    } else {
                        // A zero or negative span clears the count.
                        countText = "";
                    }
                    // Only reached when both times are present; otherwise countView keeps its
                    // previous text.
                    holder.countView.setText(countText);
                }
            } catch (Exception e) {
                Logger.debug("UseeTv", e.getMessage());
            }
            String expiredTime = orderinfo.getExpiredTime();
            // The current time uses the same yyyyMMddHHmmss pattern, so it can be compared with
            // the expiry string.
            String currentTime = TimeUtils.formatTime(TimeUtils.getCurrentTime(), "yyyyMMddHHmmss");
            if (expiredTime != null & currentTime != null) {
                Boolean.valueOf(false);
                // An expiry that is not after now marks the order as expired: the tag shows and
                // the delete button hides. A later expiry does the opposite.
                if (DateTimeUtils.isNotAfter(expiredTime, currentTime)) {
                    holder.tagView.setVisibility(View.VISIBLE);
                    holder.deleteButton.setVisibility(View.GONE);
                } else {
                    holder.tagView.setVisibility(View.GONE);
                    holder.deleteButton.setVisibility(View.VISIBLE);
                }
            }
            // Runs after the expiry check and overrides its choice for the delete button. Type "0"
            // shows the button only when subscriptionExtend is "0" and hides it for any other
            // non-null value; every other non-null type hides it. A null purchase type, or a null
            // subscriptionExtend on type "0", keeps the expiry choice.
            String purchaseType2 = orderinfo.getPurchaseType();
            if (purchaseType2 != null) {
                String start;
                if (purchaseType2.equals("0")) {
                    start = orderinfo.getSubscriptionExtend();
                    if (start != null) {
                        if (start.equals("0")) {
                            holder.deleteButton.setVisibility(View.VISIBLE);
                        } else {
                            holder.deleteButton.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.deleteButton.setVisibility(View.GONE);
                }
            }
            OrderInfo info = (OrderInfo) ((List) this.fragment.groupedItems.get(groupPosition)).get(childPosition);
            // A new listener is set on every bind, so a recycled button acts on this row's
            // OrderInfo and not on the one it showed before.
            holder.deleteButton.setOnClickListener(new UserIdDialogClickListener(this, info));
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // If groupedItems has fewer lists than groupTitles has titles, the extra groups report
        // zero children instead of throwing.
        if (groupPosition < this.fragment.groupedItems.size()) {
            Logger.debug("OrderRecordersFragment", "getChildrenCount:" + ((List) this.fragment.groupedItems.get(groupPosition)).size());
            return ((List) this.fragment.groupedItems.get(groupPosition)).size();
        }
        Logger.warn("OrderRecordersFragment", "the data is not ready");
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.fragment.groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // groupTitles alone sets the group count, and groupedItems is indexed by the same
        // positions.
        return this.fragment.groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    /**
     * Uses the same inflate-or-reuse pattern as the child rows, taking the inflater from
     * mainActivity.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        Logger.debug("OrderRecordersFragment", "groupPosition:" + groupPosition);
        RecorderViewHolder holder = new RecorderViewHolder(this.fragment);
        if (view == null) {
            view = ((LayoutInflater) this.fragment.mainActivity.getSystemService("layout_inflater")).inflate(R.layout.aes_orderrecoders_item_group, null);
            DisplayHelper.adaptView(view.findViewById(R.id.ll_orderrecoders_group));
            holder.titleView = (TextView) view.findViewById(R.id.tv_orderrecoders_group);
            DisplayHelper.adaptView(holder.titleView);
            holder.iconView = (ImageView) view.findViewById(R.id.iv_orderrecoders_group);
            DisplayHelper.adaptView(holder.iconView);
            DisplayHelper.adaptView(view.findViewById(R.id.tv_aeu_order_item_info));
            view.setTag(holder);
        } else {
            holder = (RecorderViewHolder) view.getTag();
        }
        // The title is set only for a position that exists in groupTitles.
        if (!(this.fragment.groupTitles == null || groupPosition >= this.fragment.groupTitles.size())) {
            holder.titleView.setText(this.fragment.groupTitles.get(groupPosition));
            Logger.debug("OrderRecordersFragment", "groupList content: " + this.fragment.groupTitles.get(groupPosition));
        }
        // The arrow is chosen from expandListView's state when the row is bound: the checked
        // drawable when expanded, the normal one when collapsed.
        if (this.fragment.expandListView.isGroupExpanded(groupPosition)) {
            holder.iconView.setImageDrawable(this.fragment.mainActivity.getResources().getDrawable(R.drawable.btn_arr_left_checked_hdpi));
        } else {
            holder.iconView.setImageDrawable(this.fragment.mainActivity.getResources().getDrawable(R.drawable.btn_arr_left_normal_hdpi));
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not reported as stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable.
        return true;
    }
}
