/*
 * Loader for the several play URLs of one piece of content: the superclass is built from the
 * content, column, program type and definition codes, and showView turns its response into
 * MultiplePlayUrl objects handed to a ListResultCallback. A null response is only logged, so the
 * callback is not called at all in that case.
 */
package com.zenbevex.useetv.service;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.servicesdk.loader.MultipleVideoUrlLoader;
import com.talletia.servicesdk.vod.ListResultCallback;
import com.talletia.servicesdk.vod.model.MultiplePlayUrl;

import java.util.ArrayList;
import java.util.Map;

class MultiplePlayUrlCallback
extends MultipleVideoUrlLoader {
    final PushMessageService service;
    final ListResultCallback callback;

    MultiplePlayUrlCallback(PushMessageService pushMessageService, String contentCode, String columnCode, String programType, String definition, ListResultCallback listResultCallback) {
        super(contentCode, columnCode, programType, definition);
        this.service = pushMessageService;
        this.callback = listResultCallback;
    }

    @Override
    public void showView(Request request, Response response) {
        if (response == null) {
            Logger.error("PushMessageService", "getVodMultiplePlayUrl rsp is null");
            return;
        }
        ArrayList<MultiplePlayUrl> arrayList = new ArrayList<MultiplePlayUrl>();
        // Result code 0 yields a list, empty when the response has no data list; any other code
        // passes null, which lets callers tell a failure from an empty success.
        if (response.getResultCode() == 0) {
            if (response.getResponseDataList() != null) {
                for (int i = 0; i < response.getResponseDataList().size(); ++i) {
                    arrayList.add(new MultiplePlayUrl((Map) response.getResponseDataList().get(i)));
                }
            }
            this.callback.onListResult(response.getResultCode(), response.getErrorMsg(), arrayList);
        } else {
            this.callback.onListResult(response.getResultCode(), response.getErrorMsg(), null);
        }
    }
}
