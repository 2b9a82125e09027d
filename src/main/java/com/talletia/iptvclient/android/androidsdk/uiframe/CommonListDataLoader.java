/*
 * Loads a server-backed list page by page into a sparse cache and hands loaded rows to registered
 * view holders. Subclass hooks build each request, and page numbers wait in a priority queue until
 * they are sent through a DispatcherProxy under a SessionManager session. In async mode, work is
 * queued on the shared ProcessMessageThread and comes back through processMsg, while ProcessRspMsg
 * passes each response to handleQueryResult. The first response sizes the cache to the reported
 * total with null slots, and later responses fill their slice; getItem reads slots and starts a
 * page load for any null one. Nothing is fetched until loadFirstPage or loadAllData, since both
 * reset all state through clearData and then request page 1.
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is the implementation of common data list loader,which runs in a background thread to query data from
 * server in pages.
 */
public abstract class CommonListDataLoader implements SessionTimeoutListener, MessageHandler, Listener
{
    /**
     * Shared by every loader instance and held weakly, so this class does not keep a registered
     * callback alive. notifyListener and notifyLoaderStart read it and do nothing once it is unset
     * or collected.
     */
    private static WeakReference<EventCallback> listener = null;

    /**
     * Shared callback that checkNetwork consults before every request and that showNetworkError
     * reports to; when it is unset or collected, checkNetwork reports success.
     */
    private static WeakReference<DataListCallback> errorListener = null;

    /**
     * Each constructor call appends a weak reference here through registerLoader, so being listed
     * does not stop a loader from being collected.
     */
    private static List<WeakReference<CommonListDataLoader>> loaders = new ArrayList<WeakReference<CommonListDataLoader>>();

    /**
     * Static, so it switches all loaders at once. When true, page requests become
     * ProcessMessageThread tasks (postQueryTask, queuePage, queueNextPage); when false,
     * loadFirstPage, loadAllData, getItem and handleQueryResult call the request path directly on
     * the calling thread.
     */
    private static boolean asyncMode = true;

    /**
     * Sparse item cache. After the first response it holds one slot per item of the reported total
     * count, and each slot stays null until its page arrives. Its size is therefore the total
     * count, not the number of items loaded; getItem, refreshItems and handleQueryResult index it
     * by real position.
     */
    private List<Map<String, Object>> results = new ArrayList<Map<String, Object>>();

    /**
     * Becomes the same list object as results once a UI notification or refresh has run, and is
     * null after clearData. getCount reads it, so the list reports zero items until that first
     * publication.
     */
    private List<Map<String, Object>> displayResults = null;

    /**
     * Holders that have displayed a row, held weakly so recycled views can be collected.
     * refreshItems walks them to redraw rows whose data just arrived, and both it and getItem
     * prune collected entries.
     */
    private List<WeakReference<ViewHolder>> viewHolders = new ArrayList<WeakReference<ViewHolder>>();

    /**
     * Field names sent with the page-1 query; the constructor makes sure totalCountKey is the last
     * entry.
     */
    private List<String> responseKeys = null;

    /**
     * Sends the queries and holds the raw-mode and paging settings that requestPage, parseResponse
     * and handleQueryResult check on every call.
     */
    private DispatcherProxy requestManager = null;

    /**
     * Ordered queue of wanted page numbers. Index 0 is the page whose response is expected next,
     * and index 1 is the next page to send; markPageRequesting puts newly wanted pages there.
     * Guarded by synchronizing on the list itself.
     */
    private volatile List<Integer> requestingPages = new ArrayList<Integer>();

    /**
     * Pages whose data has been stored, which queryPage never requests again until clearData
     * empties it. Guarded by synchronizing on the list itself.
     */
    private volatile List<Integer> loadedPages = new ArrayList<Integer>();

    /**
     * Records per page, used to turn positions into pages and pages into slices. requestPage
     * overwrites it on each page-1 request, so toPageNumber and pageStartIndex give the right
     * answers only after the first page has been requested.
     */
    private int pageSize = 10;

    /**
     * Page size that loadAllData passes for page 1; requestPage then also uses it for every later
     * page of that load.
     */
    private int queryAllPageSize = 500;

    /**
     * True while a loadAllData load runs. The first response is parsed by parseResponse, which
     * queues every remaining page, and the UI gets a result only after that queue drains.
     */
    private boolean queryAllData = false;

    /**
     * When set and still reachable, the UI callbacks (showItem, onViewHolderAttached,
     * onLoadFailed) go to that loader instead of this one. Each dispatch sets it to null once its
     * referent is gone.
     */
    private WeakReference<CommonListDataLoader> replacementLoader = null;

    /**
     * Identifier of this loader that the shared event listener receives with each event.
     */
    private String loaderTag = SessionIdGenerator.generateSessionId();

    /**
     * Response field holding the total item count. In non-raw mode it is read from the first
     * record of a response.
     */
    private String totalCountKey = "totalcount";

    /**
     * Request parameter names for page size and page number. requestPage adds them only when the
     * request manager does not handle paging itself.
     */
    private String numPerPageKey = "numperpage";

    private String pageNoKey = "pageno";

    /**
     * Cap on queued pages when markPageRequesting may drop old ones. The last queued page is the
     * one dropped to make room.
     */
    private int maxRequestingPages = 3;

    /**
     * Gate for both listener notifications. It is true after clearData and becomes false once the
     * first valid response of a load is handled, so the listener hears of a load only until data
     * arrives.
     */
    private boolean canNotifyListener = true;

    /**
     * Switches off notifyListener and notifyLoaderStart when false.
     */
    private boolean listenerEnabled = true;

    /**
     * Switches off showNetworkError when false.
     */
    private boolean errorListenerEnabled = true;

    /**
     * Real indices of items hidden from the list. getCount subtracts its size. toRealPosition
     * stops at the first entry that lies beyond the given position, so entries are expected in
     * ascending order. Guarded by synchronizing on the list itself.
     */
    private List<Integer> removedPositions = new ArrayList<Integer>();

    /**
     * Collects the response headers of every valid response; clearData empties it.
     */
    private Map<String, Object> responseHeaders = new HashMap<String, Object>();

    /**
     * the session id of current operate,used request server and handle asynchronous response
     */
    private String sessionId = null;

    /**
     * whether request manager is ready for next request
     */
    private Boolean requestManagerReady = true;

    /**
     * Written into each holder's requestCode by getItem. refreshItems drops any holder whose
     * requestCode differs, such as a holder later claimed by another loader.
     */
    private String viewTag = "";

    /**
     * Built during construction around this loader. processMsg, loadFirstPage and loadAllData send
     * it UI messages, and handleQueryResult and onSessionTimeOut post refresh, retry and timeout
     * tasks to it.
     */
    private Handler handler = new UpdateUiHandler(this);

    /**
     * Constructor
     * 
     * @param fields
     *            is these fields that will return to response
     */
    public CommonListDataLoader(List<String> fields)
    {
        // A non-empty list is stored as is, not copied, so the caller's own list is what gets
        // totalCountKey moved to its end below. A null or empty list falls back to the return code
        // and error message fields.
        if (null != fields && fields.size() > 0)
        {
            responseKeys = fields;
        }
        else
        {
            responseKeys = new ArrayList<String>();
            responseKeys.add(gstrReturnCode);
            responseKeys.add(gstrTip);
        }
        // Removing before adding makes totalCountKey the last entry and avoids a second copy when
        // the caller already listed it; only its first occurrence is removed.
        responseKeys.remove(totalCountKey);
        responseKeys.add(totalCountKey);
        // Each instance gets its own tag, so holders stamped by another loader can be told apart
        // in refreshItems.
        viewTag = SessionIdGenerator.generateSessionId();
        // The proxy gets this loader's handler and listener before any request can be sent.
        requestManager = new DispatcherProxy(handler);
        requestManager.setListener(this);

        // Adds this instance to the static loaders list through a weak reference.
        registerLoader(this);
    }

    /**
     * Create request to handle query request,which contains all the request parameters
     * 
     * @return request object
     * 
     * @see Request
     */
    public abstract Request createRequest();

    /**
     * Create request for given page to handle query request,which contains all the request parameters
     * 
     * @param pagenum
     *            the page number of the request
     * @return request object
     * 
     * @see Request
     */
    public Request createPageRequest(int pagenum)
    {
        // Default returns null, so in raw mode requestPage fails with an input-null error code
        // unless a subclass overrides this.
        return null;
    }

    /**
     * parse the response data when work in raw mode
     * 
     * @param map
     *            the first record of the response data
     * @return the parsed result
     */
    public PagedResult parseRawResult(Map<String, Object> map)
    {
        // Default returns null, which makes every raw-mode response end in a parse-failure result
        // unless a subclass overrides this.
        return null;
    }

    /**
     * request page for given item position
     * 
     * @param iItemPos
     *            item position
     * @return always null
     */
    private PageRequest requestPageForItem(int iItemPos)
    {
        Logger.debug("CommonListDataLoader", " iItemPos = " + iItemPos);
        // List positions skip hidden items, so the position is first shifted to its index in
        // results.
        int iRealItemPos = toRealPosition(iItemPos);
        Logger.debug("CommonListDataLoader", " iRealItemPos = " + iRealItemPos);
        // Example with pageSize 10 and nothing removed: display position 25 maps to real position
        // 25, which lies on page 3.
        int iPageNumber = toPageNumber(iRealItemPos);
        return queryPage(iPageNumber);
    }

    /**
     * Request the first page with the page size used to query all data
     * 
     * @return the param to notify ui when the request failed, otherwise null
     */
    private Object prepareAllData()
    {
        Logger.debug("CommonListDataLoader", "prepare all data.");
        PageRequest updateUIParam = null;
        // Page 1 is requested with queryAllPageSize records, and requestPage also writes that size
        // into pageSize, so all later pages of the load use it too.
        int iRet = preparePage(queryAllPageSize);
        if (iRet != gnSuccess)
        {
            Logger.error("CommonListDataLoader", "Failed to prepare all data with errorcode = " + iRet);
            // The failure is dressed as a page-1 result (flag 1), so notifyUi and refreshItems
            // pass it to onLoadFailed. The title carries the session of the failed attempt.
            updateUIParam = new PageRequest(0, iRet, "prepare all data errror");
            updateUIParam.setFlag(1);
            updateUIParam.setNames(new ArrayList<String>());
            updateUIParam.setTitle(sessionId);

            // createRequest is called again only to read its message code; a null request leaves
            // the page number unset. processMsg and loadAllData then overwrite it with the action
            // code anyway.
            if (null == createRequest())
            {
                Logger.error("CommonListDataLoader", "getRequest is null. ");
            }
            else
            {
                updateUIParam.setPageNo(createRequest().getMsgCode());
            }
        }
        return updateUIParam;
    }

    /**
     * Request the first page with the page size of the request
     * 
     * @return the param to notify ui when the request failed, otherwise null
     */
    private Object prepareFirstPage()
    {
        Logger.debug("CommonListDataLoader", "prepare first data.");
        PageRequest updateUIParam = null;
        // Passing 0 keeps the page size set on the request, or the current pageSize when the
        // request has none.
        int iRet = preparePage(0);
        if (iRet != gnSuccess)
        {
            Logger.error("CommonListDataLoader", "Failed to prepare first page data with errorcode = " + iRet);
            // Builds the same failure result as prepareAllData, message text included.
            updateUIParam = new PageRequest(0, iRet, "prepare all data errror");
            updateUIParam.setFlag(1);
            updateUIParam.setNames(new ArrayList<String>());
            updateUIParam.setTitle(sessionId);
            if (null == createRequest())
            {
                Logger.error("CommonListDataLoader", "getRequest is null. ");
            }
            else
            {
                updateUIParam.setPageNo(createRequest().getMsgCode());
            }
        }
        return updateUIParam;
    }

    /**
     * Query specified page data if it is not loaded yet.
     * 
     * @param iPageNumber
     *            the page number
     * @return always null
     */
    private PageRequest queryPage(int iPageNumber)
    {

        Logger.debug("CommonListDataLoader", " iPageNumber = " + iPageNumber);
        boolean bNeedQuery = false;
        // A page that is already stored is never fetched again; only clearData resets this.
        synchronized (loadedPages)
        {
            if (!loadedPages.contains(iPageNumber))
            {
                bNeedQuery = true;
            }
        }
        Logger.debug("CommonListDataLoader", " not in request ok list,bNeedQuery = " + bNeedQuery);
        if (bNeedQuery)
        {
            // This returns true only when the queue was empty, meaning no other page is awaited.
            // Otherwise the page is just moved behind the awaited one, and handleQueryResult sends
            // it after that response arrives.
            bNeedQuery = markPageRequesting(iPageNumber, true);
        }

        Logger.debug("CommonListDataLoader", "requesting list, bNeedQuery = " + bNeedQuery);
        if (bNeedQuery)
        {
            // Passing 0 keeps the current pageSize for this page.
            int iRet = requestPage(iPageNumber, 0);
            if (iRet != gnSuccess)
            {
                // Taking the page off the queue lets a later scroll request it again.
                removeRequestingPage(iPageNumber);
            }
            Logger.debug("CommonListDataLoader", " iRet = " + iRet);
        }
        // Callers always get null, so item-driven page requests never send a UI message of their
        // own.
        return null;
    }

    /**
     * Request the first page
     * 
     * @param recordNumPerPage
     *            records per page, 0 to use the page size of the request
     * @return the error code:0--success;others--failed
     */
    private int preparePage(int recordNumPerPage)
    {
        Logger.debug("CommonListDataLoader", "iRecordNumPerPage=" + recordNumPerPage);
        // The return value is ignored. clearData has emptied the queue, so page 1 becomes its head
        // and is sent right away.
        markPageRequesting(1, true);
        int iRet = requestPage(1, recordNumPerPage);
        Logger.debug("CommonListDataLoader", "iRet=" + iRet);
        return iRet;
    }

    /**
     * Mark interested data page about to request,taking care of the re-ordering of pages to be requested.
     * 
     * @param iPageNum
     *            interested page number
     * @param bRemoveOld
     *            whether allow to remove old page
     * @return whether page should be requested
     */
    private boolean markPageRequesting(int iPageNum, boolean bRemoveOld)
    {
        boolean bNeedQuery = false;
        Logger.debug("CommonListDataLoader", "iPageNum: " + iPageNum);
        // Example with maxRequestingPages 3 and queue [4, 7, 8]: asking for 2 drops 8, inserts 2
        // at index 1 giving [4, 2, 7], and returns false because page 4 is still awaited. Asking
        // for 8 instead moves it to give [4, 8, 7].
        synchronized (requestingPages)
        {
            if (!requestingPages.contains(iPageNum))
            {
                Logger.debug("CommonListDataLoader", " mlistRequestingPages not contains iPageNum: "
                        + iPageNum);
                // Only the tail is dropped and at least two entries remain, so the awaited head
                // page is never evicted here.
                if (bRemoveOld && requestingPages.size() >= maxRequestingPages)
                {
                    Logger.debug("CommonListDataLoader",
                            "Remove old page " + requestingPages.get(requestingPages.size() - 1));
                    requestingPages.remove(requestingPages.size() - 1);
                }
                if (!requestingPages.isEmpty())
                {
                    // Index 1 places the page directly behind the one awaited, so the most
                    // recently wanted page is sent next.
                    requestingPages.add(1, iPageNum);
                }
                else
                {
                    // An empty queue means nothing is awaited, so this is the only branch that
                    // tells the caller to send.
                    requestingPages.add(iPageNum);
                    bNeedQuery = true;
                }
            }
            else
            {
                Logger.debug("CommonListDataLoader", " mlistRequestingPages contains iPageNumber: "
                        + iPageNum);
                // A queued page that is not at the head is moved to index 1. The head itself is
                // already awaited and is left where it is.
                if (iPageNum != requestingPages.get(0))
                {
                    Logger.debug("CommonListDataLoader",
                            " mlistRequestingPages first one is not page: " + iPageNum);
                    for (int i = 1; i < requestingPages.size(); i++)
                    {
                        if (iPageNum == requestingPages.get(i))
                        {
                            requestingPages.remove(i);
                            break;
                        }
                    }
                    requestingPages.add(1, iPageNum);
                }
                else
                {
                    Logger.debug("CommonListDataLoader", " mlistRequestingPages first one is  page: "
                            + iPageNum + " ,querying");
                }
            }
        }
        return bNeedQuery;
    }

    /**
     * This method will parse the total count of the response and queue the remaining pages
     * 
     * @param msgData
     *            the session message data
     * @param param
     *            the param to notify ui
     * @return 0--success;1--return param to ui;3--invalid data
     */
    private int parseResponse(RequestKey msgData, PageRequest param)
    {
        // Starting at iRet_Return makes every early exit tell handleQueryResult to hand param
        // straight to the UI.
        int iRet = CommonListDataLoader.iRet_Return;
        if (null == msgData)
        {
            Logger.error("CommonListDataLoader", "msgData is null!");
            // iRet_Exception makes handleQueryResult finish the session and return null, so the UI
            // hears nothing.
            iRet = CommonListDataLoader.iRet_Exception;
        }
        else if (null == msgData.getTarget())
        {
            Logger.error("CommonListDataLoader", "msgData.getResponse is null!");
            iRet = CommonListDataLoader.iRet_Exception;
        }
        else if (null == msgData.getSource())
        {
            Logger.error("CommonListDataLoader", "msgData.getRequest is null!");
            iRet = CommonListDataLoader.iRet_Exception;
        }
        else if (null == param)
        {
            Logger.error("CommonListDataLoader", "param is null!");
            iRet = CommonListDataLoader.iRet_Exception;
        }
        else
        {
            Logger.error("CommonListDataLoader", "getResultCode:" + msgData.getTarget().getResultCode());
            if (gnSuccess == msgData.getTarget().getResultCode())
            {
                int iCount = 0;
                PagedResult result = null;
                if (null != msgData.getTarget().getResponseDataList())
                {
                    if (msgData.getTarget().getResponseDataList().size() > 0)
                    {
                        Logger.error("CommonListDataLoader", "isRawMode = " + requestManager.isRawMode());
                        if (!requestManager.isRawMode())
                        {
                            // The total is read from the first record only. A missing or
                            // unparsable value falls back to the number of records in this
                            // response.
                            String strTotalCount = (String) msgData.getTarget().getResponseDataList().get(0)
                                    .get(totalCountKey);
                            Logger.error("CommonListDataLoader", "strTotalCount = " + strTotalCount);
                            if (!StringUtils.isEmpty(strTotalCount))
                            {
                                try
                                {
                                    iCount = Integer.parseInt(strTotalCount);
                                }
                                catch (Exception e)
                                {
                                    iCount = msgData.getTarget().getResponseDataList().size();
                                    Logger.error("CommonListDataLoader",
                                            "exception occur where parse int=" + strTotalCount);
                                }
                            }
                            else
                            {
                                iCount = msgData.getTarget().getResponseDataList().size();
                            }
                        }
                        else
                        {
                            Logger.debug("CommonListDataLoader","Work in Raw mode");
                            if (null != msgData.getTarget().getResponseDataList()
                                    && msgData.getTarget().getResponseDataList().size() > 0)
                            {
                                // Raw mode passes the first record to parseRawResult, and the
                                // status of the parsed result is taken as the total item count.
                                result = parseRawResult(msgData.getTarget().getResponseDataList().get(0));
                                if (null == result)
                                {
                                    Logger.error("CommonListDataLoader", "Parse result is null!");
                                    msgData.getTarget().setResponseDataList(new ArrayList<Map<String, Object>>());
                                    // The error code goes into param's page size and the error
                                    // text into its url, which is where onLoadFailed later reads
                                    // them.
                                    param.setPageSize(ErrorCodes.makeErrorCode(0, 5));
                                    param.setUrl(msgData.getTarget().getErrorMsg());
                                    return iRet;
                                }
                                Logger.debug("CommonListDataLoader","result.getResultCode()="+ result.getResultCode());
                                if (result.getResultCode() != gnSuccess)
                                {
                                    Logger.error("CommonListDataLoader", "Parse failed with errorcode=" + result.getResultCode());
                                    msgData.getTarget().setResultCode(result.getResultCode());
                                    msgData.getTarget().setErrorMsg(result.getErrorMsg());
                                    msgData.getTarget().setResponseDataList(new ArrayList<Map<String, Object>>());
                                    param.setPageSize(result.getResultCode());
                                    param.setUrl(msgData.getTarget().getErrorMsg());
                                    return iRet;
                                }

                                // In raw mode the total count is the parsed result's status.
                                iCount = result.getStatus();
                                Logger.debug("CommonListDataLoader","Result list size="+ result.getDataList().size());
                                msgData.getTarget().setResultCode(result.getResultCode());
                                msgData.getTarget().setErrorMsg(result.getErrorMsg());
                                param.setPageSize(result.getResultCode());
                                param.setUrl( msgData.getTarget().getErrorMsg());
                            }
                            else
                            {
                                Logger.error("CommonListDataLoader", "msgData.getResponse.getResponseDataList is null!");
                            }
                        }

                    }
                }
                else
                {
                    // A null record list ends parsing, and the server's message code, result code
                    // and error text are reported to the UI.
                    param.setPageNo(msgData.getSource().getMsgCode());
                    param.setPageSize(msgData.getTarget().getResultCode());
                    param.setUrl(msgData.getTarget().getErrorMsg());
                    return iRet;
                }

                Logger.debug("CommonListDataLoader", "iCount=" + iCount);
                // The number of records actually received sets the page size for this split, not
                // pageSize. In raw mode pageSize is the fallback when the parsed list is missing.
                int iNumperPageSize = pageSize;
                if (!requestManager.isRawMode())
                {
                    iNumperPageSize = msgData.getTarget().getResponseDataList().size();
                }
                else
                {
                    if (null != result && null != result.getDataList())
                    {
                        iNumperPageSize = result.getDataList().size();
                    }

                }

                Logger.debug("CommonListDataLoader", "numberpagesize=" + iNumperPageSize);
                // Example: a total of 1234 with 500 records received gives 1234 / 500 = 2, plus 1
                // for the remainder, so pages 2 and 3 are queued behind page 1. When the total
                // fits in this response, nothing is queued.
                if (iCount > iNumperPageSize)
                {
                    int iTotalPageNum = iCount / iNumperPageSize + (iCount % iNumperPageSize != 0 ? 1 : 0);
                    Logger.debug("CommonListDataLoader", "iTotalPageNum=" + iTotalPageNum);
                    synchronized (requestingPages)
                    {
                        // Pages are added in ascending order, and handleQueryResult fetches them
                        // one by one from the head.
                        for (int i = 2; i <= iTotalPageNum; i++)
                        {
                            requestingPages.add(i);
                        }
                    }
                }

                iRet = CommonListDataLoader.iRet_Success;
            }
            else
            {
                // A failed result code is reported to the UI with the server's message code,
                // result code and error text.
                param.setPageNo(msgData.getSource().getMsgCode());
                param.setPageSize(msgData.getTarget().getResultCode());
                param.setUrl(msgData.getTarget().getErrorMsg());
                return iRet;
            }
        }
        return iRet;
    }

    /**
     * Request page for given item position
     * 
     * @param msg
     *            message holding the item position as string
     * @return always null
     */
    private PageRequest getItemParam(Message msg)
    {
        PageRequest updateUIParam = null;
        if (null == msg)
        {
            Logger.error("CommonListDataLoader", " msg is null");
        }
        else if (null == msg.obj)
        {
            Logger.error("CommonListDataLoader", " msg is null");
        }
        else
        {
            // The position arrives as a String because queuePage stores it that way.
            String strItemPos = (String) msg.obj;
            Logger.debug("CommonListDataLoader", " strItemPos = " + strItemPos);
            if (StringUtils.isEmpty(strItemPos))
            {
                Logger.error("CommonListDataLoader", " strItemPos is empty");
            }
            else
            {
                int iItemPos = 0;
                try
                {
                    // An unparsable value ends with null, as does every other path here, since
                    // requestPageForItem returns null.
                    iItemPos = Integer.valueOf(strItemPos);
                }
                catch (Exception e)
                {
                    Logger.error("CommonListDataLoader", " Integer.valueOf strItemPos is exception,strItemPos=" + strItemPos);
                    return updateUIParam;
                }

                updateUIParam = requestPageForItem(iItemPos);
            }
        }
        return updateUIParam;
    }

    /**
     * Notify ui of the load result when it is the first page or all data is queried
     * 
     * @param result
     *            the result to notify
     */
    void notifyUi(PageRequest result)
    {
        if (null == result)
        {
            Logger.error("CommonListDataLoader", "param is null.");
        }
        else
        {
            Logger.debug("CommonListDataLoader", "getMsgCode:" + result.getPageNo() + ",getErrorCode:"
                    + result.getPageSize());
            // Only the first page (flag 1) or an all-data load reaches the UI; results for later
            // pages stop here.
            if (1 != result.getFlag() && !queryAllData)
            {
                Logger.error("CommonListDataLoader", "pageno = " + result.getFlag() + ", isQueryAllData = "
                        + queryAllData);
                Logger.error("CommonListDataLoader",
                        "pageno is not 1,and not queryAll module,so not reponse UI,return.");
            }
            else
            {
                CommonListDataLoader loaderReplace = null;
                if (null != replacementLoader)
                {
                    loaderReplace = replacementLoader.get();
                }
                // A reference whose loader has been collected is cleared, so later dispatches skip
                // the lookup.
                if (null == loaderReplace)
                {
                    replacementLoader = null;
                    // Publishing results through displayResults is what makes getCount report the
                    // cache size.
                    displayResults = results;
                    // getPageSize carries the error code and getUrl the message, matching how the
                    // failure results are built.
                    onLoadFailed(result.getPageSize(), result.getUrl());
                }
                else
                {
                    displayResults = results;
                    loaderReplace.onLoadFailed(result.getPageSize(), result.getUrl());
                }
            }
        }
        return;
    }

    /**
     * notify ui
     * 
     * @param param
     *            param to notify ui when update ui
     */
    void refreshItems(PageRequest param)
    {
        if (null == param)
        {
            Logger.error("CommonListDataLoader", "param is null.");
        }
        else
        {
            Logger.debug("CommonListDataLoader", "getMsgCode:" + param.getPageNo() + ",getErrorCode:"
                    + param.getPageSize());
            // Ids hold the real positions that the response just filled.
            List<Integer> listItemPostions = param.getIds();

            // Empty ids come from an error result or from the end of an all-data load, where
            // handleQueryResult clears them. Either way onLoadFailed is called with the carried
            // code, for page 1 or in all-data mode.
            if (null == listItemPostions || listItemPostions.isEmpty())
            {
                Logger.debug("CommonListDataLoader", "listItemPostions is empty,param.getPageNum()="
                        + param.getFlag() + ",m_bQueryAllData=" + queryAllData);
                if (1 != param.getFlag() && !queryAllData)
                {
                    Logger.debug("CommonListDataLoader", "no need to refresh ui,param.getPageNum()="
                            + param.getFlag() + ",m_bQueryAllData=" + queryAllData);
                }
                else
                {
                    Logger.debug("CommonListDataLoader", "on first page data ready.");
                    CommonListDataLoader loaderReplace = null;
                    if (null != replacementLoader)
                    {
                        loaderReplace = replacementLoader.get();
                    }

                    if (null == loaderReplace)
                    {
                        replacementLoader = null;
                        displayResults = results;
                        // onLoadFailed also reports a successful load here, with the result code
                        // carried in getPageSize.
                        onLoadFailed(param.getPageSize(), param.getUrl());
                    }
                    else
                    {
                        displayResults = results;
                        loaderReplace.onLoadFailed(param.getPageSize(), param.getUrl());
                    }
                }
            }
            else
            {
                Logger.debug("CommonListDataLoader", "listItemPostions size=" + listItemPostions.size());

                Logger.debug("CommonListDataLoader", "viewHolder size=" + viewHolders.size());
                synchronized (viewHolders)
                {
                    // Walking backwards lets dead entries be removed without skipping the entry
                    // after them.
                    for (int i = viewHolders.size() - 1; i >= 0; i--)
                    {
                        Logger.debug("CommonListDataLoader", "i=" + i);
                        ViewHolder viewHolder = viewHolders.get(i).get();
                        // A holder whose requestCode differs from viewTag now belongs to another
                        // loader and is dropped.
                        if (null == viewHolder || !viewTag.equals(viewHolder.requestCode))
                        {
                            Logger.info("CommonListDataLoader", "free unreferenced viewholder,i=" + i);
                            viewHolders.remove(i);
                            continue;
                        }

                        int iSize = results.size();
                        // Holder positions are display positions, so they are shifted past hidden
                        // items before being matched against ids.
                        int iPos = toRealPosition(viewHolder.position);
                        // Only holders showing one of the newly filled rows are redrawn. The size
                        // check covers a cache that shrank in the meantime.
                        if (listItemPostions.contains(iPos) && iPos < iSize)
                        {
                            Map<String, Object> mapResults = results.get(iPos);
                            Logger.debug("CommonListDataLoader", "showview,pos=" + viewHolder.position
                                    + ",mapResults=" + mapResults);
                            CommonListDataLoader loaderReplace = null;
                            if (null != replacementLoader)
                            {
                                loaderReplace = replacementLoader.get();
                            }
                            if (null == loaderReplace)
                            {
                                Logger.debug("CommonListDataLoader", "loaderReplace is null");
                                replacementLoader = null;
                                onViewHolderAttached(viewHolder);
                                showItem(viewHolder, mapResults);
                            }
                            else
                            {
                                Logger.debug("CommonListDataLoader",
                                        "loaderReplace is not null ,do showview of loaderReplace");
                                loaderReplace.onViewHolderAttached(viewHolder);
                                loaderReplace.showItem(viewHolder, mapResults);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * update the cached data after the server responded to a page query
     * 
     * @param msg
     *            message containing the response data
     * @return the param to notify ui, or null
     */
    private synchronized Object handleQueryResult(Message msg)
    {
        // Runs under the loader's monitor, so responses are handled one at a time.
        // requestManagerReady is set false on entry and set back to true on each return path
        // below.
        Object updateUIParam = null;
        int iResponseSize = 0;
        if (null == msg)
        {
            Logger.error("CommonListDataLoader", "msg is null!");
        }
        else
        {
            Logger.debug("CommonListDataLoader", "msg.what=" + msg.what);
            // Anything other than a RequestKey is ignored, and null is returned.
            if (!(msg.obj instanceof RequestKey))
            {
                Logger.error("CommonListDataLoader", "msg.obj not instanceof MessageData:" + msg.obj);
            }
            else
            {
                RequestKey msgData = (RequestKey) msg.obj;
                if (null == msgData)
                {
                    Logger.error("CommonListDataLoader", "msgData is null!");
                }
                else
                {
                    // Runs at most once, because its body sets the flag back to true.
                    while (false == requestManagerReady)
                    {
                        Logger.info("CommonListDataLoader", "wating for mbRequestMangerReady,mbRequestMangerReady = "
                                + requestManagerReady);
                        // The method is synchronized, so false here means an earlier call exited abnormally.
                        requestManagerReady = true;
                    }
                    Logger.info("CommonListDataLoader", "get mbRequestMangerReady,mbRequestMangerReady = "
                            + requestManagerReady);
                    // lock request manager,and unlock it before return
                    requestManagerReady = false;
                    // Responses whose session SessionManager no longer holds are ignored;
                    // clearData finishes the current session, for instance.
                    if (!SessionManager.getInstance().hasSession(msgData.getTag()))
                    {
                        Logger.error("CommonListDataLoader", "Invalid session code=" + msgData.getTag());
                        // release lock
                        requestManagerReady = true;
                    }
                    else
                    {
                        Logger.debug("CommonListDataLoader", "session code=" + msgData.getTag());

                        if (null != msgData.getSource() && null != msgData.getTarget())
                        {
                            Integer iRecvCurPage = msgData.getSource().getPageNum();
                            Logger.debug("CommonListDataLoader", "iRecvCurPage=" + iRecvCurPage);
                            // A page missing from the queue was dropped by markPageRequesting,
                            // cleared, or removed after a timeout. Its data is stale, so the
                            // session is finished and nothing is stored.
                            boolean bIsCurrentPageValid = removeRequestingPage(iRecvCurPage.intValue());
                            Logger.debug("CommonListDataLoader", "bIsCurrentPageValid=" + bIsCurrentPageValid);
                            // the current page number is invalid
                            if (!bIsCurrentPageValid)
                            {
                                Logger.debug("CommonListDataLoader", "msgData.getSessionCode()=" + msgData.getTag());
                                SessionManager.getInstance().finishSession(msgData.getTag());
                                Logger.error("CommonListDataLoader", "Invalid page=" + msgData.getSource().getPageNum());
                                // release lock
                                requestManagerReady = true;
                            }
                            else
                            {
                                // Fires before canNotifyListener is cleared, so the event listener
                                // is told only about the first valid response of a load.
                                notifyLoaderStart();
                                responseHeaders.putAll(msgData.getTarget().getResponseHeadData());
                                canNotifyListener = false;

                                Logger.debug("CommonListDataLoader", "m_bQueryAllData=" + queryAllData);

                                // Only the first response of an all-data load, while the cache is
                                // still empty, goes through parseResponse to learn the total and
                                // queue the remaining pages.
                                if (queryAllData && results.isEmpty())
                                {
                                    updateUIParam = new PageRequest(msgData.getSource().getMsgCode(), msgData.getTarget()
                                            .getResultCode(), msgData.getTarget().getErrorMsg());
                                    ((PageRequest) updateUIParam).setTitle(msgData.getTag());
                                    ((PageRequest) updateUIParam).setFlag(iRecvCurPage);
                                    int iResult = parseResponse(msgData, (PageRequest) updateUIParam);
                                    Logger.debug("CommonListDataLoader", "iRet=" + iResult);
                                    // iRet_Success goes on to store the data; iRet_Return sends
                                    // the error result to the UI. The other two codes finish the
                                    // session and return nothing.
                                    switch (iResult)
                                    {
                                        case iRet_Success:
                                            break;
                                        case iRet_Return:
                                            // release lock
                                            requestManagerReady = true;
                                            return updateUIParam;
                                        case iRet_Unexpected:
                                            SessionManager.getInstance().finishSession(msgData.getTag());
                                            Logger.debug("CommonListDataLoader",
                                                    "finishSession sesseionid=" + msgData.getTag());
                                            // release lock
                                            requestManagerReady = true;
                                            return null;
                                        case iRet_Exception:
                                            SessionManager.getInstance().finishSession(msgData.getTag());
                                            Logger.debug("CommonListDataLoader",
                                                    "finishSession sesseionid=" + msgData.getTag());
                                            // release lock
                                            requestManagerReady = true;
                                            return null;
                                        default:
                                            Logger.error("CommonListDataLoader", "unexpected iRet=" + iResult);
                                            break;
                                    }
                                }

                                // The received page was removed above, so the head of the queue is
                                // now the next page to fetch.
                                int iNextPage = -1;
                                synchronized (requestingPages)
                                {
                                    if (false == requestingPages.isEmpty())
                                    {
                                        iNextPage = requestingPages.get(0);
                                    }
                                }
                                Logger.debug("CommonListDataLoader", "iNextPage=" + iNextPage);
                                if (iNextPage > 0)
                                {
                                    if (asyncMode)
                                    {
                                        // Async mode posts the next page as a task, so this
                                        // response is finished first. The page stays at the head
                                        // until its own response removes it.
                                        queueNextPage(iNextPage);
                                    }
                                    else
                                    {
                                        // Synchronous mode sends at once. In all-data mode a
                                        // failure ends the load with an error result; otherwise
                                        // the page is dropped so it can be requested again.
                                        int iRet = requestPage(iNextPage, 0);
                                        if (iRet != CommonListDataLoader.gnSuccess)
                                        {
                                            if (queryAllData)
                                            {
                                                updateUIParam = new PageRequest(msgData.getSource().getMsgCode(), iRet,
                                                        "Failed to query all data!");
                                                ((PageRequest) updateUIParam).setTitle(msgData.getTag());
                                                // release lock
                                                requestManagerReady = true;
                                                return updateUIParam;
                                            }
                                            else
                                            {
                                                removeRequestingPage(iNextPage);
                                            }
                                        }
                                    }
                                }

                                int iReturnCode = msgData.getTarget().getResultCode();
                                Logger.debug("CommonListDataLoader", "iReturnCode=" + iReturnCode);

                                // This result carries the received page in its flag and, once data
                                // is stored, the filled positions in its ids.
                                updateUIParam = new PageRequest(msgData.getSource().getMsgCode(), iReturnCode, msgData
                                        .getTarget().getErrorMsg());
                                ((PageRequest) updateUIParam).setTitle(msgData.getTag());
                                ((PageRequest) updateUIParam).setFlag(iRecvCurPage);
                                // A non-raw error stores nothing; raw mode goes on, so that
                                // parseRawResult can decide.
                                if (iReturnCode != CommonListDataLoader.gnSuccess
                                        && !requestManager.isRawMode())
                                {
                                    // On gnPageChanged the cache is cut back to the start of the
                                    // received page, and a retry task is posted.
                                    if (CommonListDataLoader.gnPageChanged == iReturnCode)
                                    {
                                        Logger.info("CommonListDataLoader","iReturnCode = 50991021 ,so refresh data from pageNo."+ iRecvCurPage);
                                        int iBeforeSize;
                                        int iAfterSize;
                                        int iItemCount;
                                        synchronized (results)
                                        {
                                            iBeforeSize = results.size();
                                            // Example with pageSize 10 and page 3: the start index
                                            // is 20, so a 45-slot cache loses its last 25 slots
                                            // and keeps 20.
                                            iItemCount = pageStartIndex(iRecvCurPage);
                                            for (int i = iItemCount, iSize = results.size(); i < iSize; i++)
                                            {
                                                int iRemovePos = results.size() - 1;
                                                if (iRemovePos < 0)
                                                {
                                                    break;
                                                }
                                                results.remove(iRemovePos);
                                            }
                                            iAfterSize = results.size();
                                        }

                                        // The retry task is posted only when at least one slot was
                                        // removed.
                                        if (iBeforeSize != iAfterSize)
                                        {
                                            displayResults = results;
                                            handler.post(new LoaderRetryRunnable(this));
                                        }
                                    }
                                    else
                                    {
                                        Logger.error("CommonListDataLoader", "Failed to query data by pagenum="
                                                + msgData.getSource().getPageNum() + " with iReturnCode=" + iReturnCode);
                                    }
                                }
                                else
                                {
                                    if (iReturnCode == CommonListDataLoader.gnSuccess)
                                    {
                                        // Success marks the page stored, so queryPage will not
                                        // request it again.
                                        synchronized (loadedPages)
                                        {
                                            loadedPages.add(iRecvCurPage);
                                        }
                                    }
                                    else if (!requestManager.isRawMode())
                                    {
                                        Logger.error("CommonListDataLoader", "Failed to query data by pagenum="
                                                + msgData.getSource().getPageNum() + " with iReturnCode=" + iReturnCode);
                                    }
                                    synchronized (results)
                                    {
                                        // the cache already has data
                                        if (!results.isEmpty())
                                        {
                                            // Later pages: the cache already exists and is resized
                                            // to the current total before this page's slice is
                                            // filled.
                                            int iCount = 0;
                                            if (null != msgData.getTarget().getResponseDataList())
                                            {
                                                if (msgData.getTarget().getResponseDataList().size() > 0)
                                                {
                                                    if (!requestManager.isRawMode())
                                                    {
                                                        // The total is read again on every page, so the
                                                        // cache follows a list that grew or shrank on the
                                                        // server.
                                                        String strTotalCount = (String) msgData.getTarget()
                                                                .getResponseDataList().get(0).get(totalCountKey);
                                                        if (!StringUtils.isEmpty(strTotalCount))
                                                        {
                                                            try
                                                            {
                                                                iCount = Integer.parseInt(strTotalCount);
                                                            }
                                                            catch (Exception e)
                                                            {
                                                                iCount = msgData.getTarget().getResponseDataList()
                                                                        .size();
                                                                Logger.error("CommonListDataLoader",
                                                                        "exception occur where parse int="
                                                                                + strTotalCount);
                                                            }
                                                        }
                                                        else
                                                        {
                                                            iCount = msgData.getTarget().getResponseDataList().size();
                                                        }
                                                    }
                                                    else
                                                    {
                                                        Logger.debug("CommonListDataLoader","Work in Raw mode");
                                                        if (null != msgData.getTarget().getResponseDataList()
                                                                && msgData.getTarget().getResponseDataList().size() > 0)
                                                        {
                                                            PagedResult result = parseRawResult(msgData.getTarget()
                                                                    .getResponseDataList().get(0));
                                                            // A failed raw parse returns an error result at
                                                            // once, with nothing stored.
                                                            if (null == result)
                                                            {
                                                                Logger.error("CommonListDataLoader",
                                                                        "Parse result is null!");
                                                                msgData.getTarget().setResultCode(iReturnCode);
                                                                msgData.getTarget().setErrorMsg("Failed to parse result!");
                                                                msgData.getTarget().setResponseDataList(
                                                                        new ArrayList<Map<String, Object>>());
                                                                updateUIParam = new PageRequest(msgData.getSource().getMsgCode(),
                                                                		iReturnCode,"Failed to parse result!");
                                                                ((PageRequest) updateUIParam).setTitle(msgData
                                                                        .getTag());
                                                                ((PageRequest) updateUIParam).setFlag(iRecvCurPage);
                                                                // release lock
                                                                requestManagerReady = true;
                                                                return updateUIParam;
                                                            }

                                                            Logger.debug("CommonListDataLoader",
                                                                    "result.getResultCode()=" + result.getResultCode());
                                                            if (result.getResultCode() != CommonListDataLoader.gnSuccess)
                                                            {
                                                                Logger.error("CommonListDataLoader",
                                                                        "Parse failed with errorcode="
                                                                                + result.getResultCode());
                                                                msgData.getTarget().setResultCode(result.getResultCode());
                                                                msgData.getTarget().setErrorMsg(result.getErrorMsg());
                                                                msgData.getTarget().setResponseDataList(
                                                                        new ArrayList<Map<String, Object>>());
                                                                updateUIParam = new PageRequest(
                                                                        msgData.getSource()
                                                                                .getMsgCode(),
                                                                        result.getResultCode(),
                                                                        msgData.getTarget()
                                                                                .getErrorMsg());
                                                                ((PageRequest) updateUIParam)
                                                                        .setTitle(msgData.getTag());
                                                                ((PageRequest) updateUIParam).setFlag(iRecvCurPage);
                                                                // release lock
                                                                requestManagerReady = true;
                                                                return updateUIParam;
                                                            }

                                                            // In raw mode a successful parse also marks the page
                                                            // stored.
                                                            synchronized (loadedPages)
                                                            {
                                                                loadedPages.add(iRecvCurPage);
                                                            }
                                                            iCount = result.getStatus();

                                                            Logger.debug("CommonListDataLoader","Result list size="+ result.getDataList().size());
                                                            // The parsed list replaces the raw response records,
                                                            // so the copy loop below stores parsed records.
                                                            msgData.getTarget().setResponseDataList(result.getDataList());
                                                            msgData.getTarget().setResultCode(result.getResultCode());
                                                            msgData.getTarget().setErrorMsg(result.getErrorMsg());
                                                            ((PageRequest) updateUIParam).setPageSize(result.getResultCode());
                                                            ((PageRequest) updateUIParam).setUrl(
                                                                    msgData.getTarget()
                                                                            .getErrorMsg());

                                                        }
                                                        else
                                                        {
                                                            Logger.error("CommonListDataLoader",
                                                                    "msgData.getResponse.getResponseDataList is null!");
                                                        }
                                                    }

                                                }
                                            }
                                            Logger.debug("CommonListDataLoader", "iCount=" + iCount);

                                            // Example: a 30-slot cache with a new total of 33
                                            // gains 3 null slots, and a total of 28 loses its last
                                            // 2. Any change republishes the list and posts a
                                            // refresh task.
                                            int iCountDiff = Math.abs(iCount - results.size());
                                            if (iCount > results.size())
                                            {
                                                for (int i = iCountDiff; i > 0; i--)
                                                {
                                                    results.add(null);
                                                }
                                            }
                                            else if (iCount < results.size())
                                            {
                                                for (int i = iCountDiff; i > 0; i--)
                                                {
                                                    results.remove(results.size() - 1);
                                                }
                                            }
                                            Logger.debug("CommonListDataLoader", "iCountDiff=" + iCountDiff);
                                            if (iCountDiff > 0)
                                            {
                                                displayResults = results;
                                                handler.post(new LoaderRefreshRunnable(this));
                                            }

                                            Request request = msgData.getSource();
                                            int iPageLoaded = request.getPageNum();
                                            int pagesize = request.getRecordNumPerPage();
                                            // The slice uses the request's own page size, which
                                            // can differ from pageSize. Example: page 3 with 10
                                            // per page covers slots 20 to 29, clipped to the cache
                                            // size.
                                            int iStartIndex = (iPageLoaded - 1) * pagesize;
                                            int lastIndex;

                                            lastIndex = pagesize * iPageLoaded;
                                            if (lastIndex > results.size())
                                            {
                                                lastIndex = results.size();
                                            }

                                            ((PageRequest) updateUIParam).setIds(new ArrayList<Integer>());
                                            if (null != msgData.getTarget().getResponseDataList())
                                            {
                                                iResponseSize = msgData.getTarget().getResponseDataList().size();
                                            }
                                            Logger.debug("CommonListDataLoader", "iStartIndex=" + iStartIndex
                                                    + ";lastIndex=" + lastIndex + ";iResponseSize=" + iResponseSize);

                                            for (int j = iStartIndex; j < lastIndex; j++)
                                            {
                                                // Stops when the response has fewer records than the
                                                // slice, so a short page leaves the remaining slots
                                                // untouched.
                                                if (j - iStartIndex >= iResponseSize)
                                                {
                                                    break;
                                                }

                                                Map<String, Object> mapResult = msgData.getTarget()
                                                        .getResponseDataList().get(j - iStartIndex);

                                                // onRecordParsed runs before onItemLoaded, and both
                                                // run before the record is stored. Each stored index
                                                // is added to ids for refreshItems.
                                                if (null != mapResult)
                                                {
                                                    onRecordParsed(mapResult);
                                                    onItemLoaded(j, mapResult);
                                                    results.set(j, mapResult);
                                                    ((PageRequest) updateUIParam).getIds().add(j);
                                                }
                                                else
                                                {
                                                    Logger.error("CommonListDataLoader", "mapResult is null,i=" + j);
                                                }
                                            }
                                            // Called even when no record was stored.
                                            onPageLoaded(iPageLoaded);
                                        }
                                        // the cache is empty: fill it from this response
                                        else
                                        {
                                            // First data of a load: the cache is created with one
                                            // null slot per item and filled from index 0.
                                            int iCount = 0;
                                            if (null != msgData.getTarget().getResponseDataList())
                                            {
                                                if (msgData.getTarget().getResponseDataList().size() > 0)
                                                {
                                                    if (!requestManager.isRawMode())
                                                    {
                                                        String strTotalCount = (String) msgData.getTarget()
                                                                .getResponseDataList().get(0).get(totalCountKey);
                                                        if (!StringUtils.isEmpty(strTotalCount))
                                                        {
                                                            try
                                                            {
                                                                iCount = Integer.parseInt(strTotalCount);
                                                            }
                                                            catch (Exception e)
                                                            {
                                                                iCount = msgData.getTarget().getResponseDataList()
                                                                        .size();
                                                                Logger.error("CommonListDataLoader",
                                                                        "exception occur where parse int="
                                                                                + strTotalCount);
                                                            }
                                                        }
                                                        else
                                                        {
                                                            iCount = msgData.getTarget().getResponseDataList().size();
                                                        }
                                                    }
                                                    else
                                                    {
                                                        Logger.debug("CommonListDataLoader","Work in Raw mode");
                                                        if (null != msgData.getTarget().getResponseDataList()
                                                                && msgData.getTarget().getResponseDataList().size() > 0)
                                                        {
                                                            PagedResult result = parseRawResult(msgData.getTarget()
                                                                    .getResponseDataList().get(0));
                                                            if (null == result)
                                                            {
                                                                Logger.error("CommonListDataLoader",
                                                                        "Parse result is null!");
                                                                msgData.getTarget().setResultCode(iReturnCode);
                                                                msgData.getTarget().setErrorMsg("Failed to parse result!");
                                                                msgData.getTarget().setResponseDataList(
                                                                        new ArrayList<Map<String, Object>>());
                                                                updateUIParam = new PageRequest(msgData.getSource()
                                                                        .getMsgCode(),iReturnCode,"Failed to parse result!");
                                                                ((PageRequest) updateUIParam).setTitle(msgData
                                                                        .getTag());
                                                                ((PageRequest) updateUIParam).setFlag(iRecvCurPage);
                                                                // release lock
                                                                requestManagerReady = true;
                                                                return updateUIParam;
                                                            }

                                                            Logger.debug("CommonListDataLoader",
                                                                    "result.getResultCode()=" + result.getResultCode());
                                                            if (result.getResultCode() != CommonListDataLoader.gnSuccess)
                                                            {
                                                                Logger.error("CommonListDataLoader",
                                                                        "Parse failed with errorcode=" + result.getResultCode());
                                                                msgData.getTarget().setResultCode(result.getResultCode());
                                                                msgData.getTarget().setErrorMsg(result.getErrorMsg());
                                                                msgData.getTarget().setResponseDataList(
                                                                        new ArrayList<Map<String, Object>>());
                                                                updateUIParam = new PageRequest(
                                                                        msgData.getSource()
                                                                                .getMsgCode(),
                                                                        result.getResultCode(), msgData
                                                                        .getTarget()
                                                                        .getErrorMsg());
                                                                ((PageRequest) updateUIParam).setTitle(msgData
                                                                        .getTag());
                                                                ((PageRequest) updateUIParam).setFlag(iRecvCurPage);
                                                                requestManagerReady = true;
                                                                return updateUIParam;
                                                            }

                                                            synchronized (loadedPages)
                                                            {
                                                                loadedPages.add(iRecvCurPage);
                                                            }
                                                            iCount = result.getStatus();

                                                            Logger.debug("CommonListDataLoader",
                                                                    "Result list size="+ result.getDataList().size());
                                                            msgData.getTarget().setResponseDataList(result.getDataList());
                                                            msgData.getTarget().setResultCode(result.getResultCode());
                                                            msgData.getTarget().setErrorMsg(result.getErrorMsg());
                                                            ((PageRequest) updateUIParam).setPageSize(result.getResultCode());
                                                            ((PageRequest) updateUIParam).setUrl(msgData.getTarget().getErrorMsg());

                                                        }
                                                        else
                                                        {
                                                            Logger.error("CommonListDataLoader",
                                                                    "msgData.getResponse.getResponseDataList is null!");
                                                        }
                                                    }

                                                }
                                            }

                                            Logger.debug("CommonListDataLoader", "iCount=" + iCount);

                                            // Example: a total of 45 creates 45 null slots; a
                                            // 10-record page then fills slots 0 to 9 and leaves 35
                                            // for later pages.
                                            for (int i = 0; i < iCount; i++)
                                            {
                                                results.add(null);
                                            }
                                            ((PageRequest) updateUIParam).setIds(new ArrayList<Integer>());

                                            // Ids are never filled in this branch, so refreshItems
                                            // takes its empty-ids path for this result and calls
                                            // onLoadFailed for page 1 instead of redrawing
                                            // holders.
                                            if (null != msgData.getTarget().getResponseDataList()
                                                    && !msgData.getTarget().getResponseDataList().isEmpty())
                                            {
                                                Logger.debug("CommonListDataLoader",
                                                        "updata data,size=" + msgData.getTarget().getResponseDataList().size());
                                                for (Map<String, Object> mapResult : msgData
                                                        .getTarget().getResponseDataList())
                                                {
                                                    if (null == mapResult)
                                                    {
                                                        continue;
                                                    }
                                                    // iResponseSize doubles as the next slot index;
                                                    // records beyond the total are discarded and an
                                                    // error is logged.
                                                    if (iResponseSize < iCount)
                                                    {
                                                        onRecordParsed(mapResult);
                                                        onItemLoaded(iResponseSize, mapResult);
                                                        results.set(iResponseSize, mapResult);
                                                        iResponseSize = iResponseSize + 1;
                                                    }
                                                    else
                                                    {
                                                        Logger.error(
                                                                "CommonListDataLoader",
                                                                "Response result number("
                                                                        + msgData.getTarget().getResponseDataList().size()
                                                                        + ") is larger than totalcount(" + iCount
                                                                        + ")!");
                                                        break;
                                                    }
                                                }
                                            }
                                            else
                                            {
                                                Logger.debug("CommonListDataLoader", "no response data.");
                                            }

                                            // Reports page 1 whatever page was received, since
                                            // this branch always fills from index 0.
                                            onPageLoaded(1);
                                        }
                                    }
                                    Logger.debug("CommonListDataLoader",
                                            "notify ui,size=" + ((PageRequest) updateUIParam).getIds().size());
                                    // All-data mode holds the UI back until the queue drains.
                                    // While pages remain, the session is finished and null
                                    // returned; the last response returns a result with empty ids,
                                    // so refreshItems reports completion.
                                    if (queryAllData)
                                    {
                                        if (!requestingPages.isEmpty())
                                        {
                                            Logger.debug("CommonListDataLoader",
                                                    "finish sessin for all data query,msgData.getSessionCode()="
                                                            + msgData.getTag());
                                            SessionManager.getInstance().finishSession(msgData.getTag());
                                            Logger.debug("CommonListDataLoader",
                                                    "Still query left pages=" + requestingPages.size());
                                            updateUIParam = null;
                                            requestManagerReady = true;
                                            return updateUIParam;
                                        }

                                        Logger.debug("CommonListDataLoader", "all data ready notify ui.");
                                        ((PageRequest) updateUIParam).getIds().clear();
                                        requestManagerReady = true;
                                        return updateUIParam;
                                    }

                                }
                                // release lock
                                requestManagerReady = true;
                                Logger.debug("CommonListDataLoader", "session code=" + msgData.getTag());
                            }
                        }
                        else
                        {
                            Logger.error("CommonListDataLoader", "getRequest or getResponse is null ");
                            // release lock
                            requestManagerReady = true;
                        }
                    }
                }
            }
        }
        return updateUIParam;
    }

    /**
     * Wraps the action code in a Message with no payload and queues it on the shared
     * ProcessMessageThread, which hands it back to processMsg. The handler is held weakly, so a
     * queued task does not keep a discarded loader alive.
     */
    private void postQueryTask(int iActionCode)
    {
        Message msg = new Message();
        msg.what = iActionCode;
        Integer iParam = 0;
        msg.arg1 = iParam;
        msg.obj = null;
        QueuedMessage queuedMsg = new QueuedMessage();
        queuedMsg.message = msg;
        queuedMsg.handler = new WeakReference<MessageHandler>(this);
        ProcessMessageThread.getInstance().enqueue(queuedMsg);

        Logger.debug("CommonListDataLoader", "add query task end.");
    }

    /**
     * Gets which page includes the item(item location iPosition)
     * 
     * @param iPosition
     *            The location of the item in the data set
     * 
     * @return the page number of the item
     */
    private int toPageNumber(int iPosition)
    {
        // Integer division gives the 0-based page, and rounding n + 0.5 turns it into the 1-based
        // number. Example with pageSize 10: position 9 gives 0 + 0.5, rounded to page 1; position
        // 25 gives 2 + 0.5, rounded to page 3.
        Float fPageNum = iPosition / pageSize + 0.5f;
        return Math.round(fPageNum);
    }

    /**
     * Gets real position of the item, adjusted for removed positions.
     * 
     * @param iPosition
     *            The location of the item in the data set
     * 
     * @return true position of the item
     */
    private int toRealPosition(int iPosition)
    {
        synchronized (removedPositions)
        {
            if (!removedPositions.isEmpty())
            {
                int iOffset = 0;
                for (int i = 0, iSize = removedPositions.size(); i < iSize; i++)
                {
                    // Each hidden index before or at the position pushes it one further. Example
                    // with removed [3, 5]: position 4 passes 3 (4 >= 3) and 5 (4 >= 5 - 1), so it
                    // maps to 6; position 2 stops at once and stays 2.
                    if (iPosition >= removedPositions.get(i) - i)
                    {
                        iOffset++;
                    }
                    else
                    {
                        break;
                    }
                }
                iPosition = iPosition + iOffset;
            }
        }
        return iPosition;
    }

    /**
     * Gets start index of the page
     * 
     * @param iPageNumber
     *            page number, first page is 1
     * 
     * @return start index of the page, the first index is 0
     */
    private int pageStartIndex(int iPageNumber)
    {
        // Uses the current pageSize, not the size of the request that loaded the page. Example:
        // page 3 with pageSize 10 starts at index 20.
        return (iPageNumber - 1) * pageSize;
    }

    /**
     * Registers the loader.
     */
    public static void registerLoader(CommonListDataLoader target)
    {
        // The list is shared by all loaders, so adding is synchronized on it.
        synchronized (loaders)
        {
            loaders.add(new WeakReference<CommonListDataLoader>(target));
        }
    }

    /**
     * Process the response message of a page query.
     * 
     * @param msg
     *            the response message
     *  
     * @return the param to notify ui, or null
     */
    @Override
    public Object ProcessRspMsg(Message msg)
    {
        Object updateUIParam = null;
        if (null == msg)
        {
            Logger.error("CommonListDataLoader", "msg is null");
        }
        else
        {
            int iMsgCode = msg.what;
            Logger.debug("CommonListDataLoader", "iMsgCode :" + iMsgCode);
            // The returned result is whatever handleQueryResult built for the UI; null means there
            // is nothing to show.
            updateUIParam = handleQueryResult(msg);
            if (null != updateUIParam)
            {
                Logger.debug("CommonListDataLoader", "updateUIParam is not null ,update ui");
            }
            else
            {
                Logger.debug("CommonListDataLoader", "updateUIParam is null");
            }
        }
        return updateUIParam;
    }

    /**
     * Process task request to handle data query request
     * 
     * @param msg
     *            the data query message
     */
    @Override
    public void processMsg(Message msg)
    {
        if (null == msg)
        {
            Logger.error("CommonListDataLoader", "msg is null!");
        }
        else
        {
            int iMsgCode = msg.what;
            Logger.debug("CommonListDataLoader", "iMsgCode :" + iMsgCode);
            Object updateUIParam = null;
            // Action codes come from postQueryTask, queuePage and queueNextPage; unknown codes are
            // ignored.
            switch (iMsgCode)
            {
                case CommonListDataLoader.iAction_PrepareDisplay:
                    updateUIParam = prepareAllData();
                    break;
                case CommonListDataLoader.iAction_PrepareFirst:
                    updateUIParam = prepareFirstPage();
                    break;
                case CommonListDataLoader.iAction_Display:
                    updateUIParam = getItemParam(msg);
                    break;
                case CommonListDataLoader.iAction_PrepareNextPage:
                    updateUIParam = getPageParam(msg);
                    break;
                default:
                    break;
            }
            // Only failures produce a result here. The action code is written into both the
            // message and the result's page number before it goes to the handler.
            if (null != updateUIParam)
            {
                Logger.debug("CommonListDataLoader", "updateUIParam is not null ,update ui");
                Message messageUpdateUi = handler.obtainMessage();
                messageUpdateUi.what = iMsgCode;
                ((PageRequest) updateUIParam).setPageNo(iMsgCode);
                messageUpdateUi.obj = updateUIParam;
                messageUpdateUi.sendToTarget();
            }
            else
            {
                Logger.debug("CommonListDataLoader", "updateUIParam is null");
            }
        }
    }

    /**
     * Get view data item from loader cache
     * 
     * @param iPosition
     *            the query item position
     * @param view
     *            the view for item position
     * 
     * @return the data according to the item position
     */
    public Map<String, Object> getItem(int iPosition, ViewHolder view)
    {
        Logger.debug("CommonListDataLoader", "iItemPos=" + iPosition + ",viewHolder=" + view);
        Map<String, Object> mapResult = null;
        int iRealItemPos = toRealPosition(iPosition);
        Logger.debug("CommonListDataLoader", "iRealItemPos=" + iRealItemPos);
        // A position beyond the cache, including any call before the first response, logs an error
        // and returns null without touching the holder.
        boolean isValid = iRealItemPos >= 0 && iRealItemPos < results.size();
        if (isValid)
        {
            mapResult = results.get(iRealItemPos);
            Logger.debug("CommonListDataLoader", "mapResults=" + mapResult);
            // A null slot means its page is not loaded yet, so the page is queued or requested.
            // showItem below still runs, with null data.
            if (null == mapResult)
            {
                if (asyncMode)
                {
                    queuePage(iPosition);
                }
                else
                {
                    requestPageForItem(iPosition);
                }
            }
            if (null != view)
            {
                Logger.debug("CommonListDataLoader", "iItemPos=" + iPosition + ",tag=" + viewTag + ", viewholder =" + view);
                // Stamping the position and viewTag lets refreshItems find this holder when its
                // row arrives.
                view.position = iPosition;
                view.requestCode = viewTag;
                boolean bNeedCache = true;
                WeakReference<ViewHolder> viewHolderMapped;
                ViewHolder viewHolder;
                synchronized (viewHolders)
                {
                    // The backward scan prunes collected entries and any other holder at the same
                    // position. Finding this holder ends the scan, leaving the earlier entries
                    // unchecked.
                    for (int i = viewHolders.size() - 1; i >= 0; i--)
                    {
                        viewHolderMapped = viewHolders.get(i);
                        viewHolder = null;
                        if (null != viewHolderMapped)
                        {
                            viewHolder = viewHolderMapped.get();
                        }
                        if (null == viewHolder)
                        {
                            Logger.debug("CommonListDataLoader", "holder is null!i=" + i);
                            viewHolders.remove(i);
                        }
                        else if (viewHolder.equals(view))
                        {
                            bNeedCache = false;
                            Logger.debug("CommonListDataLoader", "needn't cache!");
                            break;
                        }
                        else if (viewHolder.position == view.position)
                        {
                            Logger.debug("CommonListDataLoader", "same pos,i=" + i + ",pos=" + viewHolder.position);
                            viewHolders.remove(i);
                        }
                    }

                    // The holder is added only when the scan did not find it already listed.
                    if (bNeedCache)
                    {
                        Logger.info("CommonListDataLoader", "add viewholder,pos=" + view.position + ",viewHolder=" + view);
                        viewHolders.add(new WeakReference<ViewHolder>(view));
                    }
                }
                Logger.debug("CommonListDataLoader", "showview,pos=" + view.position + ",mapResults=" + mapResult);
                CommonListDataLoader loaderReplace = null;
                if (null != replacementLoader)
                {
                    loaderReplace = replacementLoader.get();
                }

                if (null == loaderReplace)
                {
                    replacementLoader = null;
                    onViewHolderAttached(view);
                    showItem(view, mapResult);
                }
                else
                {
                    loaderReplace.onViewHolderAttached(view);
                    loaderReplace.showItem(view, mapResult);
                }
            }
        }
        else
        {
            Logger.error("CommonListDataLoader", "Invalid item pos=" + iRealItemPos + ",list size=" + results.size());
        }
        return mapResult;
    }

    /**
     * this function will be executed after data for the item is ready and loaded
     * 
     * @param i
     *            position of the item in the data set
     * @param mapResult
     *            the data for the requested item
     */
    public void onItemLoaded(int i, Map<String, Object> mapResult)
    {

    }

    /**
     * Called when the first page or all data is loaded, or loading failed
     * @param iErrorCode
     *            error code for page request
     * @param strErrorMsg
     *            error message for page request
     */
    public abstract void onLoadFailed(int iErrorCode, String strErrorMsg);

    /**
     * This function is used to load view specified by view holder
     * @param holder
     *            the view of item
     * @see ViewHolder
     */
    public abstract void onViewHolderAttached(ViewHolder holder);

    /**
     * Will be over ride by adapter view to show gets item data
     * @param holder
     *            the view for show data
     * @param mapItem
     *            data need to show in the view
     * @see ViewHolder
     */
    public abstract void showItem(ViewHolder holder, Map<String, Object> mapItem);

    /**
     * Set whether response data is in raw mode
     * @param isRawMode
     *            support raw mode or not
     */
    public void setRawMode(boolean isRawMode)
    {
        Logger.debug("CommonListDataLoader", "bIsRawMode=" + isRawMode);
        // Raw mode switches request building to createPageRequest per page and response parsing to
        // parseRawResult. requestPage and handleQueryResult check it on every call, so switching
        // mid-load mixes both modes.
        requestManager.setRawMode(isRawMode);
    }

    /**
     * deal with the data record parsed from request result.
     * 
     * @param mapRecord
     *            the data record parsed from request result.
     */
    public void onRecordParsed(Map<String, Object> mapRecord)
    {

    }

    /**
     * Prepare the first data for current page and notify begin to show
     * @return the sign of query progress is success of failure
     */
    public int loadFirstPage()
    {
        Logger.debug("CommonListDataLoader", "Prepare first page data.");
        // clearData finishes the current session and cancels the proxy, so responses to an earlier
        // load are ignored.
        clearData();
        queryAllData = false;
        // Always returns gnSuccess; a failure to send page 1 arrives later as a handler message.
        if (asyncMode)
        {
            postQueryTask(CommonListDataLoader.iAction_PrepareFirst);

        }
        else
        {
            // In synchronous mode page 1 is sent on this thread, and only a failure produces a
            // handler message.
            PageRequest updateUIParam = (PageRequest) prepareFirstPage();
            if (null != updateUIParam)
            {
                Message msg = handler.obtainMessage();
                msg.what = CommonListDataLoader.iAction_PrepareFirst;
                updateUIParam.setPageNo(CommonListDataLoader.iAction_PrepareFirst);
                updateUIParam.setTitle(sessionId);
                msg.obj = updateUIParam;
                msg.sendToTarget();
            }
        }
        return CommonListDataLoader.gnSuccess;
    }

    /**
     * Prepare all data for current page and notify begin to show
     * @return the sign of query progress is success of failure
     */
    public int loadAllData()
    {
        Logger.info("CommonListDataLoader", "Prepare all data.");
        clearData();
        // Set after clearData, because clearData resets it to false.
        queryAllData = true;
        if (asyncMode)
        {
            postQueryTask(CommonListDataLoader.iAction_PrepareDisplay);
        }
        else
        {
            PageRequest updateUIParam = (PageRequest) prepareAllData();
            if (null != updateUIParam)
            {
                Message msg = handler.obtainMessage();
                msg.what = CommonListDataLoader.iAction_PrepareDisplay;
                updateUIParam.setTitle(sessionId);
                updateUIParam.setPageNo(CommonListDataLoader.iAction_PrepareDisplay);
                msg.obj = updateUIParam;
                msg.sendToTarget();
            }
        }
        return CommonListDataLoader.gnSuccess;
    }

    /**
     * Queue a task to request the page of the given item position
     * @param iItemPos
     *            item position
     */
    public void queuePage(int iItemPos)
    {
        Logger.debug("CommonListDataLoader", "mstrSessionId=" + sessionId);
        Message msg = new Message();
        msg.what = CommonListDataLoader.iAction_Display;
        Integer iParam = 0;
        msg.arg1 = iParam;
        // Stored as a String because getItemParam parses msg.obj as one. It is still a display
        // position, shifted past hidden items later.
        msg.obj = Integer.toString(iItemPos);
        QueuedMessage queuedMsg = new QueuedMessage();
        queuedMsg.message = msg;
        queuedMsg.handler = new WeakReference<MessageHandler>(this);
        ProcessMessageThread.getInstance().enqueue(queuedMsg);
    }

    /**
     * Queue a task to request the given page
     * @param iPageNumber
     *            the page number
     */
    public void queueNextPage(int iPageNumber)
    {
        Message msg = new Message();
        msg.what = CommonListDataLoader.iAction_PrepareNextPage;
        Integer iParam = 0;
        msg.arg1 = iParam;
        // Stored as a String because getPageParam parses msg.obj as one.
        msg.obj = String.valueOf(iPageNumber);
        QueuedMessage queuedMsg = new QueuedMessage();
        queuedMsg.message = msg;
        queuedMsg.handler = new WeakReference<MessageHandler>(this);
        ProcessMessageThread.getInstance().enqueue(queuedMsg);
    }

    /**
     * Clear all data cached in current data loader
     */
    public void clearData()
    {
        Logger.debug("CommonListDataLoader", "clear");
        // Runs before canNotifyListener is reset, so the listener hears of this only if the
        // previous load had not yet received data.
        notifyLoaderStart();
        if (null != sessionId)
        {
            // Finishing the session makes handleQueryResult ignore any response to it.
            SessionManager.getInstance().finishSession(sessionId);
            sessionId = null;
        }
        synchronized (removedPositions)
        {
            removedPositions.clear();
        }
        responseHeaders.clear();
        canNotifyListener = true;
        queryAllData = false;
        requestManager.cancel();

        // displayResults points at this same list, so it is emptied in place and then detached
        // below.
        synchronized (results)
        {
            results.clear();
        }
        displayResults = null;
        synchronized (requestingPages)
        {
            requestingPages.clear();
        }
        synchronized (loadedPages)
        {
            loadedPages.clear();
        }
        synchronized (viewHolders)
        {
            viewHolders.clear();
        }
    }

    /**
     * this function will be executed after data for the page is ready
     * 
     * @param iPage
     *            the loaded page
     */
    public void onPageLoaded(int iPage)
    {

    }

    /**
     * This function return the total item of loaded data item
     * @return total item number of loaded data item
     */
    public int getCount()
    {
        int iCount = 0;
        if (null != displayResults)
        {
            // Example: 45 slots with 2 hidden positions gives 43. Unloaded null slots count too,
            // so rows can be listed before their data arrives.
            iCount = displayResults.size() - removedPositions.size();
            Logger.debug("CommonListDataLoader", "getCount = " + iCount);
        }
        return iCount;
    }

    /**
     * This function will release data and resources for memory clean
     */
    public void release()
    {
        // The cache is left intact; only the request manager is released.
        notifyLoaderStart();
        requestManager.release();
    }

    /**
     * Extra fields passed to the request manager when the first page is requested
     * 
     * @return the extra fields
     */
    public List<String> getExtraFields()
    {
        // Read on every page-1 request and passed to the request manager as its result fields;
        // null by default.
        return null;
    }

    /**
     * Hook called when loading starts; does nothing by default
     */
    public void onLoadStart()
    {
    }

    /**
     * Notify the event listener that a request has been sent
     */
    private void notifyListener()
    {
        // Sends the loader itself with its tag. It is called after each successful send, but
        // canNotifyListener turns it off once data has arrived.
        if (listenerEnabled)
        {
            EventCallback evListener = null;
            if (null != listener)
            {
                evListener = listener.get();
            }
            if (null != evListener && canNotifyListener)
            {
                evListener.onEventWithData(loaderTag,this);
            }
        }
    }

    /**
     * Notify the event listener with the loader tag
     */
    private void notifyLoaderStart()
    {
        // Sends only the tag. clearData, handleQueryResult, release and onSessionTimeOut call it,
        // under the same gates as notifyListener.
        if (listenerEnabled)
        {
            EventCallback evListener = null;
            if (null != listener)
            {
                evListener = listener.get();
            }
            if (null != evListener && canNotifyListener)
            {
                evListener.onEvent(loaderTag);
            }
        }
    }

    private boolean removeRequestingPage(int iPageNum)
    {
        synchronized (requestingPages)
        {
            // Integer.valueOf makes List.remove(Object) remove by value; a plain int would pick
            // remove(int) and delete by index. The boolean tells handleQueryResult whether a
            // response is still wanted.
            return requestingPages.remove(Integer.valueOf(iPageNum));
        }
    }

    /**
     * Show the network error message for the error code
     */
    final void showNetworkError(int iErrorCode)
    {
        if (errorListenerEnabled)
        {
            DataListCallback errorListener = null;
            if (null != CommonListDataLoader.errorListener)
            {
                errorListener = CommonListDataLoader.errorListener.get();
            }
            // The callback's canLoadPage decides whether this error code is shown at all.
            if (null != errorListener && errorListener.canLoadPage(iErrorCode))
            {
                Logger.debug("CommonListDataLoader", " network error,show error msg, iErrorCode=" + iErrorCode);
                errorListener.onPageChanged(iErrorCode);
            }
        }
    }

    /**
     * This function used to check if network is avaiable
     */
    private int checkNetwork(int iCode)
    {
        if (!errorListenerEnabled)
        {
        }
        // The result depends only on the shared error callback. With none, or one whose hasData is
        // true, it returns gnSuccess; otherwise it returns an error code built from the request's
        // message code.
        DataListCallback errorListener = null;
        if (null != CommonListDataLoader.errorListener)
        {
            errorListener = CommonListDataLoader.errorListener.get();
        }
        int iRet = gnSuccess;
        if (null != errorListener && !errorListener.hasData())
        {
            iRet = ErrorCodes.makeErrorCode(iCode, CommonListDataLoader.iErrorCode_Infomation);
        }
        Logger.debug("CommonListDataLoader", " network avaiblable." + iRet);
        return iRet;
    }

    /**
     * This function used to handler the timeout message,and clean resource in the loader
     */
    @Override
    public boolean onSessionTimeOut(String strSessionCode)
    {
        boolean bRet = false;
        Logger.debug("CommonListDataLoader", "sessionid=" + strSessionCode);
        // Unknown sessions, such as one already finished by clearData, are ignored and false is
        // returned.
        if (!SessionManager.getInstance().hasSession(strSessionCode))
        {
            Logger.error("CommonListDataLoader", "check Invalid sessionid=" + strSessionCode);
        }
        else
        {
            notifyLoaderStart();
            SessionData sessionData = SessionManager.getInstance().getSessionData(strSessionCode);
            if (null == sessionData)
            {
                Logger.error("CommonListDataLoader", "session data is null,Invalid sessionid=" + strSessionCode);
            }
            else
            {
                // The payload is the Request that requestPage bound, so the timed-out page can be
                // recovered from it.
                Request request = (Request) sessionData.payload;
                if (null == request)
                {
                    Logger.error("CommonListDataLoader", "request is null.");
                }
                else
                {
                    // Taking the page off the queue makes a late response be rejected as stale and
                    // lets the page be requested again.
                    removeRequestingPage(request.getPageNum());
                    Message msg = handler.obtainMessage();
                    msg.what = CommonListDataLoader.iAction_TimeOut;
                    // The result carries the page in its flag and an error code that combines the
                    // request's message code with iError_TimeOut. It is delivered later through a
                    // DataRefreshTask posted to the handler.
                    PageRequest result = new PageRequest(CommonListDataLoader.iAction_TimeOut,
                            ErrorCodes.makeErrorCode(request.getMsgCode(), CommonListDataLoader.iError_TimeOut),
                            "time out");
                    result.setPageNo(CommonListDataLoader.iAction_TimeOut);
                    result.setTitle(strSessionCode);
                    result.setFlag(request.getPageNum());
                    handler.post(new DataRefreshTask(this, result));
                    bRet = true;
                }
            }
        }
        return bRet;
    }

    /**
     * Request the page given in the message
     * 
     * @param msg
     *            message holding the page number as string
     * @return the param to notify ui when the first page or query all data failed, otherwise null
     */
    private PageRequest getPageParam(Message msg)
    {
        PageRequest param = null;
        if (null == msg)
        {
            Logger.error("CommonListDataLoader", " msg is null");
        }
        else if (null == msg.obj)
        {
            Logger.error("CommonListDataLoader", " msg is null");
        }
        else
        {
            String strPageNumber = (String) msg.obj;
            Logger.debug("CommonListDataLoader", " strPageNumber = " + strPageNumber);
            if (StringUtils.isEmpty(strPageNumber))
            {
                Logger.error("CommonListDataLoader", " strItemPos is empty");
            }
            else
            {
                int iPageNumber = 0;
                try
                {
                    iPageNumber = Integer.valueOf(strPageNumber);
                }
                catch (Exception e)
                {
                    Logger.error("CommonListDataLoader",
                            " Integer.valueOf(strPageNumber) is exception,strPageNumber=" + strPageNumber);
                    return param;
                }

                // The page was read from the head of requestingPages in handleQueryResult and
                // stays there until its response removes it, so it is not marked again here.
                int iRet = requestPage(iPageNumber, 0);
                if (iRet != CommonListDataLoader.gnSuccess)
                {
                    removeRequestingPage(iPageNumber);
                    // Only a failed first page, or any failed page of an all-data load, is
                    // reported; other pages are dropped so a later scroll can ask again.
                    if (1 == iPageNumber || queryAllData)
                    {
                        Request request = null;
                        if (!requestManager.isRawMode())
                        {
                            // A request is built again only to read its message code for the
                            // result.
                            request = createRequest();
                        }
                        else
                        {
                            request = createPageRequest(iPageNumber);
                        }

                        if (null == request)
                        {
                            Logger.error("CommonListDataLoader", " request is null. ");
                            return param;
                        }
                        else
                        {
                            param = new PageRequest(request.getMsgCode(), iRet, "Failed to query all data!");
                            param.setTitle(sessionId);
                            return param;
                        }
                    }

                }
                Logger.debug("CommonListDataLoader", " iRet = " + iRet);
            }
        }
        return param;
    }

    /**
     * Create a session and send the request for the given page
     * 
     * @param iPageNumber
     *            the page number
     * @param iRecordNumPerPage
     *            records per page for the first page, 0 to keep the current page size
     * @return the error code:0--success;others--failed
     */
    private int requestPage(int iPageNumber, int iRecordNumPerPage)
    {
        Logger.debug("CommonListDataLoader", " iPageNumber=" + iPageNumber + ",iRecordNumPerPage=" + iRecordNumPerPage);
        // Each call opens a new session and overwrites sessionId, so clearData finishes only the
        // latest one.
        sessionId = SessionManager.getInstance().createSession(this);
        Logger.debug("CommonListDataLoader", "mstrSessionId=" + sessionId + " pageNo." + iPageNumber);

        Request request = null;
        if (!requestManager.isRawMode())
        {
            request = createRequest();
        }
        else
        {
            request = createPageRequest(iPageNumber);
        }

        int iRet = gnSuccess;
        if (null == request)
        {
            Logger.error("CommonListDataLoader", " getRequest() is null ");
            // A null request returns before any timeout starts. The page stays queued here;
            // queryPage and getPageParam take it off themselves on failure.
            iRet = ErrorCodes.makeErrorCode(0,
                    CommonListDataLoader.iErrorCode_InputNULL);
            return iRet;
        }

        request.setSessionId(sessionId);
        SessionData data = new SessionData();
        data.payload = request;
        // Binding the request as the payload lets onSessionTimeOut find the page that timed out.
        SessionManager.getInstance().bindSession(sessionId, this, data);

        // A non-success result from checkNetwork stops the send, and that code is returned.
        iRet = checkNetwork(request.getMsgCode());
        if (iRet != CommonListDataLoader.gnSuccess)
        {
            Logger.debug("CommonListDataLoader", "network not avaiable,iRet=" + iRet);
            return iRet;
        }
        Logger.debug("CommonListDataLoader", " network avaiblable,iRet=" + iRet);
        // Page 1 fixes pageSize for the whole load: an explicit count wins, then the request's own
        // count, otherwise the current value stays. Example: loadAllData passes 500, so pageSize
        // becomes 500.
        if (iPageNumber == 1)
        {

            if (iRecordNumPerPage > 0)
            {
                request.setRecordNumPerPage(iRecordNumPerPage);
                pageSize = iRecordNumPerPage;
            }
            else if (request.getRecordNumPerPage() > 0)
            {
                pageSize = request.getRecordNumPerPage();

            }
            Logger.debug("CommonListDataLoader", "m_iRecordNumPerPage:" + this.pageSize);

            List<String> extraFields = getExtraFields();
            requestManager.setResultFields(extraFields);

        }

        request.setPageNum(iPageNumber);
        // Every page is sent with the shared pageSize, so later pages match the page-1 split.
        request.setRecordNumPerPage(pageSize);

        // When the proxy does not page by itself, the paging values also go into the request
        // parameters under numPerPageKey and pageNoKey.
        if (!requestManager.isPagingHandled())
        {
            request.getRequestParamsMap().put(numPerPageKey, String.valueOf(pageSize));
            request.getRequestParamsMap().put(pageNoKey, String.valueOf(iPageNumber));
        }

        // A non-positive timeout on the request falls back to the session manager's default.
        if (request.getTimeoutInterval() <= 0)
        {
            SessionManager.getInstance().startSessionDefault(sessionId);
        }
        else
        {
            SessionManager.getInstance().startSession(sessionId, request.getTimeoutInterval());
        }

        // Later pages go through sendRequest with their page number; page 1 goes through query
        // with responseKeys.
        if (iPageNumber > 1)
        {
            requestManager.setPageNum(iPageNumber);
            iRet = requestManager.sendRequest(request, iPageNumber);
        }
        else
        {
            iRet = requestManager.query(request, responseKeys);
        }
        if (iRet != CommonListDataLoader.gnSuccess)
        {
            Logger.error("CommonListDataLoader", "Failed to query data with errorcode=" + iRet + ",iPageNumber="
                    + iPageNumber);
            removeRequestingPage(iPageNumber);
        }
        else
        {
            // Only a successful send notifies the event listener.
            notifyListener();
        }
        return iRet;
    }

    /**
     * Error category that checkNetwork combines with a message code.
     */
    public static final int iErrorCode_Infomation = 9;
    /**
     * Error category combined with the request's message code in timeout results.
     */
    public static final int iError_TimeOut = 3;
    /**
     * Action codes for ProcessMessageThread tasks and handler messages; processMsg dispatches on
     * Display, PrepareNextPage, PrepareDisplay and PrepareFirst.
     */
    public static final int iAction_Display = 4;
    public static final int iAction_PrepareNextPage = 5;
    public static final int iAction_PrepareDisplay = 2;
    public static final int iAction_PrepareFirst = 3;
    public static final int iAction_TimeOut = 7;

    /**
     * Results of parseResponse, which handleQueryResult switches on.
     */
    protected static final int iRet_Success = 0;
    protected static final int iRet_Return = 1;
    protected static final int iRet_Unexpected = 2;
    protected static final int iRet_Exception = 3;

    /**
     * Error category for a null request in requestPage.
     */
    protected static final int iErrorCode_InputNULL = 7;
    /**
     * Default response fields used when the constructor gets no field list.
     */
    protected static final String gstrReturnCode = "returncode";
    protected static final String gstrTip = "errormsg";
    /**
     * Result code for success, used for both server results and local return codes.
     */
    protected static final int gnSuccess = 0;
    /**
     * Result code that makes handleQueryResult cut the cache back and post a retry.
     */
    protected static final int  gnPageChanged = 50991021;
}
