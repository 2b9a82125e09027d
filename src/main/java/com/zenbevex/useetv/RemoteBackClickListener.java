/*
 * Pops the fragment back stack when the remote input fragment's back control is clicked, but only
 * while the fragment is attached to an activity.
 */
package com.zenbevex.useetv;

import android.view.View;

class RemoteBackClickListener implements View.OnClickListener {
    final RemoteInputFragment fragment;

    RemoteBackClickListener(RemoteInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.getActivity() != null) {
            this.fragment.getFragmentManager().popBackStack();
        }
    }
}
