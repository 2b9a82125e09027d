/*
 * Shows a bottom popup for picking episodes to download, made of a horizontal list of group
 * headers, a grid of episode numbers for the chosen group and a radio group of quality options.
 * The popup holds the shared state that its adapters and listeners read and change directly:
 * selected group, page labels, selected and available episodes, selected quality and the changed
 * flag. The constructor marks episodes from existing tasks as selected, builds the views and
 * adapters, attaches the listeners, and only then sets the default quality. show dims the host
 * activity window and dismiss restores it.
 */
package com.zenbevex.useetv.download;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.download.DownloadInfo;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EpisodePopupWindow extends PopupWindow {
	private View contentView;

	private HListView groupListView;

	private GridView episodeGridView;

	private RadioGroup qualityGroup;

	Context context;

	int selectedGroup = 0;

	/**
	 * Number of episode labels on one full group page.
	 */
	private int pageSize = 20;

	/**
	 * Labels shown in the grid for the current group; they are rebuilt by buildPageLabels whenever
	 * the group changes.
	 */
	List<String> pageEpisodes;

	/**
	 * Group header labels; the group list displays them, and buildPageLabels uses their count as
	 * the number of groups.
	 */
	List<String> allEpisodes;

	/**
	 * Total episode count; buildPageLabels cuts the labels 1 to groupSize into pages.
	 */
	int groupSize;

	GroupListAdapter groupAdapter;

	EpisodeNumberAdapter episodeAdapter;

	/**
	 * Episode labels already chosen, compared as strings with the grid labels.
	 */
	List<String> selectedEpisodes = new ArrayList<String>();

	String selectedQuality = null;

	// 可下载的剧集
	List<String> availableEpisodes;

	private HashMap<String, String> qualityMap;

	EpisodeSelectListener listener;

	/**
	 * Set when an episode is added; dismiss shows the toast once and clears the flag.
	 */
	boolean changed = false;

	RadioButton hdButton, sdButton, sdhButton;

	public EpisodePopupWindow(Context context,
			HashMap<String, String> qualityMap, List<String> episodes,
			List<String> availableEpisodes, int groupSize,
			EpisodeSelectListener listener, String downlaodId) {
		super(context);
		this.context = context;
		this.qualityMap = qualityMap;
		this.availableEpisodes = availableEpisodes;
		this.allEpisodes = episodes;
		this.groupSize = groupSize;
		this.listener = listener;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.app_download_post_one, null);
		this.setContentView(contentView);

		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(true);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.PopupWindowAnim);

		// Each task returned for this id contributes its getIconUrl value to selectedEpisodes, so
		// those episodes open already marked and are rejected by the grid's click listener.
		ArrayList<DownloadInfo> downloadInfos = DownloadTaskMgr.getInstance().queryTasks(
				2, downlaodId);
		if (downloadInfos != null && downloadInfos.size() > 0) {
			for (int i = 0; i < downloadInfos.size(); i++) {
				selectedEpisodes.add(downloadInfos.get(i).getIconUrl());
			}
		}
		// initViews must come first, because the next two calls use the views it finds.
		// bindListeners precedes updateQualityOptions so that the default quality check reaches
		// QualityCheckedListener and sets selectedQuality.
		initViews();
		bindListeners();
		updateQualityOptions();
	}

	/**
	 * Builds one group page as 1-based number labels. The last group gets a full pageSize when
	 * groupSize divides evenly, and otherwise the remainder: with groupSize 45, three groups and
	 * selectedGroup 2, the start is 40 and mod is 5, giving labels 41 to 45. An earlier group in a
	 * longer list gets a full page, such as 1 to 20 for group 0. An empty group list gives an
	 * empty page.
	 */
	final List<String> buildPageLabels(int selectedGroup,
			List<String> pageEpisodes, int groupSize) {
		List<String> pageLabels = new ArrayList<String>();
		int mod = groupSize % pageSize;
		int group = selectedGroup * pageSize;
		if (pageEpisodes.size() > 0) {
			if (selectedGroup == pageEpisodes.size() - 1) {
				if (mod == 0) {
					for (int i = group; i < pageSize + group; i++) {
						pageLabels.add("" + (i + 1));
					}
				} else {
					for (int i = group; i < group + mod; i++) {
						pageLabels.add("" + (i + 1));
					}
				}
			} else if (pageEpisodes.size() == 1) {
				for (int i = selectedGroup; i < groupSize; i++) {
					pageLabels.add("" + (i + 1));
				}
			} else {
				for (int i = group; i < pageSize + group; i++) {
					pageLabels.add("" + (i + 1));
				}
			}

		}

		return pageLabels;
	}

	// 刷新清晰度信息，遍历qualityMap来判断哪些清晰度不可用
	private void updateQualityOptions() {
		// Each quality key present makes its button visible. The default check then goes to the
		// first visible button in the order HD, SD-H, SD, and the group listener turns that check
		// into selectedQuality.
		if (qualityMap == null || qualityMap.size() == 0)
			return;
		if (qualityMap.containsKey("HD")) {
			hdButton.setVisibility(View.VISIBLE);
		}
		if (qualityMap.containsKey("SD")) {
			sdButton.setVisibility(View.VISIBLE);
		}
		if (qualityMap.containsKey("SD-H")) {
			sdhButton.setVisibility(View.VISIBLE);
		}
		if (hdButton.getVisibility() == View.VISIBLE) {
			hdButton.setChecked(true);
		} else if (sdhButton.getVisibility() == View.VISIBLE) {
			sdhButton.setChecked(true);
		} else if (sdButton.getVisibility() == View.VISIBLE) {
			sdButton.setChecked(true);
		}
	}

	private void initViews() {
		// 利用扩展的HListView来显示组信息
		groupListView = (HListView) contentView
				.findViewById(R.id.group_listview);
		episodeGridView = (GridView) contentView
				.findViewById(R.id.episode_grid);
		DisplayHelper.scaleView(groupListView);
		DisplayHelper.scaleView(episodeGridView);
		groupAdapter = new GroupListAdapter(this, context, allEpisodes);
		groupListView.setAdapter(groupAdapter);

		// The first page is built for group 0, the initial selectedGroup.
		pageEpisodes = buildPageLabels(selectedGroup, allEpisodes, groupSize);
		episodeAdapter = new EpisodeNumberAdapter(this, context,
				pageEpisodes);
		episodeGridView.setAdapter(episodeAdapter);

		qualityGroup = (RadioGroup) contentView
				.findViewById(R.id.quality_group);
		hdButton = (RadioButton) contentView.findViewById(R.id.hd_rb);
		sdButton = (RadioButton) contentView.findViewById(R.id.sd_rb);
		sdhButton = (RadioButton) contentView.findViewById(R.id.sdh_rb);

	}

	private void bindListeners() {
		groupListView.setOnItemClickListener(new GroupItemClickListener(this));
		episodeGridView
				.setOnItemClickListener(new EpisodeItemClickListener(this));
		qualityGroup.setOnCheckedChangeListener(new QualityCheckedListener(this));
	}

	/**
	 * Anchors the popup at the bottom of the parent's window. When the context is a
	 * FragmentActivity, its window alpha drops to 0.5 to dim the screen behind the popup.
	 */
	public void show(View parent) {
		this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		if(context instanceof FragmentActivity){
			WindowManager.LayoutParams lp = ((FragmentActivity)context).getWindow()
					.getAttributes();
			lp.alpha = 0.5f;
			((FragmentActivity)context).getWindow().setAttributes(lp);
		}
	}

	/**
	 * 刷新页面数据
	 * 
	 * @param qualityMap
	 * @param availableEpisodes
	 */
	public void refresh(HashMap<String, String> qualityMap,
			List<String> availableEpisodes) {
		// Swaps in the new quality options and available episodes, then redraws the grid so its
		// cells restyle against the new availability.
		this.qualityMap = qualityMap;
		this.availableEpisodes = availableEpisodes;
		updateQualityOptions();
		episodeAdapter.notifyDataSetChanged();

	}

	@Override
	public void dismiss() {
		// The add-to-queue toast appears at most once per batch of additions; resetting the flag
		// keeps a later dismiss silent.
		if (changed) {
			changed = false;
			ToastNotifier.getInstance().showMessage(
					context.getResources().getString(R.string.add_to_queue));
		}
		// Restores the full window alpha that show lowered.
		if(context instanceof FragmentActivity){
			WindowManager.LayoutParams lp = ((FragmentActivity)context).getWindow()
					.getAttributes();
			lp.alpha = 1f;
			((FragmentActivity)context).getWindow().setAttributes(lp);
		}
		super.dismiss();
	}

}
