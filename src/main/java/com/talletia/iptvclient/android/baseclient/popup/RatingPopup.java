/*
 * Bottom-anchored popup where the user picks a star rating, starting from a given value, with ok
 * and cancel buttons. Each button's listener receives this popup. The constructor inflates the
 * layout, sizes the popup to full width and content height, and makes it focusable and
 * outside-touchable. It then runs initViews before bindListeners, because bindListeners uses the
 * button fields that initViews fills. showDimmed places the popup at the bottom of the parent and
 * halves the host window's alpha when the context is a FragmentActivity. dismiss sets that alpha
 * back to 1 before closing.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import com.talletia.iptvclient.android.R;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.ui.RatingBarUtil;
import com.talletia.iptvclient.android.androidsdk.uiframe.AppResources;

public class RatingPopup extends PopupWindow
{
    private View contentView;

    Context context;

    RatingBar ratingBar;

    private TextView okButton;

    private TextView cancelButton;

    FloatCallback callback;
    
    /**
     * Starting rating, applied to the bar in initViews; later changes live in ratingBar, not in
     * this field.
     */
    private float rating;

    public RatingPopup(Context context, float oringolRating, FloatCallback callback)
    {
        super(context);
        this.context = context;
        this.rating = oringolRating;
        this.callback = callback;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.video_detail_popup_rating, null);
        setContentView(contentView);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with setOutsideTouchable so that a tap outside the
        // popup can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);

        this.setFocusable(true);

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.mypopwindow_anim_bottom_up);
        initViews();
        bindListeners();

    }

    private void initViews()
    {
        okButton = (TextView)contentView.findViewById(R.id.video_detail_popup_rating_btn_ok);
        cancelButton = (TextView)contentView.findViewById(R.id.video_detail_popup_rating_btn_cancel);
        ratingBar = (RatingBar)contentView.findViewById(R.id.ratingbar);
        // Replaces the star images with coloured filled and grey empty drawables before the rating
        // is applied.
        RatingBarUtil.setStarDrawables(ratingBar, AppResources.getDrawable(R.drawable.detail_popup_star_color), AppResources.getDrawable(R.drawable.detail_popup_star_grey));
        ratingBar.setRating(rating);
    }

    private void bindListeners()
    {
        cancelButton.setOnClickListener(new RatingCancelListener(this));

        okButton.setOnClickListener(new RatingSubmitListener(this));

    }

    public void showDimmed(View parent)
    {
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        if(this.context instanceof FragmentActivity)
        {
            WindowManager.LayoutParams params = ((FragmentActivity)this.context).getWindow()
                    .getAttributes();
            // An alpha of 0.5f dims the whole activity window behind the popup; the overridden
            // dismiss resets it to 1f.
            params.alpha = 0.5f;
            ((FragmentActivity)this.context).getWindow().setAttributes(params);
        }
    }

    @Override
    public void dismiss()
    {
        // Restores full opacity before closing, so the host window is not left dimmed whether the
        // popup is closed by a button or by an outside tap.
        if(this.context instanceof FragmentActivity)
        {
            WindowManager.LayoutParams lp = ((FragmentActivity)this.context).getWindow().getAttributes();
            lp.alpha = 1f;
            ((FragmentActivity)this.context).getWindow().setAttributes(lp);
        }

        super.dismiss();
    }
}
