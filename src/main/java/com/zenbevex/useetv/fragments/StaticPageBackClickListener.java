/*
 * Back-button handler for the static page that finishes the whole host activity rather than
 * popping a fragment.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class StaticPageBackClickListener implements View.OnClickListener {
    private final StaticPageFragment staticPageFragment;

    StaticPageBackClickListener(StaticPageFragment staticPageFragment) {
        this.staticPageFragment = staticPageFragment;
    }

    @Override
    public void onClick(View paramView) {
        staticPageFragment.getActivity().finish();
    }
}
