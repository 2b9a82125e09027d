/*
 * Handles a tap on one option in a filter row of VideoFilterPopupWindow. It moves the row's
 * selected state from the previously chosen view to the tapped one. It then updates the owner's
 * selectedValues and selectedKeys maps under that row's filter key.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

class SelectionClickListener implements View.OnClickListener
{
    private int position;

    final VideoFilterPopupWindow owner;

    private int childPosition;

    public SelectionClickListener(VideoFilterPopupWindow owner, int position, int childPosition)
    {
        this.owner = owner;
        this.position = position;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v)
    {
        owner.allItemViews.get(position).setSelected(false);
        // allItemViews holds the currently selected view of each row, indexed by row position.
        owner.allItemViews.set(position, v);
        owner.allItemViews.get(position).setSelected(true);
        // In any row except row 0, a child position of -1 removes the row's key from both maps.
        // For example, position 2 with child -1 clears key 2's entries, while child 3 stores value
        // 3 and option 3 of that row.
        if(this.position > 0 && childPosition == -1)
        {
            owner.selectedValues.remove(owner.filterKeys.get(position));
            owner.selectedKeys.remove(owner.filterKeys.get(position));
        }
        else
        {
            owner.selectedValues.put(owner.filterKeys.get(position),
                    owner.filterValues.get(this.position).get(this.childPosition));
            owner.selectedKeys.put(owner.filterKeys.get(position),
                    owner.filterOptions.get(this.position).get(this.childPosition));
        }
    }
}
