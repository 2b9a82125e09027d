/*
 * Shows a screen of payment choices for a product passed in the fragment's arguments, and starts a
 * trade order against the EPG server. onAttach stores the host activity. onCreate reads the
 * arguments and local user and portal values, then builds the dialog and payment callback.
 * onCreateView inflates the layout, sizes the views and wires the listeners and list adapter, each
 * of which receives this fragment. createTradeOrder sends a GET request whose response goes to a
 * TradeQueryCallback, advancing transactionSeq on every call.
 */
package com.zenbevex.useetv.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;
import com.talletia.iptvclient.android.baseclient.popup.ConfirmDialog;
import com.talletia.servicesdk.auth.Product;
import com.talletia.servicesdk.zip.ServiceSdkManager;

public class PaymentModesFragment extends BaseFragment
{
    static final String TAG = PaymentModesFragment.class.getSimpleName();
    private RelativeLayout rootLayout;
    private TextView titleText;
    private ListView paymentModeList;
    private Button confirmButton;
    private Button alipayButton;
    private Button unionPayButton;
    PaymentModeAdapter paymentModeAdapter;
    ConfirmDialog loadingHelper;
    PayResultCallback paymentCallback;
    int selectedIndex = 0;
    Activity activity;
    String maskedUserId;
    String monthProductId;
    /**
     * Post-incremented by each createTradeOrder call, so the first request uses 0, the second 1,
     * and so on; nothing resets it while the fragment lives.
     */
    private int transactionSeq = 0;
    Product product;
    /**
     * Holds the comma-separated parts of the product's order type; stays null when that value is
     * empty.
     */
    String categoryIds[];
    private String categoryId;
    String contentType;
    String columnCode;
    String programCode;
    
    private void initViews(View view)
    {
        // Views must be looked up here before bindListeners runs, since it calls methods on the
        // three buttons and the list.
        rootLayout = (RelativeLayout)view.findViewById(R.id.event_main_root);
        titleText = (TextView)view.findViewById(R.id.title_text);
        confirmButton = (Button)view.findViewById(R.id.epg_confirm_payBtn);
        alipayButton = (Button)view.findViewById(R.id.qr_code_button_back);
        unionPayButton = (Button)view.findViewById(R.id.dialog_btn_submit);
        paymentModeList = (ListView)view.findViewById(R.id.event_gridview);
        DisplayHelper.adaptView(rootLayout);
        DisplayHelper.adaptView(titleText);
        DisplayHelper.adaptView(confirmButton);
        View moonLayout = view.findViewById(R.id.moon_layout);
        DisplayHelper.adaptView(moonLayout);
        View payTableLayout = view.findViewById(R.id.pay_table_layout);
        DisplayHelper.adaptView(payTableLayout);
        DisplayHelper.adaptView(alipayButton);
        DisplayHelper.adaptView(unionPayButton);
        DisplayHelper.adaptView(paymentModeList);
        View payListLayout = view.findViewById(R.id.pay_list_layout);
        DisplayHelper.adaptView(payListLayout);
    }
    
    private void bindListeners()
    {
        alipayButton.setOnClickListener(new PayButtonClickListener(this));
        unionPayButton.setOnClickListener(new OrderBackClickListener(this));
        confirmButton.setOnClickListener(new PaymentBackClickListener(this));
        // The adapter gets the activity stored in onAttach, which the lifecycle runs before
        // onCreateView.
        paymentModeAdapter = new PaymentModeAdapter(this, activity);
        paymentModeList.setAdapter(paymentModeAdapter);
        paymentModeList.setOnItemClickListener(new PaymentModeItemClickListener(this));
    }
    
    @Override
    public boolean isBackHandled()
    {
        return false;
    }
    
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        this.activity = activity;
    }
    
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments: getArguments() is dereferenced directly,
        // and product is used without a null check, so a Product under "product" is required.
        contentType = getArguments().getString("contentType");
        columnCode = getArguments().getString("columnCode");
        programCode = getArguments().getString("programCode");
        categoryId = getArguments().getString("categoryID");
        product = (Product)getArguments().getParcelable("product");
        String orderType = product.getOrderType();
        if (!TextUtils.isEmpty(orderType)) {
            // For example an order type of "A,B" gives categoryIds {"A", "B"}.
            categoryIds = orderType.split(",");
        }
        maskedUserId = AccessLocalInfo.getUserInfoValueDirectly("UserID");
        // Hide part of long user IDs before showing them
        if (maskedUserId.length() > 10) {
            // Keeps the first four characters and everything from index 7 on, replacing indexes 4
            // to 6 with three asterisks: a 12-character ID abcdefghijkl becomes abcd***hijkl. IDs
            // of 10 characters or fewer are kept whole.
            maskedUserId = maskedUserId.substring(0, 4) + "***" + maskedUserId.substring(7, maskedUserId.length());
        }
        monthProductId = AccessLocalInfo.getPortalPropertyValueDirectly("Month_ProductID");
        // The dialog needs the activity stored in onAttach, which is already set when onCreate
        // runs.
        loadingHelper = new ConfirmDialog(activity, new PaymentResultListener(this));
        paymentCallback = new PayCallbackListener(this);
    }
    
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with a null parent, so no container supplies layout parameters for the layout's
        // root.
        View view = inflater.inflate(R.layout.payment_main, null);
        initViews(view);
        bindListeners();
        return view;
    }
    
    final void createTradeOrder()
    {
        String epgDomain = AccessLocalInfo.getUserInfoValueDirectly("SerIpAddress");
        String frameName = AccessLocalInfo.getUserInfoValueDirectly("StypeUrl");
        String getTradeNoUrl = "http://{epgdomain}:8080/iptvepg/{frame}/createtradeno.jsp";
        // Query values are appended to the template first, then {epgdomain} and {frame} are
        // replaced with the server address and frame name from user info. The userid sent is the
        // full UserID, not maskedUserId.
        String url = (getTradeNoUrl + "?transactionid=" + ServiceSdkManager.getInstance().generateTransactionId(transactionSeq++) + "&spid=" + ConfigManager.getConfigValue("TransactionSp") + "&userid=" + AccessLocalInfo.getUserInfoValueDirectly("UserID") + "&usertoken=" + AccessLocalInfo.getUserInfoValueDirectly("UserToken") + "&productid=" + product.getProductCode() + "&timestamp=&purchasetype=" + product.getPurchaseType() + "&categoryid=" + categoryId + "&contentid=" + product.getContentCode() + "&contenttype=" + contentType).replace("{epgdomain}", epgDomain).replace("{frame}", frameName);
        HttpRequest2 request = new HttpRequest2();
        // The session ID held by SDKLoginMgr is sent as a JSESSIONID cookie so the server can tie
        // this request to that session.
        request.addHeader("Cookie", "JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID());
        // Sent with an empty body; the response is handled by a TradeQueryCallback that receives
        // this fragment.
        request.sendRequest(url, "GET", "", new TradeQueryCallback(this));
    }
}
