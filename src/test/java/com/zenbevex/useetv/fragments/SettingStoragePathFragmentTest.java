package com.zenbevex.useetv.fragments;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.zenbevex.useetv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 9 job 3: the storage chosen on the settings page is kept as the downloads' store path type. */
@RunWith(RobolectricTestRunner.class)
public class SettingStoragePathFragmentTest {

    @Test
    public void chosenStorageIsKeptAndChecked() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DownloadSettings.getInstance().init(activity); // as the main screen's start of the download engine does
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SettingStoragePathFragment()).commit();
        activity.getSupportFragmentManager().executePendingTransactions();

        activity.findViewById(R.id.external_storage_layout).performClick();
        assertEquals(1, DownloadSettings.getInstance().getStorePathType());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.download_select_icon_exte).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.download_select_icon_inte).getVisibility());

        activity.findViewById(R.id.internal_storage_layout).performClick();
        assertEquals(0, DownloadSettings.getInstance().getStorePathType());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.download_select_icon_inte).getVisibility());
    }
}
