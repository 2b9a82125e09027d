/*
 * Shows the user's order records in one ListView, hosted by an OrderRecordersPage. onCreateView
 * binds the views, hands the list to the page, creates the session and query client, and registers
 * this fragment as the page controller's callback. It then sends the first records request, which
 * is answered through RecordsLoadCallback. A refresh clears the records in place, resets hasMore
 * and isRefreshing, and requests again.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.adapter.ProgramScheduleAdapter;
import com.zenbevex.useetv.ui.OrderRecordersPage;
import com.talletia.iptvclient.android.androidsdk.log.TimeUtils;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.OnRefreshListener;
import com.talletia.servicesdk.auth.ProductListQuery;
import com.talletia.servicesdk.auth.info.OrderInfo;
import com.talletia.servicesdk.auth.info.UserSession;

import java.util.List;

/**
 * Fragment showing subscription records (订购记录) for the current user.
 */
public class OrderRecordersfragment extends BaseFragment implements
        OnRefreshListener {
    private Button orderButton;
    ListView recordList;
    List<OrderInfo> records = null;
    ProgramScheduleAdapter recordsAdapter;
    ProductListQuery queryClient;
    /**
     * Boxed flags; both are reset to false by resetAndReload.
     */
    Boolean hasMore = false;
    Boolean isRefreshing = false;
    public MainActivityNew mainActivity = null;
    private UserSession transaction;
    private AppPreferences progressDialog = null;
    private OrderRecordersPage recordsPage;
    private int pageNumber = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is read in onCreate, and the host must be a MainActivityNew or this cast
        // throws.
        this.mainActivity = (MainActivityNew) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_records, container,
                false);
        recordsPage = (OrderRecordersPage) root
                .findViewById(R.id.pages_records);
        bindViews(root);
        loadRecords();
        // Must run before queryRecords, which uses queryClient, and after recordsPage is looked
        // up, since it registers the callback on that page.
        initRequest();
        queryRecords();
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
    public void onStop() {
        super.onStop();
    }

    private void bindViews(View root) {
        orderButton = (Button) root.findViewById(R.id.btn_buy);
        recordList = (ListView) root.findViewById(R.id.records_list);
        DisplayHelper.scaleView(orderButton);
        DisplayHelper.scaleView(recordList);
        DisplayHelper.scaleView(root.findViewById(R.id.title_next_pay));
        DisplayHelper.scaleView(root.findViewById(R.id.title_order_records));
        DisplayHelper.scaleView(root.findViewById(R.id.title_bar));
    }

    private void updateRecordsPage(boolean hasMore) {
        if (this.hasMore) {
            if (!this.hasMore && !isRefreshing) {
                this.recordsPage.showFooter(false);
            } else {
                this.recordsPage.showFooter(true);
            }
        }
    }

    private void initRequest() {
        String transStr = TimeUtils.format(TimeUtils.now(),
                "yyyyMMddHHmmss");
        String transactionInfo = ConfigManager
                .getConfigValue("TransactionSp");
        transaction = new UserSession(transactionInfo, transStr);
        queryClient = new ProductListQuery(transaction);
        // This fragment implements OnRefreshListener, and this is where it is handed to the page's
        // controller.
        recordsPage.getController().setCallback(this);
        progressDialog = new AppPreferences(getActivity());
    }

    private void queryRecords() {
        queryClient.requestProducts(new RecordsLoadCallback(this));
    }

    private void bindListeners() {
        orderButton.setOnClickListener(new OrderButtonClickListener(this));
        recordList.setOnItemClickListener(new ItemClickListener(this));
    }

    @Override
    public void onRefresh() {
        resetAndReload();
    }

    /**
     * Clears the list in place rather than replacing it, so anything holding the same list sees it
     * empty. The adapter is notified right after the request is sent, before new results arrive.
     */
    public void resetAndReload() {
        if (records != null) {
            records.clear();
        }
        hasMore = false;
        isRefreshing = false;
        queryRecords();
        if (recordsAdapter != null) {
            recordsAdapter.notifyDataSetChanged();
        }
    }

    public void loadRecords() {
        // Only attaches the list view to the page; the data request itself is made in
        // queryRecords.
        recordsPage.bindListView(recordList);
    }

}
