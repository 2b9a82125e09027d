/*
 * Custom dialog whose frame comes from view_common_dialog: a title row, a content container and a
 * bottom row with positive and negative buttons. The setContentView overrides put content into the
 * container instead of replacing the whole window, so setMessage and setMessageView land inside
 * the frame. The title and button setters make their rows visible. show picks button backgrounds
 * from which buttons are visible, so buttons must be configured before show is called.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

/**
 * 
 * 类功能：自定义对话框.
 */
public class CommonDialog extends Dialog implements DialogInterface {
  /**
   * Used to inflate content views and to resolve string resources.
   */
  private Context context;

  private LinearLayout titleLayout;

  private LinearLayout contentLayout;

  private LinearLayout bottomLayout;

  private TextView titleView;

  /**
   * Package-visible. show reads its visibility to choose backgrounds.
   */
  Button positiveButton;

  Button negativeButton;

  private ImageView iconView;

  /**
   * 类功能：构造函数.
   *
   * @param context 上下文
   */
  public CommonDialog(Context context) {
    // super.setContentView is called explicitly because this class overrides setContentView to
    // fill contentLayout. contentLayout is not bound until the frame is set and bindViews runs.
    super(context, R.style.commonDialogTheme);
    super.setContentView(R.layout.view_common_dialog);
    this.context = context;
    // Must follow setting the frame layout, since findViewById searches the frame's views.
    bindViews();
  }

  private void bindViews() {
    titleLayout = (LinearLayout) findViewById(R.id.comm_dialog_title_parent);
    bottomLayout = (LinearLayout) findViewById(R.id.comm_dialog_bottom);
    titleView = (TextView) findViewById(R.id.comm_dialog_title);
    iconView = (ImageView) findViewById(R.id.comm_dialog_icon);
    contentLayout = (LinearLayout) findViewById(R.id.comm_dialog_content);
    positiveButton = (Button) findViewById(R.id.comm_dialog_positive_button);
    negativeButton = (Button) findViewById(R.id.comm_dialog_negative_button);
    DisplayHelper.scaleView(titleLayout);
    DisplayHelper.scaleView(bottomLayout);
    DisplayHelper.scaleView(titleView);
    DisplayHelper.scaleView(contentLayout);
    DisplayHelper.scaleView(positiveButton);
    DisplayHelper.scaleView(negativeButton);
  }

  /**
   * 
   * 功能描述: 设置消息文本<br>
   * 
   * @param resId 文本资源
   */
  public void setMessage(int resId) {
    setMessageView(context.getResources().getString(resId));
  }

  /**
   * 
   * 功能描述: 设置确定按钮<br>
   * 
   * @param resId 按钮文本资源
   * @param listener 点击监听
   */
  public void setPositiveButton(int resId, OnClickListener listener) {
    bottomLayout.setVisibility(View.VISIBLE);
    positiveButton.setVisibility(View.VISIBLE);
    positiveButton.setText(resId);
    // Calling this again replaces the earlier text and click listener.
    positiveButton.setOnClickListener(new PositiveClickListener(this, listener));
  }

  /**
   * 
   * 功能描述: 设置消息内容<br>
   * 
   * @param text 消息文本
   */
  public void setMessageView(CharSequence text) {
    // The view is inflated without a parent, so the layout params of the XML root are not applied;
    // WRAP_CONTENT params are set by hand below.
    TextView contentView =
        (TextView) LayoutInflater.from(context).inflate(R.layout.view_common_dialog_message, null);

    contentView.setText(text);// 设置文本

    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    contentView.setLayoutParams(params);
    // This goes through the overridden setContentView, replacing any earlier content in
    // contentLayout.
    setContentView(contentView);

    // 定标文本显示效果，使之适应不同分辨率
    DisplayHelper.scaleView(contentView);
  }

  /**
   * 
   * 功能描述: 设置取消按钮<br>
   * 
   * @param resId 按钮文本资源
   * @param listener 点击监听
   */
  public void setNegativeButton(int resId, OnClickListener listener) {
    bottomLayout.setVisibility(View.VISIBLE);
    negativeButton.setVisibility(View.VISIBLE);
    negativeButton.setText(resId);
    negativeButton.setOnClickListener(new NegativeClickListener(this, listener));
  }

  @Override
  public void setContentView(int layoutResID) {
    // removeAllViewsInLayout drops the previous content without requesting a layout pass; the
    // addView that follows requests one.
    contentLayout.removeAllViewsInLayout();
    contentLayout.addView(LayoutInflater.from(context).inflate(layoutResID, null));
  }

  @Override
  public void setContentView(View view) {
    contentLayout.removeAllViewsInLayout();
    contentLayout.addView(view);
  }

  @Override
  public void setTitle(int titleId) {
    titleView.setText(titleId);
    titleLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void setTitle(CharSequence title) {
    titleView.setText(title);
    titleLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void show() {
    // Two visible buttons get left and right backgrounds plus the divider. One visible button gets
    // the full-width background. With no visible button, nothing changes. The divider is made
    // visible only here.
    if (positiveButton.getVisibility() == View.VISIBLE
        && negativeButton.getVisibility() == View.VISIBLE) {
      positiveButton.setBackgroundResource(R.drawable.common_dlg_rightbtn_selector);
      negativeButton.setBackgroundResource(R.drawable.common_dlg_leftbtn_selector);
      findViewById(R.id.devider_positive_negative).setVisibility(View.VISIBLE);
    } else if (positiveButton.getVisibility() == View.VISIBLE) {
      positiveButton.setBackgroundResource(R.drawable.common_dlg_fullbtn_selector);
    } else if (negativeButton.getVisibility() == View.VISIBLE) {
      negativeButton.setBackgroundResource(R.drawable.common_dlg_fullbtn_selector);
    }
    super.show();
  }
}
