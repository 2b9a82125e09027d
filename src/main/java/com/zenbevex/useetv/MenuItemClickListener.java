/*
 * Handles taps in the side menu. It reads the fragment name for the tapped row from the
 * MenuAdapter, releases the player, then shows the matching screen. Favourites, purchase records,
 * watching, set-top box management and remote control need a login; when logged out they show
 * SignOutDialog and return before the menu selection moves. The home entry moves the bottom tab
 * bar back to tab 0 and resets the drawer menu. Other names, including unknown ones, end by
 * marking the tapped row as selected in the adapter.
 */
package com.zenbevex.useetv;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevex.useetv.adapter.MenuAdapter;
import com.zenbevex.useetv.response.SignOutDialog;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivityNew activity;

    MenuItemClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String fragmentName = (String) ((MenuAdapter) parent.getAdapter()).getFragmentName(position);
        // A row without a fragment name does nothing at all, and the player is left running.
        if (fragmentName != null) {
            boolean isLogin;
            // Runs before any branch, so playback stops even when a login check below then refuses
            // the item.
            activity.releasePlayer();
            if (fragmentName.equals("HomeFragment")) {
                activity.setSideMenuVisible(true);
                // The previous tab gets its normal icon and text colour back before the selection
                // moves, so that only one tab looks selected.
                activity.selectedTabView.setSelected(false);
                ((ImageView) activity.selectedTabView.findViewById(R.id.icon)).setImageResource(activity.tabIconResIds[activity.selectedTabIndex]);
                ((TextView) activity.selectedTabView.findViewById(R.id.txtTabTitle)).setTextColor(activity.getResources().getColor(R.color.tab_word_color));
                // The first child of the tab container is the home tab; index 0 also picks its
                // selected icon and its fragment tag.
                activity.selectedTabView = activity.tabContainer.getChildAt(0);
                activity.selectedTabView.setSelected(true);
                activity.selectedTabIndex = 0;
                ((ImageView) activity.selectedTabView.findViewById(R.id.icon)).setImageResource(activity.tabSelectedIconResIds[activity.selectedTabIndex]);
                ((TextView) activity.selectedTabView.findViewById(R.id.txtTabTitle)).setTextColor(activity.getResources().getColor(R.color.red));
                activity.switchToFragment(activity.tabFragmentTags[activity.selectedTabIndex]);
                activity.drawerMenu.reset();
            } else if (fragmentName.equals("FavoriteFragment")) {
                // isLogin mirrors isLoggedIn(); when it is false the dialog is shown and the
                // return skips the selection update below.
                if (activity.deviceInfoHelper.isLoggedIn()) {
                    isLogin = true;
                } else {
                    isLogin = false;
                }
                if (!isLogin) {
                    SignOutDialog.show(activity);
                    return;
                } else {
                    activity.setSideMenuVisible(false);
                    activity.showFavoriteFragment();
                }
            } else if (fragmentName.equals("PurcharseRecordersFragment")) {
                if (activity.deviceInfoHelper.isLoggedIn()) {
                    isLogin = true;
                } else {
                    isLogin = false;
                }
                if (!isLogin) {
                    SignOutDialog.show(activity);
                    return;
                } else {
                    activity.setSideMenuVisible(false);
                    activity.showOrderRecordersFragment();
                }
            } else if (fragmentName.equals("WatchingFragment")) {
                if (activity.deviceInfoHelper.isLoggedIn()) {
                    isLogin = true;
                } else {
                    isLogin = false;
                }
                if (!isLogin) {
                    SignOutDialog.show(activity);
                    return;
                } else {
                    activity.setSideMenuVisible(false);
                    activity.showBookMarkFragment();
                }
            } else if (fragmentName.equals("STBMgrFragment")) {
                if (activity.deviceInfoHelper.isLoggedIn()) {
                    isLogin = true;
                } else {
                    isLogin = false;
                }
                if (!isLogin) {
                    SignOutDialog.show(activity);
                    return;
                } else {
                    activity.setSideMenuVisible(false);
                    activity.showStbMgrFragment();
                }
            } else if (fragmentName.equals("AccountFragment")) {
                // Open to everyone: logged-in users get the account screen, others the login
                // screen, and the drawer is hidden in both cases.
                activity.setSideMenuVisible(false);
                if (activity.deviceInfoHelper.isLoggedIn()) {
                    isLogin = true;
                } else {
                    isLogin = false;
                }
                if (isLogin) {
                    activity.showAccountFragment();
                } else {
                    activity.showLoginFragment();
                }
                activity.hideDrawerMenu();
            } else if (fragmentName.equals("SettingFragment")) {
                activity.setSideMenuVisible(false);
                activity.showSettingFragment();
            } else if (fragmentName.equals("TermsFragment")) {
                activity.setSideMenuVisible(false);
                activity.showWebFragment(fragmentName);
            } else if (fragmentName.equals("FAQFragment")) {
                activity.setSideMenuVisible(false);
                activity.showWebFragment(fragmentName);
            } else if (fragmentName.equals("HelpFeedBackFragment")) {
                activity.setSideMenuVisible(false);
                activity.showHelpFeedBackFragment(fragmentName);
            } else if (fragmentName.equals("ShareFragment")) {
                activity.setSideMenuVisible(false);
                activity.showShareFragment();
            } else if (fragmentName.equals("RemoteCtrlFragment")) {
                // Unlike the other entries that need a login, this one leaves the side menu
                // visibility unchanged.
                if (activity.deviceInfoHelper.isLoggedIn()) {
                    isLogin = true;
                } else {
                    isLogin = false;
                }
                if (!isLogin) {
                    SignOutDialog.show(activity);
                    return;
                } else {
                    activity.showRemoteControlFragment(true);
                }
            } else if (fragmentName.equals("DownloadNewFragment")) {
                activity.setSideMenuVisible(false);
                activity.showDownloadFragment();
            } else if (fragmentName.equals("DownloadSetFragment")) {
                activity.setSideMenuVisible(false);
                activity.showDownloadSetFragment();
            }
            ((MenuAdapter) parent.getAdapter()).setSelectedIndex(position);
            ((MenuAdapter) parent.getAdapter()).notifyDataSetChanged();
        }
    }
}
