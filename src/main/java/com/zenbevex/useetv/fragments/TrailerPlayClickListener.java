/*
 * Plays a movie's trailer inside DetilMovieNewFragment. This happens only when a movie is loaded,
 * the fragment is ready and the click is not a rapid repeat. It resolves the trailer URL, creates
 * a VOPlayerFragment that uses the fragment as its player callback, and marks DownloadSettings as
 * playing. Finally it hands a bundle of playback fields to a new LocalPlayer, which starts play in
 * the fragment's playerContainer through the child fragment manager.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.zenbevex.useetv.playback.LocalPlayer;
import com.zenbevex.useetv.model.CaptionInfo;
import com.zenbevex.useetv.voplayer.VOPlayerFragment;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.types.ContentType;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.player.PlayUriBuilder;
import com.talletia.iptvclient.android.baseclient.player.PlayerView;

import java.net.URLDecoder;

class TrailerPlayClickListener implements View.OnClickListener {
    final DetilMovieNewFragment fragment;

    TrailerPlayClickListener(DetilMovieNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.movie != null && !this.fragment.isRapidClick() && this.fragment.ready) {
            Logger.debug("DetilMovie", "!video.getTrailer().equals 222222222222222");
            String url = "";
            // Only URLs containing "%20" are URL-decoded as UTF-8; if decoding fails, url stays
            // empty and nothing plays.
            if (this.fragment.movie.getTrailerUrl().contains("%20")) {
                try {
                    url = URLDecoder.decode(this.fragment.movie.getTrailerUrl(), "UTF-8");
                } catch (Exception ex) {
                }
            } else {
                url = this.fragment.movie.getTrailerUrl();
            }
            // An empty URL stops here, before any player state is replaced.
            if (url != null && url.length() > 0) {
                FragmentManager manager = this.fragment.getChildFragmentManager();
                // voPlayer and playerLauncher are replaced on each accepted click, so the fragment
                // always refers to the latest trailer player.
                this.fragment.voPlayer = new VOPlayerFragment();
                this.fragment.voPlayer.setPlayerCallback((PlayerView) this.fragment);
                DownloadSettings.getInstance().setPlaying(Boolean.valueOf(true));
                Bundle bundle = new Bundle();
                this.fragment.playerLauncher = new LocalPlayer();
                bundle.putString("URL", url);
                bundle.putString("isprotection", this.fragment.movie.getIsProtection());
                bundle.putString("programname", this.fragment.movie.getAssetName());
                // auth_contenttype is the numeric value of the senior trailer content type, stored
                // as a string.
                bundle.putString("auth_contenttype", String.valueOf(ContentType.TYPE_CONTENT_SENIOR_TRAILER.getValue()));
                // Auto play is turned off on the launcher before startPlay is called.
                this.fragment.playerLauncher.setAutoPlay(false);
                // The DLNA play URI is built from the movie's content code, video id, media code
                // and definition.
                bundle.putString("playuri4dlna", PlayUriBuilder.buildDlnaPlayUri(this.fragment.movie.getContentCode(), this.fragment.movie.getVideoId(), this.fragment.movie.getMediaCode(), this.fragment.movie.getDefinition()));
                // The caption info carries the content code and the column code.
                CaptionInfo subTitleInfo = new CaptionInfo();
                subTitleInfo.setCaption(this.fragment.movie.getContentCode());
                subTitleInfo.setText(this.fragment.movie.getColumnCode());
                this.fragment.playerLauncher.startPlay(subTitleInfo, bundle, this.fragment.getActivity(), manager, this.fragment.playerContainer.getId(), this.fragment.voPlayer);
            }
        }
    }
}
