/*
 * Wraps one search record map as string fields, filled once in the constructor from fixed keys
 * such as ByActor, ContentName and TotalPages. Only contentName can be read back; the other values
 * are set but have no getters, and unusedA and unusedC are never filled from the map.
 */
package com.talletia.servicesdk.b.search.result;

import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

import java.util.Map;

public class SearchResultItem
{
	// 保留字段
	private String unusedA = "";

	// 描述
	private String description = "";

	// 保留字段
	private String unusedC = "";

	// 总页数
	private String totalPages = "";

	// 节目名称
	private String contentName = "";

	// 条目列表
	private String itemList = "";

	// 文字类型
	private String wordType = "";

	// 置顶推荐
	private String topPick = "";

	// 总分组数
	private String totalGroups = "";

	// 标题
	private String byTitle = "";

	// 演员
	private String byActor = "";

	// 导演
	private String byDirector = "";

	public SearchResultItem(Map<String, Object> map)
	{
		// The map must be non-null, since every field is read from it with get.
		populateFields(map);
	}

	private void populateFields(Map<String, Object> map)
	{
		// Every setter runs regardless of whether its key is present, so an absent key replaces
		// the empty-string default with whatever StringUtils.valueOf returns for null.
		setByActor(StringUtils.valueOf(map.get("ByActor")));
		setByDirector(StringUtils.valueOf(map.get("ByDirector")));
		setByTitle(StringUtils.valueOf(map.get("ByTitle")));
		setContentName(StringUtils.valueOf(map.get("ContentName")));
		setDescription(StringUtils.valueOf(map.get("Description")));
		setItemList(StringUtils.valueOf(map.get("ItemList")));
		setTopPick(StringUtils.valueOf(map.get("TopPick")));
		setTotalGroups(StringUtils.valueOf(map.get("TotalGroups")));
		setTotalPages(StringUtils.valueOf(map.get("TotalPages")));
		setWordType(StringUtils.valueOf(map.get("WordType")));
	}

	public String getContentName()
	{
		return contentName;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setTotalPages(String totalPages)
	{
		this.totalPages = totalPages;
	}

	public void setContentName(String contentName)
	{
		this.contentName = contentName;
	}

	public void setItemList(String itemList)
	{
		this.itemList = itemList;
	}

	public void setWordType(String wordType)
	{
		this.wordType = wordType;
	}

	public void setTopPick(String topPick)
	{
		this.topPick = topPick;
	}

	public void setTotalGroups(String totalGroups)
	{
		this.totalGroups = totalGroups;
	}

	public void setByTitle(String byTitle)
	{
		this.byTitle = byTitle;
	}

	public void setByActor(String byActor)
	{
		this.byActor = byActor;
	}

	public void setByDirector(String byDirector)
	{
		this.byDirector = byDirector;
	}
}
