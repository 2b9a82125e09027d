package com.talletia.servicesdk.favorite;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.servicesdk.types.FavoriteType;

import java.util.List;
import java.util.Map;

/**
 * 3S Delete Favorite loader, contains operations to delete favorite from server.<br>
 * class description
 */
public abstract class Delete3SFavoriteLoader extends CommonDataLoader {

    /**
     * 3S Delete Favorite type
     */
    private FavoriteType favoriteType = FavoriteType.TYPE_FAVORITE_PROGRAM;
    
    /**
     * program code
     */
    private String contentCode;
    
    /**
     * Sent as dirid. It is 0 in every shown path.
     */
    private int dirId = 0;
    
    /**
     * Constructor of the loader using the fields
     * @param fields the result fields
     */
    public Delete3SFavoriteLoader(List<String> fields) {
        // contentCode starts unset, so getRequest returns null for a loader built this way.
        super(fields);
    }

    /**
     * Constructor of the loader using the fields and the content code
     * @param fields the result fields
     * @param contentCode the content code
     */
    public Delete3SFavoriteLoader(List<String> fields, String contentCode) {
        super(fields);
        this.contentCode = contentCode;
    }

    /**
     * Get the object of Request.<br> Get MSGCode and RequestParamsMap as
     * requested
     */
    @Override
    public Request getRequest() {
        Request req = new Request();
        Logger.debug("Delete3SFavoriteLoader", "Delete3SFavoriteLoader start request");
        // Checked before the msg code is set. An empty or null content code yields null and no
        // request.
        if (StringUtils.isEmpty(contentCode)) {
            Logger.warn("Delete3SFavoriteLoader", "ContentCode is empty");
            return null;
        }

        // A different msg code from DeleteFavoriteLoader. No columncode is sent with it.
        req.setMsgCode(5012);
        Map<String, String> requestParam = req.getRequestParamsMap();

        if (null != requestParam) {
            requestParam.clear();
            requestParam.put("favoritetype", String.valueOf(favoriteType
                    .getValue()));
            requestParam.put("contentcode", contentCode);
            // Sent as the string "0".
            requestParam.put("dirid", String.valueOf(dirId));
        }
        return req;
    }

    @Override
    public void resetView() {
    }

}
