package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zenbevex.useetv.R;

/**
 * Renames a set-top box. The name is kept on this phone, in "stbcachefile" under the box's UDN,
 * where the device lists read it; the box itself is not told.
 */
public class STBChangeNameFragment extends Fragment {
    EditText nameEditText;
    private String udn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stb_change_name, container, false);
        nameEditText = (EditText) view.findViewById(R.id.stb_name_edit);
        Bundle args = getArguments();
        udn = args.getString("STBUdn");
        nameEditText.setText(args.getCharSequence("STBName"));
        nameEditText.setOnEditorActionListener(new NameEditorActionListener(this));
        view.findViewById(R.id.stb_name_back).setOnClickListener(new NameBackClickListener(this));
        view.findViewById(R.id.stb_name_save).setOnClickListener(new NameSaveClickListener(this));
        view.findViewById(R.id.stb_name_clear).setOnClickListener(new NameSearchClearClickListener(this));
        return view;
    }

    /** Stores the typed name for this box and goes back to the list, which shows it. An empty name is not stored. */
    void submitName() {
        String name = nameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            return;
        }
        getActivity().getSharedPreferences("stbcachefile", Context.MODE_PRIVATE).edit().putString(udn, name).commit();
        Fragment target = getTargetFragment();
        if (target instanceof STBMgrFragment && ((STBMgrFragment) target).dmrAdapter != null) {
            ((STBMgrFragment) target).dmrAdapter.notifyDataSetChanged();
        }
        getFragmentManager().popBackStack();
    }
}
