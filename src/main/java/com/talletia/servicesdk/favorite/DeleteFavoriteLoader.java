package com.talletia.servicesdk.favorite;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.servicesdk.types.FavoriteType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Delete Favorite loader, contains operations to delete favorite from server.<br>
 * class description
 */
public abstract class DeleteFavoriteLoader extends CommonDataLoader {

    /**
     * Delete Favorite type
     */
    private FavoriteType favoriteType = FavoriteType.TYPE_FAVORITE_PROGRAM;
    
    /**
     * program code
     */
    private String contentCode;
    
    /**
     * program columncode
     */
    private String columnCode;
    
    /**
     * Sent as dirid. It is 0 in every shown path.
     */
    private int dirId = 0;
    
    /**
     * Constructor of DeleteFavoriteLoader
     * @param favoriteType the favorites type
     * @param contentCode the program code
     * @param columnCode the program columncode
     */
    public DeleteFavoriteLoader(FavoriteType favoriteType, String contentCode, String columnCode) {
        // Uses the default result fields, returncode and errormsg.
        super(getDefaultFields());
        this.favoriteType = favoriteType;
        this.contentCode = contentCode;
        this.columnCode = columnCode;
        this.dirId = 0;
        Logger.debug("DeleteFavoriteLoader", "DeleteFavoriteLoader start");
    }

    /**
     * Constructor of the loader using the fields
     * 
     * @param fields the result fields
     */
    public DeleteFavoriteLoader(List<String> fields) {
        // This constructor leaves contentCode unset, so getRequest returns null for a loader built
        // this way.
        super(fields);
    }

    /**
     * Returns a fresh list on each call, so callers may change it without affecting other loaders.
     */
    public static List<String> getDefaultFields() {
        List<String> fields = new ArrayList<String>();
        fields.add("returncode");
        fields.add("errormsg");
        return fields;
    }

    /**
     * Get the object of Request.<br> Get MSGCode and RequestParamsMap as
     * requested
     */
    @Override
    public Request getRequest() {
        Request req = new Request();
        Logger.debug("DeleteFavoriteLoader", "DeleteFavoriteLoader start request");
        // Checked before the msg code is set. An empty or null content code yields null and no
        // request.
        if (StringUtils.isEmpty(contentCode)) {
            Logger.warn("DeleteFavoriteLoader", "ContentCode is empty");
            return null;
        }

        req.setMsgCode(5008);
        Map<String, String> requestParam = req.getRequestParamsMap();

        if (null != requestParam) {
            requestParam.clear();
            // columncode is sent as is, even when null or empty.
            requestParam.put("columncode", columnCode);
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
