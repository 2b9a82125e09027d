/*
 * ViewGroup that arranges its children left to right and starts a new row when the next child
 * would pass the available width, leaving 10 pixels between children and between rows. onMeasure
 * measures each child unconstrained and wraps at DisplayHelper.scaleSize(1104). onLayout repeats
 * the same arithmetic but wraps at the group's own width, r - l. Each child's row offset is
 * computed from that child's own height.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

public class AutoWrapViewGroup extends ViewGroup {

	//传递一个context没有style
	public AutoWrapViewGroup(Context context) {
		super(context);
	}

	//传递一个context和属性集
	public AutoWrapViewGroup(Context context, AttributeSet attr) {
		super(context,attr);
	}
	
	//确定子View的位置，超出宽度时换行
	//参数分别为：是否有变换，左上右下
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		Logger.debug("AutoWrapViewGroup", "changed = " + changed + " left = " + l 
				+ " top = " + t + " right = " + r + " botom = " + b );
		// orderedW is the current child's right edge including its trailing gap, orderedH is its
		// bottom edge, and count is the 1-based row number. Example: width 300 and children of
		// 100x40 put the first at (10,10)-(110,50). The third pushes orderedW to 330, which is
		// more than 300, so it wraps to (10,60)-(110,100) in row 2.
		int w = 0, h = 0,orderedW = 0,orderedH = 0,count = 1;
 		int spaceBetween = 10;//之间的间隔
 		int childCount = getChildCount();
 		View iterator;
 		for(int i = 0; i < childCount; i++) {
 			iterator = getChildAt(i);
 			w = iterator.getMeasuredWidth();
 			h = iterator.getMeasuredHeight();
 			orderedW += w + spaceBetween;
 			orderedH = spaceBetween * (count) + h * count;
 			if(orderedW > r - l) {
 				orderedW  = w + spaceBetween;
 				orderedH = spaceBetween * (count + 1) + h * (count + 1);
 				count++;
 			}
 			iterator.layout(orderedW - w, orderedH - h, orderedW, orderedH);
 		}
		
	}


	//测量子View的大小，然后测量自己的大小
	//参数分别为：宽、高的测量规格
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
 		Logger.debug("AutoWrapViewGroup", "widthMeasureSpec = " + widthMeasureSpec + " heightMeasureSpec" + heightMeasureSpec);

		//遍历子View
 		int w = 0, h = 0, orderedW = 0,orderedH = 0,count = 1;
 		int spaceBetween = 10;//之间的间隔
 		int childCount = getChildCount();
 		View iterator;
 		for(int i = 0; i < childCount; i++) {
 			iterator = getChildAt(i);
 			//测量子View
 			iterator.measure(0, 0);
 			w = iterator.getMeasuredWidth();
 			h = iterator.getMeasuredHeight();
 			orderedW += w + spaceBetween;
 			orderedH = spaceBetween * (count) + h * count;
 			if(orderedW > DisplayHelper.scaleSize(1104)) {
 				orderedW  = w + spaceBetween;
 				orderedH = spaceBetween * (count + 1) + h * (count + 1);
 				count++;
 			}
 		}
 		// finalW is the right edge of the last row, not of the widest row. finalH adds one more
 		// child height and one gap below the last bottom edge, so with no children the request is
 		// 0 wide and 10 tall.
 		int finalW = orderedW; 
 		int finalH = orderedH + h + spaceBetween;
		//测量自己的大小
		setMeasuredDimension(resolveSize(finalW, widthMeasureSpec), resolveSize(finalH, heightMeasureSpec));
	}

}
