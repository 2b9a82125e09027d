/*
 * Bottom-up share sheet that holds the title, text, links and image to share. The constructor
 * stores them, inflates and configures the window, finds the views, attaches one listener per
 * entry, and last creates the ShareHelper used by WechatSessionShareListener. The listener classes
 * read the package-visible fields directly and call share or prepareShare depending on the entry.
 * showAt dims the activity window to half opacity and dismiss restores it.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.share.ShareClient;
import com.talletia.iptvclient.android.androidsdk.share.ShareListener;
import com.talletia.iptvclient.android.androidsdk.share.model.ShareContent;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.helper.ShareHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SharePopupWindow extends PopupWindow {

    private LayoutInflater inflater;

    private View contentView;

    private Button cancelButton;

    private LinearLayout facebookLayout;

    private LinearLayout twitterLayout;

    private LinearLayout wechatLayout;

    private LinearLayout wechatSessionLayout;

    /**
     * The package-visible fields below are read by the share listeners; activity also hosts their
     * confirm dialogs.
     */
    FragmentActivity activity;

    String shareTitle;

    Bitmap shareImage;

    String shareContent;

    private String shareUrl;

    private String shareImageUrl;

    private ShareListener shareListener;

    private ShareClient shareService;

    ShareHelper shareHelper;

    /**
     * Read by FacebookShareListener; it defaults to false, and this class never sets it.
     */
    boolean facebookAuthorized;

    /**
     * Read by TwitterShareListener; while false, that listener shows a confirm dialog instead of
     * preparing a share.
     */
    boolean twitterAuthorized;

    public SharePopupWindow(FragmentActivity activity, String shareTitle,
            String shareContent, String shareUrl, String shareImageUrl, Bitmap shareImage,
            ShareListener listener) {
        super(activity);
        this.activity = activity;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
        this.shareImageUrl = shareImageUrl;
        this.shareImage = shareImage;
        shareListener = listener;

        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.video_popup_share, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.mypopwindow_anim_bottom_up);
        initViews();
        bindListeners();

        shareHelper = new ShareHelper(activity);
    }

    /**
     * 將圖片以 JPEG 格式保存到外部存儲根目錄
     * 
     * @param bitmap
     * @return 保存後的圖片文件 Uri，圖片為空或寫入失敗時為 null
     */
    private static Uri saveBitmapToFile(Bitmap bitmap) {
        Uri path = null;
        if (bitmap != null) {
            // The name comes from getTimeStamp, which changes only once a minute, so two saves in
            // the same minute target the same file and the old one is deleted first.
            File file = new File(Environment.getExternalStorageDirectory(),
                    getTimeStamp() + ".jpeg");
            if (file.exists()) {
                file.delete();
            }
            try {
                // Saves as JPEG at quality 90. The Uri is set only after the stream is flushed and
                // closed, so an IOException at any step returns null.
                file.createNewFile();

                FileOutputStream stream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                stream.flush();
                stream.close();
                path = Uri.fromFile(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    /**
     * @return 時間戳,精確到分鐘
     */
    public static String getTimeStamp() {
        Date date = new Date(System.currentTimeMillis());
        // The fixed GMT+8 zone and Locale.CHINA make the stamp independent of device settings; the
        // result is 12 digits, year through minute.
        SimpleDateFormat dataformate = new SimpleDateFormat("yyyyMMddHHmm",
                Locale.CHINA);
        dataformate.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return dataformate.format(date);
    }

    private void initViews() {
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        facebookLayout = (LinearLayout) contentView.findViewById(R.id.ll_facebook);
        twitterLayout = (LinearLayout) contentView.findViewById(R.id.ll_twitter);
        wechatLayout = (LinearLayout) contentView.findViewById(R.id.ll_wechat);
        wechatSessionLayout = (LinearLayout) contentView
                .findViewById(R.id.ll_wechat_session);

        DisplayHelper.adaptView(cancelButton);
        DisplayHelper.adaptView(facebookLayout);
        DisplayHelper.adaptView(twitterLayout);
        DisplayHelper.adaptView(wechatLayout);
        DisplayHelper.adaptView(wechatSessionLayout);
        DisplayHelper.adaptView(contentView.findViewById(R.id.ll_filter_container));
        DisplayHelper.adaptView(contentView.findViewById(R.id.img_facebook));
        DisplayHelper.adaptView(contentView.findViewById(R.id.txt_facebook));
        DisplayHelper.adaptView(contentView.findViewById(R.id.img_twitter));
        DisplayHelper.adaptView(contentView.findViewById(R.id.txt_twitter));
        DisplayHelper.adaptView(contentView.findViewById(R.id.img_wechat));
        DisplayHelper.adaptView(contentView.findViewById(R.id.txt_wechat));
        DisplayHelper.adaptView(contentView.findViewById(R.id.line_bottom));
        DisplayHelper.adaptView(contentView.findViewById(R.id.img_wechat_session));
        DisplayHelper.adaptView(contentView.findViewById(R.id.txt_wechat_session));
        DisplayHelper.adaptView(contentView.findViewById(R.id.title));

        // The Facebook and Twitter entries are hidden, so only the two WeChat entries and cancel
        // show; their listeners are still attached.
        twitterLayout.setVisibility(View.GONE);
        facebookLayout.setVisibility(View.GONE);

    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new PayDialogDismissListener(this));
        facebookLayout.setOnClickListener(new FacebookShareListener(this));
        twitterLayout.setOnClickListener(new TwitterShareListener(this));
        wechatLayout.setOnClickListener(new PayDialogConfirmListener(this));
        wechatSessionLayout.setOnClickListener(new WechatSessionShareListener(this));

    }

    protected void share() {
        // Builds a ShareContent and hands it to shareService together with shareListener.
        shareService.initialize(null, activity, null);
        ShareContent content = new ShareContent();
        // shareContent and shareImageUrl are used only when shareUrl is not empty; with an empty
        // shareUrl, only the title and extra reach the content.
        if (!StringUtils.isEmpty(shareUrl)) {
            content.setImageUrl(shareUrl);

            if (!StringUtils.isEmpty(shareContent)) {
                content.setTargetUrl(shareContent);
            }

            if (!StringUtils.isEmpty(shareImageUrl)) {
                content.setDescription(shareImageUrl);
            }
        }

        // The title is always the app name from resources, not shareTitle, and extra is an empty
        // string.
        content.setTitle(activity.getString(R.string.app_name));
        content.setExtra("");
        shareService.share(activity, content, shareListener);
    }

    public void showAt(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // There is no FragmentActivity check here, unlike the bind and timeout popups, because
        // activity already has that type.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);

    }

    protected void prepareShare() {
        String contentString = null;
        // Empty strings are left as null rather than copied.
        if (!StringUtils.isEmpty(shareContent)) {
            contentString = shareContent;
        }

        String imageUrlString = null;
        if (!StringUtils.isEmpty(shareImageUrl)) {
            imageUrlString = shareImageUrl;
        }

        Uri path;
        // A null shareImage gives a null path and writes no file.
        path = saveBitmapToFile(shareImage);
        if (path != null) {

        }
    }

    @Override
    public void dismiss() {
        // Opacity is reset before closing, so every listener that calls dismiss leaves the
        // activity undimmed.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
        super.dismiss();
    }

}
