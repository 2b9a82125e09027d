package com.zenbevex.useetv.login;

import android.content.Context;
import android.widget.Toast;

import com.zenbevex.useetv.R;

/**
 * Tells a guest that the action needs a logged-in user.
 */
public final class LoginPrompt {

    private LoginPrompt() {
    }

    public static void show(Context context) {
        Toast.makeText(context, R.string.login_the_system_first, Toast.LENGTH_SHORT).show();
    }
}
