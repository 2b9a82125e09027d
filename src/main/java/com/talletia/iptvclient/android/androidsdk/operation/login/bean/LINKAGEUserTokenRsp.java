/*
 * Holds the same fields as LINKAGE63Rsp plus a transaction token and a first-login flag, all as
 * text. getEPGDomain reduces the stored EPG domain to its host exactly as LINKAGE63Rsp does.
 * getTransactionToken never returns the stored token: on each call it URL-decodes it as GBK,
 * Base64-decodes the result, and passes bytes of a fixed key, those bytes and the name "DESede" to
 * b.b, then builds a String from what b.b returns. Setters store values unchanged, so
 * setTransactionToken is given the encoded form that the getter expects.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

import android.util.Base64;
import android.util.Log;

import com.talletia.a.a.b;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

public class LINKAGEUserTokenRsp {
	String result;
	String description;
	String transactionID;
	/**
	 * Holds the token in its encoded form; its only reader is getTransactionToken, which returns
	 * the decoded result instead.
	 */
	String transactionToken;
	String EPGDomain;
	String EPGDomainBackup;
	String UserToken;
	String UserTokenExpiredTime;
	String UserGroupNMB;
	String EPGGroupNMB;
	String TVMSDomain;
	String TVMSDomainBackup;
	String ManagementDomain;
	String ManagementDomainBackup;
	String UpgradeDomain;
	String UpgradeDomainBackup;
	String NTPDomain;
	String NTPDomainBackup;
	/**
	 * Text flag stored as given; which values mean a first login is not decided here.
	 */
	String isFirstLoginFlag;

	public String getDescription() {
		return description;
	}
	public String getEPGDomain() {

		String MyEPGDomain="";
		// Only the host part of the EPG domain URL; the raw value if it is not a URL
		try {
			URL url = new URL(EPGDomain);
			MyEPGDomain=url.getHost();
			
		} catch (MalformedURLException e) {
			// On a non-URL value such as a bare host name, the stack trace is printed and the
			// stored text is returned unchanged.
			e.printStackTrace();
			MyEPGDomain=EPGDomain;
		}
		
		return MyEPGDomain;
	}
	

	public String getEPGDomainBackup() {
		return EPGDomainBackup;
	}
	public String getEPGGroupNMB() {
		return EPGGroupNMB;
	}
	
	public String getIsFirstLoginFlag() {
		return isFirstLoginFlag;
	}

	public void setIsFirstLoginFlag(String isFirstLoginFlag) {
		this.isFirstLoginFlag = isFirstLoginFlag;
	}

	public String getManagementDomain() {
		return ManagementDomain;
	}
	public String getManagementDomainBackup() {
		return ManagementDomainBackup;
	}
	public String getNTPDomain() {
		return NTPDomain;
	}
	public String getNTPDomainBackup() {
		return NTPDomainBackup;
	}
	public String getResult() {
		return result;
	}

	public String getTVMSDomain() {
		
		return TVMSDomain;
	}
	public String getTVMSDomainBackup() {
		return TVMSDomainBackup;
	}
	public String getTransactionID() {
		return transactionID;
	}

	// Transaction token arrives URL-encoded (GBK) and Base64-encoded, 3DES-encrypted
	public String getTransactionToken(){

		// Stays empty only when the GBK charset is unsupported; every other path either assigns
		// the result or throws.
		String encrypt = "";
		Log.d("LINKAGEUserTokenRsp", "decrypting transaction token");

		try {

			// The steps run from the inside out. URLDecoder turns %XX escapes into GBK-decoded
			// characters and '+' into a space, so a '+' in the Base64 text must arrive as %2B.
			// Base64.DEFAULT then decodes the text. The key is the literal's bytes in the platform
			// default charset, and new String builds the result with that same default charset.
			encrypt = new String(b.b(
					"DESEDE_KEY_PLACEHOLDER00".getBytes(),
					Base64.decode(URLDecoder.decode(transactionToken,
							"gbk"), Base64.DEFAULT),"DESede"));
			Log.d("LINKAGEUserTokenRsp", "transaction token decrypted");


		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		return encrypt;
	}

	public String getUpgradeDomain() {
		return UpgradeDomain;
	}
	public String getUpgradeDomainBackup() {
		return UpgradeDomainBackup;
	}
	public String getUserGroupNMB() {
		return UserGroupNMB;
	}
	/**
	 * Unlike the transaction token, the user token is returned exactly as stored.
	 */
	public String getUserToken() {
		return UserToken;
	}
	public String getUserTokenExpiredTime() {
		return UserTokenExpiredTime;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setEPGDomain(String ePGDomain) {

		EPGDomain = ePGDomain;
	}
	public void setEPGDomainBackup(String ePGDomainBackup) {
		EPGDomainBackup = ePGDomainBackup;
	}
	public void setEPGGroupNMB(String ePGGroupNMB) {
		EPGGroupNMB = ePGGroupNMB;
	}
	
	public void setManagementDomain(String managementDomain) {
		ManagementDomain = managementDomain;
	}
	public void setManagementDomainBackup(String managementDomainBackup) {
		ManagementDomainBackup = managementDomainBackup;
	}
	public void setNTPDomain(String nTPDomain) {
		NTPDomain = nTPDomain;
	}
	public void setNTPDomainBackup(String nTPDomainBackup) {
		NTPDomainBackup = nTPDomainBackup;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setTVMSDomain(String tVMSDomain) {
		TVMSDomain = tVMSDomain;
	}
	public void setTVMSDomainBackup(String tVMSDomainBackup) {
		TVMSDomainBackup = tVMSDomainBackup;
	}
	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}

	/**
	 * Stores the encoded token unchanged; decoding is redone on every getTransactionToken call, so
	 * each read repeats the work and the log lines.
	 */
	public void setTransactionToken(String transactionToken) {
		this.transactionToken = transactionToken;
	}
	public void setUpgradeDomain(String upgradeDomain) {
		UpgradeDomain = upgradeDomain;
	}
	public void setUpgradeDomainBackup(String upgradeDomainBackup) {
		UpgradeDomainBackup = upgradeDomainBackup;
	}
	public void setUserGroupNMB(String userGroupNMB) {
		UserGroupNMB = userGroupNMB;
	}
	public void setUserToken(String userToken) {
		UserToken = userToken;
	}
	public void setUserTokenExpiredTime(String userTokenExpiredTime) {
		UserTokenExpiredTime = userTokenExpiredTime;
	}

}
