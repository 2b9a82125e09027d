/*
 * Carries one product package as a set of nullable string fields. An instance starts empty, is
 * filled from a response row keyed by lowercase names through populateFields, or is read from a
 * Parcel. writeToParcel writes the same 27 fields in the exact order the Parcel constructor reads
 * them, so the two must be edited together. ProductCheckLoader reads the product code, purchase
 * type, bill date, column code and content code to build its request.
 */
package com.talletia.servicesdk.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

import java.util.Map;

/**
 * 产品包信息，可由响应数据构造，支持 Parcel 序列化。
 */
public class Product implements Parcelable {
	/**
	 * Android finds the factory for a Parcelable type through a public static field named CREATOR,
	 * which it uses when a Product is read back from a Parcel.
	 */
	public static final Creator<Product> CREATOR = new ProductCreator();

	/**
	 * Required by ProductCheckLoader: an empty product code stops its request before anything is
	 * sent.
	 */
	private String productCode = null;

	private String productName = null;

	/**
	 * Leaves every field null; callers fill it through the setters.
	 */
	public Product() {
	}

	/**
	 * Reads the fields in the same sequence writeToParcel writes them, because Parcel values carry
	 * no names and a swapped or missing line shifts every later field. For example, reading fee
	 * before productName would put the name into fee.
	 */
	public Product(Parcel source) {
		productCode = source.readString();
		productName = source.readString();
		fee = source.readString();
		purchaseType = source.readString();
		productDesc = source.readString();
		listPrice = source.readString();
		rentalTerm = source.readString();
		rentalUnit = source.readString();
		limitTimes = source.readString();
		autoContinueOption = source.readString();
		contentCode = source.readString();
		serviceCode = source.readString();
		startTime = source.readString();
		endTime = source.readString();
		columnCode = source.readString();
		terminalFlags = source.readString();
		balance = source.readString();
		reserve1 = source.readString();
		purchasePhone = source.readString();
		prevUeName = source.readString();
		previewStartTime = source.readString();
		previewEndTime = source.readString();
		effectTime = source.readString();
		billDate = source.readString();
		userSceneType = source.readString();
		chargeType = source.readString();
		orderType = source.readString();
	}

	/**
	 * Builds a product from one response row; a null map gives a product with all fields null.
	 */
	public Product(Map<String, Object> result) {
		populateFields(result);
	}

	private void populateFields(Map<String, Object> result) {
		// Keys absent from the map still pass through StringUtils.valueOf, so the matching field
		// receives whatever that call returns for a missing value.
		if (result != null) {
			// Keys are the lowercase response names that ProductInfoQuery.getProductInfoKeys also
			// lists; keep both in step when adding a field.
			this.setAutoContinueOption(StringUtils.valueOf(result
					.get("autocontinueoption")));
			this.setBalance(StringUtils.valueOf(result.get("balance")));
			this.setBillDate(StringUtils.valueOf(result.get("billdate")));
			this.setChargeType(StringUtils.valueOf(result.get("chargetype")));
			this.setColumnCode(StringUtils.valueOf(result.get("columncode")));
			this.setContentCode(StringUtils.valueOf(result.get("contentcode")));
			this.setEffectTime(StringUtils.valueOf(result.get("effecttime")));
			this.setEndTime(StringUtils.valueOf(result.get("endtime")));
			this.setFee(StringUtils.valueOf(result.get("fee")));
			this.setLimitTimes(StringUtils.valueOf(result.get("limittimes")));
			this.setListPrice(StringUtils.valueOf(result.get("listprice")));
			this.setPreviewEndTime(StringUtils.valueOf(result.get("previewendtime")));
			this.setPreviewStartTime(StringUtils.valueOf(result
					.get("previewstarttime")));
			this.setPrevUeName(StringUtils.valueOf(result.get("prevuename")));
			this.setProductCode(StringUtils.valueOf(result.get("productcode")));
			this.setProductDesc(StringUtils.valueOf(result.get("productdesc")));
			this.setProductName(StringUtils.valueOf(result.get("productname")));
			this.setPurchasePhone(StringUtils
					.valueOf(result.get("purchasephone ")));
			this.setPurchaseType(StringUtils.valueOf(result.get("purchasetype")));
			this.setRentalTerm(StringUtils.valueOf(result.get("rentalterm")));
			this.setRentalUnit(StringUtils.valueOf(result.get("rentalunit")));
			this.setReserve1(StringUtils.valueOf(result.get("reserve1")));
			this.setServiceCode(StringUtils.valueOf(result.get("servicecode")));
			this.setStartTime(StringUtils.valueOf(result.get("starttime")));
			this.setTerminalFlags(StringUtils.valueOf(result.get("terminalflags")));
			this.setUserSceneType(StringUtils.valueOf(result.get("userscenetype")));
			this.setOrderType(StringUtils.valueOf(result.get("ordertype")));
		}
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * Fee, list price and balance are kept as strings; nothing in this class parses them into
	 * numbers.
	 */
	private String fee = null;

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	/**
	 * ProductCheckLoader passes this string unchanged as the purchasetype request parameter.
	 */
	private String purchaseType = null;

	public String getPurchaseType() {
		return purchaseType;
	}

	public void setPurchaseType(String purchaseType) {
		this.purchaseType = purchaseType;
	}

	/**
	 * Returns 0 because a Product holds only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	private String productDesc;

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	private String listPrice;

	public String getRentalTerm() {
		return rentalTerm;
	}

	public void setListPrice(String listPrice) {
		this.listPrice = listPrice;
	}

	private String rentalTerm;

	public String getRentalUnit() {
		return rentalUnit;
	}

	public void setRentalTerm(String rentalTerm) {
		this.rentalTerm = rentalTerm;
	}

	private String rentalUnit;

	public String getContentCode() {
		return contentCode;
	}

	public void setRentalUnit(String rentalUnit) {
		this.rentalUnit = rentalUnit;
	}

	private String limitTimes;

	public String getColumnCode() {
		return columnCode;
	}

	public void setLimitTimes(String limitTimes) {
		this.limitTimes = limitTimes;
	}

	/**
	 * Read from the autocontinueoption key and stored as given; it is not interpreted as a boolean
	 * here.
	 */
	private String autoContinueOption;

	public String getBillDate() {
		return billDate;
	}

	public void setAutoContinueOption(String autoContinueOption) {
		this.autoContinueOption = autoContinueOption;
	}

	/**
	 * ProductCheckLoader sends this as the contentcode parameter, together with the column code
	 * and the bill date.
	 */
	private String contentCode;

	public String getOrderType() {
		return orderType;
	}

	public void setContentCode(String contentCode) {
		this.contentCode = contentCode;
	}

	private String serviceCode;

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	/**
	 * Start, end, preview and effect times are opaque strings; no format is checked or converted
	 * in this class.
	 */
	private String startTime;

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	private String endTime;

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	private String columnCode;

	public void setColumnCode(String columnCode) {
		this.columnCode = columnCode;
	}

	private String terminalFlags;

	public void setTerminalFlags(String terminalFlags) {
		this.terminalFlags = terminalFlags;
	}

	private String balance;

	public void setBalance(String balance) {
		this.balance = balance;
	}

	private String reserve1;

	public void setReserve1(String reserve1) {
		this.reserve1 = reserve1;
	}

	private String purchasePhone;

	public void setPurchasePhone(String purchasePhone) {
		this.purchasePhone = purchasePhone;
	}

	private String prevUeName;

	public void setPrevUeName(String prevUeName) {
		this.prevUeName = prevUeName;
	}

	private String previewStartTime;

	public void setPreviewStartTime(String previewStartTime) {
		this.previewStartTime = previewStartTime;
	}

	private String previewEndTime;

	public void setPreviewEndTime(String previewEndTime) {
		this.previewEndTime = previewEndTime;
	}

	private String effectTime;

	public void setEffectTime(String effectTime) {
		this.effectTime = effectTime;
	}

	/**
	 * Writes 27 strings in a fixed order and ignores the flags argument. Any field added to the
	 * class needs a write here and a matching read at the same position in the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeString(productCode);
		dest.writeString(productName);
		dest.writeString(fee);
		dest.writeString(purchaseType);
		dest.writeString(productDesc);
		dest.writeString(listPrice);
		dest.writeString(rentalTerm);
		dest.writeString(rentalUnit);
		dest.writeString(limitTimes);
		dest.writeString(autoContinueOption);
		dest.writeString(contentCode);
		dest.writeString(serviceCode);
		dest.writeString(startTime);
		dest.writeString(endTime);
		dest.writeString(columnCode);
		dest.writeString(terminalFlags);
		dest.writeString(balance);
		dest.writeString(reserve1);
		dest.writeString(purchasePhone);
		dest.writeString(prevUeName);
		dest.writeString(previewStartTime);
		dest.writeString(previewEndTime);
		dest.writeString(effectTime);
		dest.writeString(billDate);
		dest.writeString(userSceneType);
		dest.writeString(chargeType);
		// orderType is the last value on the Parcel, so appending new fields after it keeps the
		// positions of the existing ones.
		dest.writeString(orderType);
	}

	private String billDate;

	public void setBillDate(String billDate) {
		this.billDate = billDate;
	}

	private String userSceneType;

	public void setUserSceneType(String userSceneType) {
		this.userSceneType = userSceneType;
	}

	private String chargeType;

	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}

	private String orderType;
}
