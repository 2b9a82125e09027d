/*
 * Holds the search parameters that SearchHintKeywordsDataLoader copies into each request's JSON
 * body, with string defaults for fields the caller does not set. The constructor fixes keyword,
 * condition type, search type, platform and language; pageRows, filterType and sortType have
 * setters, while cpCode, recordNum, operatorFlag and groupFlag have only getters and so keep their
 * initial values.
 */
package com.talletia.servicesdk.b.search.result;

import com.talletia.servicesdk.types.SearchType;

public class SearchCondition
{
	
	// 保留字段
	private String reservedA = "";
	// 保留字段
	private String reservedB = "";
	
	// 查询关键字
	private String condition = "";
	
	// 条件类型
	private String conditionType = "";
	
	// 查询维度
	private String searchType = "";
	
	// 平台ID、终端语言类型
	private String platformId = "0";
	private String languageType = "";
	
	// CP编码
	private String cpCode = "";
	
	// 内容数量
	private String recordNum = "1";
	/**
	 * recordNum "1" decides the per-page record count on the request, while pageRows "12" is what
	 * goes into the JSON PageRows field.
	 */
	private String pageRows = "12";

	// 状态过滤条件
	private String filterType = "";

	// 排序类型
	private String sortType = "1";

	// 操作人
	private String operatorFlag = "";
	// 分组标识
	private String groupFlag = "";

	public SearchCondition(String strSearchKey, String strConditionType, SearchType type, String strPlatformType, String strLanguageType)
	{
		condition = strSearchKey;
		conditionType = strConditionType;
		// The search type is stored as its numeric value in text form; a null type throws
		// NullPointerException here.
		searchType = String.valueOf(type.getValue());
		platformId = strPlatformType;
		languageType = strLanguageType;
	}

	public String getCondition()
	{
		return condition;
	}

	public void setCondition(String condition)
	{
		this.condition = condition;
	}

	public String getConditionType()
	{
		return conditionType;
	}

	public void setPageRows(String pageRows)
	{
		this.pageRows = pageRows;
	}

	public String getSearchType()
	{
		return searchType;
	}

	public void setFilterType(String filterType)
	{
		this.filterType = filterType;
	}

	public String getPlatformId()
	{
		return platformId;
	}

	public void setSortType(String sortType)
	{
		this.sortType = sortType;
	}

	public String getLanguageType()
	{
		return languageType;
	}

	public String getCpCode()
	{
		return cpCode;
	}

	public String getRecordNum()
	{
		return recordNum;
	}

	public String getPageRows()
	{
		return pageRows;
	}

	public String getFilterType()
	{
		return filterType;
	}

	public String getSortType()
	{
		return sortType;
	}

	public String getOperatorFlag()
	{
		return operatorFlag;
	}

	public String getGroupFlag()
	{
		return groupFlag;
	}

}
