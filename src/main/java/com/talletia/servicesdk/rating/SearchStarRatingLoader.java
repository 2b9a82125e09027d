/*
 * Builds the request that searches star ratings. The convenience constructor stores a content-code
 * string and one content type, and getRequest sends them under message code 1528. It expects
 * ratingnum and ratingsum back along with the error message and return code. The class is
 * abstract, so a subclass supplies the rest.
 */
package com.talletia.servicesdk.rating;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.servicesdk.types.ContentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class SearchStarRatingLoader extends CommonDataLoader {

	private String contentCodes = "";
	private ContentType contentType = ContentType.TYPE_CONTENT_NORMAL_VOD;

	public SearchStarRatingLoader(List<String> fields) {
		super(fields);
	}

	/**
	 * contentCodes is sent unchanged as one string; the single type's numeric value goes under
	 * contenttypes.
	 */
	public SearchStarRatingLoader(String contentCodes, ContentType type)
	{
		super(defaultResponseFields());

		this.contentCodes = contentCodes;
		this.contentType = type;
	}
	
	public static List<String> defaultResponseFields()
	{
		List<String> paris = new ArrayList<String>();
		paris.add("errormsg");
		paris.add("ratingnum");
		paris.add("ratingsum");
		paris.add("returncode");

		return paris;
	}

	@Override
	public Request getRequest()
	{
		Logger.debug("SearchStarRatingLoader", "SearchStarRatingLoader get request");
		Request ret = new Request();
		// message code for searching star ratings
		ret.setMsgCode(1528);
		
		Map<String, String> params = ret.getRequestParamsMap();
		// Skipped when the request has no parameter map, which leaves a request carrying only its
		// message code.
		if (null != params) {
			params.clear();
			params.put("contentcodes",contentCodes );
			params.put("contenttypes", String.valueOf(this.contentType.getValue()));
		}

		return ret;
	}

	@Override
	public void resetView() {
	}

}
