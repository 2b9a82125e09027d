/*
 * List view whose first row is a refresh header that opens as the user drags down from the top,
 * driven by a four-state machine (DONE, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING).
 * setRefreshListener stores the listener and turns pulling on; until then onTouchEvent only
 * forwards events to ListView. While pulling is on, onScroll supplies the first visible position
 * and onTouchEvent records the drag start in downY. It moves the header's top padding by a third
 * of the drag and switches state through updateHeaderState. Releasing past the threshold enters
 * REFRESHING and calls the listener, and only onRefreshComplete leaves that state.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbevex.useetv.R;

public class PullToRefreshListView extends ListView implements
		AbsListView.OnScrollListener {
	/**
	 * 提示列表状态：松开刷新
	 */
	private final static int RELEASE_TO_REFRESH = 0;
	/**
	 * 提示列表状态:下拉可以刷新
	 */
	private final static int PULL_TO_REFRESH = 1;
	/**
	 * 提示列表状态：正在刷新
	 */
	private final static int REFRESHING = 2;
	/**
	 * 提示列表状态：刷新完成
	 */
	private final static int DONE = 3;

	/**
	 * 列表状态
	 */
	private int state;

	/**
	 * 动态布局
	 */
	private LayoutInflater inflater;
	/**
	 * 下拉刷新移动布局，包含一个环形progressbar，一个刷新信息TextView，一个刷新时间显示TextView
	 */
	private LinearLayout headerView;
	/**
	 * 下拉刷新等待progressbar
	 */
	private ProgressBar progressBar;
	/**
	 * 刷新信息TextView
	 */
	private TextView stateText;
	/**
	 * 刷新时间信息TextView
	 */
	private TextView dateText;
	/**
	 * 开端动画
	 */
	private RotateAnimation flipUpAnimation;
	/**
	 * 结束动画
	 */
	private RotateAnimation flipDownAnimation;
	/**
	 * 是否需要恢复标准状态
	 */
	private boolean needsReset;

	// 下面的变量用于实现状态判断
	/**
	 * 开始下拉时触摸点的Y坐标
	 */
	private int downY;
	/**
	 * 第一可见项View
	 */
	private int firstVisibleItem;
	/**
	 * 是否记录状态
	 */
	private boolean recording;

	/**
	 * 是否允许下拉movement
	 */
	private boolean pullEnabled;
	/**
	 * header布局view的高度
	 */
	private int headerHeight;
	/**
	 * header布局view的宽度
	 */
	private int headerWidth;

	/**
	 * List下拉刷新监听者对象
	 */
	private ListRefreshListener refreshListener;

	/**
	 * 一个参数的构造方法
	 * 
	 * @param context
	 */
	public PullToRefreshListView(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * 带两个参数的构造方法
	 * 
	 * @param context
	 * @param attrs
	 */
	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * 根据当前状态更新header的显示
	 */
	private void updateHeaderState() {
		// REFRESHING opens the header fully at padding 0 with the progress bar, and DONE collapses
		// it to minus its height. The two pulling states only change visibility and text, since
		// onTouchEvent owns their padding.
		switch (state) {
		case RELEASE_TO_REFRESH:
			progressBar.setVisibility(View.GONE);
			stateText.setVisibility(View.VISIBLE);
			dateText.setVisibility(View.VISIBLE);

			stateText.setText(R.string.onRelease);
			Log.v("pull to refresh listview", "Current State:"
					+ "松开拖住，开始刷新");
			break;
		case PULL_TO_REFRESH:
			progressBar.setVisibility(View.GONE);
			stateText.setVisibility(View.VISIBLE);
			dateText.setVisibility(View.VISIBLE);
			if (needsReset) {
				needsReset = false;
				stateText.setText(R.string.onPullTo);
			} else {
				stateText.setText(R.string.onPullTo);
			}
			Log.v("pull to refresh listview", "Current State:"
					+ "下拉刷新");
			break;
		case REFRESHING:
			headerView.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(View.VISIBLE);
			stateText.setText(R.string.onRefresh);
			dateText.setVisibility(View.VISIBLE);
			Log.v("pull to refresh listview", "Current State:"
					+ "正在刷新中...");
			break;
		case DONE:
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			progressBar.setVisibility(View.GONE);
			stateText.setText(R.string.onPullTo);
			dateText.setVisibility(View.VISIBLE);
			Log.v("pull to refresh listview",
					"Current State:" + "刷新完成");
			break;
		}
	}

	/**
	 * 初始化对象
	 * 
	 * @param context
	 */
	private void initView(Context context) {
		inflater = LayoutInflater.from(context);
		headerView = (LinearLayout) inflater.inflate(R.layout.list_header,
				null);
		progressBar = (ProgressBar) headerView
				.findViewById(R.id.progressBar);
		stateText = (TextView) headerView.findViewById(R.id.state);
		dateText = (TextView) headerView.findViewById(R.id.last_update_date);
		// The header has no parent yet, so it is measured here to learn its height for hiding it
		// and for the pull threshold.
		measureHeader(headerView);
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();
		// Minus the measured height as top padding collapses the header; DONE restores this same
		// value.
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();
		Log.v("size", "width:" + headerWidth + " height:" + headerHeight);
		// Added as a non-selectable header row, so it sits at position 0 and firstVisibleItem 0
		// means that row is on screen.
		this.addHeaderView(headerView, null, false);
		this.setOnScrollListener(this);
		flipUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		flipUpAnimation.setFillAfter(true);
		flipDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(200);
		flipDownAnimation.setFillAfter(true);
		// Starts idle with pulling off, so touches go straight to ListView until a refresh
		// listener is set.
		state = DONE;
		pullEnabled = false;
	}

	/**
	 * 设定header布局view的大小
	 * 
	 * @param view
	 */
	private void measureHeader(View view) {
		// Without layout params the view is measured as fill-parent wide and wrap-content tall.
		// Only a positive fixed height is measured exactly; otherwise the content decides.
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int width = ViewGroup.getChildMeasureSpec(0, 0, params.width);
		int lpHeight = params.height;
		int height;
		if (lpHeight > 0) {
			height = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		view.measure(width, height);
	}

	/**
	 * 通知监听者开始刷新
	 */
	private void notifyRefresh() {
		if (this.refreshListener != null) {
			this.refreshListener.onRefresh();
		}
	}

	/**
	 * Sets the listener told on release to refresh, and turns pulling on.
	 */
	public void setRefreshListener(ListRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		// Any call turns pulling on, even with null, in which case notifyRefresh skips the
		// callback.
		pullEnabled = true;
	}

	/**
	 * Ends REFRESHING once the listener's refresh is over, and hides the header again.
	 */
	public void onRefreshComplete() {
		state = DONE;
		// This is the only way out of REFRESHING, because onTouchEvent ignores moves and releases
		// in that state. Called in any other state it simply forces DONE.
		updateHeaderState();
	}

	/**
	 * 列表滚动事件，修改第一可见项目方法
	 */
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Stored for onTouchEvent; a pull starts only while the header row, position 0, is the
		// first visible item.
		this.firstVisibleItem = firstVisibleItem;
	}

	/**
	 * 列表滑动状态改变时候的事件方法
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * 执行触摸操作事件
	 * 
	 * @param event
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (pullEnabled) {

			// 通过动作来定义列表状态
			switch (event.getAction()) {
			// 按下状态
			case MotionEvent.ACTION_DOWN:
				// A press starts a pull only at the top of the list and only if no drag is already
				// recorded.
				if (firstVisibleItem == 0 && !recording) {
					recording = true;
					downY = (int) event.getY();
					Log.v("pull to refresh listview",
							"在down时候记录当前位置");
				}

				break;

			// 松开状态
			case MotionEvent.ACTION_UP:

				// Releases during REFRESHING change nothing. Otherwise a release short of the
				// threshold collapses the header, and one past it enters REFRESHING and notifies
				// the listener.
				if (state != REFRESHING && state != 4) {
					if (state == DONE) {

					}
					if (state == PULL_TO_REFRESH) {
						state = DONE;
						updateHeaderState();
						Log.v("pull to refresh listview",
								"由下拉刷新状态，到done状态");
					}

					if (state == RELEASE_TO_REFRESH) {
						state = REFRESHING;
						updateHeaderState();
						notifyRefresh();
						Log.v("pull to refresh listview",
								"由松开刷新状态，到done状态");
					}
				}

				// Cleared on every release, whatever the state, so the next gesture records a
				// fresh downY.
				recording = false;
				needsReset = false;

				break;

			// 滑动状态
			case MotionEvent.ACTION_MOVE:
				int moveY = (int) event.getY();
				// A drag that began lower down starts recording once the list reaches its top,
				// taking the current y as its start.
				if (!recording && firstVisibleItem == 0) {
					Log.v("pull to refresh listview",
							"在拖拽移动时候记录下位置");
					recording = true;
					downY = moveY;
				}

				// 正处于刷新状态
				if (state == REFRESHING) {
					// Moves are ignored while refreshing, so the header stays at padding 0.
					break;
				}

				// 处于下拉时候
				if (recording && state != 4) {
					if (state == RELEASE_TO_REFRESH) {
						// 单步下移
						setSelection(0);// 保证滚动到首个项
						// A positive drag whose third falls back under headerHeight returns to
						// PULL_TO_REFRESH; a drag of zero or less collapses the header.
						if (state == RELEASE_TO_REFRESH
								&& ((moveY - downY) / 3 < headerHeight)
								&& (moveY - downY > 0)) {
							state = PULL_TO_REFRESH;
							updateHeaderState();
							Log.v("pull to refresh listview",
									"由松开到下拉刷新状态");
						} else if ((moveY - downY <= 0)) {

							state = DONE;
							updateHeaderState();
							Log.v("pull to refresh listview",
									"由松开到刷新完成状态");
						}
					}
					if (state == PULL_TO_REFRESH) {

						// 单步上移
						setSelection(0);

						// Example: with headerHeight 60 the drag must reach 180, since 180 / 3 =
						// 60; integer division makes 179 stay in PULL_TO_REFRESH.
						if ((moveY - downY) / 3 >= headerHeight) {
							state = RELEASE_TO_REFRESH;
							needsReset = true;
							updateHeaderState();
							Log.v("pull to refresh listview",
									"从刷新完成或者下拉刷新状态转变到松开刷新");
						} else if (moveY - downY <= 0) {
							state = DONE;
							updateHeaderState();
							Log.v("pull to refresh listview",
									"由完后下来刷新或者下拉刷新状态转变到刷新完成状态");
						}
					}
					// The checks run in sequence within one move, so DONE can become
					// PULL_TO_REFRESH here and get its padding below in the same event.
					if (state == DONE) {
						// 由done转成下拉刷新
						if (moveY - downY > 0) {
							state = PULL_TO_REFRESH;
							updateHeaderState();
						}
					}

					// 根据滑动距离调整headerView的上边距
					if (state == PULL_TO_REFRESH) {
						// A 90 px drag with headerHeight 60 gives -60 + 30 = -30, so half the
						// header shows.
						headerView.setPadding(
								0,
								(-1
										* headerHeight + (moveY - downY)
										/ 3),
								0, 0);
					}
					if (state == RELEASE_TO_REFRESH) {
						// A 240 px drag with headerHeight 60 gives 80 - 60 = 20 px of extra space
						// above the header.
						headerView.setPadding(0, ((moveY - downY)
								/ 3 - headerHeight), 0,
								0);
					}
				}
				break;
			}
		}
		// ListView still scrolls and handles clicks for every event, whether a pull was tracked or
		// not.
		return super.onTouchEvent(event);

	}

}
