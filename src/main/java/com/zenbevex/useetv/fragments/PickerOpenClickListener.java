package com.zenbevex.useetv.fragments;

import android.view.View;

import com.bigkoo.pickerview.a_2;

class PickerOpenClickListener implements View.OnClickListener {
    final AccountPersonDetailInfoFragment fragment;

    PickerOpenClickListener(AccountPersonDetailInfoFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View view) {
        fragment.parseRegionIndexes();
        fragment.optionsPicker = new a_2(fragment.getActivity(), 3);
        fragment.optionsPicker.a(true);
        fragment.optionsPicker.b(true);
        fragment.optionsPicker.a(fragment.firstPicker);

        // Restore the selected position
        int provinceIdx = fragment.provinceIndex < 1 ? 0 : fragment.provinceIndex - 1;
        fragment.optionsPicker.a(provinceIdx);
        fragment.optionsPicker.a(provinceIdx, fragment.cityIndex);
        fragment.optionsPicker.a(provinceIdx, fragment.cityIndex,
                fragment.districtIndex);

        fragment.optionsPicker.a(new PickerSelectListener(this));
        fragment.optionsPicker.d();
    }
}
