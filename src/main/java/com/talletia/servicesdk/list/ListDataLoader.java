/*
 * Builds the server request for a ListRequest and writes the results back into that request's
 * state. createRequest reads the owner's settings. onItemLoaded stores each parsed ColumnInfo in
 * owner.items at its index. showItem passes the stored item to the owner's callback. onLoadFailed
 * reports to the owner's listener. The owner's loadState decides whether a failure is reported as
 * a finished load or as an error.
 */
package com.talletia.servicesdk.list;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;
import com.talletia.servicesdk.util.ParseUtils;

import java.util.List;
import java.util.Map;

/**
 * Loads the column list data for a {@link ListRequest}.
 */
public class ListDataLoader extends CommonListDataLoader {
    String errorMsg = "";
    String errorCode = "";
    final ListRequest owner;

    /**
     * constructor.
     *
     * @param request
     *            request object
     * @param fields
     *            field names
     */
    public ListDataLoader(ListRequest request, List<String> fields) {
        super(fields);
        this.owner = request;
    }

    @Override
    public Request createRequest() {
        Request req = new Request();
        req.setPageNum(1);
        // A level of zero or less selects message 1502 and leaves out "columnlevel"; a positive
        // level selects 1500 and sends the level.
        if (owner.columnLevel <= 0) {
            req.setMsgCode(1502);
        } else {
            req.setMsgCode(1500);
        }
        Map<String, String> params = req.getRequestParamsMap();
        // Owner parameters replace whatever the map held, and the fixed keys are put afterwards,
        // so they override same-named entries in requestParams.
        if (owner.requestParams == null) {
            if (params != null) {
                params.clear();
            }
        } else {
            params.clear();
            params.putAll(owner.requestParams);
        }
        params.put("columncode", owner.columnCode);
        params.put("isfilter", ParseUtils.toFlag(owner.filterEnabled));
        params.put("sorttype", String.valueOf(owner.sortType.getValue()));
        if (owner.columnLevel > 0) {
            params.put("columnlevel", String.valueOf(owner.columnLevel));
        }
        return req;
    }

    @Override
    public void onLoadFailed(int resultCode, String errorMsg) {
        this.errorCode = String.valueOf(resultCode);
        this.errorMsg = errorMsg;
        // 1: querying, 2: query finished
        if (owner.loadState == 1) {
            if (owner.listener != null) {
                owner.listener.onLoaded(this.errorCode, this.errorMsg, owner.totalCount, owner.items);
            }
            owner.loadState = 2;
        } else {
            if (owner.listener != null) {
                owner.listener.onError(String.valueOf(resultCode), errorMsg);
            }
        }
    }

    @Override
    public void onItemLoaded(int index, Map<String, Object> data) {
        Logger.debug("CommonListDataLoader", "update data.");
        if (data != null) {
            try {
                // Every record carries the total; a missing or unparsable value leaves the
                // previous total.
                owner.totalCount = Integer.valueOf((String)data.get("totalcount"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.debug("CommonListDataLoader", "mTotalCount = " + owner.totalCount);

            ColumnInfo programInfo = null;
            // Padding happens only for an index below the total. For example, with a total of 10
            // and an empty list, index 3 adds four nulls so set(3) succeeds; an index at or past
            // the total is parsed but stored only if the list is already long enough.
            if (index >= 0 && index < owner.totalCount) {
                while (owner.items.size() <= index) {
                    owner.items.add(null);
                }
            }

            programInfo = new ColumnInfo(data);
            if (index >= 0 && index < owner.items.size()) {
                owner.items.set(index, programInfo);
            }
            super.onItemLoaded(index, data);
            Logger.debug("CommonListDataLoader", "update data end. ");
        }
    }

    @Override
    public void onViewHolderAttached(ViewHolder holder) {

    }

    @Override
    public void showItem(ViewHolder holder, Map<String, Object> data) {
        Logger.debug("CommonListDataLoader", "map is " + data);

        ColumnInfo item = null;
        // A position outside the list, or a padded slot, gives the callback a null item; the
        // callback is still called.
        if (holder.position >= 0 && holder.position < owner.items.size()) {
            item = owner.items.get(holder.position);
        }
        if (owner.callback != null) {
            owner.callback.onItemLoaded(item, holder);
        }
    }

    @Override
    public void onRecordParsed(Map<String, Object> record) {
        super.onRecordParsed(record);
    }
}
