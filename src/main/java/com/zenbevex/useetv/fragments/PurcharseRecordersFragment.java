/*
 * Lays out a purchase records screen. onCreateView inflates the layout into the container without
 * attaching it. It then looks up the back button, the record list layout and one item row, passing
 * them and the surrounding views to DisplayHelper.adaptView. The back button's listener is bound
 * later, in onActivityCreated, once the view exists. The item image, title and price views are
 * only looked up and adapted here.
 */
package com.zenbevex.useetv.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;

public class PurcharseRecordersFragment extends BaseFragment
{
    private LinearLayout recordListLayout;
    private Button backButton;
    /**
     * Fields for a single item row: its root, image, title and price.
     */
    private RelativeLayout itemLayout;
    private ImageView itemImage;
    private TextView itemTitleText;
    private TextView itemPriceText;
    
    private void initViews(View view)
    {
        backButton = (Button)view.findViewById(R.id.help_back);
        DisplayHelper.adaptView(backButton);
        recordListLayout = (LinearLayout)view.findViewById(R.id.rl_recharge_value);
        DisplayHelper.adaptView(backButton);
        DisplayHelper.adaptView(recordListLayout);
        View rootView = view.findViewById(R.id.event_main_root);
        DisplayHelper.adaptView(rootView);
        View titleView = view.findViewById(R.id.title_text);
        DisplayHelper.adaptView(titleView);
        View moonView = view.findViewById(R.id.moon_layout);
        DisplayHelper.adaptView(moonView);
        itemLayout = (RelativeLayout)view.findViewById(R.id.rl_item_root);
        DisplayHelper.adaptView(itemLayout);
        itemImage = ((ImageView)view.findViewById(R.id.iv_item_image));
        DisplayHelper.adaptView(itemImage);
        itemTitleText = ((TextView)view.findViewById(R.id.tv_item_title));
        DisplayHelper.adaptView(itemTitleText);
        itemPriceText = ((TextView)view.findViewById(R.id.tv_item_payment));
        DisplayHelper.adaptView(itemPriceText);
    }
    
    private void bindListeners()
    {
        // backButton is already set by initViews when this runs; the listener receives this
        // fragment.
        backButton.setOnClickListener(new RecordersMenuClickListener(this));
    }
    
    @Override
    public boolean isBackHandled()
    {
        return false;
    }
    
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Must follow onCreateView's initViews, which the fragment lifecycle ensures by running
        // onActivityCreated afterwards.
        bindListeners();
    }
    
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the container still supplies the root's layout parameters.
        View view = inflater.inflate(R.layout.recharge_purchase_records_main, container, false);
        initViews(view);
        return view;
    }
    
    public void onDestroy()
    {
        super.onDestroy();
    }
    
    public void onStop()
    {
        super.onStop();
    }
}
