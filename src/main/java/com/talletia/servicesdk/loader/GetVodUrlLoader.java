/*
 * Builds a message-code 3502 request from a program code, a breakpoint, an auth session id, an
 * optional definition and a media service. Subclasses supply the raw-data keys through the
 * constructor.
 */
package com.talletia.servicesdk.loader;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.List;
import java.util.Map;

public abstract class GetVodUrlLoader extends CommonDataLoader {

	/**
	 * put properties to request params
	 */
	private String definition;
	private String mediaService;
	private String programCode = "";
	private int breakpoint = 0;
	private String authIdSession = "";

	public GetVodUrlLoader(List<String> rawDataKeys) {
		super(rawDataKeys);
	}

	@Override
	public Request getRequest() {
		String tag = "GetVodUrlLoader";
		Logger.debug(tag, "GetVodUrlLoader get request");

		Request request = new Request();
		request.setMsgCode(3502);
		Map<String, String> params = request.getRequestParamsMap();
		if (params != null) {
			params.clear();
			// The int breakpoint is sent as text, "0" unless changed.
			params.put("breakpoint", String.valueOf(breakpoint));
			params.put("programcode", programCode);
			params.put("authidsession", authIdSession);
			// Definition is sent only when it is non-empty and not "0". Mediaservice is sent in
			// every case, as "" when empty.
			if (!StringUtils.isEmpty(definition) && !definition.equals("0")) {
				params.put("definition", definition);
			}
			if (StringUtils.isEmpty(mediaService)) {
				params.put("mediaservice", "");
			} else {
				params.put("mediaservice", mediaService);
			}
		}

		return request;
	}

	@Override
	public void resetView() {

	}

}
