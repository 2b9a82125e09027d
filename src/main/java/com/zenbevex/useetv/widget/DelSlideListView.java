/*
 * ListView whose ScrollLinerLayout rows slide left to uncover a delete area deleteWidth pixels
 * wide. onTouch feeds events to a GestureDetector. onDown notes where the finger landed, onScroll
 * starts and tracks a horizontal slide when the SlidePositionListener allows it, and a release in
 * onTouch snaps the row open or shut. onTouchEvent blocks list scrolling in the meantime.
 */
package com.zenbevex.useetv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.zenbevex.useetv.R;

/**
 * 擴充套件ListViw，支援側滑刪除
 * 
 */
public class DelSlideListView extends ListView implements GestureDetector.OnGestureListener,
		View.OnTouchListener {
	/**
	 * True while one row is held open showing its delete area.
	 */
	public boolean opened = false;
	private boolean sliding = false;
	private boolean touchLocked = false;
	private boolean scrollBlocked = false;

	private float downX = 0.0f;

	public boolean slideStarted = false;
	private int downPosition = 0;

	private ScrollLinerLayout currentRow = null;
	private GestureDetector gestureDetector = null;

	private int deleteWidth = 0;

	/**
	 * Row index relative to the first visible child, not an adapter position; -1 after a row
	 * closes.
	 */
	private int expandedPosition = 0;

	private float flingX, flingY;

	private SlideStartListener slideStartListener;
	private SlidePositionListener slidePositionListener;

	public DelSlideListView(Context context) {
		super(context);
		init(context);
	}

	public DelSlideListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DelSlideListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.gestureDetector = new GestureDetector(context, this);
		this.gestureDetector.setIsLongpressEnabled(false);

		deleteWidth = (int) getResources().getDimension(
				R.dimen.timeline_action_width);
		this.setOnTouchListener(this);
	}

	public void setSlidePositionListener(SlidePositionListener listener) {
		slidePositionListener = listener;
	}

	public boolean isTouchLocked() {
		return touchLocked;
	}

	public void reset() {
		expandedPosition = -1;
		opened = false;

		sliding = false;

		if (currentRow != null) {
			currentRow.startScrollTo(0);
		}
	}

	public boolean onDown(MotionEvent e) {
		if (slideStartListener != null)
			slideStartListener.onSlideStart();

		downX = e.getX();
		downPosition = this.pointToPosition((int) e.getX(), (int) e.getY());
		int childIndex = downPosition - this.getFirstVisiblePosition();
		
		if (currentRow != null) {
			currentRow.abortScroll();
			currentRow.setPressable(true);
		}
		
		// Touching a row other than the open one only closes that row; returning true makes
		// onTouch consume the down event.
		if (opened && childIndex != expandedPosition) {
			opened = false;

			if (currentRow != null) {
				currentRow.startScrollTo(0);
				currentRow.setPressable(false);
			}

			expandedPosition = childIndex;
			sliding = false;

			return true;
		} else {
			slideStarted = false;
			expandedPosition = childIndex;
			sliding = false;
			scrollBlocked = false;

			return false;
		}
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		flingX = velocityX;
		flingY = velocityY;
		return false;
	}

	public void onLongPress(MotionEvent motionevent) {

	}

	/**
	 * Measures the height AT_MOST a huge value, so the list takes the full height of all its rows
	 * instead of a scrolling viewport.
	 */
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(
				widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
						MeasureSpec.AT_MOST));
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (scrollBlocked && !sliding) {
			if (currentRow != null) {
				currentRow.startScrollTo(0);
			}
			return false;
		}

		if (sliding) {
			if (currentRow != null) {
				int scrollx = 0;
				// The offset is the finger's leftward travel from downX, plus deleteWidth for a
				// row that started open. With deleteWidth 120 and a 50 pixel move to the right,
				// the offset is 70. Offsets outside 0..deleteWidth are ignored.
				scrollx = (int) (downX - e2.getX());
				if (opened)
					scrollx += deleteWidth;
				if (scrollx >= 0 && scrollx <= deleteWidth)
					currentRow.scrollBy(scrollx - currentRow.getScrollX(), 0);
			}
		} else if (Math.abs(distanceX) > Math.abs(distanceY)) {
			// refuse vertical scrolling
			int childIndex = pointToPosition((int) e2.getX(), (int) e2.getY())
					- getFirstVisiblePosition();
			if (childIndex == expandedPosition) {
				// slidePositionListener must be set before any horizontal drag reaches this call.
				if (slidePositionListener.canSlide(childIndex)) {
					currentRow = (ScrollLinerLayout) getChildAt(childIndex);
					if (currentRow != null) {
						int scrollx = 0;
						scrollx = (int) (downX - e2.getX());
						if (opened)
							scrollx += deleteWidth;

						// A slide begins only while the vertical step stays under 5 pixels.
						if (scrollx >= 0 && scrollx <= deleteWidth
								&& Math.abs(distanceY) < 5.0f) {
							slideStarted = true;
							sliding = true;
							scrollBlocked = false;

							currentRow.setPressable(false);
							currentRow.scrollBy((int) (e1.getX() - e2.getX()),
									0);
						}
					}
				}
			}
		}
		// Returning true while sliding makes onTouch consume the move events, so the list does not
		// scroll.
		return sliding;

	}

	public void onShowPress(MotionEvent e) {

	}

	public boolean onSingleTapUp(MotionEvent e) {
		boolean handled = false;
		// A tap while a row is open only closes that row, and the tap is consumed.
		if (opened) {
			expandedPosition = -1;
			opened = false;
			currentRow.startScrollTo(0);

			sliding = false;

			handled = true;
		}
		return handled;
	}

	public boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;
		if (isTouchLocked())
			return false;

		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			int scrollx = 0;
			scrollx = (int) (downX - event.getX());

			if (sliding) {
				if (!opened) {
					// Releasing a closed row after a drag of at least half of deleteWidth opens it
					// fully and reports its index. With deleteWidth 120, a 70 pixel drag opens the
					// row and a 40 pixel drag snaps it back. A row that was already open always
					// closes on release after a slide.
					if (scrollx >= deleteWidth / 2) {
						currentRow.startScrollTo(deleteWidth);
						expandedPosition = downPosition
								- getFirstVisiblePosition();
						opened = true;
						slidePositionListener.onSlideTo(expandedPosition);

					} else {
						expandedPosition = -1;
						opened = false;
						currentRow.startScrollTo(0);
					}
				} else {
					expandedPosition = -1;
					opened = false;
					currentRow.startScrollTo(0);
				}

				sliding = false;

				handled = true;
			} else
				handled = this.gestureDetector.onTouchEvent(event);
		} else {
			handled = this.gestureDetector.onTouchEvent(event);
		}

		return handled;
	}

	public boolean onTouchEvent(MotionEvent ev) {
		if (sliding || opened)
			return true;

		return super.onTouchEvent(ev);
	}
}
