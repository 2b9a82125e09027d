/*
 * Builds the request that queries locks, choosing between two request shapes from a static mode
 * flag. getRequest reads requestMode on each call, and the constructor only fixes the program
 * limit type.
 */
package com.talletia.servicesdk.lock;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.servicesdk.types.LimitType;

import java.util.List;
import java.util.Map;

public abstract class QueryLockLoader extends CommonDataLoader {
    private String contentCode;
    private LimitType limitType;
    
    /**
     * 查询模式：1按时间戳查询，否则按内容编码查询
     */
    private static int requestMode = 0;
    
    public QueryLockLoader(List<String> list) {
        super(list);
        limitType = LimitType.TYPE_LIMIT_PROGRAM;
    }
    
    @Override
    public Request getRequest()
    {
        Logger.log("QueryIsAddedLockLoader", "QueryIsAddedLockLoader start request");
        Request query = new Request();
        // requestMode is static, so every instance takes the same branch; with its initial value
        // of 0 the content-code request below is built.
        if(1 == requestMode)
        {
            query.setMsgCode(7500);
            
            Map<String, String> map = query.getRequestParamsMap();
            if (null != map)
            {
                map.clear();
                // The timestamp parameter is sent as an empty string.
                map.put("timestamp", "");
            }
        }else
        {
            // Message 4506 carries the limit type's integer as text and the content code.
            query.setMsgCode(4506);

            Map<String, String> map = query.getRequestParamsMap();
            if (null != map)
            {
                map.clear();
                map.put("limittype", String.valueOf(limitType.getValue()));
                map.put("contentcode", contentCode);
            }
            
        }

        return query;
    }

    @Override
    public void resetView()
    {
        
    }
}
