/*
 * Pull-to-refresh header built from an inflated layout with an arrow, a progress bar, a result
 * image and status texts. Labels are read once from resources and the arrow's rotate animations
 * are built once at construction. Each show method sets the visibility and text of those parts for
 * one refresh stage as the host calls it. getTriggerSize and getContentHeight give the host the
 * distances it compares and scrolls to, and setLayoutHeight or setLayoutWidth let the host size
 * the view.
 */
package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
  private View leftLayout;
  private RelativeLayout contentLayout;
  private ImageView iconImage;
  private ImageView resultImage;
  private TextView subText;

  private RotateAnimation flipUpAnimation;
  private RotateAnimation flipDownAnimation;
  private ProgressBar progressBar;

  private ImageView arrowImage;
  private TextView statusText;
  /**
   * Status labels read once in initViews: pullText for reset and the pull stage, refreshingText
   * while refreshing, releaseText once past the trigger, failText and successText for the result.
   */
  private CharSequence pullText;
  private CharSequence refreshingText;
  private CharSequence releaseText;
  private CharSequence failText;
  private CharSequence successText;

    public RefreshListLoading(Context context) {
    super(context);
    initViews(context);
    initAnimations();
  }

  public RefreshListLoading(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
    initAnimations();
  }

  private void initViews(Context context) {
    String resPullUpToRefresh1 = context.getString(R.string.refresh_list_loading_pull_from_start);
    String resReleaseToRefresh1 = context.getString(R.string.refresh_list_loading_refreshing_from_start);
    String resLoadingLabel = context.getString(R.string.refresh_list_loading_releaseToRefresh);

    String resFailLabel = context.getString(R.string.refresh_fail);
    String resSuccessLabel = context.getString(R.string.refresh_suc);


    this.pullText = resPullUpToRefresh1;
    this.refreshingText = resReleaseToRefresh1;
    this.releaseText = resLoadingLabel;
    this.failText = resFailLabel;
    this.successText = resSuccessLabel;


    // Inflating with this as parent attaches the layout's views as children, so the lookups below
    // must come after it.
    LayoutInflater.from(context).inflate(R.layout.refresh_list_loading, this);

    this.contentLayout = ((RelativeLayout)findViewById(R.id.refresh_list_loading_content));
    this.leftLayout = findViewById(R.id.left_ly);
    this.iconImage = ((ImageView)findViewById(R.id.img_icon));
    this.progressBar = ((ProgressBar)findViewById(R.id.refresh_list_loading_progress));
    this.arrowImage = ((ImageView)findViewById(R.id.refresh_image));
    this.resultImage = ((ImageView)findViewById(R.id.result_img));
    this.statusText = ((TextView)findViewById(R.id.refresh_text));
    this.subText = ((TextView)findViewById(R.id.small_txt));

    DisplayHelper.adaptView(this.iconImage);
    DisplayHelper.adaptView(this.contentLayout);
    DisplayHelper.adaptView(this.progressBar);
    DisplayHelper.adaptView(this.arrowImage);
    DisplayHelper.adaptView(this.resultImage);
    DisplayHelper.adaptView(this.statusText);
    DisplayHelper.adaptView(this.subText);


    this.arrowImage.setVisibility(View.VISIBLE);
    // Starts in the pull look; initAnimations runs later, which is fine because reset only clears
    // the arrow's animation.
    reset();
  }

  private void initAnimations() {
    // Half a turn about the arrow's centre over 100 ms; fill-after keeps the arrow turned until
    // clearAnimation, which the pull and reset paths call. flipDownAnimation is the reverse turn.
    this.flipUpAnimation = new RotateAnimation(0.0F, -180.0F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);

    this.flipUpAnimation.setInterpolator(new LinearInterpolator());
    this.flipUpAnimation.setDuration(100L);
    this.flipUpAnimation.setFillAfter(true);

    this.flipDownAnimation = new RotateAnimation(-180.0F, 0.0F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);

    this.flipDownAnimation.setInterpolator(new LinearInterpolator());
    this.flipDownAnimation.setDuration(100L);
    this.flipDownAnimation.setFillAfter(true);
  }

  @Override
  public int getContentHeight()
  {
    // Height of the inner content block, not of the whole view; the host scrolls to minus this
    // while refreshing. Example: view sized 600 px and content height 150, so scrolling to -150
    // reveals the bottom 150 px of the 600.
    return this.contentLayout.getHeight();
  }


  @Override
  public void onPull(int scrollHeight) {
  }

  @Override
  public void reset() {
    // Unlike showPullState, this also shows leftLayout and leaves subText as it is.
    this.arrowImage.setVisibility(View.VISIBLE);
    this.leftLayout.setVisibility(View.VISIBLE);
    this.arrowImage.clearAnimation();
    this.statusText.setVisibility(View.VISIBLE);
    this.statusText.setText(this.pullText);
    this.progressBar.setVisibility(View.GONE);
    this.resultImage.setVisibility(View.GONE);
  }


  @Override
  public int getTriggerSize()
  {
    // Read in pixels from the dimension resource on each call; a pull whose distance exceeds it
    // moves the host to RELEASE_TO_REFRESH.
    return getResources().getDimensionPixelSize(R.dimen.pull_to_refresh_trigger_size);
  }

  @Override
  public void setLayoutHeight(int height)
  {
    // Needs layout params, so the view must already have a parent; attachLoadingLayout adds it
    // before updatePadding calls this.
    ViewGroup.LayoutParams params = getLayoutParams();
    params.height = height;
    requestLayout();
  }

  @Override
  public void showPullState()
  {
    // Clearing the animation undoes the release-stage flip, and the progress bar and result image
    // from a previous refresh are hidden.
    this.arrowImage.setVisibility(View.VISIBLE);
    this.arrowImage.clearAnimation();
    this.statusText.setVisibility(View.VISIBLE);
    this.statusText.setText(this.pullText);
    this.subText.setVisibility(View.GONE);
    this.progressBar.setVisibility(View.GONE);
    this.resultImage.setVisibility(View.GONE);
  }

  @Override
  public void setLayoutWidth(int width)
  {
    ViewGroup.LayoutParams params = getLayoutParams();
    params.width = width;
    requestLayout();
  }

  @Override
  public void showFailed()
  {
    // The arrow and progress bar give way to the result image.
    this.arrowImage.setVisibility(View.GONE);
    this.progressBar.setVisibility(View.GONE);
    this.resultImage.setImageResource(R.drawable.shibai);
    this.resultImage.setVisibility(View.VISIBLE);
    this.statusText.setVisibility(View.VISIBLE);
    this.statusText.setText(this.failText);
    this.subText.setVisibility(View.GONE);
  }

  @Override
  public void showSucceeded()
  {
    this.arrowImage.setVisibility(View.GONE);
    this.progressBar.setVisibility(View.GONE);
    this.resultImage.setImageResource(R.drawable.right);

    this.resultImage.setVisibility(View.VISIBLE);
    this.statusText.setVisibility(View.VISIBLE);
    this.statusText.setText(this.successText);
    this.subText.setVisibility(View.GONE);
  }

  @Override
  public void showRefreshing()
  {
    // statusText keeps its visibility here; reset and every other show method make it visible.
    this.arrowImage.clearAnimation();
    this.arrowImage.setVisibility(View.GONE);
    this.resultImage.setVisibility(View.GONE);
    this.statusText.setText(this.refreshingText);
    this.subText.setVisibility(View.GONE);
    this.leftLayout.setVisibility(View.VISIBLE);
    this.progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void showReleaseState()
  {
    // The host enters this stage only from the pull stage, which already hid the progress bar and
    // result image; clearing first restarts the flip from 0 degrees.
    this.arrowImage.clearAnimation();
    this.arrowImage.startAnimation(this.flipUpAnimation);
    this.statusText.setVisibility(View.VISIBLE);
    this.statusText.setText(this.releaseText);
    this.subText.setVisibility(View.GONE);
  }
}
