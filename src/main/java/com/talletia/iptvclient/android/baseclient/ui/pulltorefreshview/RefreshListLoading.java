/*
 * Loading indicator view for the pull-to-refresh list. It inflates refresh_list_loading into
 * itself and switches its arrow, spinner, result icon and two text lines between idle, pulling,
 * release, refreshing, success and failure presentations. The MyLoadingLayoutBase callbacks drive
 * it: setPulling, setReleased and setRefreshing follow the drag, setLabel shows success, reset
 * shows failure, and setLoadingMore returns to idle through resetState. Its text depends on
 * pullMode: start and end loaders get different pull and refreshing labels, and only a start
 * loader keeps the arrow and left block visible when idle.
 */
package com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

public class RefreshListLoading extends MyLoadingLayoutBase
{
    private ImageView iconImage;
    
    private TextView statusText;
    
    private TextView subText;
    
    private RelativeLayout contentLayout;
    
    private View leftLayout;
    
    private ImageView arrowImage;
    
    private ImageView resultImage;
    
    private ProgressBar progressBar;
    
    private CharSequence pullLabel;
    
    private CharSequence refreshingLabel;
    
    private CharSequence releaseLabel;
    
    private CharSequence successLabel;
    
    private CharSequence failLabel;
    
    private RotateAnimation flipUpAnimation;
    
    private RotateAnimation flipDownAnimation;
    
    /**
     * The attribute constructor always builds end-mode labels and arrow visibility, whatever mode
     * attribute was set.
     */
    public RefreshListLoading(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initLayout(context, Mode.PULL_FROM_END);
        initAnimations();
    }
    
    public RefreshListLoading(Context context, ScrollDirection scrollDirection, Mode pullMode)
    {
        super(context, scrollDirection, pullMode);
        // Uses the pullMode field rather than the parameter, so the labels follow whatever value
        // that field holds after the superclass constructor.
        initLayout(context, this.pullMode);
        initAnimations();
    }
    
    private void initLayout(Context context, Mode pullMode)
    {
        // Start and end loaders differ only in the pull and refreshing texts; the release, failure
        // and success texts are shared.
        if (pullMode == Mode.PULL_FROM_START)
        {
            pullLabel = context.getString(R.string.refresh_list_loading_pull_from_start);
            refreshingLabel = context.getString(R.string.refresh_list_loading_refreshing_from_start);
        }
        else
        {
            pullLabel = context.getString(R.string.refresh_list_loading_pullToRefresh);
            refreshingLabel = context.getString(R.string.refresh_list_loading_refreshing_from_end);
        }
        
        releaseLabel = context.getString(R.string.refresh_list_loading_releaseToRefresh);
        failLabel = context.getString(R.string.refresh_fail);
        successLabel = context.getString(R.string.refresh_suc);
        
        // The layout must be inflated into this view before the findViewById calls, and all views
        // must be found before resetState, which touches them without null checks.
        LayoutInflater.from(context).inflate(R.layout.refresh_list_loading, this);
        contentLayout = (RelativeLayout)findViewById(R.id.refresh_list_loading_content);
        leftLayout = findViewById(R.id.left_ly);
        iconImage = (ImageView)findViewById(R.id.img_icon);
        progressBar = (ProgressBar)findViewById(R.id.refresh_list_loading_progress);
        arrowImage = (ImageView)findViewById(R.id.refresh_image);
        resultImage = (ImageView)findViewById(R.id.result_img);
        statusText = (TextView)findViewById(R.id.refresh_text);
        subText = (TextView)findViewById(R.id.small_txt);
        
        DisplayHelper.adapt(iconImage);
        DisplayHelper.adapt(contentLayout);
        DisplayHelper.adapt(progressBar);
        DisplayHelper.adapt(arrowImage);
        DisplayHelper.adapt(resultImage);
        DisplayHelper.adapt(statusText);
        DisplayHelper.adapt(subText);
        
        if (pullMode == Mode.PULL_FROM_START)
        {
            arrowImage.setVisibility(View.VISIBLE);
        }
        else
        {
            arrowImage.setVisibility(View.GONE);
        }
        
        resetState();
        
    }
    
    private void initAnimations()
    {
        // Rotates the arrow half a turn about its centre in 100 ms; fillAfter keeps it flipped
        // after the animation ends, until clearAnimation is called.
        flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(new LinearInterpolator());
        flipUpAnimation.setDuration(100);
        flipUpAnimation.setFillAfter(true);
        
        flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(new LinearInterpolator());
        flipDownAnimation.setDuration(100);
        flipDownAnimation.setFillAfter(true);
    }
    
    /**
     * Measured height of the inflated content; it is 0 before the first layout pass.
     */
    @Override
    public int getContentSize()
    {
        return contentLayout.getHeight();
    }
    
    @Override
    public void onPull(int scrollValue)
    {
    }
    
    /**
     * Success presentation: check icon, the given text, and no spinner or arrow. The left block
     * and text are made visible only for a non-empty label, so an empty or null label keeps their
     * earlier visibility. If any step throws, both are hidden instead.
     */
    @Override
    public void setLabel(String label)
    {
        arrowImage.setVisibility(View.GONE);
        resultImage.setVisibility(View.VISIBLE);
        try
        {
            resultImage.setImageResource(R.drawable.right);
            statusText.setText(label);
            subText.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(label))
            {
                leftLayout.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);
            }
        }
        catch (Throwable e)
        {
            leftLayout.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
        }
        
    }
    
    @Override
    public int getScrollOffset()
    {
        // Pull distance taken from the pull_to_refresh_trigger_size dimension, converted to whole
        // pixels.
        return getResources().getDimensionPixelSize(R.dimen.pull_to_refresh_trigger_size);
    }
    
    /**
     * Despite its name, it sets this view's layout height to the given value; layout params must
     * already exist, so the view has to be attached to a parent first.
     */
    @Override
    public void setVerticalPadding(int padding)
    {
        getLayoutParams().height = padding;
        requestLayout();
    }
    
    /**
     * Failure presentation: failure icon with the fail text, and the arrow, spinner and sub-text
     * hidden.
     */
    @Override
    public void reset()
    {
        arrowImage.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        resultImage.setImageResource(R.drawable.shibai);
        resultImage.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(failLabel);
        subText.setVisibility(View.GONE);
    }
    
    /**
     * Sets the layout width, the horizontal counterpart of setVerticalPadding.
     */
    @Override
    public void setHorizontalPadding(int i)
    {
        getLayoutParams().width = i;
        requestLayout();
    }
    
    @Override
    public void setLoadingMore()
    {
        resetState();
    }
    
    /**
     * Shows the arrow in its unrotated position with the pull text, hiding the spinner and result
     * icon.
     */
    @Override
    public void setPulling()
    {
        arrowImage.setVisibility(View.VISIBLE);
        arrowImage.clearAnimation();
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(pullLabel);
        subText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        resultImage.setVisibility(View.GONE);
    }
    
    /**
     * Swaps the arrow and result icon for the spinner and the refreshing text; the left block is
     * forced visible because an end loader hides it when idle.
     */
    @Override
    public void setRefreshing()
    {
        
        arrowImage.clearAnimation();
        arrowImage.setVisibility(View.GONE);
        resultImage.setVisibility(View.GONE);
        statusText.setText(refreshingLabel);
        subText.setVisibility(View.GONE);
        leftLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }
    
    /**
     * Flips the arrow and shows the release text; the flip stays in place until setPulling,
     * setRefreshing or resetState clears it.
     */
    @Override
    public void setReleased()
    {
        arrowImage.clearAnimation();
        arrowImage.startAnimation(flipUpAnimation);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(releaseLabel);
        subText.setVisibility(View.GONE);
    }

    /**
     * Idle presentation. A start loader shows the arrow and left block, while an end loader hides
     * both so that only the pull text remains.
     */
    public void resetState()
    {
        if (pullMode == Mode.PULL_FROM_START)
        {
            arrowImage.setVisibility(View.VISIBLE);
            leftLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            arrowImage.setVisibility(View.GONE);
            leftLayout.setVisibility(View.GONE);
        }
        
        arrowImage.clearAnimation();
        
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(pullLabel);
        
        progressBar.setVisibility(View.GONE);
        resultImage.setVisibility(View.GONE);
    }

}
