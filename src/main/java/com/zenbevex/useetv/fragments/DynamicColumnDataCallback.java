/*
 * Turns the server's column list into DynamicColumnFragment.columns, one ErrorInfo per column
 * holding its code and its name. It then adds one view per column and starts one content query per
 * column. loadedCount is reset before these queries so that each column's reply can be counted in,
 * and checkLoaded is called afterwards. A request failure or an unreadable reply sets
 * fragment.loaded instead and calls checkLoaded.
 */
package com.zenbevex.useetv.fragments;

import com.zenbevex.useetv.model.ErrorInfo;
import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

class DynamicColumnDataCallback implements ReturnListener {
    final DynamicColumnFragment fragment;

    DynamicColumnDataCallback(DynamicColumnFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug(fragment.tag, "dynamic content:  onDataReturn,arg0= " + data);
        try {
            JSONObject mJsonObject = new JSONObject(data);
            ArrayList<String> columncode = new ArrayList<String>();
            // getString returns a JSON array as its text. A value like ["C1","C2"] therefore
            // splits into the pieces ["C1" and "C2"], which the stripping below reduces to C1 and
            // C2.
            Collections.addAll(columncode, mJsonObject.getString("columncode").split(","));
            ArrayList<String> columnname = new ArrayList<String>();
            Collections.addAll(columnname, mJsonObject.getString("columnname").split(","));
            if (fragment.columns.size() > 0) {
                fragment.columns.clear();
            }
            // Codes and names are matched by position, so columnname needs at least as many
            // entries as columncode. A shorter one throws at get(i) and lands in the catch.
            for (int i = 0; i < columncode.size(); i++) {
                ErrorInfo pair = new ErrorInfo();
                String column_name = columnname.get(i);
                String column_code = columncode.get(i);
                if (column_code.contains("\"")) {
                    column_code = column_code.replace("\"", "");
                }
                if (column_code.contains("[")) {
                    column_code = column_code.replace("[", "");
                }
                if (column_code.contains("]")) {
                    column_code = column_code.replace("]", "");
                }

                if (column_name.contains("\"")) {
                    column_name = column_name.replace("\"", "");
                }
                if (column_name.contains("[")) {
                    column_name = column_name.replace("[", "");
                }
                if (column_name.contains("]")) {
                    column_name = column_name.replace("]", "");
                }

                pair.setFirst(column_code);
                pair.setSecond(column_name);
                fragment.columns.add(pair);
            }
            // One view is added per column, so the view count matches the column count before the
            // content queries start.
            for (int i = 0; i < fragment.columns.size(); i++) {
                fragment.addColumnView();
            }
            //init counter
            fragment.loadedCount = 0;
            // get dynamic content data
            for (int i = 0; i < fragment.columns.size(); i++) {
                // Style modes 0 and 1 send the same query with 2. Any other styleMode sends none,
                // so no column reply will add to loadedCount before checkLoaded.
                if (fragment.styleMode == 0) {
                    fragment.queryDynamicContent(i, 2);
                } else if (fragment.styleMode == 1) {
                    fragment.queryDynamicContent(i, 2);
                }
            }
            fragment.checkLoaded();
        } catch (Exception e) {
            Logger.warn(fragment.tag, e.getMessage());
            fragment.loaded = true;
            fragment.checkLoaded();
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug(fragment.tag,
                "query home dynamic content fail  onDataReturn,arg0= "
                        + errorMsg + " ,arg1=" + errorCode);
        fragment.loaded = true;
        fragment.checkLoaded();
        Logger.debug(fragment.tag, "the objet is null");
    }
}
