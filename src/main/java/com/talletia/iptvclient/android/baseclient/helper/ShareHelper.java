/*
 * Shares text and links from an activity to Weibo and WeChat. The constructor checks once which
 * social apps are installed, registers the WeChat app key, reads a fallback download link from
 * portal properties and builds a Weibo ShareClient; the share methods then use that state.
 * shareText posts through the Weibo client, while the two WeChat methods build the same webpage
 * message and differ only in scene and title, falling back to an install prompt when WeChat was
 * missing at construction.
 */
package com.talletia.iptvclient.android.baseclient.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.share.ShareClient;
import com.talletia.iptvclient.android.androidsdk.share.SharePlatform;
import com.talletia.iptvclient.android.androidsdk.share.model.ShareContent;
import com.talletia.iptvclient.android.androidsdk.share.model.ShareInfo;
import com.talletia.iptvclient.android.baseclient.datetime.PackageUtil;
import com.talletia.iptvclient.android.baseclient.model.WeChatKeys;

public class ShareHelper {

    Activity activity;
    private ShareClient weiboClient;
    private IWXAPI wxApi;
    private boolean facebookInstalled;
    private boolean twitterInstalled;
    private boolean wechatInstalled;
    private String downloadUrl;

    public ShareHelper(Activity activity) {
        this.activity = activity;
        // Installed apps are checked only here, so an app installed later goes unnoticed until a
        // new ShareHelper is built.
        this.facebookInstalled = PackageUtil.hasInstalledPackage(activity, "com.facebook.katana");
        this.twitterInstalled = PackageUtil.hasInstalledPackage(activity, "com.twitter.android");
        this.wechatInstalled = PackageUtil.hasInstalledPackage(activity, "com.tencent.mm");
        // The same WeChatKeys key goes to the factory and to registerApp; the true argument is the
        // SDK's signature-check flag.
        this.wxApi = WXAPIFactory.createWXAPI(activity, WeChatKeys.getWeChatAppKey(), true);
        this.wxApi.registerApp(WeChatKeys.getWeChatAppKey());
        this.downloadUrl = AccessLocalInfo.getPortalPropertyValueDirectly("IPhone_APP_DownLoad_URL");
        // A null or empty portal value becomes "", so the link fallbacks below never assign null.
        if (TextUtils.isEmpty(this.downloadUrl)) {
            this.downloadUrl = "";
        }
        ShareInfo mShareInfo = new ShareInfo();
        mShareInfo.setId("YOUR_WEIBO_APP_KEY");
        mShareInfo.setName("YOUR_WEIBO_APP_SECRET");
        weiboClient = new ShareClient(SharePlatform.WEIBO_SINA, mShareInfo);
    }

    public void shareText(String content) {
        ShareContent shareContent = new ShareContent();
        // Empty content leaves the description unset instead of writing an empty string.
        if (!TextUtils.isEmpty(content)) {
            shareContent.setDescription(content);
        }
        // A fresh ShareCallback is made for each share and receives the Weibo result.
        weiboClient.share(activity, shareContent, new ShareCallback(this));
    }

    // 分享到微信联系人,thumb为缩略图
    public void shareToWeChatSession(String content, Bitmap thumb, String link) {
        // When WeChat wasn't found at construction, an AlertDialog offers to install it instead;
        // OK runs a SessionInstallClickListener built on this helper and cancel only closes the
        // dialog.
        if (wechatInstalled) {
            WXWebpageObject webpage = new WXWebpageObject();
            // A null or empty link falls back to the download URL from the constructor, which may
            // itself be empty.
            if (!TextUtils.isEmpty(link)) {
                webpage.webpageUrl = link;
            } else {
                webpage.webpageUrl = downloadUrl;
            }
            // 用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.description = content;
            // The true flag makes bmpToByteArray recycle the thumb bitmap, so the caller can't
            // draw or reuse it after this call.
            msg.thumbData = Util.bmpToByteArray(thumb, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The send time in milliseconds tags the request as its transaction.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // WXSceneSession sends the message to a single chat the user picks.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(req);
        } else {
            // 提示用户去安装微信
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.download_Wechat_confirm)
                    .setPositiveButton(R.string.common_ok,
                            new SessionInstallClickListener(this)).setNegativeButton(
                    R.string.common_cancel, null).show();
        }
    }

    // 分享到微信朋友圈,thumb为缩略图
    public void shareToWeChatTimeline(String content, Bitmap thumb, String link) {
        // Same steps as shareToWeChatSession, except the title is also set to the content and the
        // scene is WXSceneTimeline, the Moments feed; the install prompt here also uses
        // SessionInstallClickListener.
        if (wechatInstalled) {
            WXWebpageObject webpage = new WXWebpageObject();
            if (!TextUtils.isEmpty(link)) {
                webpage.webpageUrl = link;
            } else {
                webpage.webpageUrl = downloadUrl;
            }
            // 用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = content;
            msg.description = content;
            msg.thumbData = Util.bmpToByteArray(thumb, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            wxApi.sendReq(req);
        } else {
            // 提示用户去安装微信
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.download_Wechat_confirm)
                    .setPositiveButton(R.string.common_ok,
                            new SessionInstallClickListener(this)).setNegativeButton(
                    R.string.common_cancel, null).show();
        }
    }
}
