package com.talletia.iptvclient.android.androidsdk.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.talletia.iptvclient.android.androidsdk.share.model.ShareContent;
import com.talletia.iptvclient.android.androidsdk.share.model.ShareInfo;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Sharing a movie: the request that reaches WeChat or Weibo carries its title and link.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareClientTest {

    private ShareContent movie() {
        ShareContent content = new ShareContent();
        content.setTitle("Big Movie");
        content.setDescription("Watch it");
        content.setTargetUrl("http://portal/movie/m1");
        return content;
    }

    @Test
    public void movieReachesWeChatAndWeiboWithTitleAndLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ShareInfo info = new ShareInfo();
        info.setId("key");
        new ShareClient(SharePlatform.WECHAT, info).share(activity, movie(), null);
        new ShareClient(SharePlatform.WEIBO_SINA, info).share(activity, movie(), null);
        shadowOf(Looper.getMainLooper()).idle();

        List<SendMessageToWX.Req> wx = WXAPIFactory.sentRequests();
        SendMessageToWX.Req req = wx.get(wx.size() - 1);
        assertEquals("Big Movie", req.message.title);
        assertEquals("http://portal/movie/m1", req.message.mediaObject.webpageUrl);

        List<Object> weibo = WeiboShareSDK.sentRequests();
        SendMultiMessageToWeiboRequest request = (SendMultiMessageToWeiboRequest) weibo.get(weibo.size() - 1);
        assertEquals("Watch it", request.text);
        assertEquals("http://portal/movie/m1", request.actionUrl);
    }
}
