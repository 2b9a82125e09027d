/*
 * A horizontally scrolling adapter view that lays adapter items out in a row and recycles items
 * that leave the screen. Flings, D-pad keys and setSelection each start the Scroller and request a
 * layout. onLayout then turns the scroller position into nextX, clamps it to 0..maxX, and shifts
 * the children by currentX minus nextX through removeOffscreenViews, fillViews and positionItems
 * before storing nextX as currentX. leftViewIndex and rightViewIndex bracket the adapter items
 * that are attached, and displayOffset holds the first child's left edge. A queue of removed views
 * is passed back to adapter.getView as the convertView.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;

public class HorizontialListView extends AdapterView<ListAdapter> implements android.os.Handler.Callback{
/**
 * Pixel width of one page of displayNum items; computeScrollPosition adds one of these for each
 * full page before the selection.
 */
private int oneScreenWidth;

public static final String TAG = "HorizontialListView";
    protected ListAdapter adapter = null;

    /**
     * Scroll position the children are currently laid out for; onLayout moves the children by the
     * gap between this and nextX, then sets it to nextX.
     */
    protected int currentX = 0;
    /**
     * Target scroll position for the next layout pass, taken from the scroller and clamped to
     * 0..maxX in onLayout.
     */
    protected int nextX = 0;

    /**
     * Upper scroll bound; it stays Integer.MAX_VALUE until layoutRightViews places the last
     * adapter item, so scrolling right is unbounded before that.
     */
    private int maxX = Integer.MAX_VALUE;
    /**
     * Left coordinate of the first attached child: it grows when a left child is dropped, shrinks
     * when one is prepended, and moves by iDX in positionItems.
     */
    private int displayOffset = 0;
    protected Scroller scroller = null;
    private GestureDetector gestureDetector = null;

    private int displayNum = -1;

    AdapterView.OnItemSelectedListener itemSelectedListener = null;
    AdapterView.OnItemClickListener itemClickListener = null;
    boolean dataChanged = false;
    
    private Handler handler = null;
    WeakReference<Handler.Callback> callbackRef = null;
    
    private int childWidth = 0;
    
    /**
     * The context is cast to Activity to read the display width, so it must be an Activity, while
     * the superclass gets only the application context.
     */
    public HorizontialListView(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        Logger.debug(TAG, "HorizontialListView.miScreenWidth = " + screenWidth);
        if (context instanceof android.os.Handler.Callback) {
        callbackRef = new WeakReference<Handler.Callback>((android.os.Handler.Callback)context);
        }
        handler = new HorizontialHandler(this);
        initView();
    }

    /**
     * Puts the index window and all scroll state back to an empty row starting at item 0, with no
     * left item (-1), and makes a new Scroller and GestureDetector.
     */
    private synchronized void initView() {
        Logger.debug(TAG, "initView");
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        nextX = 0;
        maxX = Integer.MAX_VALUE;

        scroller = new Scroller(getContext());
        gestureDetector = new GestureDetector(getContext(), this.gestureListener);
    }

    /**
     * The last measured width is kept in childWidth; computeScrollPosition, key scrolling and
     * onLayout treat each item as that width.
     */
    private void addChild(View child, int iViewPos) {
    	Logger.debug(TAG, "iViewPos=" + iViewPos);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT);
        }
        
        // Inserts without requesting layout, because this runs inside onLayout; index 0 prepends
        // and -1 appends.
        if (!addViewInLayout(child, iViewPos, params, true)) {
        	Logger.error(TAG, "addViewInLayout child failed");
        }
        
        // AT_MOST with this view's own size lets the child pick any width up to the whole view.
        child.measure(
                MeasureSpec.makeMeasureSpec(this.getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(this.getHeight(), MeasureSpec.AT_MOST));
        childWidth = child.getMeasuredWidth();
    }

    /**
     * Appends to the right from the last child's right edge, then prepends to the left from the
     * first child's left edge; with no children both edges start at 0.
     */
    private void fillViews(int iDX) {
        Logger.debug(TAG, "iDX = " + iDX);
        int iEdge;
        
        int iChildCount = this.getChildCount();
        Logger.debug(TAG, "iChildCount=" + iChildCount);
        View child = getChildAt(iChildCount - 1);
        if (null != child) {
            iEdge = child.getRight();
        } else {
            iEdge = 0;
        }
        
        Logger.debug(TAG, "displayRightView, iEdge=" + iEdge);
        layoutRightViews(iEdge, iDX);

        View leftChild = this.getChildAt(0);
        if (leftChild != null) {
            iEdge = leftChild.getLeft();
        } else {
            iEdge = 0;
        }
        Logger.debug(TAG, "displayLeftView, iEdge=" + iEdge);
        layoutLeftViews(iEdge, iDX);
    }

    private void layoutLeftViews(int iLeftEdge, int iDX) {
        Logger.debug(TAG, "iLeftEdge = " + iLeftEdge + ",iDX = " + iDX + ", miLeftViewIndex = " + leftViewIndex);

        // Keeps prepending while the shifted left edge is still inside the view and an adapter
        // item remains to the left; poll gives null when the queue is empty, so the adapter then
        // builds a new view.
        while (iLeftEdge + iDX > 0 && leftViewIndex >= 0) {
            Logger.debug(TAG, "displayLeftView, getView from mqueueRemovedView ,miLeftViewIndex = " + leftViewIndex);
            View child = adapter.getView(leftViewIndex, mqueueRemovedView.poll(), this);

            addChild(child, 0);
            // The child is placed just left of the current edge and displayOffset moves left by
            // its width, so positionItems starts from the new first child.
            child.layout(iLeftEdge - child.getMeasuredWidth(), getPaddingTop(), iLeftEdge, getPaddingTop() + child.getMeasuredHeight());
            iLeftEdge -= child.getMeasuredWidth();
            leftViewIndex -= 1;
            setDisplayOffset(displayOffset - child.getMeasuredWidth());
            Logger.debug(TAG, "displayLeftView, miDisplayOffset = " + displayOffset);
            removeOffscreenViews(iDX);
            Logger.debug(TAG, "iLeftEdge=" + iLeftEdge);
        }
    }
    
    private void layoutRightViews(int iRightEdge, int iDX) {
        Logger.debug(TAG, "iRightEdge=" + iRightEdge + ",iDX=" + iDX);
        int iCount = adapter.getCount();
        int iLastIndex = iCount - 1;
        Logger.debug(TAG, "iCount=" + iCount + ",getWidth()=" + getWidth() + ",miRightViewIndex=" + rightViewIndex);
        // Keeps appending while the shifted right edge is short of the view width and items
        // remain; for example width 1000, iDX -300, items 200 wide from edge 0 adds items until
        // the edge reaches 1400.
        while ((iRightEdge + iDX) < getWidth() && rightViewIndex < iCount) {
        	Logger.debug(TAG, "displayRightView, getView from mqueueRemovedView ,miRightViewIndex = " + rightViewIndex);
        	
            View child = adapter.getView(rightViewIndex, mqueueRemovedView.poll(), this);
            if (null == child) {
            	Logger.error(TAG, "child is null!");
            	break;
            }
            addChild(child, -1);
            child.layout(iRightEdge, getPaddingTop(), iRightEdge + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
            iRightEdge += child.getMeasuredWidth();
            
            // Once the last item is placed the scroll bound becomes known: with currentX 0, width
            // 1000 and a final right edge of 1200, maxX is 200.
            if (rightViewIndex == iLastIndex) {
            	setMaxX(currentX + iRightEdge - getWidth());
            	Logger.debug(TAG, "miMaxX = " + maxX);
            }
            Logger.debug(TAG, "miRightViewIndex:" + rightViewIndex + ", miCurrentX:" + currentX + ",rightEdge:" + iRightEdge + ",getWidth():"+getWidth());
            rightViewIndex++;
            // remove offscreen views
            removeOffscreenViews(iDX);
            
        }
    }
    
    /**
     * Drops children that the pending shift iDX would push fully off either side, so that
     * fillViews and positionItems work only on visible ones.
     */
    private void removeOffscreenViews(int iDX) {
        Logger.debug(TAG, "iDX = " + iDX+ ",miLeftViewIndex = " + leftViewIndex);
        View child = this.getChildAt(0);
        // A left child is gone once its right edge after the shift is at or below 0; each removal
        // moves leftViewIndex right and displayOffset by the child's width.
        while (child != null && (child.getRight() + iDX) <= 0) {
        	
        	Logger.debug(TAG, "child.getRight()=" + child.getRight());
            this.setDisplayOffset(displayOffset + child.getMeasuredWidth());
            Logger.debug(TAG, "miDisplayOffset = " + displayOffset);
            
            //将图一个控件的缓存起来
            if (!mqueueRemovedView.contains(child)) {
            	mqueueRemovedView.offer(child);
            	Logger.debug(TAG, "mqueueRemovedView save the view and removeViewInLayout");
            }
            this.removeViewInLayout(child);
            leftViewIndex++;
            child = this.getChildAt(0);

        }

    	Logger.debug(TAG, "miLeftViewIndex=" + leftViewIndex);
        Logger.debug(TAG, "getChildCount()=" + getChildCount());
        child = this.getChildAt(getChildCount() - 1);
        // A right child is gone once its shifted left edge reaches the width; for example width
        // 1000, iDX -300: a child at 1250 stays (950), one at 1400 goes (1100).
        while (child != null && child.getLeft() + iDX >= getWidth()) {
        	Logger.debug(TAG, "child.getLeft() = " + child.getLeft());
            if (!mqueueRemovedView.contains(child)) {
            	mqueueRemovedView.offer(child);
            	Logger.debug(TAG, "mqueueRemovedView save the view and removeViewInLayout");
            }
            this.removeViewInLayout(child);
            rightViewIndex--;
            Logger.debug(TAG, "getChildCount()=" + getChildCount());
            child = this.getChildAt(getChildCount() - 1);
        }
        
        Logger.debug(TAG, "mqueueRemovedView size = " + mqueueRemovedView.size());
        Logger.debug(TAG, "miRightViewIndex=" + rightViewIndex);
        
    }

    /**
     * Clears state and children and then requests layout, so the next onLayout refills the row
     * from item 0.
     */
    final synchronized void reset() {
        Logger.debug(TAG, "reset");
        this.initView();
        this.removeAllViewsInLayout();
        this.requestLayout();
    }

    /**
     * Moves displayOffset by iDX and lays all children edge to edge from there; with no children
     * it returns before touching displayOffset.
     */
    private void positionItems(int iDX) {
        Logger.debug(TAG, "iDX=" + iDX);
        int iChildCount = this.getChildCount();
        Logger.debug(TAG, "iChildCount=" + iChildCount);
        if (iChildCount <= 0) {
            return;
        }
        this.setDisplayOffset(this.displayOffset + iDX);
        Logger.debug(TAG, "positionItems, miDisplayOffset = " + displayOffset);
        //以当前第一个可见item的索引起点准备摆放
        int iLeft = displayOffset;
        
        for (int iIndex = 0; iIndex < iChildCount; iIndex++) {
            View child = this.getChildAt(iIndex);
            if (null == child) {
            	Logger.error(TAG, "child is null!");
            	return;
            }
            int iChildWidth = child.getMeasuredWidth();
            Logger.debug(TAG, "left=" + iLeft + ", childwidth=" + iChildWidth);
            child.layout(iLeft, this.getPaddingTop(), iLeft + iChildWidth, this.getPaddingTop()
                    + child.getMeasuredHeight());
            iLeft += iChildWidth;
        }
    }

    private void setDisplayOffset(int iOffset) {
         displayOffset = iOffset;
    }

    private void setMaxX(int iMaxX) {
         maxX = iMaxX;
    }
 
    private void setCurrentX(int iCurrentX) {
         currentX = iCurrentX;
    }

    final void setNextX(int iNextX) {
         nextX = iNextX;
    }

    private int screenWidth = 0;
    private Handler messageHandler = null;
    int leftViewIndex = -1;
    private int rightViewIndex = 0;
    private int selectedPosition = 0;
    /**
     * Views removed from either side, handed back to the adapter as convertView when items are
     * added.
     */
    private Queue<View> mqueueRemovedView = new LinkedList<View>();
    
    /**
     * Tries to keep the selected item two slots from the left edge, or shows the last displayNum
     * items near the end. If displayNum is unset, it only returns the pixel delta from currentX to
     * selected minus 2 slots. Otherwise it writes currentX, nextX and both view indices directly and returns 0. For
     * example, with total 20, displayNum 5, selected 8 and childWidth 200, iStart is 6 and
     * iCurrentX is (9 % 5 + 2) * 200 = 1200.
     */
    private int computeScrollPosition(int iSelectedPosition) {
        int iStart = 0;
        int iCurrentX = 0;
        
        if (displayNum < 0) {
        	Logger.error(TAG, "miDisplayNum < 0");
        	
        	return (iSelectedPosition - 2) * getChildWidth() - currentX;
        } else {
	        if (oneScreenWidth <= 0) {
	        	Logger.error(TAG, "mOneScreenPixel <= 0");
	        }
	        int iTotal = getAdapter().getCount();
	        Logger.debug(TAG, "iSelectedPosition = " + iSelectedPosition + ", iTotal = " + iTotal + " ,miDisplayNum = " + displayNum);
	        
	        // 当前选中的元素靠近第一个元素的情况
	        if (iSelectedPosition <= 2) {
	        	iStart = 0;
	        } else if (iSelectedPosition > 2 && iSelectedPosition < (iTotal - 2)){
	        	if (iTotal - (iSelectedPosition - 2) >= displayNum) {
	        		iStart = iSelectedPosition - 2;
	        	} else {
	        		iStart = iTotal - displayNum;
	        	}
	        } else if (iSelectedPosition >= (iTotal - 2) && iTotal >= displayNum){
	        	iStart = iTotal - displayNum;
	        } else {
	        	iStart = 0;
	        }
	        
	        if (iTotal <= displayNum) {
	        	iCurrentX = 0;
	        } else if (iSelectedPosition <= displayNum - 1) {
	        	if (iSelectedPosition <= 2) {
	        		iCurrentX = 0;
	        	} else if (iTotal - (iSelectedPosition - 2) >= displayNum){
	        		iCurrentX = (iSelectedPosition - 2) % displayNum * getChildWidth();
	        	} else {
	        		iCurrentX = (iTotal - displayNum) * getChildWidth();
	        	}
	        } else if (iSelectedPosition <= (iTotal - displayNum)){
	        	// For example displayNum 5, selected 9 and childWidth 200: (9 + 1) % 5 is 0, so
	        	// iCurrentX = (10 - 5) / 5 pages plus (12 % 5) * 200 = oneScreenWidth + 400.
	        	if ((iSelectedPosition + 1) % displayNum == 0){
	        		iCurrentX = (iSelectedPosition + 1 - displayNum) / displayNum * oneScreenWidth + ((iSelectedPosition + 1) + 2) % displayNum * getChildWidth();
	        	} else {
		        	iCurrentX = (iSelectedPosition + 1 - displayNum) / displayNum * oneScreenWidth + ((iSelectedPosition + 1) % displayNum + 2) * getChildWidth();
	        	}
	        } else if (iSelectedPosition <= (iTotal - 1)){
	        	// Near the end the row is pinned to its last page: total 20, displayNum 5 and
	        	// width 200 give 15 * 200 = 3000.
	        	iCurrentX = (iTotal - displayNum) * getChildWidth();
	        } else {
	        	iCurrentX = 0;
	        }
	        
	        Logger.debug(TAG, "iSelectedPosition = " + iSelectedPosition + ", iStart = " + iStart + " ,iCurrentX = " + iCurrentX + ", miNextX = " + nextX);
	        
	        setCurrentX(iCurrentX);
	        setNextX(iCurrentX);
	        // The window restarts at iStart, with the left index one below it, so the next layout
	        // builds the row from that item.
	        setRightViewIndex(iStart);
	        setLeftViewIndex(iStart-1);
        }
        // Returning 0 makes setSelection start a zero-distance scroll, which only requests a
        // layout with the currentX and indices written above.
        return 0;
    }

    public int getScreenWidth(){
        return screenWidth;
    }
    
    public  synchronized void smoothScrollBy(int iX) {
        Logger.debug(TAG, "miNextX=" + nextX + ",iX=" + iX);
        // Starts from currentX with the scroller's default duration; requestLayout makes onLayout
        // read the scroller's progress.
        this.scroller.startScroll(this.currentX, 0, iX, 0);
        requestLayout();
    }
    
    private DataSetObserver dataSetObserver = new HorizontialDataObserver(this);
    @Override
    public void setAdapter(ListAdapter listAdapter) {
        Logger.debug(TAG, "setAdapter");
        if (adapter != null) {
            this.adapter.unregisterDataSetObserver(this.dataSetObserver);
        }
        this.adapter = listAdapter;
        this.adapter.registerDataSetObserver(this.dataSetObserver);
        this.reset();
    }

    private GestureDetector.OnGestureListener gestureListener = new HorizontialGestureListener(this);

    protected boolean onDown(MotionEvent evt) {
        Logger.debug(TAG, "onDown");
        // Stops any running scroll as soon as a touch lands, so the next layout keeps the row
        // where it is.
        scroller.forceFinished(true);
        return true;
    }

    long mlLastClickTime = 0;
    protected boolean onFling(MotionEvent evt, MotionEvent evtMove, float iVelocityX, float iVelocityY) {
    	
    	Logger.debug(TAG, "iVelocityX="+ iVelocityX +",iVelocityY="+iVelocityY);
    	Logger.error(TAG, "mlLastClickTime = "+ mlLastClickTime + ", System.currentTimeMillis() - mlLastClickTime = " + (System.currentTimeMillis() - mlLastClickTime));
		mlLastClickTime = System.currentTimeMillis();
		
		// Negated because a fling to the left (negative velocity) must raise the scroll x; with a
		// 1280-pixel screen the cap below is 960.
		int iVX = (int) -iVelocityX;
		Logger.debug(TAG, "before onFling , vX : " + iVX + ", velocityY : " + iVelocityY + ",miMaxX :"+ maxX);
		// 最大滑动速度取0.75倍屏宽，屏宽无效时为1000
        int iMaxVelocity;
        if (getScreenWidth() > 0) {
        	iMaxVelocity = (int) (getScreenWidth() * 0.75);
        } else {
        	iMaxVelocity = 1000;
        }
        
		if (iVX > iMaxVelocity) {
			iVX = iMaxVelocity;
		}
		if (iVX < -iMaxVelocity) {
			iVX = -iMaxVelocity;
		}
		
    	Logger.debug(TAG, "miNextX=" + nextX + ",miMaxX=" + maxX +", vX = " + iVX);
    	
        synchronized(HorizontialListView.this){
            // The fling starts from nextX and the scroller keeps its end between 0 and maxX.
            scroller.fling(nextX, 0, iVX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View getSelectedView() {
        // Returns a new view built by the adapter with no convertView, not the child that is on
        // screen.
        return adapter != null ? adapter.getView(selectedPosition, null, this) : null;
    }

    public void setLeftViewIndex(int iCurLeftViewIndex) {
    	Logger.debug(TAG, "setLeftViewIndex = "+iCurLeftViewIndex);
        leftViewIndex = iCurLeftViewIndex;
    }

    public int getChildWidth() {
    	Logger.debug(TAG, "miChildWidth=" + childWidth);
        return childWidth;
    }

    public void setRightViewIndex(int iCurRightViewIndex) {
    	Logger.debug(TAG, "setRightViewIndex = "+iCurRightViewIndex);
        rightViewIndex = iCurRightViewIndex;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes only to the gesture detector and its result is returned; super is not
        // called, so children do not receive touches through this path.
        boolean handled = gestureDetector.onTouchEvent(ev);
        Logger.debug(TAG, "bHandled=" + handled);
        return handled;
    }

    @Override
    protected synchronized void onLayout(boolean bChanged, int iLeft, int iTop, int iRight,
            int iBottom) {
    	Logger.debug(TAG, "bChanged="+bChanged
    				+",iLeft="+iLeft
    				+",iTop="+iTop
    				+",iRight="+iRight
    				+",iBottom="+iBottom);
        super.onLayout(bChanged, iLeft, iTop, iRight, iBottom);

        if (this.adapter == null) {
        	Logger.error(TAG, "mAdapter is null!");
            return;
        }
        
        Logger.debug(TAG, "mbDataChanged="+ dataChanged);
        // After a data change all children are rebuilt from item 0, and the old currentX becomes
        // the target, so this same pass scrolls the rebuilt row back to it.
        if (dataChanged) {
        	Logger.debug(TAG, "miCurrentX=" + currentX +",miNextX=" + nextX);
            int iOldCurrentX = currentX;
            this.initView();
            this.removeAllViewsInLayout();
            this.setNextX(iOldCurrentX);
            dataChanged = false;
        }

        if (scroller.computeScrollOffset()) {
            int iScrollx = scroller.getCurrX();
            Logger.debug(TAG, "mScroller.getCurrX() = " + iScrollx +", miNextX = " + nextX);
            // One pass moves nextX by at most 1.1 screen widths: with a 1280-pixel screen a jump
            // of 3000 advances nextX by only 1408.
            if (iScrollx - nextX >= screenWidth * 1.1) {
                setNextX(nextX + (int) (screenWidth * 1.1));
            } else if (iScrollx - nextX <= -screenWidth * 1.1){
                setNextX(nextX - (int) (screenWidth * 1.1));
            } else {
                setNextX(iScrollx);
            }
            // If the scroller has finished but nextX has not reached it yet, a zero-length scroll
            // marks it unfinished again, so later passes keep stepping.
            if (nextX != iScrollx && scroller.isFinished()) {
                scroller.startScroll(iScrollx, 0, 0, 0);
            }
            
            Logger.debug(TAG, "miNextX = " + nextX + ", miRightViewIndex = " + rightViewIndex);
        }

        Logger.debug(TAG, "miNextX=" + nextX + ",miMaxX="+ maxX + ", miCurrentX = " + currentX);
        
        // Reaching maxX while items are still missing on the right widens the bound: count 20,
        // rightViewIndex 15 and width 200 add 4 * 200 = 800.
        if (nextX >= maxX) {
        	Logger.debug(TAG, "Max, miRightViewIndex = " + rightViewIndex + ", getCount = " + adapter.getCount() + ",getChildWidth() = " + getChildWidth());
            if (rightViewIndex < adapter.getCount() - 1) {
            	if (getChildWidth() == 0) {
            		Logger.error(TAG, "getChildWidth() is 0");
            	}
            	setMaxX(maxX + (adapter.getCount() - 1 - rightViewIndex) * getChildWidth());
            } else if (rightViewIndex == (adapter.getCount() - 1)){
	        	View child = getChildAt(getChildCount() - 1);
	        	
	        	// When the last item is attached but runs past the right edge, the bound grows by
	        	// the overflow so that item can be scrolled fully into view.
	        	if (null != child && child.getRight() > getWidth()) {
	        		setMaxX(maxX + child.getRight() - getWidth());
	        	}
            }
        	
        	setNextX(maxX);
            scroller.forceFinished(true);
        }
        
        if (nextX < 0) {
        	setNextX(0);
            scroller.forceFinished(true);
        }
        
        View child = getChildAt(0);
        // When both positions are 0 but the children are already shifted, nextX is set from where
        // they really are and currentX is set to match, so iDX is 0 and nothing moves:
        // leftViewIndex 4, width 200 and first left -50 give 1050.
        if (null != child && nextX == 0 && currentX == 0) {
        	
            if (leftViewIndex == -1 && child.getLeft() < 0) {
            	setNextX(-child.getLeft());
            } else if (leftViewIndex >= 0) {
            	setNextX((leftViewIndex + 1) * getChildWidth() - child.getLeft());
            }
            
        	setCurrentX(nextX);
        }

    	Logger.debug(TAG, "miCurrentX=" + currentX + ",miNextX=" + nextX);
    	// Positive iDX moves the children right and negative moves them left; removal, filling and
    	// positioning must all use this same value before currentX is updated.
    	int iDX = currentX - nextX;
    	
    	Logger.debug(TAG, "before change iDX = " + iDX);
    	
    	

        removeOffscreenViews(iDX);
        fillViews(iDX);
        positionItems(iDX);
        setCurrentX(nextX);

        // While the scroller is still running, scrollTask is posted so that the scroll continues.
        if (!scroller.isFinished()) {
            this.post(this.scrollTask);
        }

        if (messageHandler != null) {
        	Logger.debug(TAG, "iRightViewIndex=" + rightViewIndex);
            messageBundle.putInt("rightIndex", rightViewIndex);
            Message msg = messageHandler.obtainMessage(0);
            msg.setData(messageBundle);
        
            if (handler != null) {
            	msg.sendToTarget();;
            }
        }
    }

    private Bundle messageBundle = new Bundle();
    private Runnable scrollTask = new HorizontialRelayoutTask(this);
    
    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.itemSelectedListener = onItemSelectedListener;
    }
    
    @Override
    public void setSelection(int iPosition) {
    	Logger.debug(TAG, "setSelection, iPosition=" + iPosition);
        ListAdapter listAdapter = getAdapter();
        if (null == listAdapter) {
        	Logger.error(TAG, "listAdapter is null!");
        	return;
        }
        Logger.debug(TAG, "miChildWidth="+childWidth);
        // Nothing has been measured yet when childWidth is 0, so a selection made before the first
        // layout is ignored.
        if (0 == childWidth) {
        	Logger.debug(TAG, "miChildWidth is 0!");
        	return;
        }
        
        int iTotalCount = listAdapter.getCount();
        Logger.debug(TAG, "iTotalCount =  " + iTotalCount);
        // Positions outside 0..count-1 and empty adapters leave selectedPosition unchanged.
        if (iTotalCount > 0 && iPosition >= 0 && iPosition < iTotalCount) {
        	selectedPosition = iPosition;
        	smoothScrollBy(computeScrollPosition(selectedPosition));
		}
    }

	@Override
	public boolean handleMessage(android.os.Message msg) {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The D-pad moves the row by one item width in either direction; the event is still passed
		// on to super.
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			smoothScrollBy(-getChildWidth());		
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			smoothScrollBy(getChildWidth());
			
			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
