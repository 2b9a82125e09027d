/*
 * A ScrollGridView that, after drawing its children, draws a line in R.color.gridview_line_color
 * along the top edge of each visible cell.
 */
package com.zenbevex.useetv.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zenbevex.useetv.R;

public class LineGridView extends ScrollGridView {

	public LineGridView(Context context) {
		super(context);
	}

	public LineGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LineGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	 protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		View localView = getChildAt(0);
		// Nothing is drawn before layout or when there are no children; the column count needs a
		// first cell to measure.
		if ((getWidth() == 0) || (getChildAt(0) == null)) {
			return;
		}
		 
		// Columns are grid width divided by first cell width, for example 600 / 200 = 3.
		int column = getWidth() / localView.getWidth();
		int childCount = getChildCount();
		Paint localPaint;
		localPaint = new Paint();
		localPaint.setStyle(Paint.Style.STROKE);
		localPaint.setColor(getContext().getResources().getColor(
				R.color.gridview_line_color));
		
		for (int iLoop = 0; iLoop < childCount; iLoop++) {
			View cellView = getChildAt(iLoop);

			// The last cell of a full row.
			if (((iLoop + 1) % column) == 0) {
				canvas.drawLine(cellView.getLeft(),
						cellView.getTop(), cellView.getRight(),
						cellView.getTop(), localPaint);
			}
			
			else  if (((iLoop + 1) > (childCount - (childCount % column)))) {
				// A cell in the trailing partial row. With 7 children and 3 columns, 7 - 7 % 3 =
				// 6, so only index 6 (iLoop + 1 = 7) lands here.
				canvas.drawLine(cellView.getLeft(),
						cellView.getTop(), cellView.getRight(),
						cellView.getTop(), localPaint);
			}
			else {
				// Every other cell.
				canvas.drawLine(cellView.getLeft(),
						cellView.getTop(), cellView.getRight(),
						cellView.getTop(), localPaint);
				canvas.drawLine(cellView.getLeft(),
						cellView.getTop(), cellView.getRight(),
						cellView.getTop(), localPaint);
			}

		}
	}
	
}
