/*
 * Bottom-anchored popup that builds one row of selectable filter items per filter key and tracks
 * the current choice for each key. filterKeys, filterValues and filterOptions are parallel by row:
 * options give the shown text, and values give the data recorded for a choice. Non-empty rows
 * after the first start with an "all" item selected, while the first row has none and starts on
 * its first option. Item clicks and the OK button go to listener objects that receive this popup,
 * and reset returns every row to its default. Showing the popup from a FragmentActivity dims that
 * window until dismiss.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoFilterPopupWindow extends PopupWindow {
    private Context context;

    private View contentView;

    private Button okButton;

    private LayoutInflater inflater;

    VideoFilterListener callback = null;

    /**
     * Holds, for each row, the view currently treated as selected, or null for a row with no
     * options, so its indexes match filterKeys.
     */
    ArrayList<View> allItemViews = new ArrayList<View>();

    /**
     * Holds, for each row, the view selected at build time, which reset uses. It has the same
     * length and the same null entries as allItemViews.
     */
    private ArrayList<View> defaultItemViews = new ArrayList<View>();

    /**
     * Maps a filter key to its chosen entry of filterValues. Keys after the first start absent,
     * and reset leaves them absent.
     */
    HashMap<String, String> selectedValues = new HashMap<String, String>();

    HashMap<String, String> selectedKeys = new HashMap<String, String>();

    ArrayList<String> filterKeys;

    ArrayList<ArrayList<String>> filterValues;

    ArrayList<ArrayList<String>> filterOptions;

    /**
     * 过滤条件展示容器
     */
    private LinearLayout filterContainer;

    public VideoFilterPopupWindow(Context context, ArrayList<String> keys, ArrayList<ArrayList<String>> values,
            ArrayList<ArrayList<String>> options, VideoFilterListener callback) {
        super(context);
        // Only keys and options are compared here; values are not checked but are indexed by the
        // same row positions.
        if (keys.size() != options.size()) {
            throw new RuntimeException("VideoFilterDialog, filter key & value size must equal!");
        }

        this.context = context;
        filterKeys = keys;
        filterValues = values;
        filterOptions = options;
        this.callback = callback;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.video_popup_filter, null);
        setContentView(contentView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        setAnimationStyle(R.style.mypopwindow_anim_bottom_up);

        bindViews();
        buildFilterRows();
        bindListeners();
    }

    private void bindViews() {
        okButton = (Button) contentView.findViewById(R.id.btn_ok);
        filterContainer = (LinearLayout) contentView.findViewById(R.id.ll_filter_container);
        DisplayHelper.adaptView(okButton);
    }

    private void buildFilterRows() {
        // With keys [a, b] and options [[x, y], [p]], row a shows x and y with x selected, row b
        // shows all and p with all selected, and only a is in the maps.
        for (int loop = 0; loop < filterKeys.size(); loop++) {
            // A row without options adds no view but still adds null placeholders, keeping one
            // entry per key in both lists.
            if (filterOptions.get(loop).size() == 0) {
                allItemViews.add(null);
                defaultItemViews.add(null);
                continue;
            }

            LinearLayout row = (LinearLayout) inflater.inflate(R.layout.video_filter_row, null);

            LinearLayout linearLayoutFilter = (LinearLayout) row.findViewById(R.id.ll_filter);
            DisplayHelper.adaptView(linearLayoutFilter);
            DisplayHelper.adaptView(row.findViewById(R.id.line_bottom));
            filterContainer.addView(row);

            // 排除第一项
            if (loop > 0) {
                // The all item uses option index -1 in its SelectionClickListener and becomes both
                // the current and the default selection for its row.
                View view = inflater.inflate(R.layout.video_filter_item, null);
                TextView textView = (TextView) view.findViewById(R.id.txt_filter);

                DisplayHelper.adaptView(view);
                DisplayHelper.adaptView(textView);

                textView.setText(R.string.video_filter_all);
                linearLayoutFilter.addView(view);
                allItemViews.add(view);
                view.setSelected(true);

                // 设置默认值
                defaultItemViews.add(view);

                view.setOnClickListener(new SelectionClickListener(this, loop, -1));
            }

            // Each option item carries its row and option index, so option 2 of row 1 reports (1,
            // 2).
            for (int subLoop = 0; subLoop < filterOptions.get(loop).size(); subLoop++) {
                View view = inflater.inflate(R.layout.video_filter_item, null);
                TextView textView = (TextView) view.findViewById(R.id.txt_filter);
                textView.setText(filterOptions.get(loop).get(subLoop));

                DisplayHelper.adaptView(view);
                DisplayHelper.adaptView(textView);

                linearLayoutFilter.addView(view);
                view.setOnClickListener(new SelectionClickListener(this, loop, subLoop));

                // 第一行默认选中第一项
                if (loop == 0 && subLoop == 0) {
                    // For row 0 the first option is the default, and its value and text are
                    // recorded at once, so the first key has an entry as soon as the popup is
                    // built.
                    allItemViews.add(view);
                    view.setSelected(true);

                    // 设置默认值
                    defaultItemViews.add(view);

                    selectedValues.put(filterKeys.get(0), filterValues.get(0).get(0));
                    selectedKeys.put(filterKeys.get(0), filterOptions.get(0).get(0));
                }
            }
        }
    }

    private void bindListeners() {
        okButton.setOnClickListener(new ConfirmSelectionClickListener(this));
    }

    public void reset() {

        // Walks every key: each row's stored view is deselected and replaced by its default, which
        // is selected again. Rows with a null entry skip that step.
        int size = filterKeys.size();

        for (int index = 0; index < size; index++) {
            int sizeView = allItemViews.size();
            int sizeDefault = defaultItemViews.size();

            if (allItemViews != null && allItemViews.get(index) != null) {
                // 之前已经选中的
                allItemViews.get(index).setSelected(false);

                // 重置为默认值
                allItemViews.set(index, defaultItemViews.get(index));
                allItemViews.get(index).setSelected(true);
            }

            // Keys after the first are removed. The first key is set back to its first value and
            // option, so row 0 needs at least one option.
            if (index > 0) {
                selectedValues.remove(filterKeys.get(index));
                selectedKeys.remove(filterKeys.get(index));
            } else {
                selectedValues.put(filterKeys.get(index), filterValues.get(index).get(0));
                selectedKeys.put(filterKeys.get(index), filterOptions.get(index).get(0));
            }
        }
    }

    public void showAt(View parentView) {
        this.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

        // This is the same dimming as the download popup, and dismiss restores alpha 1 before
        // closing.
        if (context instanceof FragmentActivity) {
            android.view.WindowManager.LayoutParams lp = ((FragmentActivity) this.context).getWindow()
                    .getAttributes();
            lp.alpha = 0.5f;
            ((FragmentActivity) this.context).getWindow().setAttributes(lp);
        }

    }

    @Override
    public void dismiss() {
        if (context instanceof FragmentActivity) {

            android.view.WindowManager.LayoutParams lp = ((FragmentActivity) this.context).getWindow()
                    .getAttributes();
            lp.alpha = 1f;
            ((FragmentActivity) this.context).getWindow().setAttributes(lp);
        }

        super.dismiss();
    }

}
