/*
 * Builds the request that removes a lock, following the same steps as adding one but with message
 * code 4504 and only limittype, contentcode and isshared. The constructor sets the program limit
 * type and "0" for isshared.
 */
package com.talletia.servicesdk.lock;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.servicesdk.types.LimitType;

import java.util.List;
import java.util.Map;

public abstract class DeleteLockLoader extends CommonDataLoader {
    private LimitType limitType;
    
    private String contentCode;
    
    private String isShared;
    
    public DeleteLockLoader(List<String> list) {
        super(list);
        limitType = LimitType.TYPE_LIMIT_PROGRAM;
        isShared = "0";
    }

    @Override
    public Request getRequest()
    {
        Logger.log("DeleteLockLoader", "DeleteLockLoader start request");
        Request query = new Request();
        query.setMsgCode(4504);

        Map<String, String> map = query.getRequestParamsMap();
        // With no parameter map, the request is returned with only its message code set.
        if (null != map)
        {
            // Clearing keeps entries already in the map from being sent with these three keys.
            map.clear();
            map.put("limittype", String.valueOf(limitType.getValue()));
            map.put("contentcode", contentCode);
            map.put("isshared", isShared);
        }

        return query;
    }

    @Override
    public void resetView()
    {
        
    }
}
