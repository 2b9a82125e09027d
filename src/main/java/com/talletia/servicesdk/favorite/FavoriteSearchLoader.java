package com.talletia.servicesdk.favorite;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.servicesdk.types.FavoriteType;

import java.util.Map;

/**
 * loader to handle search favorite request<br> class description
 */
public abstract class FavoriteSearchLoader extends CommonDataLoader {
    /**
     * favorite type
     */
    private FavoriteType favoriteType;
    
    /**
     * program code
     */
    private String contentCode;
    
    /**
     * program columncode
     */
    private String columnCode;
    
    @Override
    public void resetView() {
    }

    protected FavoriteSearchLoader() {
        // No result field list is given to CommonDataLoader.
        super(null);
    }

    /**
     * Constructor of the loader using the favorite type, the content code and the columncode
     * @param favoriteType the favorite type
     * @param contentCode the content code
     * @param columnCode the program columncode
     */
    protected FavoriteSearchLoader(FavoriteType favoriteType, String contentCode, String columnCode) {
        super(null);
        this.favoriteType = favoriteType;
        this.contentCode = contentCode;
        this.columnCode = columnCode;
    }

    /**
     * Get the object of Request.<br> Get MSGCode and RequestParamsMap as
     * requested
     */
    @Override
    public Request getRequest() {
        Request req = new Request();
        req.setMsgCode(5004);
        Map<String, String> requestParam = req.getRequestParamsMap();

        // An empty or null content code makes getRequest return null instead of a request. The
        // Request built above is then dropped.
        if (StringUtils.isEmpty(contentCode)) {
            Logger.warn("SearchFavoriteLoader", "ContentCode is empty");
            return null;
        }

        if (null != requestParam) {
            requestParam.clear();
            requestParam.put("contentcode", contentCode);
            // columncode is sent as is, even when null or empty.
            requestParam.put("columncode", columnCode);
            // favoriteType must be non-null here, because getValue is called on it directly.
            requestParam.put("favoritetype", String.valueOf(favoriteType
                    .getValue()));
        }
        return req;
    }

}
