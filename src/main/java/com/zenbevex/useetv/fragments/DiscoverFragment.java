/*
 * Runs the Discover tab. onCreateView gives each row and action-bar icon a small listener object
 * that calls back into this fragment. Those calls either open a web page by its settings key or
 * open the special channel page. Both kinds of page take this fragment's place in a back-stacked
 * transaction. The back and search listeners first pass through isOperationLimited, which keeps
 * the time of the last accepted click.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;

/**
 * The Discover tab: its rows open the portal's web pages (by their settings keys) and the special
 * channel page; the action bar opens the drawer and search.
 */
public class DiscoverFragment extends BaseFragment {
    /**
     * Wall-clock milliseconds of the last accepted click; starting at 0 lets the first click
     * through.
     */
    private long lastClickTime = 0;

    /** A click within 2000 ms of the last accepted one is refused. */
    final boolean isOperationLimited() {
        long now = System.currentTimeMillis();
        // The bound is inclusive: with lastClickTime 1000, a click at 3000 is refused and one at
        // 3001 is accepted.
        if (now - lastClickTime <= 2000) {
            Logger.log("UseeTv", "Operate limit,less than 2000(ms)!");
            return true;
        }
        // Only accepted clicks move the stamp, so refused taps do not extend the lockout.
        lastClickTime = now;
        return false;
    }

    final void openCinema() {
        // Each web row passes a settings key, not a URL, together with the activity to
        // MobileWebFragment.
        openWebPage("Column_Discovery_Cinema_Url");
    }

    final void openFlowCenter() {
        openWebPage("Column_Discovery_FlowCenter_Url");
    }

    final void openSunshineFm() {
        openWebPage("Column_Discovery_SunshineFM_Url");
    }

    /** "HotFragment" is the special channel page. */
    final void openItemFragment(String name) {
        // The constant comes first, so a null name is simply ignored like any other unknown name.
        if ("HotFragment".equals(name)) {
            open(new DiscoverySpecialChannelFragment(), name);
        }
    }

    private void openWebPage(String urlKey) {
        open(new MobileWebFragment(getActivity(), urlKey), "webFragment");
    }

    private void open(Fragment fragment, String tag) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Replaces whatever is in this fragment's own container, and addToBackStack lets Back
        // bring the Discover tab back.
        transaction.replace(getId(), fragment, tag);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public boolean handleBackPressed() {
        ((MainActivityNew) getActivity()).showSideMenu();
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's layout_ attributes are not applied against
        // a container.
        View root = inflater.inflate(R.layout.fragment_discover, null);
        root.findViewById(R.id.iv_action_left_1).setOnClickListener(new DiscoverBackClickListener(this));
        root.findViewById(R.id.iv_action_right_1).setOnClickListener(new DiscoverSearchClickListener(this));
        root.findViewById(R.id.rl_cinema).setOnClickListener(new CinemaClickListener(this));
        root.findViewById(R.id.rl_sunshineFM).setOnClickListener(new SunshineFmClickListener(this));
        root.findViewById(R.id.rl_flow_center).setOnClickListener(new FeatureClickListener(this));
        root.findViewById(R.id.rl_hot_channel).setOnClickListener(new HotClickListener(this));
        return root;
    }
}
