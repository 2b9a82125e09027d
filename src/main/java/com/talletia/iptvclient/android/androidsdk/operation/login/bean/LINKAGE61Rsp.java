/*
 * Holds four text values of a response. Its fields are private and start as empty strings, so
 * getters return "" rather than null until a setter runs, though a setter given null does store
 * null.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

public class LINKAGE61Rsp {
	
	private String transactionID="";
	private String result="";
	private String description="";
	/**
	 * Returned exactly as stored; this class neither decodes nor decrypts the token.
	 */
	private String EncryToken="";
	
	public String getDescription() {
		return description;
	}
	public String getEncryToken() {
		return EncryToken;
	}
	public String getResult() {
		return result;
	}
	public String getTransactionID() {
		return transactionID;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setEncryToken(String encryToken) {
		EncryToken = encryToken;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}
	


}
