package com.zenbevex.useetv.fragments;

import android.util.SparseArray;

import com.bigkoo.pickerview.c.e;

import java.util.ArrayList;

/**
 * Supplies numberOptions from a(). Both index-based calls return null, so no data exists below
 * that top level.
 */
class AccountPersonPickerSecondLevelSource implements e {
    final AccountPersonDetailInfoFragment accountFragment;
    AccountPersonPickerSecondLevelSource(AccountPersonDetailInfoFragment fragment){
        accountFragment = fragment;
    }

    @Override
    public SparseArray<ArrayList<String>> a() {
        return accountFragment.numberOptions;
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
