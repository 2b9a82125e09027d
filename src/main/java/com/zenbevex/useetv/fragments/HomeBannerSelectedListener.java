/*
 * Keeps the home banner's dot indicator and title in step with the selected gallery item. Each
 * selection first resets the dot at autoScrollPosition to the normal image. For positions above
 * zero it maps the position into the banner list by modulo and focuses that dot. It then stores
 * the index back into autoScrollPosition and shows that banner's code as the title.
 */
package com.zenbevex.useetv.fragments;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

class HomeBannerSelectedListener implements AdapterView.OnItemSelectedListener {
    final HomeFragment fragment;

    HomeBannerSelectedListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Logger.debug("home", "===enter===miBigPosterLastIndex=" + this.fragment.autoScrollPosition);
        ((ImageView)this.fragment.bannerIndicator.getChildAt(this.fragment.autoScrollPosition)).setImageResource(R.drawable.dot_normal);
        // Position 0 only clears the old dot, so no dot is focused and the title stays as it was.
        if (position > 0) {
            try {
                if (this.fragment.bannerSize > 0) {
                    // The modulo lets the adapter position run past the list length; e.g.
                    // bannerSize 4 and position 9 give index 1.
                    int adapterPosition = position % this.fragment.bannerSize;
                    Logger.debug("home", "===oldeFocus===" + this.fragment.autoScrollPosition + "===newFocus===" + adapterPosition);
                    this.fragment.autoScrollPosition = adapterPosition;
                    ((ImageView)this.fragment.bannerIndicator.getChildAt(this.fragment.autoScrollPosition)).setImageResource(R.drawable.dot_focused);
                    this.fragment.bannerTitle.setText(this.fragment.bannerList.get(adapterPosition).getCode());
                    Log.i("txtBannerTitle", this.fragment.bannerList.get(adapterPosition).getCode());
                    Logger.debug("home", "===quit===");
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
