/*
 * A menu tab view that inflates an icon, a label and a background panel into itself and switches
 * between a normal and a selected look. setSelected applies whichever icon resource IDs
 * setIconResources stored, which are 0 before it is called. MainActivity creates three of these,
 * gives all of them the same touch listener and selects the first.
 */
package com.zenbevex.useetv.remote.remoteclient;

import com.zenbevex.useetv.R;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MenuItemLayout extends RelativeLayout
{

    RelativeLayout background;

    ImageView icon;

    TextView label;

    int normalIconRes;

    int selectedIconRes;

    public MenuItemLayout(Context paramContext) {
        super(paramContext);
        initViews(paramContext);
    }

    public MenuItemLayout(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initViews(paramContext);
    }

    public MenuItemLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        initViews(paramContext);
    }

    /**
     * All three constructors call this, so the children exist whether the view comes from code or
     * from XML.
     */
    private void initViews(Context paramContext)
    {
        ((LayoutInflater) paramContext.getSystemService("layout_inflater")).inflate(R.layout.left_menu_padding_item, this);

        this.background = (RelativeLayout) findViewById(R.id.item_panel);
        this.icon = (ImageView) findViewById(R.id.item_icon);
        this.label = (TextView) findViewById(R.id.item_label);

    }

    /**
     * Shows the normal icon at once; the selected icon is used only when setSelected(true) is
     * called.
     */
    public void setIconResources(int normalIconRes, int selectedIconRes)
    {
        this.normalIconRes = normalIconRes;
        this.selectedIconRes = selectedIconRes;

        this.icon.setImageResource(this.normalIconRes);
    }

    /**
     * A null label leaves the current text in place.
     */
    public void setLabelText(String paramString) {
        if (paramString != null)
            this.label.setText(paramString);
    }

    @Override
    public void setSelected(boolean paramBoolean) {
        // The selected state swaps in the selected icon and the fixed ARGB background 0xffb52024;
        // the other branch restores the normal icon.
        if (true == paramBoolean) {
            this.label.setTextColor(Color.parseColor(""));
            this.icon.setImageResource(selectedIconRes);
            this.background.setBackgroundColor(0xffb52024);
        } else {
            this.label.setTextColor(Color.parseColor(""));
            this.icon.setImageResource(normalIconRes);
            this.background.setBackgroundColor(android.R.color.transparent);
        }
    }
}
