/*
 * Holds a product picked for authorisation and exposes it both under its own names and under
 * request parameter names such as definition, program code and column code. The constructor sets
 * only the product id, item id, name and type. The type string is kept raw and is converted to a
 * ContentType only when getContentType is called. The request getters return either these stored
 * strings or fixed values.
 */
package com.talletia.servicesdk.auth.info;

import com.talletia.servicesdk.types.ContentType;

public class ProductInfo {
    private String productId;
    private String productName;
    private String itemId;
    private String itemName;
    private String productFlag;
    private String orderFlag;
    private String contentType;

    /**
     * The arguments come in the order id, item id, name, type, which differs from the field order.
     * Swapping the second and third arguments would exchange the item id and the name without any
     * error.
     */
    public ProductInfo(String productId, String itemId, String productName, String productType) {
        this.productId = productId;
        this.productName = productName;
        this.itemId = itemId;
        this.contentType = productType;
    }

    public String getProductName() {
        return productName;
    }

    public String getItemId() {
        return itemId;
    }

    public String getProductId() {
        return productId;
    }

    public String getItemName() {
        return itemName;
    }

    /**
     * Parses the stored type as a decimal integer and maps the known codes to ContentType
     * constants. A null, empty or non-numeric string makes Integer.valueOf throw. The exception is
     * printed and the code stays 0, which matches no case, so null is returned. For example, "4"
     * gives TYPE_CONTENT_TVOD, while "7" or "abc" give null, so callers must handle a null result.
     */
    public ContentType getContentType() {
        ContentType type = null;
        int code = 0;
        // contentType是string类型要转换成整形
        try {
            code = Integer.valueOf(contentType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        switch (code) {
        case 1:
            type = ContentType.TYPE_CONTENT_NORMAL_VOD;
            break;
        case 2:
            type = ContentType.TYPE_CONTENT_TV;
            break;
        case 3:
            type = ContentType.TYPE_CONTENT_PVR;
            break;
        case 4:
            type = ContentType.TYPE_CONTENT_TVOD;
            break;
        case 5:
            type = ContentType.TYPE_CONTENT_LOOKBACK;
            break;
        case 6:
            type = ContentType.TYPE_CONTENT_STARTOVER;
            break;
        case 10:
            type = ContentType.TYPE_CONTENT_SERIES;
            break;
        case 11:
            type = ContentType.TYPE_CONTENT_SIMPLE_TRAILER;
            break;
        case 12:
            type = ContentType.TYPE_CONTENT_SENIOR_TRAILER;
            break;
        case 14:
            type = ContentType.TYPE_CONTENT_TV_SERIES_HEAD;
            break;
        case 18:
            type = ContentType.TYPE_CONTENT_IPPV;
            break;
        case 26:
            type = ContentType.TYPE_CONTENT_VAS;
            break;
        case 100:
            type = ContentType.TYPE_CONTENT_ALL;
            break;
        default:
            break;
        }

        return type;
    }

    public String getProductFlag() {
        return productFlag;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    /** The definition asked for; PurchaseAuthenticator passes it first. */
    public String getDefinition() {
        return productId;
    }

    /** The programme to authorise, passed second. */
    public String getProgramCode() {
        return itemId;
    }

    /** Its column, passed third. */
    public String getColumnCode() {
        return productName;
    }

    /** The authorisation is asked for playing. */
    public String getIsPlay() {
        return "1";
    }

    /**
     * Returns "0" whatever the product.
     */
    public String getPlayTime() {
        return "0";
    }

    /** 2: a mobile terminal, as the account requests send it. */
    public String getTerminalFlag() {
        return "2";
    }
}
