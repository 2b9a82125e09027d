/*
 * Lazily created process-wide singleton that holds one Activity reference; getInstance builds the
 * holder on its first call and setActivity stores the reference.
 */
package com.zenbevex.useetv;

import android.app.Activity;

public class ActivityHolder {
    private static ActivityHolder activityHolder = null;
    private Activity activity;

    private ActivityHolder() {
    }

    public static ActivityHolder getInstance() {
        if (activityHolder == null) {
            activityHolder = new ActivityHolder();
        }
        return activityHolder;
    }

    /**
     * Replaces any Activity held before; passing null clears it.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
