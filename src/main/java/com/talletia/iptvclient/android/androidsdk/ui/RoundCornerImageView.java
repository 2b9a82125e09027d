/*
 * Draws an ImageView with rounded corners by rendering the normal view into an offscreen ARGB_8888
 * bitmap, erasing a wedge at each corner, and copying the result to the real canvas. Each wedge is
 * the area between a corner point and a quarter ellipse with radii cornerWidth and cornerHeight,
 * and the DST_OUT mode makes the painted pixels transparent. Setting clipEnabled to false turns
 * the whole effect off.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundCornerImageView extends ImageView {
	
    private Paint  cornerPaint;
    private Paint  bitmapPaint;
    /**
     * Corner radii in pixels, 5 by default, scaled by screen density only when the view is built
     * without attributes.
     */
    private int    cornerWidth  = 5;
    private int    cornerHeight = 5;
    private boolean clipEnabled = true;

	
	public RoundCornerImageView(Context context) {
		super(context);
		initPaints(context, null);
		
	}
	
	public RoundCornerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints(context, attrs);
	}

	public RoundCornerImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
        initPaints(context, attrs);
	}
	
	private void initPaints(Context context, AttributeSet attrs)     
    {    
		
    	
        if (attrs == null)
        {
            // The compound assignment narrows back to int: density 1.5 gives 5 * 1.5 = 7.5, stored
            // as 7, and density 2.0 gives 10. When attributes are given, the radius stays at 5 px.
            float density = context.getResources().getDisplayMetrics().density;
            cornerWidth  *= density;
            cornerHeight *= density;
        }
        
        
        
        // Punches the corners out of the rendered bitmap
        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);      
        cornerPaint.setAntiAlias(true);    
        cornerPaint.setFilterBitmap(true);      
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        
        
        
        // Copies the offscreen bitmap with normal source-over blending, so the erased corners show
        // whatever lies behind the view.
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);     
        bitmapPaint.setAntiAlias(true);     
        bitmapPaint.setFilterBitmap(true);      
        bitmapPaint.setXfermode(null);
        
    } 
	
	
    /**
     * With 10 px radii the path runs from (0,10) to (0,0) to (10,0), then along the oval
     * (0,0,20,20) from its top at -90° sweeping -90° to its left edge, enclosing only the corner
     * wedge.
     */
    private void drawTopLeftCorner(Canvas canvas)    
    {    
        Path path = new Path();     
  
        path.moveTo(0, cornerHeight);     
        path.lineTo(0, 0);
        path.lineTo(cornerWidth, 0);
        path.arcTo(new RectF(0, 0, cornerWidth*2, cornerHeight*2), -90, -90);
        path.close();
  
        canvas.drawPath(path, cornerPaint);     
    } 
    
    /**
     * The same wedge mirrored to the bottom-left: the oval rests on the bottom edge and the arc
     * sweeps from 90° (bottom) to 180° (left).
     */
    private void drawBottomLeftCorner(Canvas canvas)      
    {      
        Path path = new Path();      
  
        path.moveTo(0, getHeight()-cornerHeight);       
        path.lineTo(0, getHeight());
        path.lineTo(cornerWidth, getHeight());
        path.arcTo(new RectF(0, getHeight()-cornerHeight*2, 
        		cornerWidth*2+0, getHeight()), 90, 90);
      
        path.close();
  
        canvas.drawPath(path, cornerPaint);     
    }
    
    /**
     * Here the arc starts at 0°, the right edge point at (width, height - cornerHeight), and
     * sweeps to 90°, its bottom.
     */
    private void drawBottomRightCorner(Canvas canvas)     
    {     
        Path path = new Path();      
  
        path.moveTo(getWidth()-cornerWidth, getHeight());       
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight()-cornerHeight);
        path.arcTo(new RectF(getWidth()-cornerWidth*2, getHeight()-cornerHeight*2, 
        		getWidth(), getHeight()), 0, 90);
  
        path.close();
  
        canvas.drawPath(path, cornerPaint);      
    } 
    
    private void drawTopRightCorner(Canvas canvas)    
    {    
        Path path = new Path();     
  
        path.moveTo(getWidth(), cornerHeight);
        path.lineTo(getWidth(), 0);      
        path.lineTo(getWidth()-cornerWidth, 0);
        path.arcTo(new RectF(getWidth()-cornerWidth*2, 0, 
        		getWidth(), cornerHeight*2 + 0), -90, 90);
          
        path.close();
  
        canvas.drawPath(path, cornerPaint);     
    } 
    
    /**
     * Allocates a full-size bitmap on every frame and recycles it after drawing. createBitmap
     * needs a non-zero width and height, so the view must already be laid out. super.draw renders
     * into the offscreen canvas, so the corners are cut from the finished image, background
     * included.
     */
    @Override
    public void draw(Canvas canvas)     
    {   
    	if (clipEnabled == false)
    	{
    		super.draw(canvas);
    		return;
    	}
    	
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), 
        		Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);     
        
        super.draw(c);
        
        drawTopLeftCorner(c);     
        drawTopRightCorner(c);     
        drawBottomLeftCorner(c);     
        drawBottomRightCorner(c);
          
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);     
        bitmap.recycle();
    } 
}
