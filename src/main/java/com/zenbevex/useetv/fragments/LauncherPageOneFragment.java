/*
 * Inflates a fixed layout for the first page of the first-run guide; the fragment keeps no state
 * and handles no input.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;

/**
 * Page one of the first-run guide: one picture.
 */
public class LauncherPageOneFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the layout root's parameters are not applied, and the fragment
        // framework attaches the returned view itself.
        return inflater.inflate(R.layout.launcher_page_one, null);
    }
}
