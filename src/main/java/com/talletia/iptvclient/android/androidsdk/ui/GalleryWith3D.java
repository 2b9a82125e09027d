/*
 * Draws a Gallery as a cover flow that pushes side children back in depth around the centre.
 * Static transformations are switched on, so every child draw passes through
 * getChildStaticTransformation. That method turns the child's horizontal distance from
 * mCoveflowCenter into an angle and hands it to transformChild, which builds a Camera matrix.
 * onSizeChanged sets the centre, and the drawing order puts the middle child on top.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.LinearLayout;

public class GalleryWith3D extends Gallery {
    private Camera mCamera = new Camera();

    /**
     * Angle reached by a child whose centre is one child width away from the gallery centre.
     */
    private int mMaxRotation = 80;

    /**
     * Horizontal centre of the content area, set only in onSizeChanged, so it stays 0 until the
     * first layout.
     */
    private int mCoveflowCenter;

    private boolean initialized = false;

    public GalleryWith3D(Context context)
    {
        super(context.getApplicationContext());
        setStaticTransformationsEnabled(true);
    }

    public GalleryWith3D(Context context, AttributeSet attrs)
    {
        super(context.getApplicationContext(), attrs);
        setStaticTransformationsEnabled(true);
    }

    public GalleryWith3D(Context context, AttributeSet attrs, int defStyle)
    {
        super(context.getApplicationContext(), attrs, defStyle);
        setStaticTransformationsEnabled(true);

    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        final int childCenter = getViewCenterX(child);
        final int childWidth = child.getWidth();
        int rotationAngle = 0;

        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);

        // Every child must be a LinearLayout, or the cast throws ClassCastException.
        if (childCenter == mCoveflowCenter) {
            transformChild((LinearLayout) child, t, 0);

        }
        else {
            // Example: the centre is 400 and a child 200 wide has its centre at 600, so
            // (400-600)/200*80 gives -80.
            rotationAngle = (int) ((float) (mCoveflowCenter - childCenter) / childWidth * mMaxRotation);

            transformChild((LinearLayout) child, t, rotationAngle);
        }

        return true;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // For 5 children, indexes 0 through 4 map to 0, 1, 4, 3, 2, so index 2 is drawn last and
        // ends up on top.
        return i >= childCount / 2 ? childCount - i - 1 + childCount / 2 : i;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Returning true without calling super stops a fling from starting a Gallery scroll.
        return true;
    }

    private int getCenterX()
    {
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + width / 2;
    }

    private int getViewCenterX(View view)
    {
        final int width = view.getWidth();
        return view.getLeft() + width / 2;
    }

    private void transformChild(LinearLayout child, Transformation t, int rotationAngle) {
        // mCamera is shared by every child, so save and restore keep one child's translations from
        // carrying into the next.
        mCamera.save();

        final Matrix imageMatrix = t.getMatrix();

        final int imageHeight = child.getHeight();
        final int imageWidth = child.getWidth();
        final int rotation = Math.abs(rotationAngle);

        mCamera.translate(0.0f, 0.0f, 50.0f);

        if (rotation != 0) {
            // Shift off-center children sideways and push them back by their distance
            int offsetX = rotationAngle > 0 ? 45 : -45;

            mCamera.translate(-offsetX, 0.0f, rotation);
        }

        // The rotation is zero, so rotationAngle only sets the depth and the ±45 sideways shift,
        // not any turn.
        mCamera.rotateY(0.0f);
        mCamera.getMatrix(imageMatrix);
        // Moves the child's centre to the origin before the camera matrix and back after, so the
        // projection is centred on the child.
        imageMatrix.preTranslate(-(imageWidth / 2), -(imageHeight / 2));
        imageMatrix.postTranslate((imageWidth / 2), (imageHeight / 2));

        mCamera.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.mCoveflowCenter = getCenterX();
        super.onSizeChanged(w, h, oldw, oldh);
    }

}
