/*
 * Builds the add-view-record request with message code 1508 from values collected through setters;
 * subclasses complete the rest of CommonDataLoader's contract. Fields are read only when
 * getRequest runs, so every setter must be called before it, and a later call picks up any
 * changes.
 */
package com.talletia.servicesdk.viewrecord;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.List;
import java.util.Map;

public abstract class AddViewRecordLoader extends CommonDataLoader
{
	// 用户ID
	private String userId = "";
	
	// 影视内容代码
	private String contentCode = "";
	
	// 栏目编码
	private String columnCode = "";
	
	// 内容名称
	private String contentName = "";
	
	// 限制操作类型
	private String limitAction = "1";

	public AddViewRecordLoader(List<String> businessIds)
	{
		super(businessIds);
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	public void setContentCode(String contentCode)
	{
		this.contentCode = contentCode;
	}

	public void setColumnCode(String columnCode)
	{
		this.columnCode = columnCode;
	}

	public void setContentName(String contentName)
	{
		this.contentName = contentName;
	}

	@Override
	public Request getRequest()
	{
		Logger.debug("AddViewRecordLoader", "AddViewRecordLoader get request");
		Request request = new Request();
		// 消息代码号
		request.setMsgCode(1508);
		// 设置请求参数map
		Map<String, String> requestParamsMap = request.getRequestParamsMap();
		// If the request offers no parameter map, it is returned with only its message code set.
		if (null != requestParamsMap)
		{
			requestParamsMap.clear();
			requestParamsMap.put("userid", userId);
			requestParamsMap.put("columncode", columnCode);
			requestParamsMap.put("contentcode", contentCode);
			requestParamsMap.put("contentname", contentName);
			// limitaction is always sent as "1" because limitAction has no setter.
			requestParamsMap.put("limitaction", limitAction);
		}
		
		return request;
	}

	/**
	 * No view state is held here, so there is nothing to reset.
	 */
	@Override
	public void resetView()
	{
		
	}
}
