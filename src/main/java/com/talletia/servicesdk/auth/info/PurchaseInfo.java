/*
 * Collects the details of one purchase: the paying account, product, content type, pricing type,
 * purchase mode and auto-renew flag. The pricing type arrives as a code string and is converted to
 * a PurchaseType in setPurchaseType. The renew flag is kept as the text "1" or "0" and is returned
 * by both getRenewFlag and getAutoContinue. The later getters return the same fields under the
 * names that a subscribe request uses.
 */
package com.talletia.servicesdk.auth.info;

import com.talletia.servicesdk.types.ContentType;
import com.talletia.servicesdk.types.PurchaseMode;
import com.talletia.servicesdk.types.PurchaseType;

/**
 * 
 * 购买信息
 * 
 */
public class PurchaseInfo {
	private String accountId; // 付费、扣费的账户ID
	private String productId; // 产品ID
	private String productName; // 产品名称
	private ContentType contentType; // 资产类型
	private PurchaseType purchaseType; // 产品项计价方式
	private String channelCode;
	private String itemName;
	private String serviceName; // 业务名称
	private PurchaseMode purchaseMode; // 购买类型

	private String renewFlag = "1"; // 是否自动续订 1：自动续订 0：不续订，默认自动续订
	
	/**
	 * purchaseType must not be null, because setPurchaseType calls equals on it, and that throws a
	 * NullPointerException for a null value.
	 */
	public PurchaseInfo(String purchaseType, String accountId, PurchaseMode purchaseMode) {
	    setPurchaseType(purchaseType); // "1"--时长,"2"--周期
		this.accountId = accountId;
		this.purchaseMode = purchaseMode;
	}

	public PurchaseType getPurchaseType() {
		return purchaseType;
	}

	/**
	 * Only the exact strings "0" to "3" are recognised. Anything else, including " 1" or "01",
	 * leaves the type null. For example, "3" selects TYPE_PURCHASE_PPV_PRODUCT.
	 */
	public void setPurchaseType(String purchaseType) {
	    if (purchaseType.equals("0")) {
	        this.purchaseType = PurchaseType.TYPE_PURCHASE_NORMAL_PRODUCT;
	    } else if (purchaseType.equals("1")) {
	        this.purchaseType = PurchaseType.TYPE_PURCHASE_PRODUCT_BY_TIME;
	    } else if (purchaseType.equals("2")) {
	        this.purchaseType = PurchaseType.TYPE_PURCHASE_PRODUCT_BY_PERID;
	    } else if (purchaseType.equals("3")) {
	        this.purchaseType = PurchaseType.TYPE_PURCHASE_PPV_PRODUCT;
	    } else {
	        this.purchaseType = null;
	    }
	}

	public void setContentType(ContentType contentType) {
		this.contentType = contentType;
	}

	/**
	 * Converts the boolean into the "1" or "0" text that getAutoContinue returns.
	 */
	public void setRenewFlag(boolean renew) {
		if (renew) {
			this.renewFlag = "1";
		} else {
			this.renewFlag = "0";
		}
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String strProductId) {
		this.productId = strProductId;
	}

	public ContentType getContentType() {
		return contentType;
	}

	public void setProductName(String strProductName) {
		this.productName = strProductName;
	}

	public String getAccountId() {
		return accountId;
	}

	public String getProductName() {
		return productName;
	}

	public String getRenewFlag() {
		return renewFlag;
	}

	public String getItemName() {
		return itemName;
	}

	public String getServiceName() {
		return serviceName;
	}

	public PurchaseMode getPurchaseMode() {
		return purchaseMode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	// The subscribe request (4002) reads these.

	public String getProductCode() {
		return productId;
	}

	/**
	 * Returns the same value as getPurchaseMode, under the name the request uses.
	 */
	public PurchaseMode getAction() {
		return purchaseMode;
	}

	public String getColumnCode() {
		return channelCode;
	}

	public String getContentCode() {
		return itemName;
	}

	public String getDefinition() {
		return serviceName;
	}

	public String getAutoContinue() {
		return renewFlag;
	}

	/** Bill date and order time: set by no caller, sent empty. */
	public String getBillDate() {
		return "";
	}

	public String getOrderTime() {
		return "";
	}
}
