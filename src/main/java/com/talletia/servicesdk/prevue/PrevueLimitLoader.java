/*
 * Builds the limit request for a prevue. Subclasses set the code, shared flag, action and ahead
 * time through the protected setters, and getRequest then copies all four into the parameter map
 * with message code 3020. A field whose setter was not called goes in as null, and the constructor
 * passes null to CommonDataLoader.
 */
package com.talletia.servicesdk.prevue;

import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.Map;

public abstract class PrevueLimitLoader extends CommonDataLoader {
    private String prevueCode;// 预告编码
    private String isShared;
    private String limitAction;
    private String aheadTime;
    
    @Override
    public Request getRequest()
    {
        Request limitRequest = new Request();
        Map<String, String> map = limitRequest.getRequestParamsMap();
        limitRequest.setMsgCode(3020);
        
        // requestID repeats the message code as the text "3020".
        map.put("requestID",
                String.valueOf(3020));
        
        map.put("prevuecode", prevueCode);
        map.put("limitaction", limitAction);
        map.put("isshared", isShared);
        map.put("aheadtime", aheadTime);
        
        return limitRequest;
    }
    
    @Override
    public void resetView()
    {
        
    }

    protected PrevueLimitLoader()
    {
        super(null);
    }

    protected void setPrevueCode(String prevueCode)
    {
        this.prevueCode = prevueCode;
    }

    protected void setIsShared(String isShared)
    {
        this.isShared = isShared;
    }

    protected void setLimitAction(String limitAction)
    {
        this.limitAction = limitAction;
    }

    protected void setAheadTime(String aheadTime)
    {
        this.aheadTime = aheadTime;
    }
}
