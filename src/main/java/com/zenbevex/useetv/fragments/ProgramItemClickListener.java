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

/**
 * Decides how a tapped program plays, based on its file status and the channel's auth status.
 */
class ProgramItemClickListener implements AdapterView.OnItemClickListener {
    final TvonDemandFragment fragment;

    ProgramItemClickListener(TvonDemandFragment tvondemandfragment) {
        super();
        fragment = tvondemandfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Users who are not logged in get the sign-out dialog and nothing else happens.
        if (!fragment.accountManager.isLoggedIn()) {
            SignOutDialog.show(fragment.getActivity());
            return;
        }
        // A status of "exist" is played as TVOD through a lookup by program id.
        if (fragment.programItems.get(i).getFileStatus().equals("exist")) {
            fragment.programItems.get(i).getProgramId();
            String s = fragment.programItems.get(i).getBeginTime();
            Logger.debug("Detail", (new StringBuilder()).append("strBegintime = ").append(s).toString());
            String s1 = fragment.programItems.get(i).getEndTime();
            Logger.debug("Detail", (new StringBuilder()).append("strEndTime = ").append(s1).toString());
            int j = DateTimeUtils.calculateDuration(s, s1, "yyyy-MM-dd HH:mm:ss", 0);
            Logger.debug("Detail", (new StringBuilder()).append("iDuration = ").append(j).toString());
            if (j > 0) {
                j *= 1000;
            }
            String s2 = fragment.programItems.get(i).getProgramName();
            fragment.queryVodById(fragment.programItems.get(i).getProgramId(), s2);
            return;
        }
        // Any status other than "exist" or "now" shows a message: "no_exist" has its own, and
        // every other value shares another.
        if (!fragment.programItems.get(i).getFileStatus().equals("now")) {
            if (fragment.programItems.get(i).getFileStatus().equals("no_exist")) {
                ToastNotifier.getInstance().showMessage(R.string.item_not_available);
                return;
            } else {
                ToastNotifier.getInstance().showMessage(R.string.the_program_is_about_to_play);
                return;
            }
        }
        // Auth status "0" plays the live program without authentication.
        if ("0".equals(fragment.programInfo.getAuthStatus())) {
            fragment.openPlayer();
            return;
        }
        if ("5".equals(fragment.programInfo.getAuthStatus()) || "98".equals(fragment.programInfo.getAuthStatus())) {
            String s3 = AccessLocalInfo.getPortalPropertyValueDirectly("TV_Preview_Duration");
            Logger.debug(fragment.logTag, "strPreDuration is  ===========  " + s3);
            // With no preview duration configured, purchase authentication with type "4" runs.
            // Otherwise the player opens straight away.
            if (TextUtils.isEmpty(s3) || "0".equals(s3)) {
                PurchaseAuthenticator purchaseauthenticator = new PurchaseAuthenticator(fragment.getActivity(), fragment.programInfo.getChannelName(), fragment.programInfo.getChannelCode(), new PlayResultCallback(this), null);
                purchaseauthenticator.setTokenView(view);
                purchaseauthenticator.authWithTokens(fragment.programInfo.getChannelCode(), fragment.programItems.get(i).getProgramId(), "4");
                return;
            } else {
                fragment.openPlayer();
                return;
            }
        } else {
            ToastNotifier.getInstance().showMessage(R.string.auth_failed);
            return;
        }
    }
}
