package com.talletia.servicesdk.favorite;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.servicesdk.util.SwitchConfig;
import com.talletia.servicesdk.types.FavoriteType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Add Favorite loader, contains operations to add favorite from server.<br>
 * class description
 */
public abstract class AddFavoriteLoader extends CommonDataLoader {

    /**
     * Add Favorite type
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
     * isShared
     */
    private String isShared = "0";
    
    /**
     * limit action
     */
    private String limitAction = "";
    
    /**
     * dir id
     */
    private int dirId = 0;

    /**
     * Constructor of AddFavoriteLoader.
     * 
     * @param favoriteType
     *            the favorite type
     * @param contentCode
     *            the content code
     * @param columnCode
     *            the program columncode
     */
    public AddFavoriteLoader(FavoriteType favoriteType,
            String contentCode, String columnCode) {
        super(getDefaultFields());
        this.favoriteType = favoriteType;
        this.contentCode = contentCode;
        this.columnCode = columnCode;
        // isshared is "1" when the switch is enabled and "0" otherwise. The switch is read once
        // here, so later changes do not affect an existing loader.
        if (SwitchConfig.isEnabled()) {
            this.isShared = "1";
        } else {
            this.isShared = "0";
        }
        // limitaction is also fixed at construction from SwitchConfig.
        this.limitAction = SwitchConfig.getDefaultValue();
        this.dirId = 0;
    }

    /**
     * Constructor of the loader using the fields
     * @param fields the result fields
     */
    public AddFavoriteLoader(List<String> fields) {
        // Keeps the field defaults: program type, isShared "0", limitAction "" and dirId 0.
        // contentCode stays unset, so getRequest returns null.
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
        req.setMsgCode(5006);
        Map<String, String> requestParam = req.getRequestParamsMap();

        // Returns null for an empty or null content code. The Request built above is then dropped.
        if (StringUtils.isEmpty(contentCode)) {
            Logger.warn("AddFavoriteLoader", "ContentCode is empty");
            return null;
        }

        if (null != requestParam) {
            requestParam.clear();
            // columncode is sent as is, even when null or empty.
            requestParam.put("columncode", columnCode);
            requestParam.put("contentcode", contentCode);
            requestParam.put("favoritetype", String.valueOf(favoriteType
                    .getValue()));
            requestParam.put("isshared", isShared);
            requestParam.put("limitaction", limitAction);
            // Sent as the string "0".
            requestParam.put("dirid", String.valueOf(dirId));
        }
        return req;
    }
}
