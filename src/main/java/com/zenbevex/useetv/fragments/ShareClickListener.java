/*
 * Builds and shows a share popup for the movie in DetilMovieNewFragment. The popup gets a
 * detail-page link on the EPG domain, a poster URL, a 100 by 100 thumbnail and a message text.
 * Nothing happens when no movie is loaded.
 */
package com.zenbevex.useetv.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.popup.SharePopupWindow;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;

class ShareClickListener implements View.OnClickListener {
    final DetilMovieNewFragment fragment;

    ShareClickListener(DetilMovieNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.getMovie() != null) {
            // epgDomain replaces the {epgdomain} placeholder in the template, and then the movie's
            // videoid and videotype are appended as query parameters.
            String shareUrl = "http://{epgdomain}:8080/iptvepg/videodetail.jsp".replace("{epgdomain}", this.fragment.epgDomain) + "?videoid=" + this.fragment.getMovie().getVideoId() + "&videotype=" + this.fragment.getMovie().getVideoType();
            Log.d("test", shareUrl);
            String pictureUrl = this.fragment.getMovie().getPosterUrl();
            // A poster URL containing "/image" after its first character is moved onto the EPG
            // domain at port 8080, keeping everything from "/image" on. Any other URL is passed
            // through unchanged.
            if (!StringUtils.isEmpty(pictureUrl) && pictureUrl.indexOf("/image", 1) >= 0) {
                pictureUrl = "http://" + this.fragment.epgDomain + ":8080" + pictureUrl.substring(pictureUrl.indexOf("/image", 1));
                Log.d("USee", "AdapterMovie image url = " + pictureUrl);
            }
            // Without a loaded cover bitmap, the bundled cover_poster_land drawable is used;
            // otherwise a copy of the cover is cropped and scaled to 100 by 100.
            Bitmap thumbnailSrc = this.fragment.coverBitmap == null ? BitmapFactory.decodeResource(this.fragment.activity.getResources(), R.drawable.cover_poster_land) : ThumbnailUtils.extractThumbnail(Bitmap.createBitmap(this.fragment.coverBitmap), 100, 100);
            // A portal-configured Share_Video_Title has $CONTENTNAME$ replaced with the asset
            // name; when it is empty, the share_message string resource is formatted with the name
            // instead.
            String text = AccessLocalInfo.getPortalPropertyValueDirectly("Share_Video_Title");
            if (TextUtils.isEmpty(text)) {
                text = String.format(this.fragment.getString(R.string.share_message), new Object[]{this.fragment.getMovie().getAssetName()});
            } else {
                text = text.replace("$CONTENTNAME$", this.fragment.getMovie().getAssetName());
            }
            new SharePopupWindow(this.fragment.getActivity(), text, shareUrl, pictureUrl, this.fragment.getMovie().getAssetName(), thumbnailSrc, null).showAt(v);
        }
    }
}
