/*
 * Grid view that tracks a downward drag from the top of its content and steps a four-state machine
 * (DONE, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING) through a header view whose top padding
 * follows the drag. onScroll stores the first visible position, and onTouchEvent starts recording
 * a drag only while that position is 0, keeping the start point in downY. Each state change goes
 * through updateHeaderState, which sets the header's padding, progress bar and texts. Releasing in
 * RELEASE_TO_REFRESH also calls notifyRefresh. All of this runs only while pullEnabled is set, and
 * every touch event is then passed on to GridView's own handling.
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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbevex.useetv.R;

public class PullToRefreshGridView extends GridView implements
		AbsListView.OnScrollListener {
	/**
	 * 下拉刷新状态:松开刷新
	 */
	private final static int RELEASE_TO_REFRESH = 0;
	/**
	 * 下拉刷新状态:下拉刷新
	 */
	private final static int PULL_TO_REFRESH = 1;
	/**
	 * 下拉刷新状态:正在刷新
	 */
	private final static int REFRESHING = 2;
	/**
	 * 下拉刷新状态:刷新结束
	 */
	private final static int DONE = 3;

	/**
	 * Current refresh state, one of the four constants; initView sets DONE and onTouchEvent makes
	 * every later change.
	 */
	private int state;
	private LayoutInflater inflater;

	private LinearLayout headerView;
	private ProgressBar progressBar;
	private TextView stateText;
	private TextView dateText;
	private RotateAnimation flipUpAnimation;
	private RotateAnimation flipDownAnimation;
	/**
	 * Set on entering RELEASE_TO_REFRESH, cleared by ACTION_UP or by the next PULL_TO_REFRESH
	 * header update.
	 */
	private boolean needsReset;

	/**
	 * Y coordinate where recording began; moveY minus downY is the drag distance behind every
	 * threshold and padding value.
	 */
	private int downY;
	private int firstVisibleItem;
	/**
	 * True from the first down or move seen at the top until ACTION_UP, so downY is taken once per
	 * gesture.
	 */
	private boolean recording;

	/**
	 * Gates all pull handling in onTouchEvent; initView leaves it false.
	 */
	private boolean pullEnabled;
	/**
	 * Serves both as the hidden offset and, after the drag is divided by three, as the release
	 * threshold.
	 */
	private int headerHeight;
	private int headerWidth;

	private GridRefreshListener refreshListener;

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * 初始化布局信息
	 * 
	 * @param context
	 */
	public PullToRefreshGridView(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * 初始化界面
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
		// The header has no parent yet, so it is measured here to learn the height needed to hide
		// it.
		measureHeader(headerView);
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();
		// A top padding of minus the measured height collapses the header; DONE restores this same
		// value.
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();
		Log.v("size", "width:" + headerWidth + " height:" + headerHeight);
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
		state = DONE;
		pullEnabled = false;
	}

	/**
	 * 测量界面，使界面适应系统
	 * 
	 * @param view
	 */
	private void measureHeader(View view) {
		// Without layout params the view is measured as fill-parent wide and wrap-content tall.
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int width = ViewGroup.getChildMeasureSpec(0, 0, params.width);
		int lpHeight = params.height;
		int height;
		// Only a positive fixed height is measured exactly; otherwise the content decides the
		// height.
		if (lpHeight > 0) {
			height = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		view.measure(width, height);
	}

	/**
	 * 改变Header状态
	 */
	private void updateHeaderState() {
		// REFRESHING pins the padding at 0 so the whole header shows with the progress bar. DONE
		// re-hides the header and its date text. The two pulling states only swap texts and leave
		// the padding to onTouchEvent.
		switch (state) {
		case RELEASE_TO_REFRESH:
			progressBar.setVisibility(View.GONE);
			stateText.setVisibility(View.VISIBLE);
			dateText.setVisibility(View.VISIBLE);

			stateText.setText(R.string.onRelease);
			Log.v("pull to refresh gridview", "Current State:"
					+ "松开至刷新");
			break;
		case PULL_TO_REFRESH:
			progressBar.setVisibility(View.GONE);
			stateText.setVisibility(View.VISIBLE);
			dateText.setVisibility(View.VISIBLE);
			Log.v("pull to refresh gridview", "Current State:"
					+ "下拉准备刷新");
			if (needsReset) {
				needsReset = false;
				stateText.setText(R.string.onPullTo);
			} else {
				stateText.setText(R.string.onPullTo);
			}
			break;
		case REFRESHING:
			headerView.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(View.VISIBLE);
			stateText.setText(R.string.onRefresh);
			dateText.setVisibility(View.VISIBLE);
			Log.v("pull to refresh gridview", "Current State:"
					+ "正在刷新...");
			break;
		case DONE:
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			progressBar.setVisibility(View.GONE);
			stateText.setText(R.string.onPullTo);
			dateText.setVisibility(View.GONE);
			Log.v("pull to refresh gridview",
					"Current State：" + "刷新结束");
			break;
		}
	}

	/**
	 * 通知监听者开始刷新
	 */
	private void notifyRefresh() {
		if (this.refreshListener != null) {
			this.refreshListener.onRefresh();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Kept for onTouchEvent, which starts a pull only while position 0 is the first visible
		// item.
		this.firstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (pullEnabled) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A press starts a pull only at the top of the grid and only if no drag is already
				// recorded.
				if (firstVisibleItem == 0 && !recording) {
					recording = true;
					downY = (int) event.getY();
					Log.v("pull to refresh gridview",
							"在按下状态时候记录当前位置");
				}

				break;

			// 松开状态
			case MotionEvent.ACTION_UP:

				// Releases during REFRESHING change nothing, so the header stays open.
				if (state != REFRESHING && state != 4) {
					if (state == DONE) {

					}
					// A release short of the threshold just hides the header again; one past it
					// enters REFRESHING, shows the progress bar and then notifies the listener.
					if (state == PULL_TO_REFRESH) {
						state = DONE;
						updateHeaderState();
						Log.v("pull to refresh gridview",
								"在下来刷新时松开状态");
					}

					if (state == RELEASE_TO_REFRESH) {
						state = REFRESHING;
						updateHeaderState();
						notifyRefresh();
						Log.v("pull to refresh gridview",
								"在松开刷新进行时状态，松开进入刷新结束状态");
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
				// A drag that began lower down starts recording once the grid reaches its top,
				// taking the current y as its start.
				if (!recording && firstVisibleItem == 0) {
					Log.v("pull to refresh gridview",
							"在下拉move时候记录下位置");
					recording = true;
					downY = moveY;
				}

				// 正处于刷新状态
				if (state == REFRESHING) {
					// Moves are ignored while refreshing, so the header stays at padding 0.
					break;
				}

				if (recording && state != 4) {
					// 有滑动的时候，view按照滑动的距离移动
					if (state == RELEASE_TO_REFRESH) {
						// 单步下滑行为
						setSelection(0);// 保证滚动到首个项
						if (state == RELEASE_TO_REFRESH
								&& ((moveY - downY) / 3 < headerHeight)
								&& (moveY - downY > 0)) {
							state = PULL_TO_REFRESH;
							updateHeaderState();
							Log.v("pull to refresh gridview",
									"由松开刷新状态转变到下拉刷新状态");
						} else if ((moveY - downY <= 0)) {

							state = DONE;
							updateHeaderState();
							Log.v("pull to refresh gridview",
									"由松开刷新状态转变到done状态");
						}
					}
					if (state == PULL_TO_REFRESH) {
						// 单步上滑行为
						setSelection(0);

						// Example: with headerHeight 60 the drag must reach 180, since 180 / 3 =
						// 60; integer division makes 179 stay in PULL_TO_REFRESH.
						if ((moveY - downY) / 3 >= headerHeight) {
							state = RELEASE_TO_REFRESH;
							needsReset = true;
							updateHeaderState();
							Log.v("pull to refresh gridview",
									"由done或者下拉刷新状态转变到松开刷新");
						} else if (moveY - downY <= 0) {
							state = DONE;
							updateHeaderState();
							Log.v("pull to refresh gridview",
									"由DOne或者下拉刷新状态转变到done状态");
						}
					}
					// The checks run in sequence within one move, so DONE can become
					// PULL_TO_REFRESH here and get its padding below in the same event.
					if (state == DONE) {
						// done状态下向下滑动，转变到下拉刷新状态
						if (moveY - downY > 0) {
							state = PULL_TO_REFRESH;
							updateHeaderState();
						}
					}

					if (state == PULL_TO_REFRESH) {
						// Padding follows a third of the drag: headerHeight 60 and a 90 px drag
						// give -60 + 30 = -30, half the header showing.
						headerView.setPadding(
								0,
								-1
										* headerHeight
										+ (moveY - downY)
										/ 3,
								0, 0);
					}
					if (state == RELEASE_TO_REFRESH) {
						// A 240 px drag with headerHeight 60 gives 80 - 60 = 20 px of extra space
						// above the header.
						headerView.setPadding(0, (moveY - downY)
								/ 3
								- headerHeight, 0, 0);
					}
				}
				break;
			}
		}
		return super.onTouchEvent(event);

	}

}
