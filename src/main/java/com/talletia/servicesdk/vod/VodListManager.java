/*
 * Loads a VOD list through a BookMarkListLoader that receives this object as its owner, and
 * deletes bookmarks through BookmarkDeleteTask. refresh stores the listener, empties vodList, sets
 * the page size to 500 and reloads from the first page. getCount reports the loader's count, while
 * getList returns the list object itself rather than a copy.
 */
package com.talletia.servicesdk.vod;

import com.talletia.servicesdk.bookmark.DeleteBookmarkBatchLoader;
import com.talletia.servicesdk.vod.model.ListQueryConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Load the VOD list from server
 *
 */
public class VodListManager {
    ListQueryConfig request;
    String extendFields = "";
    List<ServiceInfo> vodList;
    private String mstrUrl = "";
    ResultErrorListener listener = null;
    VodItemListener itemListener = null;
    int totalCount;

    private BookMarkListLoader loader; // 数据加载器
    /**
     * Holds only the most recent delete task; each deleteBookmarks call replaces it.
     */
    private DeleteBookmarkBatchLoader bookmarkTask = null; // 删除书签任务

    public VodListManager(ListQueryConfig request) {

        this.request = request;

        // 获取MSTR地址
        mstrUrl = ServiceInfo.buildUrl(ServiceInfo.getConfig());

        vodList = new ArrayList();

        loader = new BookMarkListLoader(this, ServiceInfo.getTaskList());
        loader.clearData();
        loader.setRawMode(true);
    }

    public List<ServiceInfo> getList() {
        return vodList;
    }

    public void refresh(ResultErrorListener listener) {
        this.listener = listener;
        if (vodList != null) {
            vodList.clear();
        }
        // The query object is changed in place, so the caller's ListQueryConfig also ends up with
        // 500 per page.
        request.setNumPerPage(500);
        loader.clearData();
        loader.loadFirstPage();
    }

    /**
     * 删除指定的书签集合
     *
     * @param bookmarkType 书签角标
     * @param contentCode  内容编码
     * @param columnCode   栏目编码
     * @param bindUserId   3S绑定的用户账号
     * @param callback     回调函数
     */
    public void deleteBookmarks(final String bookmarkType,
                                final String contentCode, final String columnCode,
                                final String bindUserId,ErrorHandler callback) {
        bookmarkTask = new BookmarkDeleteTask(this, bookmarkType, contentCode, columnCode,
                bindUserId, callback);
        // The new task is cleared and loaded at once; its answer reaches the callback through
        // BookmarkDeleteTask.showView.
        bookmarkTask.clear();
        bookmarkTask.load();
    }

    public int getCount() {
        return loader == null ? 0 : loader.getCount();
    }
}
