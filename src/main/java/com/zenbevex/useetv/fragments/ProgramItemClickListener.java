/*
 * Decides what a tap on a program in the on-demand list does. A user who is not logged in gets the
 * sign-out dialog. A program whose file status is "exist" is fetched by id through the fragment's
 * VOD query, and "no_exist" or any other status except "now" only shows a toast. For "now", the
 * channel's auth status chooses between opening the player, starting a token purchase whose result
 * arrives in a PlayResultCallback, or an auth-failed toast.
 */
package com.zenbevex.useetv.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zenbevex.useetv.response.SignOutDialog;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.baseclient.helper.PurchaseAuthenticator;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.zenbevex.useetv.R;

class ProgramItemClickListener implements AdapterView.OnItemClickListener {
    final TvonDemandFragment fragment;

    ProgramItemClickListener(TvonDemandFragment tvondemandfragment) {
        super();
        fragment = tvondemandfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!fragment.accountManager.isLoggedIn()) {
            SignOutDialog.show(fragment.getActivity());
            return;
        }
        if (fragment.programItems.get(position).getFileStatus().equals("exist")) {
            fragment.programItems.get(position).getProgramId();
            String beginTime = fragment.programItems.get(position).getBeginTime();
            Logger.debug("Detail", (new StringBuilder()).append("strBegintime = ").append(beginTime).toString());
            String endTime = fragment.programItems.get(position).getEndTime();
            Logger.debug("Detail", (new StringBuilder()).append("strEndTime = ").append(endTime).toString());
            int duration = DateTimeUtils.calculateDuration(beginTime, endTime, "yyyy-MM-dd HH:mm:ss", 0);
            Logger.debug("Detail", (new StringBuilder()).append("iDuration = ").append(duration).toString());
            if (duration > 0) {
                duration *= 1000;
            }
            String programName = fragment.programItems.get(position).getProgramName();
            fragment.queryVodById(fragment.programItems.get(position).getProgramId(), programName);
            return;
        }
        // Statuses are tested in the order exist, now, no_exist. Any other status gets the
        // about-to-play message.
        if (!fragment.programItems.get(position).getFileStatus().equals("now")) {
            if (fragment.programItems.get(position).getFileStatus().equals("no_exist")) {
                ToastNotifier.getInstance().showMessage(R.string.item_not_available);
                return;
            } else {
                ToastNotifier.getInstance().showMessage(R.string.the_program_is_about_to_play);
                return;
            }
        }
        // Auth status "0" opens the player straight away, with no purchase step.
        if ("0".equals(fragment.programInfo.getAuthStatus())) {
            fragment.openPlayer();
            return;
        }
        // Statuses "5" and "98" open the player when a preview duration is set. An empty or "0"
        // TV_Preview_Duration portal property sends the user to the token purchase instead.
        if ("5".equals(fragment.programInfo.getAuthStatus()) || "98".equals(fragment.programInfo.getAuthStatus())) {
            String previewDuration = AccessLocalInfo.getPortalPropertyValueDirectly("TV_Preview_Duration");
            Logger.debug(fragment.logTag, "strPreDuration is  ===========  " + previewDuration);
            if (TextUtils.isEmpty(previewDuration) || "0".equals(previewDuration)) {
                PurchaseAuthenticator purchaseauthenticator = new PurchaseAuthenticator(fragment.getActivity(), fragment.programInfo.getChannelName(), fragment.programInfo.getChannelCode(), new PlayResultCallback(this), null);
                // The tapped row view is handed to the authenticator as its token view.
                purchaseauthenticator.setTokenView(view);
                // Tokens are checked against the tapped program's id, with type "4", under the
                // channel code.
                purchaseauthenticator.authWithTokens(fragment.programInfo.getChannelCode(), fragment.programItems.get(position).getProgramId(), "4");
                return;
            } else {
                fragment.openPlayer();
                return;
            }
        } else {
            // Any other auth status refuses play.
            ToastNotifier.getInstance().showMessage(R.string.auth_failed);
            return;
        }
    }
}
