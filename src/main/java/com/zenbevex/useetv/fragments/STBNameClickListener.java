/*
 * Opens STBChangeNameFragment for a device row on tap. It passes the row's current title as
 * STBName and the view's String tag as STBUdn, and a view with no tag does nothing. The new
 * fragment is added into the same container over the hidden list fragment and put on the back
 * stack. Back then pops it and shows the list again, and owner.fragment is its target for the
 * result.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

class STBNameClickListener implements View.OnClickListener {
    final DmrListAdapter owner;
    final TvodItemHolder nameHolder;

    STBNameClickListener(DmrListAdapter a, TvodItemHolder nameHolder) {
        this.owner = a;
        this.nameHolder = nameHolder;
    }

    @Override
    public void onClick(View view) {
        String tag = (String) view.getTag();
        if (tag != null) {
            STBChangeNameFragment fragment = new STBChangeNameFragment();
            Bundle arg = new Bundle();
            arg.putCharSequence("STBName", nameHolder.titleView.getText());
            arg.putString("STBUdn", tag);
            fragment.setArguments(arg);

            // set the TargetFragment to receive result
            fragment.setTargetFragment(owner.fragment, 0);

            FragmentTransaction transaction = owner.fragment.getFragmentManager()
                    .beginTransaction();
            transaction.hide(owner.fragment);
            transaction.add(owner.fragment.getId(), fragment, "STBChangeNameFragment");
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
