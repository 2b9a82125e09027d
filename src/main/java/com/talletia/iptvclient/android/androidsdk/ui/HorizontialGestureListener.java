/*
 * Turns gestures on a HorizontialListView into actions on that view, reading and writing its
 * package-level fields directly. Down and fling pass straight to the view's own handlers, and a
 * scroll shifts nextX by the scroll distance and requests layout. A confirmed single tap finds the
 * child under the touch point, reports its adapter position to any click and selection listeners,
 * then smooth-scrolls so that child fits inside the view's width.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class HorizontialGestureListener extends GestureDetector.SimpleOnGestureListener{
	
	final HorizontialListView gestureView;
	
	HorizontialGestureListener(HorizontialListView gestureView){
		 this.gestureView=gestureView;
	}
	
	
	@Override
	public boolean onDown(MotionEvent e) {
		Logger.debug("HorizontialListView", "onDown");
		return gestureView.onDown(e);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		 Logger.debug("HorizontialListView","fVelocityX=" + velocityX  + ",fVelocityY=" + velocityY);
		return gestureView.onFling(e1, e2, velocityX, velocityY);
	}
	
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		gestureView.mlLastClickTime =System.currentTimeMillis();
		
		Logger.debug("HorizontialListView","onScroll: mlLastClickTime=" + gestureView.mlLastClickTime);
		
		// GestureDetector reports distanceX as previous minus current x, so dragging the finger
		// left gives a positive value and increases nextX.
		gestureView.setNextX(gestureView.nextX + (int) distanceX);
		
		Logger.debug("HorizontialListView","miNextX=" + gestureView.nextX);
		
		gestureView.requestLayout();
		return true;
	}
	
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		Logger.debug("HorizontialListView","onSingleTapConfirmed");
		Rect viewRect = new Rect();
		int child = gestureView.getChildCount();
		for(int i = 0; i < child; i++){
			View childView = gestureView.getChildAt(i);
			if(childView == null){
				Logger.warning("HorizontialListView","child is null!");
				continue;
			}
			viewRect.set(childView.getLeft(), childView.getTop(), childView.getRight(), childView.getBottom());
			
		
			if(viewRect.contains((int) e.getX(), (int) e.getY()) == true){
				Logger.debug("HorizontialListView","onSingleTapConfirmed, viewRect.left = " + viewRect.left + ", viewRect.right = " + viewRect.right 
						+ ", e.getX = " + e.getX());
				Logger.debug("HorizontialListView","onSingleTapConfirmed, item index=" + i);
				if(gestureView.itemClickListener != null){
					// The adapter position is leftViewIndex + 1 + i: with leftViewIndex 4 and the
					// third visible child (i = 2), both listeners receive position 7 and that
					// item's id.
					gestureView.itemClickListener.onItemClick(gestureView, childView, gestureView.leftViewIndex + 1 + i, gestureView.adapter.getItemId(gestureView.leftViewIndex + 1 + i));
				}
				
				if(gestureView.itemSelectedListener != null){
					gestureView.itemSelectedListener.onItemSelected(gestureView, childView, gestureView.leftViewIndex + 1 + i, gestureView.adapter.getItemId(gestureView.leftViewIndex + 1 + i));
				}
				
				
				// 点中的子项超出可见区域时，滚动使其完整显示
				int scroller = 0;
				// A child cut off on the right scrolls by its overflow, e.g. right edge 1300 in a
				// 1280-wide view gives 20; a negative left edge replaces that with its own
				// negative value; a fully visible child scrolls by 0.
				if(viewRect.right > gestureView.getWidth()){
					scroller = viewRect.right - gestureView.getWidth();
				}
				if(viewRect.left < 0){
					scroller = viewRect.left;
				}
				Logger.debug("HorizontialListView","onSingleTapConfirmed, scroller = " + scroller);
				gestureView.smoothScrollBy(scroller);
				break;
			}
		}
		return true;
	}
	
}
