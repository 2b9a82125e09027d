/*
 * Builds the request that adds a lock on content: the constructor fixes the default values and
 * getRequest copies the fields into the request's parameter map under message code 4502. resetView
 * does nothing here, and the class stays abstract, so subclasses supply the rest of
 * CommonDataLoader's contract.
 */
package com.talletia.servicesdk.lock;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.servicesdk.types.LimitType;

import java.util.List;
import java.util.Map;

public abstract class AddLockLoader extends CommonDataLoader {
    private LimitType limitType;
    
    private String contentCode;
    
    private String isShared;
    
    private String blockTitleEnabled;
    
    private String limitAction;
    
    public AddLockLoader(List<String> list) {
        super(list);
        
        // getRequest sends these values: the program limit type, "0" for isshared and
        // blocktitleenable, and "1" for limitaction.
        limitType = LimitType.TYPE_LIMIT_PROGRAM;
        isShared = "0";
        blockTitleEnabled = "0";
        limitAction = "1";
    }

    @Override
    public Request getRequest()
    {
        Logger.log("AddLockLoader", "AddLockLoader start request");
        Request query = new Request();
        query.setMsgCode(4502);

        Map<String, String> map = query.getRequestParamsMap();
        if (null != map)
        {
            // Clearing first drops any entries the map already held, so the request carries only
            // the six keys put below.
            map.clear();
            // The enum's integer value is sent as decimal text.
            map.put("limittype", String.valueOf(limitType.getValue()));
            map.put("blocktitleenable", blockTitleEnabled);
            map.put("contentcode", contentCode);
            map.put("isshared", isShared);
            map.put("limitaction", limitAction);
            // terminalflag is always sent, as an empty string.
            map.put("terminalflag", "");
            
        }

        return query;
    }

    @Override
    public void resetView()
    {
        
    }
}
