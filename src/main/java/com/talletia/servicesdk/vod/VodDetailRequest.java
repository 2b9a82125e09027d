/*
 * Handles the response to a star rating add request for one ServiceInfo and follows a successful
 * one with a rating query for the same program.
 */
package com.talletia.servicesdk.vod;

import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.servicesdk.rating.AddStarRatingLoader;
import com.talletia.servicesdk.rating.SearchStarRatingLoader;
import com.talletia.servicesdk.types.ContentType;

/**
 * 查询回调与返回解析
 *
 */
class VodDetailRequest extends AddStarRatingLoader
{

    final ProgressCallback progressCallback;

    final ServiceInfo vod;

    VodDetailRequest(ServiceInfo vod, String ProgramCode, String ProgramType,
            ContentType contentType, ProgressCallback callback)
    {
        super(ProgramCode, ProgramType, contentType);

        this.vod = vod;
        this.progressCallback = callback;
    }
    
    @Override
    public void showView(Request req_, Response rsp)
    {
        // A null response is ignored: neither the rating query nor the progress callback runs.
        if (rsp != null)
        {
            if (rsp.getResultCode() == 0)
            {
                // 成功后加载评分
                SearchStarRatingLoader commRateLoader = new RatingCallback(
                        this, vod.programCode,
                        vod.convertProgramType(vod.programType));

                // On code 0 a RatingCallback query starts for the same program, with the program
                // type converted by the ServiceInfo; it is cleared before it loads.
                commRateLoader.clear();
                commRateLoader.load();
            }

            // The progress callback gets the result code and message every time, success code 0
            // included, after any rating query has started.
            progressCallback.onProgressFailed(rsp.getResultCode(), rsp.getErrorMsg());
        }
    }
}
