/*
 * Shows the signed-in user's nickname and location rows and prepares the data for a location
 * picker. onCreateView inflates the layout and binds the rows. onActivityCreated then builds the
 * preferences and region objects and the picker option lists, sends a profile request with the
 * login session cookie, wires the row clicks and fills the area text from the stored location. The
 * helper classes built with this fragment share its package-private fields. parseRegionIndexes
 * reads userConfig and regionParser, so it works only after initPickerData has run.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerDialog;
import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.baseclient.region.RegionParser;

import java.util.ArrayList;

public class AccountPersonDetailInfoFragment extends Fragment{
    private RelativeLayout nicknameRow;
    private ImageView avatarImage;
    private TextView titleText;
    /**
     * Package-private, so same-package classes built with this fragment, such as the nickname
     * callback and click listeners, can reach this view directly.
     */
    TextView valueText;

    private RelativeLayout areaRow;
    private ImageView areaArrow;
    private TextView areaLabel;
    private ImageView arrowImage;
    TextView infoText;

    String profileUrl;
    OptionsPickerDialog optionsPicker;

    /**
     * Created together in initPickerData, each given this fragment, so they can read its option
     * lists and region indexes.
     */
    com.bigkoo.pickerview.OptionsPickerDataSource firstPicker;
    com.bigkoo.pickerview.OptionsPickerDataSource secondPicker;
    com.bigkoo.pickerview.OptionsPickerDataSource thirdPicker;

    AppPreferences userConfig;
    RegionParser regionParser;

    /**
     * Each SparseArray holds a single list under key 0.
     */
    SparseArray<ArrayList<String>> labelOptions;
    SparseArray<ArrayList<String>> numberOptions;

    /**
     * All start at 0 and are overwritten only for the levels present in the stored location; a
     * level that is missing keeps its earlier value.
     */
    int provinceIndex = 0;
    int cityIndex = 0;
    int districtIndex = 0;

    /**
     * Turns the stored location text into picker positions. Example: "P C D" gives the index of P,
     * then the index of C within P, then the index of D looked up through C's code rather than C's
     * index. Requires initPickerData to have set userConfig and regionParser.
     */
    final void parseRegionIndexes() {
        if (!StringUtils.isEmpty(this.userConfig.getLocation())) {
            String locationText = this.userConfig.getLocation();
            if (!locationText.isEmpty()) {
                // Location is stored as space-separated levels: province, city, district
                String[] parts = locationText.split(" ");
                // The split counts every single space, so two spaces in a row add an empty part
                // and change which branch runs; four or more parts match no branch and leave every
                // index unchanged.
                if (parts.length == 3) {
                    this.provinceIndex = this.regionParser.getProvinceIndex(parts[0]);
                    // District lookup is keyed by the city's code, not by its position in the city
                    // list, so both values are needed.
                    int cityValue = this.regionParser.getCityCode(this.provinceIndex, parts[1]);
                    this.cityIndex = this.regionParser.getCityIndex(this.provinceIndex, parts[1]);
                    this.districtIndex = this.regionParser.getDistrictIndex(cityValue, parts[2]);
                } else if (parts.length == 2) {
                    this.provinceIndex = this.regionParser.getProvinceIndex(parts[0]);
                    this.cityIndex = this.regionParser.getCityIndex(this.provinceIndex, parts[1]);
                } else if (parts.length == 1) {
                    this.provinceIndex = this.regionParser.getProvinceIndex(parts[0]);
                }
            }
        }
    }

    private void bindViews(View root) {
        this.nicknameRow = (RelativeLayout) root.findViewById(R.id.sdk_account_person_detail_info_nickname_navigation);
        this.avatarImage = (ImageView) root.findViewById(R.id.user_avatar);
        this.titleText = (TextView) root.findViewById(R.id.sdk_account_person_detail_info_nick);
        this.valueText = (TextView) root.findViewById(R.id.sdk_account_person_detail_info_nickname);
        this.areaRow = (RelativeLayout) root.findViewById(R.id.sdk_account_person_detail_info_area_detail);
        this.areaArrow = (ImageView) root.findViewById(R.id.sdk_account_person_detail_info_right_arrow);
        this.areaLabel = (TextView) root.findViewById(R.id.sdk_account_person_detail_info_area);
        this.infoText = (TextView) root.findViewById(R.id.sdk_account_person_detail_info_area_info);
        this.arrowImage = (ImageView) root.findViewById(R.id.sdk_account_person_detail_info_nickname_right_arrow);

        DisplayHelper.adjust(this.areaRow);
        DisplayHelper.adjust(this.areaArrow);
        DisplayHelper.adjust(this.areaLabel);
        DisplayHelper.adjust(this.infoText);
        DisplayHelper.adjust(this.nicknameRow);
        DisplayHelper.adjust(this.avatarImage);
        DisplayHelper.adjust(this.arrowImage);
        DisplayHelper.adjust(this.titleText);
        DisplayHelper.adjust(this.valueText);
    }

    private void initPickerData() {
        // Must run before showUserInfo and parseRegionIndexes, which dereference userConfig and
        // regionParser without null checks.
        this.userConfig = new AppPreferences(getActivity());
        this.regionParser = new RegionParser(getActivity());
        this.labelOptions = new SparseArray<>(1);
        ArrayList<String> labelList = new ArrayList<>();
        labelList.add(getResources().getString(R.string.sdk_timezone_info_bright));
        labelList.add(getResources().getString(R.string.sdk_timezone_info_bright_1));
        labelOptions.put(0, labelList);
        this.numberOptions = new SparseArray<>(1);
        ArrayList<String> numberList = new ArrayList<>();
        // Inclusive bound, so the list holds 121 entries, "0" through "120".
        for (int i = 0; i <= 120; i += 1) {
            numberList.add(String.valueOf(i));
        }
        numberOptions.put(0, numberList);
        this.firstPicker = new AccountPersonPickerDataSource(this);
        this.secondPicker = new AccountPersonPickerFirstLevelSource(this);
        this.thirdPicker = new AccountPersonPickerSecondLevelSource(this);
    }

    private void showUserInfo() {
        this.infoText.setText(this.userConfig.getLocation());
    }

    private void queryNickname() {
        // Both placeholders are filled from WebConfig, giving a fixed port 8080 request on the
        // configured EPG domain and frame path.
        String url = "http://{epgdomain}:8080/iptvepg/{frame}/getuserprofile.jsp".replace("{epgdomain}", WebConfig.getEpgDomain()).replace("{frame}", WebConfig.getFrame());
        Logger.debug("AccountPersonDetailInfoFragment", "sdkQueryNickname url : " + url);
        HttpRequest2 httpUtil = new HttpRequest2();
        // Sends the login session ID as the JSESSIONID cookie so the server can tie the profile
        // request to the current login.
        httpUtil.addHeader("Cookie", "JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID());
        // The response goes to AccountNicknameCallback, which holds this fragment and can reach
        // valueText.
        httpUtil.request(url, "GET", "", new AccountNicknameCallback(this));
    }

    private void setClickListeners() {
        this.nicknameRow.setOnClickListener(new ChangeNicknameClickListener(this));
        this.areaRow.setOnClickListener(new PickerOpenClickListener(this));
    }

    /**
     * The cast throws ClassCastException if the fragment is hosted by any activity other than
     * MainActivityNew.
     */
    final void returnToMain() {
        ((MainActivityNew) getActivity()).goBack();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initPickerData comes first because showUserInfo reads userConfig, which is created
        // there.
        initPickerData();
        queryNickname();
        setClickListeners();
        showUserInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters are not resolved against the
        // container.
        View rootView = inflater.inflate(R.layout.personal_details_area, null);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
