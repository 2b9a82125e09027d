package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

/**
 * Image 3D gallery
 */
public class ImageWith3D extends Gallery {

    // Graphics Camera used for transforming the matrix of ImageViews
    private Camera            camera = new Camera();

    /**
     * The maximum angle the Child ImageView will be rotated by
     */
    private int               maxAngle = 48;

    /**
     * The Z axis offset of side image
     */
    private int               zOffset = -50;

    /**
     * constructors
     * @param context
     */
    public ImageWith3D(Context context) {
        // Without static transformations, getChildStaticTransformation is not consulted. Without
        // drawing order enabled, getChildDrawingOrder is ignored. All three constructors must keep
        // both calls.
        super(context);
        this.setStaticTransformationsEnabled(true);
        this.setChildrenDrawingOrderEnabled(true);
    }
    
    /**
     * constructors
     * @param context
     * @param attrs
     */
    public ImageWith3D(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setStaticTransformationsEnabled(true);
        this.setChildrenDrawingOrderEnabled(true);
    }
    
    /**
     * constructors
     * @param context
     * @param attrs
     * @param defStyle
     */
    public ImageWith3D(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setStaticTransformationsEnabled(true);
        this.setChildrenDrawingOrderEnabled(true);
    }
    

    /**
     * Get the center of the Coverflow
     * 
     * @return The center of this Coverflow.
     */
    private int getCoverflowCenter() {
        // Midpoint of the area between the paddings, e.g. width 800 with padding 20/40 gives
        // (800-60)/2+20 = 390.
        return (getWidth()-getPaddingLeft()-getPaddingRight())/2 + getPaddingLeft();
    }

    /**
     * Get the center of the View
     * 
     * @param view
     * @return The center of the given view
     */
    private static int getViewCenter(View view) {
        return view.getLeft() + view.getWidth()/2;
    }

    /**
     * Transform the Image Bitmap by the Angle passed
     * 
     * @param child the ImageView
     * @param t
     * @param rotationAngle deg the Angle by which to transform the ImageView
     */
    private void transformChild(ImageView child, Transformation t, int rotationAngle) {
        // Temporarily, save the camera state
        camera.save();

        final Matrix matrix = t.getMatrix();
        // The pivot comes from the layout params, not the measured size, so children need explicit
        // pixel width and height.
        final int    imageHeight = child.getLayoutParams().height;
        final int    imageWidth = child.getLayoutParams().width;
        
        int     rotation = Math.abs(rotationAngle);

        // move view along the z axis
        camera.translate(0,0,-20);
        
        // views below the maximum angle get an extra z offset
        if (rotation < maxAngle) {
            // This does not depend on rotation: -50 - 48 = -98, so with the -20 above every child
            // under 48 degrees ends at z -118.
            float zoomAmount = (float)(zOffset - (maxAngle*1.0));
            Logger.debug("MyTest", zoomAmount + " : " + rotation);
            camera.translate(0, 0, zoomAmount);
        }
        
        // left/right
        camera.rotateY(rotationAngle);
    
        // Get the matrix from the Camera
        camera.getMatrix(matrix);

        // Together with the postTranslate, this rotates the image about its own center instead of
        // its top-left corner.
        matrix.preTranslate(-(imageWidth/2), -(imageHeight/2));
        matrix.postTranslate((imageWidth/2), (imageHeight/2));
        
        // This pairs with save() so one child's translate and rotate never carry over to the next.
        camera.restore();
    }


    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Returns which child to draw at step i; later draws appear on top. The results must be a
        // permutation of 0..childCount-1.
        Logger.debug(logTag, "===============childCount: " + childCount + ",getSelectedItemPosition:" + this.getSelectedItemPosition() + ",i:"+i+"================");
        // Near the start, the selected position is taken as the child index. With sel 1 and 5
        // children the order is 0,4,3,2,1, so child 1 is drawn last.
        if (this.getSelectedItemPosition()<edgeThreshold) {
            if (i==this.getSelectedItemPosition()) {
                // the selected view is drawn last
                i = childCount - 1;
            } else if (i>=this.getSelectedItemPosition()) {
                // the magic of Z order magic happens here
                i = this.getSelectedItemPosition() + childCount - 1 -i;
            }
        } else if (this.getSelectedItemPosition()>this.getCount()-edgeThreshold) {
            // Near the end, the selected child index is childCount-count+sel. With count 20, 5
            // children and sel 18 that is 3, and the order is 0,1,2,4,3.
            if (childCount-this.getCount() + this.getSelectedItemPosition()==i) {
                // the selected view is drawn last
                i = childCount - 1;
            } else if (childCount-this.getCount() + this.getSelectedItemPosition()<=i) {
                // the magic of Z order magic happens here
                i = 2*childCount -this.getCount() + this.getSelectedItemPosition() -1 - i;
            }
        } else {
            // In the middle, with 7 children the order is 0,1,2,6,5,4,3. With 6 children it is
            // 0,1,2,5,4,3, so the middle child is drawn last.
            if (i<childCount/2) {
                Logger.debug(logTag, "getChildDrawingOrder: " + (i));
            } else {
                Logger.debug(logTag, "getChildDrawingOrder: " + ((childCount-i-1)+childCount/2));
                i = (childCount-i-1)+childCount/2;
            }
        }
        
        

        return i;
    }
    private int coverflowCenter;

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        
        final int childCenter = getViewCenter(child);
        final int childWidth = child.getWidth();
        int rotationAngle = 0;

        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);

        // A child within 20px of the center counts as centered, gets no rotation and is recorded
        // as centerView.
        if (Math.abs(childCenter-coverflowCenter)<20) {
            // This child is in the center
            transformChild((ImageView)child, t, 0);
            centerView = child;
        } else {
            Logger.debug(logTag, "==iChildCenter != mCoveflowCenter==");
            // A child 200px wide and 50px left of center gets 50*2/200*48 = 24 degrees. Children
            // on the left get positive angles, those on the right negative.
            rotationAngle = (int) (((float)(coverflowCenter - childCenter)*2.0 / childWidth) * maxAngle);
            Logger.debug(logTag, "iRotationAngle: " + rotationAngle);
            
            // From half a child width off center onward, the angle is held at plus or minus 48.
            if (Math.abs(rotationAngle) > maxAngle) {
                if (rotationAngle < 0) {
                    rotationAngle = -maxAngle;
                } else {
                    rotationAngle = maxAngle;
                }
            }
            Logger.debug(logTag, "end iRotationAngle: " + rotationAngle);
            transformChild((ImageView)child, t, rotationAngle);
        }
        
        return true;
    }
    
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        //Make fling slower
        return super.onFling(e1, e2, velocityX/4, velocityY);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // This is the only place coverflowCenter is set. It stays 0 until the first size change,
        // and padding changes alone do not update it.
        coverflowCenter = getCoverflowCenter();
        super.onSizeChanged(w, h, oldw, oldh);
    }


    private static String logTag = "ImageWith3D";
    private int lastClickX = 0;
    private int lastClickY = 0;
    private View centerView = null;
    private int edgeThreshold = 4;
    /* (non-Javadoc)
     * @see android.view.View#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The last touch-down point is recorded before the gallery handles the event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.lastClickX = (int) event.getX();
            this.lastClickY = (int) event.getY();
            Logger.debug(logTag, "m_iLastClickX="+ this.lastClickX + ";m_iLastClickY="
                + this.lastClickY);
        }
        boolean rst = false;
        try {
            // Any exception from the gallery is swallowed, and the event is then reported as
            // unhandled.
            rst = super.onTouchEvent(event);
        } catch (Exception ignored) {
        }
        return rst;
    }


   
 
    private Rect hitRect;
    /* (non-Javadoc)
     * @see android.widget.AbsListView#pointToPosition(int, int)
     */
    @Override
    public int pointToPosition(int x, int y) {
        // One Rect is kept and reused across calls instead of being allocated on every hit test.
        Rect frame = hitRect;
        if (frame == null) {
            hitRect = new Rect();
            frame = hitRect;
        }

        final int count = getChildCount();
        boolean matched = false;
        int rst = -1;//INVALID_POSITION;
        // Scans children from the highest index down and returns an adapter position, or -1 when
        // no visible child contains the point.
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    rst = getFirstVisiblePosition() + i;
                    matched = true;
                    
                    if (spacing>=0 || x<=getCoverflowCenter()) {
                        return rst;
                    }
                    // with negative spacing the hit rects overlap, so on the right half
                    // keep looking and use the last child that contains the point
                } else if (matched) {
                    return rst;
                }
            }
        }

        return rst;
    }
    
    

    @Override
    public void setSpacing(int spacing) {
        // The value is kept so pointToPosition can tell when neighbouring hit rects overlap.
        this.spacing = spacing;
        super.setSpacing(spacing);
    }
    
    private int spacing = 0;

   
}
