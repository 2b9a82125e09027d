/*
 * Backs an endlessly scrolling list of formatted labels. getCount reports Integer.MAX_VALUE and
 * every position is folded onto the backing list with position % size, so the list seems to
 * repeat. The selected index is kept as a list index. getView highlights a row when its folded id
 * equals that index, and setSelectedPosition refreshes the list so the mark is redrawn.
 */
package com.zenbevex.useetv.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;

import java.util.ArrayList;

/**
 * 无限循环轮播适配器
 */
public class CarouselAdapter extends BaseAdapter {

	ArrayList<String> items;
	
	LayoutInflater inflater = null;
	
	Activity activity;

	/**
	 * 当前选中项在数据集合中的索引，初始为 7
	 */
	private int selectedIndex = 7;

	public int getSelectedPosition() {
		return selectedIndex;
	}

	/**
	 * 设置选中项（按集合大小取余）并刷新列表
	 * 
	 * @param index 选中位置
	 */
	public void setSelectedPosition(int index) {
		// Folds the index into list range; with 5 items, 12 becomes 2. Java's % keeps the sign, so
		// a negative index matches no row, and an empty list throws ArithmeticException.
		selectedIndex = index % items.size();
		notifyDataSetChanged();
	}

	public CarouselAdapter(Activity act, ArrayList<String> items) {
		activity = act;
		this.items = items;

		inflater = (LayoutInflater) activity.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 返回最大整数值，使列表可以循环滚动
	 */
	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position % items.size());
	}

	@Override
	public long getItemId(int position) {
		// 将循环位置映射回集合索引
		return position % items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CarouselViewHolder holder = null;
		
		if (convertView == null) {
			holder = new CarouselViewHolder(this);
			// The row is inflated without a parent and its views are cached in the holder on the
			// tag, so recycled rows skip findViewById and adaptView.
			convertView = inflater.inflate(R.layout.adapter_carousel, null);
			holder.label = (TextView) convertView.findViewById(R.id.tvLabel);
			holder.highlight = (FrameLayout) convertView.findViewById(R.id.highlight_frame);

			DisplayHelper.adaptView(holder.label);
			DisplayHelper.adaptView(holder.highlight);

			convertView.setTag(holder);
		} else {
			holder = (CarouselViewHolder) convertView.getTag();
		}
		
		// 填充标签文本
		holder.label.setText(DateTimeUtils.formatDate(activity,
				(String) getItem(position)));
		
		// 标记选中项
		if (selectedIndex == getItemId(position)) {
			holder.highlight.setSelected(true);
		} else {
			holder.highlight.setSelected(false);
		}

		return convertView;
	}

}
