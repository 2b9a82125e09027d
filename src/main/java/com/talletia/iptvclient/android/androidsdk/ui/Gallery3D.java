/*
 * Gallery that gives its children a 3D look through a per-child matrix transformation. Each child
 * is rotated about the Y axis in proportion to its distance from centerX, which onSizeChanged
 * sets, and children near the center are also translated along Z. Drawing order is changed so the
 * selected item is drawn last. A fling becomes a single DPAD left or right step, and
 * pointToPosition is replaced by a hit test that scans children from last to first. Children must
 * be ImageViews, because the transform casts to ImageView and uses their LayoutParams width and
 * height as the pivot.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;

public class Gallery3D extends Gallery {
    private int centerX;
    private Camera camera = new Camera();
    /**
     * Values above 0 tilt every off-center child by exactly this angle; the default -1 selects
     * angles proportional to distance, capped at maxRotation.
     */
    private int fixedAngle = -1;//fixed angle for side images
    private int maxRotation = 50;
    /**
     * Base Z translation for children rotated less than maxRotation; applyTransform adds 1.5 per
     * degree of rotation to it.
     */
    private int zDepth = -60;
    /**
     * Copy of the value passed to setSpacing; pointToPosition reads it to handle overlapping
     * children.
     */
    private int spacing = 0;
    /**
     * Reused by pointToPosition so it does not allocate a new Rect on each call.
     */
    private Rect hitRect;
    
    public Gallery3D(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Static transformations make the framework ask getChildStaticTransformation for each
        // child, and custom drawing order routes through getChildDrawingOrder.
        this.setStaticTransformationsEnabled(true);
        this.setChildrenDrawingOrderEnabled(true);
    }

    public Gallery3D(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setStaticTransformationsEnabled(true);
        this.setChildrenDrawingOrderEnabled(true);
    }

    public Gallery3D(Context context) {
        super(context);
        this.setStaticTransformationsEnabled(true);
        this.setChildrenDrawingOrderEnabled(true);
    }

    private int getCenter()
    {
        // Example: width 800 with left padding 20 and right padding 40 gives 370 + 20 = 390.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
    }
    
    private int getViewCenter(View view)
    {
        return view.getLeft() + view.getWidth() / 2;
    }
    
    /**
     * Shares one Camera across all children, so the method is synchronized and wraps its work in
     * save and restore to leave the camera unchanged for the next child. Children rotated less
     * than maxRotation move along Z by zDepth + 1.5 * |angle|, which is -60 at 0 degrees and 0 at
     * 40 degrees. Pre-translating by minus half the size and post-translating back makes the
     * rotation turn about the image center.
     */
    private synchronized void applyTransform(ImageView child, Transformation transformation, int rotateAngle) {
        camera.save();
        Matrix imageMatrix = transformation.getMatrix();
        int imageHeight = child.getLayoutParams().height;
        int imageWidth = child.getLayoutParams().width;
        int rotate = Math.abs(rotateAngle);
        camera.translate(0.0f, 20.0f, 0.0f);
        // push images near the center further back along the z axis
        if (rotate < maxRotation) {
            float depth = (float) (zDepth + rotate * 1.5);
            camera.translate(0.0f, 0.0f, depth);
        }
        // do a y-axis rotation
        camera.rotateY(rotateAngle);
        camera.getMatrix(imageMatrix);
        imageMatrix.preTranslate(-(imageWidth / 2), -(imageHeight / 2));
        imageMatrix.postTranslate(imageWidth / 2, imageHeight / 2);
        camera.restore();
    }

    /**
     * Draws children before the selected one in natural order and reverses the rest, so the
     * selected child is drawn last and appears on top. Example: 5 children with the selected one
     * at index 2 are drawn in the order 0, 1, 4, 3, 2.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i)
    {
        int firstViewScope = getSelectedItemPosition() - getFirstVisiblePosition();
        return (firstViewScope < 0 || i >= childCount || i < firstViewScope) ? i : ((childCount - 1) - (i - firstViewScope));
    }

    /**
     * A child whose center is within 1/80 of its width from centerX is treated as centered and
     * gets angle 0. Otherwise the angle is the signed offset measured in child widths times
     * maxRotation, truncated and clamped to plus or minus maxRotation. Example: width 200 and
     * offset 100 give 25 degrees, while offset 300 gives 75, clamped to 50. Children right of
     * center get negative angles, and returning true tells the framework to apply the
     * transformation.
     */
    @Override
    protected boolean getChildStaticTransformation(View child, Transformation transformation)
    {
        int childCenter = getViewCenter(child);
        int childWidth = child.getWidth();
        int rotateAngle = 0;
        transformation.clear();
        transformation.setTransformationType(android.view.animation.Transformation.TYPE_MATRIX);
        if (Math.abs(childCenter - centerX) < childWidth / 80) {
            applyTransform((ImageView) child, transformation, 0);
        } else {
        	//计算图片滚动的角度
            if (fixedAngle > 0) {
                if (centerX < childCenter) {
                    rotateAngle = -fixedAngle;
                } else if (centerX > childCenter) {
                    rotateAngle = fixedAngle;
                }
            } else {
                rotateAngle = Float.valueOf(((float) (centerX - childCenter) * 1.0f / childWidth) * (float) maxRotation).intValue();

                if (Math.abs(rotateAngle) > maxRotation) {
                	//超过最大角度之后取最大角度
                    if (rotateAngle < 0) {
                        rotateAngle = -maxRotation;
                    } else {
                        rotateAngle = maxRotation;
                    }
                }
            }
            applyTransform((ImageView) child, transformation, rotateAngle);
        }
        return true;
    }
    
    /**
     * Moves exactly one item per fling: a rightward swipe sends DPAD_LEFT, any other swipe,
     * including one with no horizontal movement, sends DPAD_RIGHT, and the fling is always
     * reported as handled.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        if (e2.getX() > e1.getX()) {
            onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
        } else {
            onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // centerX is updated before the superclass handles the size change, so transforms computed
        // afterwards use the new center; before the first size change it is 0.
        centerX = getCenter();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Scans visible children from the highest index down and returns -1 when none contains the
     * point. With spacing of 0 or more, or with x at or left of center, the first hit is returned.
     * When spacing is negative and x is right of center, the scan continues through a run of
     * consecutive hits and returns the lowest index in that run.
     */
    @Override
    public int pointToPosition(int x, int y) {
        Rect frame = hitRect;
        if (frame == null) {
            hitRect = new Rect();
            frame = hitRect;
        }
        boolean before = false;
        int position = -1;
        for (int i = getChildCount() - 1; i >= 0; i--)
        {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE)
            {
                child.getHitRect(frame);
                if (frame.contains(x, y))
                {
                    position = getFirstVisiblePosition() + i;
                    before = true;
                    
                    if(spacing >= 0 || x <= getCenter()){
                    	return position;
                    }
                } else if(before){
                	return position;
                }
            }
        }
        return position;
    }
    
    @Override
    public void setSpacing(int spacing) {
        // The value is stored before calling the superclass so that pointToPosition can tell
        // whether children overlap.
        this.spacing = spacing;
        super.setSpacing(spacing);
    }
	
}
