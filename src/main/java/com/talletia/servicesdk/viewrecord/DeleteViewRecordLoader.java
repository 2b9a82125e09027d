/*
 * Builds the delete-view-record request with message code 1510 from user, content-code and
 * column-code strings and a numeric delete action set beforehand; subclasses complete
 * CommonDataLoader's contract. Values are read at getRequest time, and deleteAction is 0 unless
 * setDeleteAction is called.
 */
package com.talletia.servicesdk.viewrecord;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.List;
import java.util.Map;

public abstract class DeleteViewRecordLoader extends CommonDataLoader
{
	// 用户ID
	private String userId = "";
	
	// 影视内容代码
	private String contentCodes = "";
	
	// 栏目编码
	private String columnCodes = "";

	// 删除类型
	private int deleteAction = 0;
	
	public DeleteViewRecordLoader(List<String> businessIds)
	{
		super(businessIds);
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	public void setContentCodes(String contentCodes)
	{
		this.contentCodes = contentCodes;
	}

	public void setColumnCodes(String columnCodes)
	{
		this.columnCodes = columnCodes;
	}

	public void setDeleteAction(int deleteAction)
	{
		this.deleteAction = deleteAction;
	}

	@Override
	public Request getRequest()
	{
		Logger.debug("DeleteViewRecordLoader", "DeleteViewRecordLoader get request");
		Request request = new Request();
		// 消息代码号
		request.setMsgCode(1510);
		// 设置请求参数map
		Map<String, String> requestParamsMap = request.getRequestParamsMap();
		if (null != requestParamsMap)
		{
			requestParamsMap.clear();
			requestParamsMap.put("userid", userId);
			// The plural keys contentcodes and columncodes take the strings exactly as given, so
			// any separator format between several codes is up to the caller.
			requestParamsMap.put("contentcodes", contentCodes);
			requestParamsMap.put("columncodes", columnCodes);
			// The int action is sent as its decimal text, so 2 becomes "2".
			requestParamsMap.put("delaction", String.valueOf(deleteAction));
		}
		
		return request;
	}

	@Override
	public void resetView()
	{
		
	}	
}
