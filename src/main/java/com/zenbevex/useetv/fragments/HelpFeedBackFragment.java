/*
 * Builds a help screen: it inflates the help layout, scales its views through DisplayHelper and
 * shows a shortened app version. In onActivityCreated it attaches click listeners to the feedback
 * button and four rows. Each listener receives this fragment, which offers a two-second click
 * throttle in isRapidClick and openWebPage. openWebPage stacks a MobileWebFragment over this one
 * in the same container and records it on the back stack.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

public class HelpFeedBackFragment extends Fragment
{
    private Button feedbackButton;
    private RelativeLayout problemRow;
    private RelativeLayout contactRow;
    private RelativeLayout onlineRow;
    private RelativeLayout aboutRow;
    private ImageView problemIcon;
    private ImageView contactIcon;
    private ImageView onlineIcon;
    private ImageView aboutIcon;
    private LinearLayout versionRow;
    private LinearLayout licenseRow;
    private TextView versionText;
    /**
     * Time of the last click that isRapidClick accepted; starting at 0 means the first call is
     * always accepted.
     */
    private long lastClickTime = 0L;

    /**
     * Runs from onActivityCreated, after initViews has bound these fields in onCreateView;
     * versionRow, licenseRow and the icon views are only scaled and get no listener here.
     */
    private void bindClickListeners()
    {
        feedbackButton.setOnClickListener(new HelpMainActivityClickListener(this));
        problemRow.setOnClickListener(new HelpTermsClickListener(this));
        contactRow.setOnClickListener(new HelpFaqClickListener(this));
        onlineRow.setOnClickListener(new HelpCustomerClickListener(this));
        aboutRow.setOnClickListener(new HelpAboutClickListener(this));
    }

    private void initViews(View view)
    {
        feedbackButton = (Button) view.findViewById(R.id.btn_feedback);
        problemRow = (RelativeLayout) view.findViewById(R.id.iv_faq);
        contactRow = (RelativeLayout) view.findViewById(R.id.iv_agreement);
        onlineRow = (RelativeLayout) view.findViewById(R.id.iv_tel);

        aboutRow = (RelativeLayout) view.findViewById(R.id.iv_version);
        problemIcon = (ImageView) view.findViewById(R.id.iv_faqByClick);
        contactIcon = (ImageView) view.findViewById(R.id.iv_agreementByClick);
        onlineIcon = (ImageView) view.findViewById(R.id.iv_telByClick);

        aboutIcon = (ImageView) view.findViewById(R.id.iv_versionByClick);
        versionRow = (LinearLayout) view.findViewById(R.id.ll_version);
        licenseRow = (LinearLayout) view.findViewById(R.id.ll_license);
        versionText = (TextView) view.findViewById(R.id.tv_message);

        DisplayHelper.setAutoView(feedbackButton);
        DisplayHelper.setAutoView(problemRow);
        DisplayHelper.setAutoView(contactRow);
        DisplayHelper.setAutoView(onlineRow);
        DisplayHelper.setAutoView(aboutRow);
        DisplayHelper.setAutoView(problemIcon);
        DisplayHelper.setAutoView(contactIcon);
        DisplayHelper.setAutoView(onlineIcon);
        DisplayHelper.setAutoView(versionRow);
        DisplayHelper.setAutoView(licenseRow);

        DisplayHelper.setAutoView(view.findViewById(R.id.r_title));
        DisplayHelper.setAutoView(view.findViewById(R.id.tv_title));
        DisplayHelper.setAutoView(view.findViewById(R.id.iv_back));
        DisplayHelper.setAutoView(view.findViewById(R.id.iv_vLine));

        DisplayHelper.setAutoView(view.findViewById(R.id.tv_help));
        DisplayHelper.setAutoView(view.findViewById(R.id.tv_terms));
        DisplayHelper.setAutoView(view.findViewById(R.id.tv_contact_us));
        DisplayHelper.setAutoView(view.findViewById(R.id.tv_about));

        DisplayHelper.setAutoView(view.findViewById(R.id.tv_version));
        DisplayHelper.setAutoView(view.findViewById(R.id.tv_help_message));
        DisplayHelper.setAutoView(view.findViewById(R.id.tv_license));
        DisplayHelper.setAutoView(view.findViewById(R.id.tv_music_license));
        DisplayHelper.setAutoView(view.findViewById(R.id.tv_custom_message));
        DisplayHelper.setAutoView(view.findViewById(R.id.tv_motion_message));

        DisplayHelper.setAutoView(view.findViewById(R.id.ll_version));
        DisplayHelper.setAutoView(view.findViewById(R.id.ll_license));

        DisplayHelper.setAutoView(view.findViewById(R.id.tv_customer));
        DisplayHelper.setAutoView(view.findViewById(R.id.tv_logout_dividingline));

        DisplayHelper.setAutoView(versionText);
        DisplayHelper.setAutoView(view.findViewById(R.id.tv_account_State));
        DisplayHelper.setAutoView(view.findViewById(R.id.dividing_line1));


        // Set after scaling; an empty string is shown when the version cannot be read.
        versionText.setText(getAppVersionName());
    }

    // Returns the version name without its last two characters, or "" on failure
    private String getAppVersionName()
    {
        String versionName = "";
        try
        {
            Context context = getActivity();
            // getActivity() has no null check; if the fragment is detached this throws, and the
            // catch returns "".
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            versionName = packageInfo.versionName;
            Logger.debug("HelpFeedBackFragment", "version is : " + versionName);
            if (!StringUtils.isEmpty(versionName))
            {
                // Drops the last two characters, so "1.0.7" becomes "1.0" and "1.0" becomes "1". A
                // one-character name makes substring throw, and the catch turns that into "".
                versionName = versionName.substring(0, versionName.length() - 2);
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
            versionName = "";
        }
        return versionName;
    }

    // True if called again within 2000 ms of the last accepted click
    final boolean isRapidClick()
    {
        boolean rapidClick = false;
        // Rejected calls do not move lastClickTime, so the window counts from the last accepted
        // click. If a click is accepted at 10000, a call at 11500 is rejected and one at 12001 is
        // accepted; a gap of exactly 2000 is still rejected.
        long currentTime = System.currentTimeMillis();
        long timeDifference = currentTime - lastClickTime;
        if (timeDifference <= 2000L)
        {
            Logger.info("UseeTv", "Operate limit,less than 2000(ms)!");
            rapidClick = true;
        } else
        {
            lastClickTime = currentTime;
            rapidClick = false;
        }
        return rapidClick;
    }

    protected void openWebPage(String url)
    {
        // Uses add rather than replace, so this fragment's views stay underneath. The web fragment
        // goes into this fragment's own container id from getId(), under the tag "webFragment".
        MobileWebFragment webFragment = new MobileWebFragment(getActivity(), url);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(getId(), webFragment, "webFragment");
        // Going back pops this transaction and removes the web fragment, returning to the help
        // screen.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached here, after onCreateView has bound every field they reference.
        bindClickListeners();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without a parent; initViews must run here, before onActivityCreated attaches
        // listeners.
        View view = inflater.inflate(R.layout.help, null);
        initViews(view);
        return view;
    }
}
