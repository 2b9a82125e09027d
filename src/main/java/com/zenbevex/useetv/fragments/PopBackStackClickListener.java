/*
 * Click handler that pops the top entry off the message-center fragment's back stack, returning to
 * the previous screen.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class PopBackStackClickListener implements View.OnClickListener {
    final MessageCenterFragment fragment;

    PopBackStackClickListener(MessageCenterFragment messagecenterfragment) {
        super();
        fragment = messagecenterfragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getFragmentManager().popBackStack();
    }
}
