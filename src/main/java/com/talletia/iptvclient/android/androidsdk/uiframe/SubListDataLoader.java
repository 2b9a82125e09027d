/*
 * Loads list items on demand, one request per page, and caches each response under a data code so
 * views can be bound to it. A caller asks getItemData for a position. On a cache miss a message is
 * queued to ProcessMessageThread, and processMsg carries it through loadItem to queryPage, which
 * opens a SessionManager session and sends the subclass-built Request through DispatcherProxy.
 * Responses come back through ProcessRspMsg into handleResponse, which checks the session and the
 * requesting list, starts the next waiting page, caches each returned map and calls onDataReady.
 * requestingPages keeps one page in flight at a time, and subclasses supply requests, item and
 * data codes, and view binding.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.SessionData;
import com.talletia.iptvclient.android.androidsdk.log.SessionIdGenerator;
import com.talletia.iptvclient.android.androidsdk.log.SessionManager;
import com.talletia.iptvclient.android.androidsdk.log.SessionTimeoutListener;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.http.DispatcherProxy;
import com.talletia.iptvclient.android.androidsdk.operation.http.Listener;
import com.talletia.iptvclient.android.androidsdk.operation.message.ErrorCodes;
import com.talletia.iptvclient.android.androidsdk.operation.message.MessageHandler;
import com.talletia.iptvclient.android.androidsdk.operation.message.ProcessMessageThread;
import com.talletia.iptvclient.android.androidsdk.operation.message.QueuedMessage;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.RequestKey;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses must keep getItemCode consistent with extractDataCode or buildDataCode, because both
 * sides meet in the same pageDataMap key.
 */
public abstract class SubListDataLoader implements SessionTimeoutListener, MessageHandler, Listener {
    private static final String TAG = "SubListDataLoader";

    /**
     * Maps a data code to every result map stored under it; handleResponse appends rather than
     * replaces, so a code returned by several responses gathers several entries.
     */
    Map<String, List<Map<String, Object>>> pageDataMap = new HashMap<String, List<Map<String, Object>>>();

    /**
     * Index 0 is the page being queried, and later entries wait for its response; loadItem inserts
     * newcomers at index 1, so the latest page asked is served next. Example: [3], then pages 5
     * and 7 are asked, giving [3,5] and then [3,7,5]; when 3 returns, 7 is queried.
     */
    private List<Integer> requestingPages = new ArrayList<Integer>();

    /**
     * Pages whose response carried result code 0; loadItem never queries these again.
     */
    private List<Integer> loadedPages = new ArrayList<Integer>();

    /**
     * Message codes passed with every query to the DispatcherProxy.
     */
    private List<String> pageMsgCodes = null;

    private DispatcherProxy queryManager = null;

    /**
     * Only used when workMode is 0, to turn item positions into pages and item ranges.
     */
    private int pageSize = 10;

    // 0: 按页查询模式
    private int workMode = 1;

    private boolean flag = true;

    /**
     * Static, so it is shared by every loader; it is read at first load to call onCallbackWithData
     * after a query is sent and onCallback when the first valid response arrives.
     */
    private static WeakReference<ResultCallback> listenerRef = null;

    /**
     * Static and shared; checkNetwork consults it before each query.
     */
    private static WeakReference<ReadyChecker> networkRef = null;

    private String loaderId = SessionIdGenerator.generateSessionId();

    /**
     * Stays true until the first valid response, and gates both listener callbacks.
     */
    private boolean firstLoad = true;

    private boolean notifyEnabled = true;

    /**
     * Session of the latest queryPage call; each call overwrites it.
     */
    private String sessionId = null;

    private Handler handler = null;

    /**
     * Set to false while handleResponse works on a response and back to true on each of its return
     * paths.
     */
    private Boolean ready = true;

    /**
     * Static and only read in this class; when true, cache misses and follow-up pages go through
     * ProcessMessageThread, otherwise they are queried on the calling thread.
     */
    private static boolean queueNextPage = true;

    /**
     * Registry of every constructed loader, held weakly so that registering does not keep a loader
     * alive.
     */
    private static List<WeakReference<SubListDataLoader>> instances = new ArrayList<WeakReference<SubListDataLoader>>();

    String viewKey = "";

    /**
     * Holders currently showing items, held weakly and pruned as getItemData walks the list.
     */
    List<WeakReference<ViewHolder>> viewHolders = new ArrayList<WeakReference<ViewHolder>>();

    /**
     * The handler is created first because DispatcherProxy takes it, and the proxy is given this
     * loader as its listener.
     */
    public SubListDataLoader(List<String> msgCodes) {
        pageMsgCodes = msgCodes;

        handler = new SubListDataHandler(this);

        queryManager = new DispatcherProxy(handler);

        queryManager.setAsync(true);

        queryManager.setListener(this);

        registerInstance(this);
    }

    /**
     * Synchronized on the list because it is static and any thread may construct a loader.
     */
    public static void registerInstance(SubListDataLoader instance) {
        synchronized (instances) {
            instances.add(new WeakReference<SubListDataLoader>(instance));
        }
    }

    /**
     * In page mode this receives an inclusive item range, for example 10 and 19 for page 2 with a
     * page size of 10; in other modes it receives the item index and -1. Returning null makes
     * queryPage fail and drops the page from requestingPages.
     */
    public abstract Request createRequest(int startIndex, int endIndex);

    /**
     * Parses the item index that requestPage stored as a string in msg.obj and hands it to
     * loadItem; a null message, an empty string or a bad number is logged and yields null.
     */
    private Object handleItemMessage(Message msg) {
        PageRequest updateUIParam = null;
        if (msg == null) {
            Logger.error(TAG, " msg is null");
            return updateUIParam;
        }

        if (msg.obj == null) {
            Logger.error(TAG, " msg is null");
            return updateUIParam;

        }

        String strItemPos = (String) msg.obj;
        Logger.debug(TAG, " strItemPos = " + strItemPos);

        if (StringUtils.isEmpty(strItemPos)) {
            Logger.error(TAG, " strItemPos is empty");
            return updateUIParam;
        }

        int iItemPos;
        try {
            iItemPos = Integer.valueOf(strItemPos);
        } catch (Exception e) {
            Logger.error(TAG, " get Integer.valueOf(strItemPos) exception, strItemPos=" + strItemPos);
            return null;
        }

        updateUIParam = (PageRequest) loadItem(iItemPos);
        return updateUIParam;
    }

    /**
     * Parses the page number stored by requestNextPage and queries it directly, skipping
     * loadItem's checks because that page is already at the head of requestingPages; errors are
     * only logged, and every path returns null.
     */
    private Object handlePageMessage(Message msg) {
        if (msg == null) {
            Logger.error(TAG, " msg is null");
            return null;
        }

        if (msg.obj == null) {
            Logger.error(TAG, " msg is null");
            return null;
        }

        String strItemPos = (String) msg.obj;
        Logger.debug(TAG, " strItemPos = " + strItemPos);

        if (StringUtils.isEmpty(strItemPos)) {
            Logger.error(TAG, " strPageNum is empty");
            return null;
        }

        int iPageNum = 0;
        try {
            iPageNum = Integer.valueOf(strItemPos);
        } catch (Exception e) {
            Logger.error(TAG, " get Integer.valueOf(strItemPos) exception, strPageNum=" + strItemPos);
            return null;
        }

        int iRet = queryPage(iPageNum);
        if (iRet != 0) {
            Logger.error(TAG, " queryByPage error , iRet=" + iRet);
            return null;
        }

        return null;
    }

    /**
     * Must give the same key that extractDataCode or buildDataCode give for that item's result, or
     * getItemData never finds the cached data.
     */
    public abstract String getItemCode(int itemPos);

    // 总共3种情况：1.在viewHolder显示，显示将刷新 2.缓存，但没有message通知 3.需要queue message
    public List<Map<String, Object>> getItemData(int itemPos, ViewHolder viewHolder) {
        // Returns the cached list, or null while the data is not loaded yet; showView is called in
        // both cases, so subclasses must handle null and get the data later through onDataReady.
        Logger.debug(TAG, "iItemPos=" + itemPos);
        // 1.从iItemPos转换为strCode
        String strCode = getItemCode(itemPos);
        Logger.debug(TAG, "strCode=" + strCode);

        // 2.根据strCode到缓存中查找
        List<Map<String, Object>> result = pageDataMap.get(strCode);

        // 查找不到
        if (result == null) {
            // 3.查找不到，请求信息
            Logger.info(TAG, "strCode=" + strCode);

            // The queued route defers the lookup to ProcessMessageThread, while loadItem may send
            // the query right away on this thread.
            if (queueNextPage) {
                requestPage(itemPos);
            } else {
                loadItem(itemPos);
            }

        }
        // 查找到，直接返回
        else {
            Logger.debug(TAG, "strCode=" + strCode + " data is readied");
        }
        if (viewHolder != null) {
            viewHolder.position = itemPos;
            viewKey = viewHolder.requestCode;

            // srcview放入缓存
            synchronized (viewHolders) {
                boolean bToInsert = true;
                WeakReference<ViewHolder> vh = null;
                ViewHolder viewh = null;
                // Walks backwards so that removing an index does not skip entries. Cleared
                // references are dropped; finding the same holder stops the walk and prevents a
                // second copy; another holder already recorded at this position is removed, since
                // this holder now shows it. Example: A at position 3 is in the list, and C binds
                // position 3, so A is removed and C is added.
                for (int i = viewHolders.size() - 1; i >= 0; i--) {
                    vh = viewHolders.get(i);
                    viewh = vh == null ? null : vh.get();
                    if (viewh == null) {
                        viewHolders.remove(i);
                        Logger.debug(TAG, i + " null view holder,remove");
                        continue;
                    }

                    if (viewh.equals(viewHolder)) {
                        bToInsert = false;
                        Logger.debug(TAG, i + " has catch, pos:" + viewh.position);
                        break;
                    }

                    if (viewh.position == viewHolder.position) {
                        viewHolders.remove(i);
                        Logger.debug(TAG, i + " viewholder need refresh." + viewh.position);
                        continue;
                    }
                }

                if (bToInsert) {
                    viewHolders.add(new WeakReference<ViewHolder>(viewHolder));
                    Logger.debug(TAG, " viewholder added:" + viewHolder.position);
                }
            }

            // 4.显示内容
            showView(viewHolder, result);
        } else {
            Logger.debug(TAG, "viewHolder is null,no need showview");
        }
        return result;
    }

    /**
     * The division is integer division before 0.5 is added, so the result is itemIndex / pageSize
     * + 1 and pages start at 1. With a size of 10, item 9 gives 0 + 0.5, rounded to 1, and item 10
     * gives 1.5, rounded to 2.
     */
    final int itemToPage(int itemIndex) {
        return Math.round(itemIndex / pageSize + 0.5f);
    }

    /**
     * Inclusive bounds: page 1 covers items 0 to 9 and page 2 covers 10 to 19 when the size is 10.
     */
    private int pageStartIndex(int pageNum) {
        return (pageNum - 1) * pageSize;
    }

    private int pageEndIndex(int pageNum) {
        return pageNum * pageSize - 1;
    }

    /**
     * A what of 6 routes to handleItemMessage in processMsg, which parses the index back from the
     * string in obj. The handler reference is weak, so a queued message does not keep the loader
     * reachable.
     */
    private void requestPage(int iIndex) {
        Message getItemMessage = new Message();

        getItemMessage.what = 6;

        getItemMessage.arg1 = 0;

        getItemMessage.obj = Integer.toString(iIndex);
        QueuedMessage queuedMessage = new QueuedMessage();
        queuedMessage.message = getItemMessage;
        queuedMessage.handler = new WeakReference<MessageHandler>(this);

        ProcessMessageThread.getInstance().enqueue(queuedMessage);

        Logger.debug(TAG, "add query task end.");
    }

    /**
     * A what of 8 routes to handlePageMessage, which queries the page without re-adding it to
     * requestingPages.
     */
    private void requestNextPage(int pageNum) {
        Message getItemMessage = new Message();

        getItemMessage.what = 8;

        getItemMessage.arg1 = 0;

        getItemMessage.obj = Integer.toString(pageNum);
        QueuedMessage queuedMessage = new QueuedMessage();
        queuedMessage.message = getItemMessage;
        queuedMessage.handler = new WeakReference<MessageHandler>(this);

        ProcessMessageThread.getInstance().enqueue(queuedMessage);

        Logger.debug(TAG, "add query task end.");
    }

    /**
     * Returns 0 on success or an error code. Each failure path removes the page from
     * requestingPages so a later getItemData can ask for it again. The session is created and
     * bound before the network check, and its timer starts only after the check passes.
     */
    private int queryPage(int pageNum) {
        Logger.debug(TAG, "iPageNum=" + pageNum);
        Logger.debug(TAG, "m_iWorkMode=" + workMode);

        int iRet = 0;

        // 创建一个session来处理网络超时
        sessionId = SessionManager.getInstance().createSession(this);

        Request request = null;
        if (workMode == 0) {
            Logger.debug(TAG, "TYPE_WORKMODE_PAGE mode ");
            request = createRequest(pageStartIndex(pageNum), pageEndIndex(pageNum));
        } else {
            // Non-page mode: pageNum - 1 recovers the item index that loadItem raised by one.
            request = createRequest(pageNum - 1, -1);
        }

        if (request == null) {
            Logger.error(TAG, "request is null!");
            iRet = ErrorCodes.makeErrorCode(0, 2);
            synchronized (requestingPages) {
                requestingPages.remove((Integer) pageNum);
            }
            return iRet;
        }

        request.setSessionId(sessionId);
        // 保存一个sessionid和请求的对应关系
        SessionData sessionData = new SessionData();
        sessionData.payload = request;
        // The request is stored as the session payload, and its session id travels with it so
        // handleResponse can match the reply.
        SessionManager.getInstance().bindSession(sessionId, this, sessionData);

        iRet = checkNetwork(request.getMsgCode());
        if (iRet != 0) {
            Logger.error(TAG, "network not avaiable,iRet=" + iRet);
            synchronized (requestingPages) {
                requestingPages.remove((Integer) pageNum);
            }
            return iRet;
        }

        // A timeout of zero or less falls back to SessionManager's default interval.
        if (request.getTimeoutInterval() <= 0) {
            SessionManager.getInstance().startSessionDefault(sessionId);
        } else {
            SessionManager.getInstance().startSession(sessionId, request.getTimeoutInterval());
        }

        if (workMode == 0) {
            Logger.debug(TAG, "m_iRecordNumPerPage=" + pageSize);
        }
        // handleResponse reads this page number back through getSource().getPageNum() to find the
        // entry in requestingPages.
        request.setPageNum(pageNum);
        request.setRecordNumPerPage(-1);

        // Any earlier query on this proxy is cancelled before the new one is issued.
        queryManager.cancel();
        iRet = queryManager.query(request, pageMsgCodes);
        if (iRet != 0) {
            Logger.error(TAG, "Failed to query data with errorcode=" + iRet + ",iPageNumber=" + pageNum);
            synchronized (requestingPages) {
                requestingPages.remove((Integer) pageNum);
            }
            return iRet;
        } else {
            Logger.debug(TAG, "iPageNumber=" + pageNum + " query succ.");
        }

        // load first page,then fresh view
        if (notifyEnabled) {
            // Fires after each successful query sent while firstLoad is still true, so several
            // queries before the first response can each trigger it.
            ResultCallback listener = null;
            if (listenerRef != null) {
                listener = listenerRef.get();
            }
            if (listener != null && firstLoad) {
                listener.onCallbackWithData(loaderId, this);
            }
        }
        return iRet;
    }

    // 这个方法主要作用为查看缓存中是否存在此item.若有，则不再请求网络。否则，请求网络
    private Object loadItem(int itemId) {
        // Decides whether to query now, wait behind the page in flight, or do nothing because the
        // page is loaded or already listed.
        boolean bNeedQuery = true;
        Logger.debug(TAG, "iItemPos=" + itemId);
        Logger.debug(TAG, "strCode=" + getItemCode(itemId));
        // Mode 0 maps an item to its 1-based page; other modes give each item page itemId + 1.
        int iPageNumber = itemId;
        if (workMode == 0) {
            iPageNumber = itemToPage(itemId);
        } else {
            // count range, not RecordRange
            iPageNumber = itemId + 1;
        }
        Logger.debug(TAG, "iPageNumber=" + iPageNumber);

        synchronized (loadedPages) {
            if (loadedPages.contains(iPageNumber)) {
                Logger.info(TAG, "mlistRequestedOKPages contains iPageNumber=" + iPageNumber);
                bNeedQuery = false;
            }
        }

        Logger.debug(TAG, "bNeedQuery=" + bNeedQuery);
        // 表明缓存中没有请求的请求结果，即需要去服务器请求
        if (bNeedQuery) {
            synchronized (requestingPages) {
                if (!requestingPages.contains((Integer) iPageNumber)) {
                    // Index 1 is valid here because the list is non-empty; the page waits until
                    // the head's response triggers it.
                    if (!requestingPages.isEmpty()) {
                        requestingPages.add(1, iPageNumber);
                        bNeedQuery = false;
                        Logger.debug(TAG, " other page is requesting," + iPageNumber + " need waiting.");
                    } else {
                        requestingPages.add(iPageNumber);
                        Logger.debug(TAG, "iPageNumber " + iPageNumber + " add to requesting list.");
                    }
                } else {
                    bNeedQuery = false;
                    Logger.debug(TAG, "iPageNumber " + iPageNumber + " is in requesting list.");
                }
            }
        }

        if (bNeedQuery) {
            queryPage(iPageNumber);
        }

        return null;
    }

    public void updateView(ViewHolder viewHolder, Request request,
            Response response) {
    }

    public abstract void showView(ViewHolder viewHolder, List<Map<String, Object>> result);

    public PagedResult parseItem(Map<String, Object> result) {
        return null;
    }

    private int checkNetwork(int msgCode) {
        if (!flag) {
        }

        ReadyChecker checker = null;
        if (networkRef != null) {
            checker = networkRef.get();
        }

        if (checker != null && !checker.isReady()) {
            return ErrorCodes.makeErrorCode(msgCode, 9);
        }

        return 0;
    }

    @Override
    public Object ProcessRspMsg(Message msg) {
        PageRequest updateUIParam = null;
        if (msg == null) {
            Logger.error(TAG, "msg is null");
            return updateUIParam;
        }

        Logger.debug(TAG, "iMsgCode :" + msg.what);
        updateUIParam = (PageRequest) handleResponse(msg);
        if (updateUIParam != null) {
            Logger.debug(TAG, "updateUIParam is not null ,update ui");
        } else {
            Logger.debug(TAG, "updateUIParam is null");
        }
        return updateUIParam;
    }

    /**
     * Synchronized, so responses are handled one at a time. Only a RequestKey whose session
     * SessionManager still knows and whose page is still in requestingPages is processed; anything
     * else returns null without touching the caches.
     */
    public synchronized Object handleResponse(Message msg) {
        Logger.debug(TAG, "msg.what=" + msg.what);
        // 不一定都是MessageData
        PageRequest updateUIParam = null;
        if (!(msg.obj instanceof RequestKey)) {
            Logger.error(TAG, "msg.obj not instanceof MessageData:" + msg.obj);
            return updateUIParam;
        }

        RequestKey msgData = (RequestKey) msg.obj;
        if (msgData == null) {
            Logger.error(TAG, "msgData is null!");
            return updateUIParam;
        }

        // 等待上一次响应处理完成
        while (ready == false) {
            Logger.info(TAG, "wating for mbRequestMangerReady,mbRequestMangerReady = " + ready);
            // The method is synchronized, so false here means an earlier call exited abnormally.
            ready = true;
        }
        Logger.info(TAG, "get mbRequestMangerReady,mbRequestMangerReady = " + ready);
        ready = false;

        // The tag is the session id set by queryPage; a response whose tag SessionManager does not
        // know is ignored.
        Logger.debug(TAG, "SessionID=" + msgData.getTag());
        // 没有发现此session
        if (!SessionManager.getInstance().hasSession(msgData.getTag())) {
            Logger.error(TAG, " invalid SessionID=" + msgData.getTag());
            ready = true;
            return updateUIParam;
        }

        // 标志当前的请求要求的页码为iRecvCurPage
        int iRecvCurPage = msgData.getSource().getPageNum();
        Logger.debug(TAG, "iRecvCurPage=" + iRecvCurPage);

        boolean bIsCurrentPageValid = false;
        synchronized (requestingPages) {
            // 移除成功，则发起第一个请求
            bIsCurrentPageValid = requestingPages.remove((Integer) iRecvCurPage);
            // 移除失败，说明不是当前请求的返回
        }
        Logger.debug(TAG, "bIsCurrentPageValid=" + bIsCurrentPageValid);
        // 如果不是当前发起的请求，则本次请求校验失败，返回。主要作用是避免同一个页面的请求做多次
        if (!bIsCurrentPageValid) {
            // session should finish
            SessionManager.getInstance().finishSession(msgData.getTag());
            Logger.error(TAG, "Invalid page=" + msgData.getSource().getPageNum() + ",return");
            ready = true;
            return updateUIParam;
        }

        if (notifyEnabled) {
            ResultCallback listener = null;
            if (listenerRef != null) {
                listener = listenerRef.get();
            }
            if (listener != null && firstLoad) {
                listener.onCallback(loaderId);
            }
        }
        // Cleared only after a valid response, so later queries no longer call onCallbackWithData.
        firstLoad = false;

        // After the removal, the former index 1 entry becomes the head. Example: [3,7,5] with 3
        // answered becomes [7,5], so page 7 is started before page 3's data is cached. Pages start
        // at 1, so -1 means nothing is waiting.
        int iNextPage = -1;
        synchronized (requestingPages) {
            if (!requestingPages.isEmpty()) {
                // 获取第一个id所代表的page
                iNextPage = requestingPages.get(0);
            }
        }
        Logger.debug(TAG, "iNextPage=" + iNextPage);

        int count = 0;
        String strDataCode = null;

        if (iNextPage > 0) {
            if (queueNextPage) {
                requestNextPage(iNextPage);
            } else {
                queryPage(iNextPage);
            }
        }

        // 获取请求返回的结果的对应的 messageCode
        updateUIParam = new PageRequest(msgData.getSource().getMsgCode(), msgData.getTarget()
                .getResultCode(), msgData.getTarget().getErrorMsg());

        // The list is attached to the PageRequest before it is filled; because it is the same
        // object, the returned PageRequest sees every code added during caching.
        List<String> listItemCodes = new ArrayList<String>();
        updateUIParam.setNames(listItemCodes);
        updateUIParam.setMessageData(msgData);
        updateUIParam.setTitle(msgData.getTag());// sessionid
        // 请求没有成功，返回
        if (msgData.getTarget().getResultCode() != 0) {
            Logger.error(TAG, " not succ,ResultCode=" + msgData.getTarget().getResultCode());
            ready = true;
            return updateUIParam;
        }
        // 请求成功
        else {
            // Only a result code of 0 marks a page as loaded; a failed page is neither loaded nor
            // requesting, so it can be asked for again.
            synchronized (loadedPages) {
                loadedPages.add(iRecvCurPage);
                Logger.info(TAG, "add page no." + iRecvCurPage + " to mlistRequestedOKPages,");
            }
        }
        // raw模式
        if (queryManager.isRawMode()) {
            // Raw mode hands the first response map to parseItem, and the parsed total count
            // becomes the result code, where 0 means success. The base parseItem returns null,
            // which leaves an empty list and nothing to cache.
            Logger.debug(TAG, "Work in raw mode.");
            if (msgData.getTarget() == null || msgData.getTarget().getResponseDataList() == null
                    || msgData.getTarget().getResponseDataList().size() <= 0) {
                Logger.error(TAG, "msgData.getResponse.getResponseDataList is null!");
            } else {
                // 获取返回的数据列表的第一个数据。
                PagedResult messageResultDataList = parseItem(msgData.getTarget()
                        .getResponseDataList().get(0));
                if (messageResultDataList != null) {
                    // Success: the parsed items replace the raw response list so the caching step
                    // below stores them.
                    if (messageResultDataList.getTotalCount() == 0) {

                        Logger.debug(TAG, "Result list size=" + messageResultDataList.getItems().size());

                        msgData.getTarget().setResponseDataList(messageResultDataList.getItems());
                        msgData.getTarget().setResultCode(messageResultDataList.getTotalCount());
                        msgData.getTarget().setErrorMsg(messageResultDataList.getMessage());

                        updateUIParam.setPageSize(messageResultDataList.getTotalCount());
                        updateUIParam.setUrl(msgData.getTarget().getErrorMsg());

                    } else {
                        Logger.error(TAG,
                                "Parse failed with errorcode="
                                        + messageResultDataList.getTotalCount());
                        msgData.getTarget().setResultCode(messageResultDataList.getTotalCount());
                        msgData.getTarget().setErrorMsg(messageResultDataList.getMessage());
                        msgData.getTarget().setResponseDataList(new ArrayList<Map<String, Object>>());

                        updateUIParam.setPageSize(messageResultDataList.getTotalCount());
                        updateUIParam.setUrl(msgData.getTarget().getErrorMsg());
                    }
                } else {
                    Logger.error(TAG, "Parse result is null!");
                    msgData.getTarget().setResponseDataList(new ArrayList<Map<String, Object>>());
                    updateUIParam.setPageSize(msgData.getTarget().getResultCode());
                    updateUIParam.setUrl(msgData.getTarget().getErrorMsg());
                }
            }

        }

        // 利用从服务端请求到的数据来构造客户端的数据，并放入缓存中
        synchronized (pageDataMap) {
            // Each map is keyed by extractDataCode, falling back to buildDataCode; a map for which
            // neither gives a non-empty code is skipped.
            if (msgData.getTarget() == null || msgData.getTarget().getResponseDataList() == null
                    || msgData.getTarget().getResponseDataList().isEmpty()) {
                Logger.error(TAG, "getResponseDataList is null!");
            } else {
                Logger.error(TAG,
                        "getResponseDataList.size() ="
                                + msgData.getTarget().getResponseDataList().size());

                int pageno = msgData.getSource().getPageNum();
                for (Map<String, Object> result : msgData.getTarget().getResponseDataList()) {
                    count++;
                    // 根据result构造对应的strDetailID
                    strDataCode = extractDataCode(result);
                    if (StringUtils.isEmpty(strDataCode)) {
                        strDataCode = buildDataCode(msgData.getSource(), result);
                        if (StringUtils.isEmpty(strDataCode)) {
                            Logger.error(TAG, count + ": strDataCode is null,continue");
                            continue;
                        }
                    }
                    Logger.debug(TAG, count + ": strDataCode " + strDataCode);

                    // 更新iPageNumber所代表的缓存中的值。将接口返回的数据以itemid的形式封装，放入缓存中。
                    List<Map<String, Object>> pageDetailDatas = pageDataMap.get(strDataCode);
                    // Appends to any list already cached under this code instead of replacing it.
                    if (pageDetailDatas == null) {
                        pageDetailDatas = new ArrayList<Map<String, Object>>();
                        pageDataMap.put(strDataCode, pageDetailDatas);
                    }
                    pageDetailDatas.add(result);
                    onItemLoaded(result);

                    if (!listItemCodes.contains(strDataCode)) {
                        listItemCodes.add(strDataCode);
                        Logger.debug(TAG, count + ": strDataCode = " + strDataCode
                                + "add to listItemCodes ");
                    }
                }
                // Called once per response that has a non-empty data list, after all of its items
                // are cached.
                onPageLoaded(pageno);
            }

            // onDataReady is called once per distinct code and receives the whole cached list for
            // that code, including entries from earlier responses.
            if (listItemCodes.isEmpty()) {
                Logger.error(TAG, "listItemCodes is null!");
            } else {
                // 通知
                for (String code : listItemCodes) {
                    onDataReady(pageDataMap.get(code));
                }
            }

        }
        ready = true;

        return updateUIParam;
    }

    /**
     * handleResponse reads this through queryManager.isRawMode for each response.
     */
    public void setRawMode(boolean isRaw) {
        Logger.info(TAG, "bIsRawMode=" + isRaw);
        queryManager.setRawMode(isRaw);
    }

    public abstract void onDataReady(List<Map<String, Object>> resultList);

    public abstract String extractDataCode(Map<String, Object> result);

    public void onPageLoaded(int pageno) {
    }

    public void onItemLoaded(Map<String, Object> result) {
    }

    // 自定义策略，子类可重载
    public String buildDataCode(Request datarequest, Map<String, Object> msgdata) {
        return "";
    }

    /**
     * loadItem and queryPage read the mode on every call, so changing it after pages are loaded
     * changes how positions map to the page numbers held in loadedPages.
     */
    public void setWorkMode(int mode) {
        workMode = mode;
    }

    @Override
    public boolean onSessionTimeOut(String sessionid) {
        // Finishing the session makes any later response with this tag fail the hasSession check
        // in handleResponse.
        Logger.debug(TAG, "sessionid=" + sessionid);
        SessionManager.getInstance().finishSession(sessionid);
        return true;
    }

    @Override
    public void processMsg(Message msg) {
        // Entry point for the messages that requestPage (what 6) and requestNextPage (what 8)
        // queue to ProcessMessageThread.
        if (msg == null) {
            Logger.error(TAG, "msg is null!");
            return;
        }

        int iMsgCode = msg.what;
        Logger.debug(TAG, "iMsgCode :" + iMsgCode);

        PageRequest updateUIParam = null;
        if (iMsgCode == 6) {
            updateUIParam = (PageRequest) handleItemMessage(msg);
        } else if (iMsgCode == 8) {
            updateUIParam = (PageRequest) handlePageMessage(msg);
        } else {
            Logger.error(TAG, "invalid iMsgCode=" + iMsgCode);
        }

        // A non-null result is posted to this loader's handler with what equal to the original
        // message code.
        if (updateUIParam != null) {
            Logger.debug(TAG, "updateUIParam is not null ,update ui");
            // send message to handler
            Message message = handler.obtainMessage();
            message.what = iMsgCode;
            updateUIParam.setPageNo(iMsgCode);
            message.obj = updateUIParam;
            message.sendToTarget();
        } else {
            Logger.debug(TAG, "updateUIParam is null");
        }
    }
}
