/*
 * Collects the phone number and password for registration. On Next it checks that both are
 * non-empty, then opens the second step with them as the arguments PhoneNum and Password. The
 * title-bar next button reaches submit through onNextClicked, and the bottom button is wired to a
 * keyboard-hiding listener. The second step is added over this one in the same container and put
 * on the back stack, so Back returns here.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.zenbevex.useetv.R;

/**
 * First registration step: the phone number and the password. Next hands both to the second step,
 * which sends the SMS code and registers.
 */
public class RegisterNewAccountFirstFragment extends Fragment {
    EditText primaryField;
    EditText secondaryField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_first, container, false);
        primaryField = (EditText) view.findViewById(R.id.register_phone);
        secondaryField = (EditText) view.findViewById(R.id.register_password);
        view.findViewById(R.id.register_phone_clear).setOnClickListener(new ClearPrimaryFieldClickListener(this));
        view.findViewById(R.id.register_password_clear).setOnClickListener(new ClearSecondaryFieldClickListener(this));
        view.findViewById(R.id.register_title_next).setOnClickListener(new RegisterFirstNextClickListener(this));
        view.findViewById(R.id.register_next).setOnClickListener(new SoftKeyboardHideClickListener(this));
        return view;
    }

    void onNextClicked() {
        submit();
    }

    /** Goes to the second step; an empty phone number or password is refused here. */
    void submit() {
        // The phone is trimmed, so surrounding spaces do not count; the password is taken as
        // typed, so a password of spaces passes the check.
        String phone = primaryField.getText().toString().trim();
        String password = secondaryField.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            Toast.makeText(getActivity(), R.string.fragb_register_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        RegisterNewAccountSecondFragment second = new RegisterNewAccountSecondFragment();
        // Fragment arguments survive the second step being recreated by the framework, unlike
        // constructor fields.
        Bundle args = new Bundle();
        args.putString("PhoneNum", phone);
        args.putString("Password", password);
        second.setArguments(args);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // getId() is this fragment's container id, so the second step is added into the same
        // container, over this view rather than replacing it.
        transaction.add(getId(), second, "registerSecondFragment");
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
