/*
 * Turns the reply to a multiple play URL query into MultiplePlayUrl models and passes them to a
 * listener. The constructor forwards the program code, type, assort ID and URL to the
 * MultipleVideoUrlLoader base and keeps the ServiceInfo and the listener. showView then converts
 * each map in the response's data list and reports the result code and message with the list.
 */
package com.talletia.servicesdk.vod;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.servicesdk.loader.MultipleVideoUrlLoader;
import com.talletia.servicesdk.vod.model.MultiplePlayUrl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 查询回调与返回解析
 * 
 */
class MultiplePlayUrlRequest extends MultipleVideoUrlLoader
{
    final MultiplePlayUrlListener listener;

    final ServiceInfo vod;

    MultiplePlayUrlRequest(ServiceInfo vod, String ProgramCode,
            String ProgramType, String AssortID, String ProgramUrl,
            MultiplePlayUrlListener listener)
    {
        super(ProgramCode, ProgramType, AssortID, ProgramUrl);

        this.vod = vod;
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void showView(Request req_, Response rsp)
    {

        // A null response is only logged, and the listener is never called, so a caller waiting on
        // it gets no result.
        if (rsp == null)
        {
            Logger.error("VoD",
                    "getVodMultiplePlayUrl rsp is null");
        }
        else
        {
            List<MultiplePlayUrl> list = new ArrayList<MultiplePlayUrl>();

            // Code 0 is success: the listener gets a list, which is empty when the response has no
            // data list. Any other code passes null instead of a list.
            if (rsp.getResultCode() == 0)
            {
                if ((rsp.getResponseDataList() != null))
                {
                    for (int i = 0; i < rsp.getResponseDataList().size(); i++)
                    {
                        // Each data list element is cast unchecked to a string-keyed map; an
                        // element of another type fails with ClassCastException.
                        list.add(new MultiplePlayUrl(
                                (Map<String, Object>) rsp.getResponseDataList()
                                        .get(i)));
                    }
                }

                listener.onListResult(rsp.getResultCode(), rsp.getErrorMsg(),
                        list);
            }
            else
            {
                listener.onListResult(rsp.getResultCode(), rsp.getErrorMsg(),
                        null);
            }
        }
    }
}
