/*
 * Parses the banner query reply for HomeFragment into DetailInfo entries, fills the fragment's
 * banner list and reports the outcome through setDataLoaded. A status other than "ok", a parse
 * error and a failed query all mark the data as not loaded; only a full parse calls onBannerLoaded
 * with the list.
 */
package com.zenbevex.useetv.fragments;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.DetailInfo;

/**
 * ReturnListener for the banner data query of HomeFragment.
 */
class HomeBannerDataCallback implements ReturnListener {

    final HomeFragment fragment;

    HomeBannerDataCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        // Old banners are dropped before parsing, so a non-ok reply leaves the list empty rather
        // than holding the previous banners.
        if (fragment.bannerList != null) {
            fragment.bannerList.clear();
        }
        Logger.debug(fragment.TAG, "sdkQueryBannerData"
                + "  onDataReturn,arg0= " + data);
        JSONObject bannerJsonObject = null;
        try {
            bannerJsonObject = new JSONObject(data);
            if (!bannerJsonObject.getString("status")
                    .equals("ok")) {
                fragment.setDataLoaded(false);
                return;
            }
            JSONArray bannerItem = bannerJsonObject
                    .getJSONArray("item");
            Logger.debug(fragment.TAG, "sdkQueryBannerData"
                    + " bannerItem=" + bannerItem.toString());

            for (int i = 0; i < bannerItem.length(); i++) {
                JSONObject childItem = bannerItem
                        .getJSONObject(i);
                DetailInfo child = new DetailInfo();
                child.setBannerName(childItem.getString("banner_name"));
                child.setBannerSequence(childItem.getString("banner_sequence"));
                child.setPhoneBanner(childItem.getString("phone_banner"));
                child.setTabletBanner(childItem.getString("tablet_banner"));
                child.setSourceType(childItem.getString("source_type"));
                child.setBannerType(childItem.getString("banner_type"));
                child.setLinkType(childItem.getString("link_type"));
                child.setLinkSource(childItem.getString("link_source"));
                child.setLinkSource(childItem.getString("link_source"));
                // A missing sortnum defaults to "0"; every other field is read with getString, so
                // a missing key throws and the whole reply counts as not loaded.
                if (!childItem.has("sortnum")) {
                    child.setSortNum("0");
                } else {
                    child.setSortNum(childItem.getString("sortnum"));
                }
                Logger.debug(fragment.TAG, childItem.getString("link_source"));
                fragment.bannerList.add(child);
                // Caps the list at ten banners: with 15 items the loop breaks right after adding
                // the tenth and the other five are ignored.
                if (fragment.bannerList.size() >= 10) {
                    break;
                }
            }
            fragment.setDataLoaded(true);
            fragment.onBannerLoaded(fragment.bannerList);
        } catch (Exception e) {
            Logger.error(fragment.TAG, e.getMessage());
            fragment.setDataLoaded(false);
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug(fragment.TAG, "query BannerData"
                + " fail  onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
        fragment.setDataLoaded(false);
    }
}
