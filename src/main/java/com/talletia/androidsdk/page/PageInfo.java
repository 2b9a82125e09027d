/*
 * Plain holder for one page's index, size and title, with no checks, so any int value, including a
 * negative one, is kept as given.
 */
package com.talletia.androidsdk.page;

public class PageInfo {
	/**
	 * 下标
	 */
	int index;

	/**
	 * 页长度
	 */
	int size;

	/**
	 * 标题
	 */
	String title;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public String getTitle() {
		return title;
	}
}
