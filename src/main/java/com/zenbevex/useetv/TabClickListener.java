/*
 * Switches the main screen's bottom tabs. A click on a tab other than the selected one moves the
 * selected look to the clicked view: the old tab gets its plain icon and gray title, the new one
 * its selected icon and blue title. It then updates selectedTabView and selectedTabIndex and shows
 * the fragment registered under that tab's tag. A click on the tab already selected does nothing.
 */
package com.zenbevex.useetv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevex.useetv.response.SignOutDialog;

class TabClickListener implements View.OnClickListener {
    final MainActivityNew activity;
    /**
     * Index into tabFragmentTags and the icon arrays for the tab this listener is attached to.
     */
    private int tabIndex;

    public TabClickListener(MainActivityNew activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.selectedTabIndex != this.tabIndex) {
            // The favorite tab is only opened when deviceInfoHelper allows it; otherwise a dialog is shown
            if (this.activity.deviceInfoHelper.isLoggedIn() || !this.activity.tabFragmentTags[this.tabIndex].equals("FavoriteFragment")) {
                // The old tab is restored from selectedTabIndex before it is overwritten below, so
                // this must run first.
                this.activity.selectedTabView.setSelected(false);
                ((ImageView) this.activity.selectedTabView.findViewById(R.id.icon)).setImageResource(this.activity.tabIconResIds[this.activity.selectedTabIndex]);
                ((TextView) this.activity.selectedTabView.findViewById(R.id.txtTabTitle)).setTextColor(this.activity.getResources().getColor(R.color.gray_1));
                v.setSelected(true);
                ((ImageView) v.findViewById(R.id.icon)).setImageResource(this.activity.tabSelectedIconResIds[this.tabIndex]);
                ((TextView) v.findViewById(R.id.txtTabTitle)).setTextColor(this.activity.getResources().getColor(R.color.highlight_blue));
                // Both the view and the index are updated so the next click can restore this tab.
                this.activity.selectedTabView = v;
                this.activity.selectedTabIndex = this.tabIndex;
                this.activity.switchToFragment(this.activity.tabFragmentTags[this.tabIndex]);
                // Opening the Discover tab also refreshes the unread badge.
                if (this.activity.tabFragmentTags[this.tabIndex].equals("DiscoverFragment")) {
                    this.activity.updateUnreadBadge();
                    return;
                }
                return;
            }
            // Reached when the favorite tab is refused, for example while deviceInfoHelper reports
            // the user as not logged in; the selection stays on the old tab.
            SignOutDialog.show(this.activity);
        }
    }
}
