/*
 * Builds the request that submits a star rating for one content item. The convenience constructor
 * captures the content code, rating and type, and reads the user ID from local user info.
 * getRequest packs these into message code 1512. The class is abstract, so a concrete subclass is
 * what gets instantiated.
 */
package com.talletia.servicesdk.rating;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;
import com.talletia.servicesdk.types.ContentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AddStarRatingLoader extends CommonDataLoader {

	private String userId = "";
	private String contentCode = "";
	private ContentType contentType = ContentType.TYPE_CONTENT_NORMAL_VOD;
	private String starRating = "0";

	/**
	 * Keeps the field defaults: empty user and content code, the normal VOD type, and a rating of
	 * "0".
	 */
	public AddStarRatingLoader(List<String> fields) {
		super(fields);
	}

	public AddStarRatingLoader(String contentCode, String starRating, ContentType type)
	{
		super(defaultResponseFields());

		// Read once at construction, so the user ID is fixed for the lifetime of this loader.
		this.userId = AccessLocalInfo.getUserInfoValueDirectly("UserID");
		this.starRating = starRating;
		this.contentCode = contentCode;
		this.contentType = type;
	}
	
	public static List<String> defaultResponseFields()
	{
		List<String> paris = new ArrayList<String>();
		paris.add("errormsg");
		paris.add("returncode");

		return paris;
	}

	@Override
	public Request getRequest()
	{
		Logger.debug("AddStarRatingLoader", "AddViewRecordLoader get request");
		Request ret = new Request();
		// message code for adding a star rating
		ret.setMsgCode(1512);

		// Parameters are written only when the request exposes a map. The map is cleared first, so
		// it holds just these four keys.
		Map<String, String> params = ret.getRequestParamsMap();
		if (null != params) {
			params.clear();
			params.put("contentcode",contentCode );
			params.put("usercode", this.userId);
			params.put("contenttype", String.valueOf(this.contentType.getValue()));
			params.put("starrating", this.starRating);
		}

		return ret;
	}

	@Override
	public void resetView() {
	}

}
