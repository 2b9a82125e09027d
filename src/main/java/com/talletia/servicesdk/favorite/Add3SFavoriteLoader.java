package com.talletia.servicesdk.favorite;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.servicesdk.types.FavoriteType;

import java.util.List;
import java.util.Map;

/**
 * 3S Add Favorite loader, contains operations to add favorite from server.<br>
 * class description
 */
public abstract class Add3SFavoriteLoader extends CommonDataLoader {

    /**
     * 3S Add Favorite type
     */
    private FavoriteType favoriteType = FavoriteType.TYPE_FAVORITE_PROGRAM;
    
    /**
     * program code
     */
    private String contentCode;
    
    /**
     * limit action
     */
    private String limitAction = "1";
    
    /**
     * Constructor of the loader using the fields
     * @param fields the result fields
     */
    public Add3SFavoriteLoader(List<String> fields) {
        // contentCode starts unset, so getRequest returns null for a loader built this way.
        super(fields);
    }

    /**
     * Constructor of the loader using the fields and the content code
     * @param fields the result fields
     * @param contentCode the content code
     */
    public Add3SFavoriteLoader(List<String> fields, String contentCode) {
        super(fields);
        this.contentCode = contentCode;
    }

    @Override
    public void resetView() {
    }

    /**
     * Get the object of Request.<br> Get MSGCode and RequestParamsMap as
     * requested
     */
    @Override
    public Request getRequest() {
        Request req = new Request();
        // Same msg code as AddFavoriteLoader, but only contentcode, favoritetype and limitaction
        // are sent. There is no columncode, isshared or dirid.
        req.setMsgCode(5006);
        Map<String, String> requestParam = req.getRequestParamsMap();

        // Returns null for an empty or null content code. The Request built above is then dropped.
        if (StringUtils.isEmpty(contentCode)) {
            Logger.warn("Add3SFavoriteLoader", "ContentCode is empty");
            return null;
        }

        if (null != requestParam) {
            requestParam.clear();
            requestParam.put("contentcode", contentCode);
            requestParam.put("favoritetype", String.valueOf(favoriteType
                    .getValue()));
            // Always "1" here, whereas AddFavoriteLoader takes limitaction from SwitchConfig.
            requestParam.put("limitaction", limitAction);
        }
        return req;
    }
}
