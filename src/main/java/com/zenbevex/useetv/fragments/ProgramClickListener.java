/*
 * Opens a recommended program from DetailRecommendAdapter. It calls replaceWithDetail when the
 * adapter's showRating flag is set, and showDetail otherwise.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

class ProgramClickListener implements View.OnClickListener {
    private OrderInfo program;
    final DetailRecommendAdapter owner;

    public ProgramClickListener(DetailRecommendAdapter owner, OrderInfo program) {
        this.owner = owner;
        this.program = program;
    }

    @Override
    public void onClick(View view) {
        // showRating is read on every click, so changing it later changes what the next tap does.
        if(this.owner.showRating) {
            this.owner.replaceWithDetail(this.program);
        } else {
            this.owner.showDetail(this.program);
        }

    }
}
