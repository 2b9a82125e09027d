/*
 * Base for cloud request messages: subclasses fix the command in their constructors, and toJson2
 * turns the whole object, subclass fields included, into JSON via Gson reflection.
 */
package com.talletia.iptvclient.android.androidsdk.operation.cloud.client.bean.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class CloudMessage {
	@SuppressWarnings("unused")
	private String command;
	@SuppressWarnings("unused")
	private String seqId;
	
	public String toJson2() { 
		GsonBuilder builder = new GsonBuilder();
		builder.disableHtmlEscaping(); //Fix the <case> to "\u003ccase\"
		Gson gs = builder.create();
		return gs.toJson(this);
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public void setSeqId(String seqId) {
		this.seqId = seqId;
	}
	
}
