/*
 * Builds a dialog of one to three NumberPicker wheels whose texts come from an
 * OptionsPickerDataSource, where each column's data depends on the pick in the column before it.
 * show() creates the views and calls fill(0). A wheel change in onValueChange resets the later
 * picks and calls fill from the next column, so columns and selected stay in step with what the
 * wheels show. On confirm, onClick reads each pick back out of columns and hands the texts to the
 * listener. The setters only take effect when called before show().
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * Options picker (the project's own widget): a dialog with up to three linked wheel columns fed
 * by an OptionsPickerDataSource. Changing a column reloads the columns after it; the confirm
 * button hands the picked texts to the OnOptionsSelectListener.
 */
public class OptionsPickerDialog implements View.OnClickListener, NumberPicker.OnValueChangeListener {
    private final Context context;
    private final NumberPicker[] wheels;
    /**
     * Data last loaded for each column; keyOf reads the second column's entry to ask for the
     * third, and onClick flattens them again to read the picked texts.
     */
    private final SparseArray<ArrayList<String>>[] columns;
    /**
     * Positions in each column's flattened texts; there are three slots even with fewer wheels,
     * and fill resets preset values that are out of range to 0.
     */
    private final int[] selected = new int[3];
    private OptionsPickerDataSource source;
    private OnOptionsSelectListener listener;
    private boolean cyclic;
    private boolean cancelable;
    private Dialog dialog;

    @SuppressWarnings("unchecked")
    public OptionsPickerDialog(Context context, int levels) {
        this.context = context;
        // Levels are clamped to 1..3, so 0 gives one wheel and 5 gives three.
        this.wheels = new NumberPicker[Math.max(1, Math.min(3, levels))];
        // Java cannot create an array of a generic type, so a raw SparseArray array is made, hence
        // the unchecked warning suppressed on the constructor.
        this.columns = new SparseArray[wheels.length];
    }

    /** Wheels wrap around at their ends. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** A touch outside the dialog closes it. */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setDataSource(OptionsPickerDataSource source) {
        this.source = source;
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectOptions(int first) {
        selected[0] = first;
    }

    public void setSelectOptions(int first, int second) {
        selected[0] = first;
        selected[1] = second;
    }

    public void setSelectOptions(int first, int second, int third) {
        selected[0] = first;
        selected[1] = second;
        selected[2] = third;
    }

    /** Shows the picker. */
    public void show() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener(this);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(this);
        root.addView(confirm);
        fill(0);
        dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setContentView(root);
        dialog.show();
    }

    /** Loads column `from` and those after it from the source, keeping picks within range. */
    private void fill(int from) {
        for (int i = from; i < wheels.length; i++) {
            SparseArray<ArrayList<String>> data = null;
            if (source != null) {
                if (i == 0) {
                    data = source.getFirstLevel();
                } else if (i == 1) {
                    data = source.getSecondLevel(selected[0]);
                } else if (columns[1] != null && columns[1].size() > 0) {
                    // The third column is asked for by the key of the second-column entry holding
                    // the picked text, and it stays empty while the second column has no data.
                    data = source.getThirdLevel(keyOf(columns[1], selected[1]));
                }
            }
            columns[i] = data;
            ArrayList<String> texts = flatten(data);
            NumberPicker wheel = wheels[i];
            // A column with no texts is hidden and its pick reset to 0, and the loop goes on so
            // the later columns are still refreshed.
            wheel.setVisibility(texts.isEmpty() ? View.GONE : View.VISIBLE);
            if (texts.isEmpty()) {
                selected[i] = 0;
                continue;
            }
            // Clearing the old texts before changing the range keeps the picker from indexing the
            // previous, possibly shorter, array with the new range.
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.size() - 1);
            wheel.setDisplayedValues(texts.toArray(new String[0]));
            wheel.setWrapSelectorWheel(cyclic);
            // A pick outside the new texts, such as 4 when the column now holds 3, falls back to
            // the first entry.
            if (selected[i] < 0 || selected[i] >= texts.size()) {
                selected[i] = 0;
            }
            wheel.setValue(selected[i]);
        }
    }

    /**
     * Joins the lists in the SparseArray's ascending key order and skips null lists, so
     * {2:["a","b"], 5:["c"]} gives ["a","b","c"] and null data gives an empty list.
     */
    private static ArrayList<String> flatten(SparseArray<ArrayList<String>> data) {
        ArrayList<String> texts = new ArrayList<String>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.valueAt(i) != null) {
                    texts.addAll(data.valueAt(i));
                }
            }
        }
        return texts;
    }

    /** The key of the entry that holds the position-th text of a column. */
    private static int keyOf(SparseArray<ArrayList<String>> data, int position) {
        // Subtracts each entry's count until the position falls inside one: with {2:["a","b"],
        // 5:["c"]} and position 2, the first entry takes 2, leaving 0, which lies in key 5.
        for (int i = 0; i < data.size(); i++) {
            int count = data.valueAt(i) == null ? 0 : data.valueAt(i).size();
            if (position < count) {
                return data.keyAt(i);
            }
            position -= count;
        }
        return data.keyAt(data.size() - 1);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] == picker) {
                // Each later pick is reset to 0 so the reloaded columns start at their first
                // entry; for the last wheel, fill(i + 1) does nothing.
                selected[i] = newVal;
                for (int j = i + 1; j < wheels.length; j++) {
                    selected[j] = 0;
                }
                fill(i + 1);
                return;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Hidden empty columns are left out, so the list can be shorter than the number of wheels.
        ArrayList<String> picked = new ArrayList<String>();
        for (int i = 0; i < wheels.length; i++) {
            ArrayList<String> texts = flatten(columns[i]);
            if (!texts.isEmpty()) {
                picked.add(texts.get(selected[i]));
            }
        }
        // The dialog closes before the listener runs, and the listener is skipped when every
        // column was empty.
        dialog.dismiss();
        if (listener != null && !picked.isEmpty()) {
            listener.onOptionsSelect(picked);
        }
    }
}
