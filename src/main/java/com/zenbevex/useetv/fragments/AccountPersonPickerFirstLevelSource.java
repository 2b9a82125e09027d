package com.zenbevex.useetv.fragments;

import android.util.SparseArray;

import com.bigkoo.pickerview.c.e;

import java.util.ArrayList;

/**
 * Supplies labelOptions from a(). Both index-based calls return null, so only that top level
 * carries data.
 */
class AccountPersonPickerFirstLevelSource implements e {
    final AccountPersonDetailInfoFragment accountFragment;

    AccountPersonPickerFirstLevelSource(AccountPersonDetailInfoFragment fragment){
        accountFragment = fragment;
    }

    @Override
    public SparseArray<ArrayList<String>> a() {
        return accountFragment.labelOptions;
    }

    @Override
    public SparseArray<ArrayList<String>> a(int position) {
        return null;
    }

    @Override
    public SparseArray<ArrayList<String>> b(int position) {
        return null;
    }
}
