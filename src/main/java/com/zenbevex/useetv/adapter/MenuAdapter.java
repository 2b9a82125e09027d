/*
 * Supplies the navigation menu: three parallel lists hold each entry's title, fragment name and
 * icon, indexed by menu position. The constructor drops the two download entries when the
 * DownloadModuleSwith setting is not on and picks defaultIndex so the footer lands under the same
 * entry either way. getView draws the title and icon, marks the selected entry and shows the
 * footer at defaultIndex. getFragmentName maps a clicked position back to the fragment to open.
 */
package com.zenbevex.useetv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;

import java.util.ArrayList;
import java.util.Arrays;

public class MenuAdapter extends BaseAdapter {
    /**
     * Fragment names in menu order; the same positions in ICON_RES_IDS and the NavArr titles
     * belong to the same entry.
     */
    private final String[] FRAGMENT_NAMES = {"HomeFragment", "AccountFragment", "FavoriteFragment", "WatchingFragment", "PurcharseRecordersFragment", "DownloadNewFragment", "STBMgrFragment", "RemoteCtrlFragment", "DownloadSetFragment", "HelpFeedBackFragment", "ShareFragment"};
    private final Integer[] ICON_RES_IDS = {R.drawable.menu_hot_bg, R.drawable.menu_more_my_account_bg, R.drawable.menu_more_my_fav_bg, R.drawable.menu_more_bookmark_bg, R.drawable.menu_more_terms_bg, R.drawable.menu_more_my_download_bg, R.drawable.menu_more_stb_bg, R.drawable.menu_more_remote_ctrl_bg, R.drawable.menu_more_setting_bg, R.drawable.menu_more_my_feedback_bg, R.drawable.menu_more_share_bg};
    private static String[] DISABLED_ITEMS = new String[]{"line"};


    private ArrayList<Integer> icons;
    private ArrayList<String> fragmentNames;
    private ArrayList<String> titles;

    Context context;
    LayoutInflater inflater;

    /**
     * -1 matches no position, so nothing is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex = -1;
    /**
     * Position of the row that shows the footer; the constructor always overwrites it.
     */
    private int defaultIndex = 6;

    public MenuAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // NavArr must have at least nine entries, in the same order as FRAGMENT_NAMES, since
        // indices 8 and 5 are removed from it below.
        this.titles = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.NavArr)));
        this.fragmentNames = new ArrayList<>(Arrays.asList(FRAGMENT_NAMES));
        this.icons = new ArrayList<>(Arrays.asList(ICON_RES_IDS));

        // Without the download module the two download entries are dropped
        if(!"on".equals(ConfigManager.getConfigValue("DownloadModuleSwith"))) {
            // Indices 5 and 8 (DownloadNewFragment and DownloadSetFragment) are removed from all
            // three lists so they stay aligned. Removing 8 before 5 matters: removing 5 first
            // would shift the original index 9 into slot 8 and remove it instead.
            this.titles.remove(8);
            this.titles.remove(5);
            this.fragmentNames.remove(8);
            this.fragmentNames.remove(5);
            this.icons.remove(8);
            this.icons.remove(5);
            // After removal the entries are Home, Account, Favorite, Watching, PurcharseRecorders,
            // STBMgr, RemoteCtrl, HelpFeedBack and Share, so position 6 is RemoteCtrlFragment.
            this.defaultIndex = 6;
            return;
        }

        // With all eleven entries RemoteCtrlFragment sits at position 7, keeping the footer under
        // the same entry.
        this.defaultIndex = 7;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Stores the index only; the highlight changes on the next redraw.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    /**
     * The position must be within the current list, which has nine or eleven entries depending on
     * the download setting.
     */
    public Object getFragmentName(int index) {
        return this.fragmentNames.get(index);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ItemHolder holder;
        if(convertView == null) {
        	holder = new ItemHolder();
        	
            convertView = inflater.inflate(R.layout.item_nav, null);

            holder.container = (LinearLayout) convertView.findViewById(R.id.nav_container);
            holder.nameText = (TextView) convertView.findViewById(R.id.nav_name_tv);
            holder.iconView = (ImageView) convertView.findViewById(R.id.nav_iv);
            holder.footer = (LinearLayout) convertView.findViewById(R.id.frag_footer);

            DisplayHelper.adjustView(holder.container);
            DisplayHelper.adjustView(holder.nameText);
            DisplayHelper.adjustView(holder.iconView);
            DisplayHelper.adjustView(holder.footer);

            convertView.setTag(holder);
        } else {
        	holder = (ItemHolder) convertView.getTag();
        }

        // Footer visibility is set on every bind because a recycled row may have shown it before.
        if(position == this.defaultIndex) {
            holder.footer.setVisibility(View.VISIBLE);
        } else {
            holder.footer.setVisibility(View.GONE);
        }

        // Both text and icon are flagged so either can style itself for the chosen entry; other
        // rows are cleared because views are recycled.
        if(getSelectedIndex() == position) {
            holder.nameText.setSelected(true);
            holder.iconView.setSelected(true);
        } else {
            holder.nameText.setSelected(false);
            holder.iconView.setSelected(false);
        }

        holder.nameText.setText(this.titles.get(position));
        holder.iconView.setImageResource(this.icons.get(position).intValue());
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        for(int i = 0; i < DISABLED_ITEMS.length; ++i) {
            if(DISABLED_ITEMS[i].equals(this.getItem(position))) {
                return false;
            }
        }

        return super.isEnabled(position);
    }
}
