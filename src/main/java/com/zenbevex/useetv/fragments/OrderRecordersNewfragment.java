/*
 * Builds a screen that shows the user's order records grouped by month, plus lists of orderable
 * products and upcoming payments, all inside one scroll view. When the view is created it binds
 * and scales the views, then creates a session, a query client and three adapters. It then sends
 * two asynchronous requests: a ProductListQuery answered by LoadCallback, and an HTTP GET for
 * orderable products answered by QueryCallback. refreshViews redraws only once both dataLoaded and
 * pendingRefresh are true and then resets them, so whatever sets those flags decides when the
 * screen updates. openPaymentModes puts a payment fragment over this one.
 */
package com.zenbevex.useetv.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.ui.ExpandListViewForScrollView;
import com.zenbevex.useetv.ui.ListViewForScrollView;
import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.servicesdk.auth.Product;
import com.talletia.servicesdk.auth.ProductListQuery;
import com.talletia.servicesdk.auth.info.OrderInfo;
import com.talletia.servicesdk.auth.info.UserSession;
import com.talletia.servicesdk.util.ParseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment showing subscription records (订购记录) for the current user.
 */
public class OrderRecordersNewfragment extends BaseFragment {
    ExpandListViewForScrollView expandListView;
    ListViewForScrollView productListView;
    private OrderRecordersAdapter groupAdapter;
    private ProductListAdapter productAdapter;
    private Button orderButton;
    /**
     * Flat record list read by groupRecords; when it is null or empty, the existing groups are
     * left untouched.
     */
    List<OrderInfo> orderRecords = null;
    public MainActivityNew mainActivity = null;
    private AppPreferences progressDialog = null;
    ScrollView scrollView;
    /**
     * Together with dataLoaded, this gates refreshViews: both must be true for a redraw, and both
     * are set back to false after it.
     */
    boolean pendingRefresh = false;
    boolean dataLoaded = false;
    int pageIndex = 0;
    /**
     * Drives the visibility switch in refreshViews: an empty list hides the product and next-pay
     * sections.
     */
    List<OrderItem> productList;
    /**
     * Parallel to groupedItems: groupTitles at index i is the year-month title of the records in
     * groupedItems at index i.
     */
    List<String> groupTitles;
    List<List<OrderInfo>> groupedItems;
    ProductListQuery orderQuery;
    /**
     * Session built in initData from the TransactionSp config value and a timestamp; the local
     * FragmentTransaction in openPaymentModes shadows this name.
     */
    private UserSession transaction;
    private ListViewForScrollView recordListView;
    private RecordListAdapter recordAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MainActivityNew; any other activity makes this cast throw
        // ClassCastException.
        this.mainActivity = (MainActivityNew) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_records_new, container, false);
        bindViews(root);
        // initData must follow bindViews because it sets adapters on the bound list views, and
        // must precede loadRecords because that call uses orderQuery.
        initData();
        loadRecords();
        // Both requests are asynchronous, so the root view is returned before either result
        // arrives.
        queryOrserableProductList();
        bindListeners();
        return root;
    }

    @Override
    public boolean needsLogin() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void bindViews(View root) {
        orderButton = (Button) root.findViewById(R.id.btn_buy);
        expandListView = (ExpandListViewForScrollView) root
                .findViewById(R.id.records_list);
        productListView = (ListViewForScrollView) root
                .findViewById(R.id.products_list);
        recordListView = (ListViewForScrollView) root
                .findViewById(R.id.next_pay_list);
        scrollView = (ScrollView) root.findViewById(R.id.scroll_view);
        DisplayHelper
                .scaleView(root.findViewById(R.id.title_product_name_left));
        DisplayHelper.scaleView(root.findViewById(R.id.title_product_sn_left));
        DisplayHelper.scaleView(root.findViewById(R.id.relative_records_head));
        DisplayHelper.scaleView(root.findViewById(R.id.relative_records_title));
        DisplayHelper
                .scaleView(root.findViewById(R.id.relative_order_now_head));
        DisplayHelper.scaleView(root.findViewById(R.id.relative_next_pay_head));
        DisplayHelper.scaleView(scrollView);
        DisplayHelper.scaleView(orderButton);
        DisplayHelper.scaleView(expandListView);
        DisplayHelper.scaleView(productListView);
        DisplayHelper.scaleView(recordListView);
        DisplayHelper.scaleView(root.findViewById(R.id.title_next_pay));
        DisplayHelper.scaleView(root.findViewById(R.id.title_order_records));
        DisplayHelper.scaleView(root.findViewById(R.id.title_bar));
        DisplayHelper.scaleView(root.findViewById(R.id.title_text));
        DisplayHelper.scaleView(root.findViewById(R.id.records_tip));
        DisplayHelper.scaleView(root.findViewById(R.id.title_product_name));
        DisplayHelper.scaleView(root.findViewById(R.id.title_product_sn));
        DisplayHelper.scaleView(root.findViewById(R.id.title_product_label));
        DisplayHelper.scaleView(root.findViewById(R.id.title_product_use_time));
    }

    private void initData() {
        String transStr = TimeUtils.format(TimeUtils.now(),
                "yyyyMMddHHmmss");
        String transactionInfo = ConfigManager
                .getConfigValue("TransactionSp");
        // The timestamp is taken once here as a 14-digit yyyyMMddHHmmss string, so every later
        // loadRecords reuses this same session.
        transaction = new UserSession(transactionInfo, transStr);
        orderQuery = new ProductListQuery(transaction);
        groupAdapter = new OrderRecordersAdapter(this);
        productAdapter = new ProductListAdapter(this);
        productList = new ArrayList<OrderItem>();
        groupTitles = new ArrayList<String>();
        groupedItems = new ArrayList<List<OrderInfo>>();
        expandListView.setAdapter(groupAdapter);
        // Dividers and the default group indicator are removed so the lists draw only their own
        // rows.
        expandListView.setDivider(null);
        expandListView.setGroupIndicator(null);
        productListView.setDivider(null);
        productListView.setAdapter(productAdapter);
        recordAdapter = new RecordListAdapter(this);
        recordListView.setDivider(null);
        recordListView.setAdapter(recordAdapter);
        progressDialog = new AppPreferences(mainActivity);
    }

    private void queryOrserableProductList() {
        HttpRequest2 task = new HttpRequest2();
        String spauth = ConfigManager
                .getConfigValue("DivideServicePage");
        // An empty DivideServicePage config value falls back to a fixed host and port.
        if (StringUtils.isEmpty(spauth)) {
            spauth = "203.0.113.10:8297";
        }
        StringBuilder sb = new StringBuilder();
        String url = "userOrderProductQuery?";
        sb.append("http://").append(spauth).append("/").append(url);
        String transStr = TimeUtils.format(TimeUtils.now(),
                "yyyyMMddHHmmss");
        String transactionInfo = ConfigManager
                .getConfigValue("TransactionSp");
        StringBuilder transactionIdBuilder = new StringBuilder();
        // The nonce keeps two transaction ids built in the same second from being equal.
        transactionIdBuilder.append(transactionInfo).append(transStr)
                .append(ParseUtils.generateNonce());
        String transactionId = "transactionID=" + transactionIdBuilder.toString();
        sb.append(transactionId);
        String info = buildSignedParams();
        // SPID is sent with an empty value; INFO carries the signed user parameters.
        sb.append("&SPID=").append("&INFO=").append(info);
        url = sb.toString();
        Logger.error("OrderRecordersFragment", "queryOrserableProductList url "
                + url);
        task.addHeader("charset", "gbk");
        // The JSESSIONID cookie carries the SDK login session id with the request.
        task.addHeader("Cookie", "JSESSIONID="
                + SDKLoginMgr.getInstance().getHTTPSessionID());
        task.execute(url, "GET", "", new QueryCallback(this));
    }

    // Transfer OrderItem to Product
    private Product toProduct(OrderItem item) {
        // Numeric fields are turned into strings. Fee and list price go through a float multiply
        // first, so a whole value such as 500 is written as "500.0".
        Product product = new Product();
        product.setAutoContinueOption(String.valueOf(item
                .getAutoContinueOption()));
        product.setFee(String.valueOf(item.getFee() * 1f));
        product.setProductDesc(item.getProductDesc());
        product.setListPrice(String.valueOf(item.getListPrice() * 1f));
        product.setOrderType(item.getOrderType());
        product.setPurchaseType(String.valueOf(item.getPurchaseType()));
        product.setProductCode(item.getProductCode());
        product.setProductName(item.getProductName());
        product.setRentalTerm(String.valueOf(item.getRentalTerm()));
        product.setLimitTimes(String.valueOf(item.getLimitTimes()));
        return product;
    }

    /**
     * Returns true if the product is a monthly subscription.
     */
    boolean isMonthProduct(OrderItem item) {
        // True only when the purchase type is 0 and the product code appears anywhere in the
        // portal's Month_ProductID value. The test is a substring match, so code "12" matches a
        // value of "123,456".
        String monthProductCode = AccessLocalInfo
                .getPortalPropertyValueDirectly("Month_ProductID");
        return item.getPurchaseType() == 0
                && monthProductCode.contains(item.getProductCode());
    }

    /**
     * Sends both requests again; the screen still redraws only through refreshViews and its two
     * flags.
     */
    public void loadData() {
        loadRecords();
        queryOrserableProductList();
    }

    /**
     * With an empty productList, the order-now and next-pay sections and their column titles are
     * hidden; otherwise all of them are shown. All three adapters are then notified, the flags are
     * reset so the next redraw needs both set again, and the scroll view moves to y = 20.
     */
    final void refreshViews() {
        if (dataLoaded && pendingRefresh) {
            if (productList.size() == 0) {
                recordListView.setVisibility(View.GONE);
                productListView.setVisibility(View.GONE);
                scrollView.findViewById(R.id.relative_order_now_head)
                        .setVisibility(View.GONE);
                scrollView.findViewById(R.id.relative_next_pay_head)
                        .setVisibility(View.GONE);
                scrollView.findViewById(R.id.title_product_name_left)
                        .setVisibility(View.GONE);
                scrollView.findViewById(R.id.title_product_sn_left)
                        .setVisibility(View.GONE);
                scrollView.findViewById(R.id.title_product_name)
                        .setVisibility(View.GONE);
                scrollView.findViewById(R.id.title_product_sn).setVisibility(
                        View.GONE);
                scrollView.findViewById(R.id.title_product_label).setVisibility(
                        View.GONE);
                scrollView.findViewById(R.id.title_product_use_time)
                        .setVisibility(View.GONE);

            } else {
                recordListView.setVisibility(View.VISIBLE);
                productListView.setVisibility(View.VISIBLE);
                scrollView.findViewById(R.id.relative_order_now_head)
                        .setVisibility(View.VISIBLE);
                scrollView.findViewById(R.id.relative_next_pay_head)
                        .setVisibility(View.VISIBLE);
                scrollView.findViewById(R.id.title_product_name_left)
                        .setVisibility(View.VISIBLE);
                scrollView.findViewById(R.id.title_product_sn_left)
                        .setVisibility(View.VISIBLE);
                scrollView.findViewById(R.id.title_product_name)
                        .setVisibility(View.VISIBLE);
                scrollView.findViewById(R.id.title_product_sn).setVisibility(
                        View.VISIBLE);
                scrollView.findViewById(R.id.title_product_label).setVisibility(
                        View.VISIBLE);
                scrollView.findViewById(R.id.title_product_use_time)
                        .setVisibility(View.VISIBLE);

            }

            groupAdapter.notifyDataSetChanged();
            recordAdapter.notifyDataSetChanged();
            productAdapter.notifyDataSetChanged();
            // Opens the first month group only when at least one group exists.
            if (expandListView.getCount() > 0) {
                expandListView.expandGroup(0);
            }
            pendingRefresh = false;
            dataLoaded = false;
            scrollView.smoothScrollTo(0, 20);
        }
    }

    /**
     * Results arrive through LoadCallback; orderQuery must already have been created by initData.
     */
    private void loadRecords() {
        orderQuery.requestProducts(new LoadCallback(this));
    }

    /**
     * For each record whose year-month title is non-empty and not yet seen, a new group is started
     * and filled by scanning the rest of the list for the same title. Groups therefore keep the
     * order in which each month first appears. For example, records in months A, B, A give titles
     * [A, B] and groups [[r0, r2], [r1]]. Records with an empty title are dropped.
     */
    final void groupRecords() {
        // With no records, the previous titles and groups stay as they were.
        if (orderRecords == null || orderRecords.size() == 0) {
            return;
        }

        if (groupTitles == null) {
            groupTitles = new ArrayList<String>();
        } else {
            groupTitles.clear();
        }
        if (groupedItems == null) {
            groupedItems = new ArrayList<List<OrderInfo>>();
        } else {
            groupedItems.clear();
        }

        for (int i = 0; i < orderRecords.size(); i++) {
            OrderInfo info = orderRecords.get(i);
            String subscribe = info.getSubscribeTime();
            String ym = DateTimeUtils.formatYearMonth(subscribe);
            if (!StringUtils.isEmpty(ym) && !groupTitles.contains(ym)) {
                groupTitles.add(ym);
                List<OrderInfo> items = new ArrayList<OrderInfo>();
                items.add(info);
                for (int j = i + 1; j < orderRecords.size(); j++) {
                    OrderInfo nextInfo = orderRecords.get(j);
                    String nextYm = DateTimeUtils.formatYearMonth(nextInfo
                            .getSubscribeTime());
                    if (ym.equals(nextYm)) {
                        items.add(nextInfo);
                    }
                }
                groupedItems.add(items);
            }
        }

        // If a group title is the current month, replace it with the current-month label
        for (int i = 0; i < groupTitles.size(); i++) {
            // The current time is formatted like a subscribe time, so formatYearMonth yields a
            // title that can be compared directly. Titles are unique, so stopping at the first
            // match is enough.
            String title = groupTitles.get(i);
            String nowTime = TimeUtils.format(TimeUtils.now(),
                    "yyyyMMddHHmmss");
            if (nowTime != null && title != null
                    && TextUtils.equals(title, DateTimeUtils.formatYearMonth(nowTime))) {
                // getResources needs the fragment to be attached to an activity at this point.
                groupTitles.set(i, (String) getResources().getText(
                        R.string.group_current_month));
                break;
            }
        }
    }

    private void bindListeners() {
        orderButton.setOnClickListener(new PayClickListener(this));
        expandListView.setOnGroupClickListener(new GroupClickListener(this));
    }

    /**
     * Builds the signed parameter string (INFO param) for API requests.
     */
    private String buildSignedParams() {
        // Collects four key=value pairs (userID, userIDType fixed at 0, userToken and a 14-digit
        // timestamp) and passes them to ParseUtils.signParams. The signed string becomes the INFO
        // query value.
        String[] params = new String[4];
        params[0] = "userID="
                + AccessLocalInfo.getUserInfoValueDirectly("UserID");
        params[1] = "userIDType=0";
        params[2] = "userToken="
                + AccessLocalInfo.getUserInfoValueDirectly("UserToken");
        String timeStamp = TimeUtils.format(TimeUtils.now(),
                "yyyyMMddHHmmss");
        params[3] = "timeStamp=" + timeStamp;
        // The debug line leaves out params[2], the user token.
        Logger.debug("OrderRecordersFragment", params[0] + params[1]
                + params[3]);
        return ParseUtils.signParams(params);
    }

    /**
     * Opens the payment modes fragment for a given order item.
     */
    final void openPaymentModes(String contentType, String columnCode,
            String programCode, String categoryID, OrderItem item) {
        // An item with limitTimes of 0 returns here without opening anything.
        if (item.getLimitTimes() == 0) {
            return;
        }
        PaymentModesFragment fragment = new PaymentModesFragment();
        Bundle arguments = new Bundle();
        arguments.putString("contentType", contentType);
        arguments.putString("columnCode", columnCode);
        arguments.putString("programCode", programCode);
        arguments.putString("categoryID", categoryID);
        // The product is passed as a Parcelable built by toProduct.
        arguments.putParcelable("product", toProduct(item));
        fragment.setArguments(arguments);
        FragmentTransaction transaction = getFragmentManager()
                .beginTransaction();
        // The new fragment is added to this fragment's container while this one is hidden. The
        // back-stack entry lets Back remove it and show this fragment again.
        transaction.hide(this);
        transaction.add(this.getId(), fragment, "PaymentModesFragment");
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
