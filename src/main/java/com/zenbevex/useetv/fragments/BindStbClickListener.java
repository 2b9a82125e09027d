/*
 * Opens the QR-code scan guide screen with a "purpose" extra of "bindstb" when clicked. Because it
 * launches through the fragment's startActivityForResult with request code 2, the result comes
 * back to that fragment rather than to its activity.
 */
package com.zenbevex.useetv.fragments;

import android.content.Intent;
import android.view.View;

import com.zenbevex.useetv.QRCodeScanGuideActivity;

class BindStbClickListener implements View.OnClickListener{
    final STBMgrFragment stbFragment;
    BindStbClickListener(STBMgrFragment stbMgrFragment) {
        this.stbFragment = stbMgrFragment;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(stbFragment.getActivity(), QRCodeScanGuideActivity.class);
        intent.putExtra("purpose", "bindstb");
        stbFragment.startActivityForResult(intent, 2);
    }
}
