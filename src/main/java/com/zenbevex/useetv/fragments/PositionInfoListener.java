/*
 * Parses the track info from the DLNA position query and starts the matching catch-up lookup. A
 * channel push yields a channel code and a mix number, which go to queryBackPlayUrl. A URL push
 * whose URL starts with "rtsp" becomes a getbackplay.jsp request on the configured EPG server,
 * which goes to queryChannelDetail. Other URL pushes are only logged.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.baseclient.dlna.PositionCallback;

class PositionInfoListener implements PositionCallback {
    final RemoteControlFragment fragment;
    PositionInfoListener(RemoteControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionInfo(String infoDetail) {
        Logger.info(RemoteControlFragment.LOG_TAG, "queryPositionInfo trackURI=" + infoDetail);
        // infoDetail without a character after its first '=' is ignored. The first character
        // after the first '=' picks the branch: "0" means a channel push; anything else means a
        // URL push.
        String[] array = infoDetail.split("=");
        if (array.length < 2 || array[1].isEmpty()) {
            return;
        }
        String pushTypeParam = array[1].substring(0,1);
        if(pushTypeParam.equals("0"))
        {
            // channelcode runs from after the first "channelcode=" to the end of the text, and
            // mixno runs from after "mixno=" to the next "&"; for
            // "type=0&mixno=12&channelcode=ABC" this gives mixno 12 and channelcode ABC.
            String channelcode = infoDetail.substring(infoDetail
                    .indexOf("channelcode=")
                    + "channelcode=".length(), infoDetail.length());
            int begin = infoDetail.indexOf("mixno=")
                    + "mixno=".length();

            // 获得截取的结尾位置
            int end = infoDetail.indexOf("&", begin);
            String mixno = infoDetail.substring(begin, end);
            Logger.info(RemoteControlFragment.LOG_TAG, "queryPositionInfo channelcode=" + channelcode + "mixno=" + mixno);
            //通过这两个参数通过接口获得对应的回看URL。
            fragment.queryBackPlayUrl(channelcode,mixno);
        }
        else
        {
            // The URL is everything after the second '=', including any '=' inside it, and it
            // must have at least 4 characters.
            String urlParam = infoDetail.split("=", 3)[2];
            String urlType = urlParam.substring(0, 4);
            Logger.info(RemoteControlFragment.LOG_TAG, "queryPositionInfo pushTypeParam=" + pushTypeParam);
            Logger.info(RemoteControlFragment.LOG_TAG, "queryPositionInfo urlParam=" + urlParam);
            Logger.info(RemoteControlFragment.LOG_TAG, "queryPositionInfo urlType=" + urlType);
            if(urlType.equals("rtsp"))
            {

                String backPlayUrl = "http://{epgdomain}:8080/iptvepg/{frame}/getbackplay.jsp?pushtype=1&url=" + urlParam;
                final String domain = WebConfig.getServerAddress();
                final String frame = WebConfig.getFrameName();
                String rtspUrl1 =  backPlayUrl.replace("{epgdomain}", domain)
                        .replace("{frame}", frame);
                Logger.info("queryPositionInfo", "RTSPurl=" + rtspUrl1);
                fragment.queryChannelDetail(rtspUrl1);
            }
        }
    }
}
