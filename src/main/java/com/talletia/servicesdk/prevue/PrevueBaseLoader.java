/*
 * Builds the request for a prevue by its code. A subclass sets the code and the shared flag
 * through the protected setters, then getRequest puts them, with a requestID, into the parameter
 * map under message code 3022. The constructor passes null to CommonDataLoader.
 */
package com.talletia.servicesdk.prevue;

import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.Map;

public abstract class PrevueBaseLoader extends CommonDataLoader {
    private String prevueCode;// 预告编码
    private String isShared;
    
    @Override
    public Request getRequest()
    {
        Request getPrevuePic = new Request();
        Map<String, String> map = getPrevuePic.getRequestParamsMap();
        getPrevuePic.setMsgCode(3022);
        
        // requestID repeats the message code as the text "3022".
        map.put("requestID",
                String.valueOf(3022));
        
        map.put("prevuecode", prevueCode);
        map.put("isshared", isShared);
        
        
        return getPrevuePic;
    }
    
    @Override
    public void resetView()
    {
        
    }

    protected PrevueBaseLoader()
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
}
