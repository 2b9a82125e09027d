/*
 * Reads the track URI reported by the DLNA device and turns it into a follow-up query. For push
 * type 0, it extracts channelcode and mixno and calls the activity's queryBackPlay. For other push
 * types, it takes the url parameter; if that starts with rtsp, it asks the portal for the
 * back-play address and passes the reply to BackPlayCallback. Other URL types are only logged.
 */
package com.zenbevex.useetv;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.baseclient.dlna.PositionInfoCallback;

import android.net.Uri;

import org.json.JSONObject;

class TrackUriListener implements PositionInfoCallback {
    final RemoteCtrlNewActivity activity;

    TrackUriListener(RemoteCtrlNewActivity activity){
        this.activity=activity;

    }

    @Override
    public void onPositionInfo(String trackURI) {
        Logger.info("RemoteCtrlNewActivity","queryPositionInfo trackURI="+ trackURI);
        // The push type is the first character after the first '='. For example,
        // "x?pushtype=0&mixno=12&channelcode=AB" gives "0". A URI without it is ignored.
        String[] uriParts = trackURI.split("=");
        if (uriParts.length < 2 || uriParts[1].isEmpty()) {
            return;
        }
        String pushTypeParam = uriParts[1];
        pushTypeParam = pushTypeParam.substring(0, 1);
        // trackURI解析方式
        if (pushTypeParam.equals("0")) {
            // channelcode runs from just after "channelcode=" to the end of the URI, so it must be
            // the last parameter; in the example above it is AB.
            String channelcode = trackURI.substring(trackURI
                            .indexOf("channelcode=")
                            + "channelcode=".length(), trackURI.length());
            // mixno runs up to the next '&'; if no '&' follows, indexOf gives -1 and substring
            // throws, so mixno cannot be the last parameter. In the example it is 12.
            int start = trackURI.indexOf("mixno=")
                    + "mixno=".length();
            int end = trackURI.indexOf("&", start);
            String mixno = trackURI.substring(start, end);
            Logger.info("RemoteCtrlNewActivity", "queryPositionInfo channelcode="
                    + channelcode + "mixno=" + mixno);
            activity.queryBackPlay(channelcode, mixno);
        }else {
            // The URL is everything after the second '=', including any '=' inside it. The type
            // is its first four characters. Fewer than four throws.
            String urlParam = trackURI.split("=", 3)[2];
            String urlType = urlParam.substring(0, 4);
            Logger.info("RemoteCtrlNewActivity","queryPositionInfo pushTypeParam="+ pushTypeParam);
            Logger.info("RemoteCtrlNewActivity","queryPositionInfo urlParam="+ urlParam);
            Logger.info("RemoteCtrlNewActivity","queryPositionInfo urlType="+ urlType);
            // Only rtsp URLs lead to a request; other types end here after logging.
            if (urlType.equals("rtsp")) {
                // 请求RTSP流对应的回看地址
                // The url parameter comes escaped: its escapes are kept.
                String RTSPurl = ("http://{epgdomain}:8080/iptvepg/{frame}/getbackplay.jsp?pushtype=1&url="
                        + Uri.encode(urlParam, "%")).replace("{epgdomain}",
                        WebConfig.getServerAddress()).replace("{frame}",
                        WebConfig.getFrameName());
                Logger.info("queryPositionInfo", "RTSPurl=" + RTSPurl);
                // The URL template's {epgdomain} and {frame} are filled from WebConfig. The
                // request carries the session cookie, and BackPlayCallback reaches the activity
                // through this listener.
                activity.httpClient.ajax(RTSPurl, JSONObject.class,
                        new BackPlayCallback(this).cookie("cookie", WebConfig.getSessionCookie()));
            }
        }
    }
}
