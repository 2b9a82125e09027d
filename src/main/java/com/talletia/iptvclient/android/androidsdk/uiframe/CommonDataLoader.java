/*
 * Base loader that turns a subclass's Request into a query through a DispatcherProxy and hands the
 * outcome back to the subclass. load() clears previous state and opens a SessionManager session.
 * Depending on AndroidSdkManager.getMsgTransEnabled() and mbIsThreadDoQuery, it then runs
 * dealLoadDataTask inline, queues it on ProcessMessageThread (processMsg handles the item), or
 * queries the accessor directly. Responses arrive through ProcessRspMsg and are accepted only
 * while their tag is still a known session; accepted non-failures reach onUpdateRsp, and timeouts
 * arrive through onSessionTimeOut. Every loader shares static weak references to a NotifyCallback,
 * which shows and hides the waiting view, and a DataListListener, which gates requests on network
 * state; a static weak list of all loaders lets clearAllLoaderInstance clear them together.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.SessionData;
import com.talletia.iptvclient.android.androidsdk.log.SessionIdGenerator;
import com.talletia.iptvclient.android.androidsdk.log.SessionManager;
import com.talletia.iptvclient.android.androidsdk.log.SessionTimeoutListener;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <数据加载抽象类><br>
 * 用户加载数据及界面刷新相关操作，具体通信交由dataAccesser负责
 */
public abstract class CommonDataLoader implements SessionTimeoutListener, MessageHandler, Listener {
    private static final String LOG_TAG = "CommonDataLoader";
    /**
     * dataAccesser 数据访问类
     */
    private DispatcherProxy mDataAccesser = null;
    /**
     * m_instanceICommonDataLoader 数据界面更新类
     */
    private static WeakReference<NotifyCallback> m_instanceICommonDataLoader = null;
    /**
     * m_instanceICommonDataLoaderNetWorkCheck 网络状态检测类
     */
    private static WeakReference<DataListListener> m_instanceICommonDataLoaderNetWorkCheck = null;
    /**
     * m_strGUID 本实例唯一标识，用于界面等待
     */
    private String m_strGUID = SessionIdGenerator.generateSessionId();
    /**
     * mstrSessionId 本次查询请求的sessionid
     */
    private String mstrSessionId = null;

    /**
     * 响应结果关注字段列表
     */
    private List<String> mlistResultFields = new ArrayList<String>();

    /**
     * mbNeedDoNetWorkCheckFlag 是否需要进行网络状态检测 标志
     */
    private boolean mbNeedDoNetWorkCheckFlag = true;
    /**
     * mbIsDoUIInterfaceInstanceFlag 是否需要进行界面刷新 标志
     */
    private boolean mbIsDoUIInterfaceInstanceFlag = true;

    /**
     * mbIsThreadDoQuery false=在同一线程中进行查询，true=在子线程中进行查询
     */
    private static boolean mbIsThreadDoQuery = false;
    /**
     * mmapResponseHeadFieldValues http消息头中的关键字段hash表，键值为关键字段名称，在子类中进行设置
     */
    private Map<String, Object> mmapResponseHeadFieldValues = new HashMap<String, Object>();

    /**
     * <DataLoader实例管理列表>
     */
    private static List<WeakReference<CommonDataLoader>> mlistInstance = new ArrayList<WeakReference<CommonDataLoader>>();

    /**
     * <UI线程处理类，接收数据回调，进行数据处理>
     */
    Handler mhandlerShowDataInUIHandler = new CommonDataHandler(this, Looper.getMainLooper());

    /**
     * <添加实例>
     * 
     * @param loader
     *            待添加实例 void
     */
    public static void addInstance(CommonDataLoader loader) {
        // Every constructor registers through here. The list holds weak references, so being
        // listed does not keep a loader alive. Entries whose loader has been collected are pruned
        // later by releaseExpiredData or clearAllLoaderInstance, which lock the same list.
        synchronized (mlistInstance) {
            mlistInstance.add(new WeakReference<CommonDataLoader>(loader));
        }
    }

    /**
     * 子类中的构造函数，用于初始化变量
     * 
     * @param listResultFields
     *            需对外暴露的字段
     */
    public CommonDataLoader(List<String> listResultFields) {
        // Both constructors do the same work except for the timeout given to DispatcherProxy: copy
        // the result field names, build the accessor around the main-looper handler, register this
        // loader as its listener and add it to the instance list. A null list is logged and leaves
        // the field list empty rather than failing.
        super();
        Logger.debug(LOG_TAG, "CommonDataLoader=" + this + ",listResultFields=" + listResultFields);
        if (listResultFields != null) {
            mlistResultFields.clear();
            // The names are copied into this loader's own list, so later changes to the caller's
            // list do not change the fields passed to query().
            mlistResultFields.addAll(listResultFields);
        }
        else {
            Logger.error(LOG_TAG, "listResultFields is null!");
        }

        Logger.debug(LOG_TAG, "new DataAccesser with mhandlerShowDataInUIHandler=" + mhandlerShowDataInUIHandler);
        // mhandlerShowDataInUIHandler is a field initializer, which runs before this constructor
        // body, so it is already built here. The accessor receives this handler, which is bound to
        // the main looper.
        mDataAccesser = new DispatcherProxy(mhandlerShowDataInUIHandler);

        Logger.debug(LOG_TAG, "mDataAccesser=" + mDataAccesser + ", with mhandlerShowDataInUIHandler="
                + mhandlerShowDataInUIHandler);
        // This loader implements Listener and is registered with its own accessor.
        mDataAccesser.setListener(this);

        // Registration comes after the accessor is set, because clearAllLoaderInstance may call
        // clear() on any listed loader, and clear() calls mDataAccesser.cancelRequest().
        CommonDataLoader.addInstance(this);
    }

    /**
     * 子类中的构造函数，用于初始化变量
     * 
     * @param listResultFields
     *            需对外暴露的字段
     */
    public CommonDataLoader(List<String> listResultFields, int iTimeOut) {
        super();
        Logger.debug(LOG_TAG, "CommonDataLoader=" + this + ",listResultFields=" + listResultFields);
        if (listResultFields != null) {
            mlistResultFields.clear();
            mlistResultFields.addAll(listResultFields);
        }
        else {
            Logger.error(LOG_TAG, "listResultFields is null!");
        }

        Logger.debug(LOG_TAG, "new DataAccesser with mhandlerShowDataInUIHandler=" + mhandlerShowDataInUIHandler);
        // Same as the other constructor, except that iTimeOut is passed through to the accessor.
        mDataAccesser = new DispatcherProxy(mhandlerShowDataInUIHandler, iTimeOut);

        Logger.debug(LOG_TAG, "mDataAccesser=" + mDataAccesser + ", with mhandlerShowDataInUIHandler="
                + mhandlerShowDataInUIHandler);
        mDataAccesser.setListener(this);

        CommonDataLoader.addInstance(this);
    }

    /**
     * 当网络不通时提示用户，需判断返回码是否为网络不通，若是则提示用户
     * 
     * @param iReturnCode
     *            返回码
     */
    final void checkAndShowNetWorkErrorMsg(int iReturnCode) {
        // Used only on the direct path of load(), after checkNetWorkAvaiable has returned a
        // non-zero code. The error is shown through onItemSelected only when checks are enabled,
        // the shared DataListListener is still alive and its isItemValid accepts the code. An
        // unset or collected listener means nothing is shown.
        if (mbNeedDoNetWorkCheckFlag) {
            DataListListener instance1 = null;
            if (null != m_instanceICommonDataLoaderNetWorkCheck) {
                instance1 = m_instanceICommonDataLoaderNetWorkCheck.get();
            }
            if (instance1 != null) {
                if (instance1.isItemValid(iReturnCode)) {
                    Logger.debug(LOG_TAG, " network error,show error msg, iErrorCode=" + iReturnCode);
                    instance1.onItemSelected(iReturnCode);
                }
            }
        }
    }

    /**
     * 检查网络是否可用
     * 
     * @param iMsgCode
     *            消息码
     * @return 成功返回0 ，失败返回错误代码
     */
    private int checkNetWorkAvaiable(int iMsgCode) {
        // Returns 0, which lets both callers go on to query, when the check is off, when no
        // DataListListener is set or it has been collected, or when its isEmpty() is true. Only a
        // live listener whose isEmpty() is false yields the code built from the message code by
        // ErrorCodes.makeErrorCode.
        int iRet = 0;
        if (mbNeedDoNetWorkCheckFlag == false) {
            return iRet;
        }

        DataListListener instance = null;
        if (null != m_instanceICommonDataLoaderNetWorkCheck) {
            instance = m_instanceICommonDataLoaderNetWorkCheck.get();
        }

        if ((instance != null) && (instance.isEmpty() == false)) {
            iRet = ErrorCodes.makeErrorCode(iMsgCode, 9);
        }

        return iRet;

    }

    /**
     * <清除所有Loader实例>
     */
    public static void clearAllLoaderInstance() {
        Logger.info(LOG_TAG, "clear All Loader Instance");

        if (null != mlistInstance) {

            synchronized (mlistInstance) {
                Logger.info(LOG_TAG, "Instance size is " + mlistInstance.size());
                // The loop walks from the end, so remove(i) only shifts entries already visited.
                // Live loaders are cleared, which resets the view, finishes the session and
                // cancels the request; collected ones are dropped.
                for (int i = mlistInstance.size() - 1; i >= 0; i--) {
                    WeakReference<CommonDataLoader> weakRef = mlistInstance.get(i);
                    CommonDataLoader loader = null;
                    if (null != weakRef) {
                        loader = weakRef.get();
                    }

                    if (null != loader) {
                        // Each clear() runs while the list lock is held.
                        loader.clear();
                    }
                    else {
                        mlistInstance.remove(i);
                    }
                }
            }
        }
    }

    /**
     * 处理数据回应消息
     * 
     * @param msg
     *            消息
     * @return PageRequest 实例,处理失败返回null
     */
    @SuppressWarnings("unchecked")
    private Object dealDataResponseMsg(Message msg) {
        // Turns a response message into a PageRequest for the UI, or returns null when the message
        // is dropped. A message is dropped when it is null or when its obj is not a RequestKey.
        PageRequest updateUIParam = null;
        if (msg == null) {
            Logger.error(LOG_TAG, "msg is null!");
            return updateUIParam;
        }
        Logger.debug(LOG_TAG, "msg.what=" + msg.what);

        if (msg.obj instanceof RequestKey) {

        }
        else {
            Logger.error(LOG_TAG, "msg.obj not instanceof MessageData:" + msg.obj);
            return updateUIParam;
        }

        RequestKey msgData = (RequestKey) msg.obj;
        if (msgData == null) {
            Logger.error(LOG_TAG, "msgData is null!");
            return updateUIParam;
        }

        // A tag that SessionManager no longer knows is rejected. This is how replies to a request
        // whose session clear() has already finished, including through a new load(), are ignored.
        if (SessionManager.getInstance().hasSession(msgData.getTag()) == false) {
            Logger.error(LOG_TAG, " invalid SessionID=" + msgData.getTag());
            return updateUIParam;
        }
        Logger.debug(LOG_TAG, " SessionID=" + msgData.getTag());

        // 停止显示UI
        notifyLoadingDataStop();

        // The waiting view is hidden before this check, so even a reply without a Response removes
        // it. In that case the session is finished here and null is returned, so no UI update
        // follows.
        if (msgData.getTarget() == null) {
            SessionManager.getInstance().finishSession(msgData.getTag());

            Logger.error(LOG_TAG, "msgData.getResponse is null!");
            return updateUIParam;
        }

        // 获取响应消息头中的关键字段数据
        mmapResponseHeadFieldValues.clear();
        // Header values are replaced rather than merged, so getResponseHeads(), which returns this
        // same map, reflects only the latest response.
        mmapResponseHeadFieldValues.putAll(msgData.getTarget().getResponseHeadData());

        // 获取响应结果中的关键错误代码
        int iReturnCode = msgData.getTarget().getResultCode();

        Logger.debug(LOG_TAG, "iReturnCode=" + iReturnCode);

        // The PageRequest is built whether or not the request succeeded, so the caller gets the
        // code and error message either way. The title carries the session tag, and the attached
        // RequestKey lets dealUIUpdateWhenDataResponse pass its source and target to showView.
        updateUIParam = new PageRequest(msgData.getSource().getMsgCode(), msgData.getTarget().getResultCode(), msgData
                .getTarget().getErrorMsg());
        updateUIParam.setTitle(msgData.getTag());
        updateUIParam.setMessageData(msgData);

        // 检查是否请求成功
        if ((iReturnCode != 0)
                && ((msgData.getSource().getOtherSucessResultCodes() == null) || (msgData.getSource()
                        .getOtherSucessResultCodes().contains(iReturnCode) == false))// 部分非0返回码也视为成功
                && (mDataAccesser.isRawMode() == false)) {
            // 请求失败
            Logger.error(LOG_TAG, "Failed to query data by MsgCode=" + msgData.getSource().getMsgCode()
                    + " with iReturnCode=" + iReturnCode + ",ErrorMsg=" + msgData.getTarget().getErrorMsg());

        }
        else {
            // This branch runs on success or in raw mode. A result counts as failure only when it
            // is non-zero, not among the request's other success codes, and raw mode is off. For
            // example, code 12 with other success codes [12] is a success, while 12 with a null
            // list only logs and skips onUpdateRsp. In raw mode the failure test never holds, so
            // the parsing below decides the outcome.
            if (mDataAccesser.isRawMode() == true) {
                Logger.debug(LOG_TAG, "Work in raw mode.");
                if ((msgData.getTarget().getResponseDataList() != null)
                        && (msgData.getTarget().getResponseDataList().size() > 0)) {
                    // Only the first map of the response list is parsed. The base onParseResult
                    // returns null, which leads to the null branch below.
                    PagedResult pagedData = onParseResult(msgData.getTarget()
                            .getResponseDataList().get(0));
                    if (pagedData != null) {
                        // In this parse result getTotalCount() carries an error code, and 0 means
                        // success. The code and message are written back into the Response and
                        // also into the PageRequest's page-size and URL slots.
                        if (pagedData.getTotalCount() == 0) {
                            Logger.debug(LOG_TAG, "Result list size=" + pagedData.getItems().size());

                            // On success the parsed items replace the raw response list, so
                            // onUpdateRsp sees the parsed data.
                            msgData.getTarget().setResponseDataList(pagedData.getItems());
                            // 以下为返回错误代码
                            msgData.getTarget().setResultCode(pagedData.getTotalCount());
                            msgData.getTarget().setErrorMsg(pagedData.getMessage());
                            updateUIParam.setPageSize(pagedData.getTotalCount());// 返回错误代码
                            updateUIParam.setUrl(pagedData.getMessage());// 返回错误信息
                        }
                        else {
                            // 解析失败
                            Logger.debug(LOG_TAG, "Parse failed with errorcode=" + pagedData.getTotalCount());

                            msgData.getTarget().setResultCode(pagedData.getTotalCount());
                            msgData.getTarget().setErrorMsg(pagedData.getMessage());
                            // A failed parse may still return items; if it returns none, an empty
                            // list is installed, so the Response never keeps a null list here.
                            if (pagedData.getItems() != null) {
                                msgData.getTarget().setResponseDataList(pagedData.getItems());
                            }
                            else {
                                msgData.getTarget().setResponseDataList(new ArrayList<Object>());
                            }

                            updateUIParam.setPageSize(pagedData.getTotalCount());// 返回错误代码
                            updateUIParam.setUrl(pagedData.getMessage());// 返回错误信息
                        }
                    }
                    else {
                        Logger.error(LOG_TAG, "Parse result is null!");
                        // Without a parse result the list is emptied, and the PageRequest reports
                        // the Response's existing code and message.
                        msgData.getTarget().setResponseDataList(new ArrayList<Object>());
                        updateUIParam.setPageSize(msgData.getTarget().getResultCode());// 返回错误代码
                        updateUIParam.setUrl(msgData.getTarget().getErrorMsg());// 返回错误信息
                    }
                }
                else {
                    // A null or empty response list is replaced by an empty one; only the code is
                    // copied into the PageRequest here.
                    msgData.getTarget().setResponseDataList(new ArrayList<Object>());
                    updateUIParam.setPageSize(iReturnCode);// 返回错误代码
                    Logger.error(LOG_TAG, "msgData.getResponse.getResponseDataList is null!");
                }
            }

            // Called for every non-failure, including raw-mode parse failures, after the Response
            // has been rewritten above.
            onUpdateRsp(msgData.getTarget());
        }
        return updateUIParam;
    }

    /**
     * 用于处理更新线程中的获取数据请求信息
     * 
     * @return PageRequest 实例，处理失败，返回null<br>
     */
    private Object dealLoadDataTask() {
        // Runs the query for the current session on the calling thread: inline from load() or from
        // processMsg. It returns null once the query is dispatched, after showing the waiting
        // view; otherwise it returns a PageRequest describing the failure, which the caller sends
        // to the UI handler.
        PageRequest dispbuildParam = null;

        int iReturnCode = 0;

        // getRequest() is also called again below when the failure result is built; that second
        // call supplies the RequestKey source.
        Request request = getRequest();// 业务层获取请求参数进行构造
        if (request == null) {
            Logger.error(LOG_TAG, "request is null!");
            // A missing request becomes an error code from ErrorCodes.makeErrorCode, so it goes
            // through the same failure path as network and query errors.
            iReturnCode = ErrorCodes.makeErrorCode(0, 2);
        }
        else {
            Logger.debug(LOG_TAG, "request.getMsgCode() = " + request.getMsgCode());
            Logger.debug(LOG_TAG, "mstrSessionId = " + mstrSessionId);

            request.setSessionId(mstrSessionId);

            SessionData sessionData = new SessionData();
            sessionData.payload = request;// 请求数据
            // Binding the request as the session payload is what lets onSessionTimeOut get it back
            // when this session times out.
            SessionManager.getInstance().bindSession(mstrSessionId, this, sessionData);

            iReturnCode = checkNetWorkAvaiable(request.getMsgCode());
            if (iReturnCode != 0) {
                Logger.error(LOG_TAG, "network not avaiable,iReturnCode=" + iReturnCode);
            }
            else {
                Logger.debug(LOG_TAG, "network avaiable,iReturnCode=" + iReturnCode);

                // A timeout of zero or less starts the session with the manager's default timeout;
                // a positive value is passed as the session's timeout.
                if (request.getTimeoutInterval() <= 0) {
                    SessionManager.getInstance().startSessionDefault(mstrSessionId);
                }
                else {
                    SessionManager.getInstance().startSession(mstrSessionId, request.getTimeoutInterval());
                }

                // 设置需要获取的响应头字段
                mDataAccesser.setResponseHeadFieldList(getResponseHeadFieldList());
                // The header field list is handed to the accessor just before each query, so an
                // override of getResponseHeadFieldList is read on every load; the default null is
                // passed on unchanged.
                iReturnCode = mDataAccesser.query(request, mlistResultFields);

                if (iReturnCode != 0) {
                    Logger.error(LOG_TAG, "mDataAccesser.query error!iReturnCode=" + iReturnCode);
                }
            }
        }
        Logger.debug(LOG_TAG, "iReturnCode = " + iReturnCode);
        // 如果失败，通知界面去除请求等待界面
        if (iReturnCode != 0) {
            Logger.error(LOG_TAG, "Failed to load data with errorcode=" + iReturnCode);

            // The failure result uses msg code 5 with the error code, flag 1 and an empty name
            // list. Its RequestKey holds a Response with that code and the text "load data error".
            dispbuildParam = new PageRequest(5, iReturnCode, "");
            dispbuildParam.setFlag(1);
            dispbuildParam.setNames(new ArrayList<String>());
            RequestKey msgData = new RequestKey();

            msgData.setSource(getRequest());
            Response rsp = new Response();
            rsp.setResultCode(iReturnCode);
            rsp.setErrorMsg("load data error");
            msgData.setTarget(rsp);

            dispbuildParam.setMessageData(msgData);
            // The title is the session id, just as responses in dealDataResponseMsg use the
            // session tag as title.
            dispbuildParam.setTitle(mstrSessionId);
        }
        else {
            // The waiting view is shown only after the query has been accepted.
            notifyLoadingDataStart();
        }

        return dispbuildParam;
    }

    /**
     * 在收到数据回应时处理界面刷新
     * 
     * @param param
     *            更新消息
     */
    final void dealUIUpdateWhenDataResponse(PageRequest param) {
        // Passes the request and response carried by a PageRequest to showView; a null param, or
        // one without message data, is ignored.
        if (param == null) {
            Logger.error(LOG_TAG, "param is null.");
            return;
        }

        if (param.getMessageData() == null) {
            Logger.error(LOG_TAG, "param.getMessageData() is null.");
            return;
        }

        showView(param.getMessageData().getSource(), param.getMessageData().getTarget());
    }

    /**
     * 开始加载数据<br>
     * 通知界面产生等待窗口
     */
    private void notifyLoadingDataStart() {
        // Both notify methods do nothing when UI refresh is off or the shared NotifyCallback is
        // unset or collected. The start call passes this loader's GUID together with the loader
        // itself, and the stop call passes only the same GUID.
        if (mbIsDoUIInterfaceInstanceFlag == true) {
            NotifyCallback instance = null;
            if (m_instanceICommonDataLoader != null) {
                instance = m_instanceICommonDataLoader.get();
            }
            if (instance != null) {
                instance.onNotifyWithData(m_strGUID, this);
            }
            else {
                Logger.debug(LOG_TAG, "instanceICommonDataLoader is null!");
            }
        }
    }

    /**
     * 停止加载数据<br>
     * 通知界面去除等待窗口
     */
    private void notifyLoadingDataStop() {
        // Called from clear(), destroy(), each accepted response and each handled timeout, so it
        // can run more than once for a single load.
        if (mbIsDoUIInterfaceInstanceFlag == true) {
            NotifyCallback instance = null;
            if (m_instanceICommonDataLoader != null) {
                instance = m_instanceICommonDataLoader.get();
            }
            if (instance != null) {
                instance.onNotify(m_strGUID);
            }
            else {
                Logger.debug(LOG_TAG, "instanceICommonDataLoader == null");
            }
        }
    }

    /**
     * <清除过期实例>
     */
    public static void releaseExpiredData() {
        // Only prunes entries whose loader has been collected, walking backwards so that removals
        // skip no entry; live loaders are left untouched.
        if (null != mlistInstance) {
            synchronized (mlistInstance) {
                for (int i = mlistInstance.size() - 1; i >= 0; i--) {
                    WeakReference<CommonDataLoader> weakRef = mlistInstance.get(i);
                    CommonDataLoader loader = null;
                    if (null != weakRef) {
                        loader = weakRef.get();
                    }
                    if (null == loader) {
                        mlistInstance.remove(i);
                    }
                }
            }
        }
    }

    /**
     * 用于设置实现NotifyCallback接口的弱引用实例
     * 
     * @param dveiceListCtl
     */
    public static void setICommonDataLoaderInstance(NotifyCallback dveiceListCtl) {
        // The field is static, so one NotifyCallback serves every loader and setting it replaces
        // it for all of them. It is held weakly, so this field does not keep it alive.
        m_instanceICommonDataLoader = new WeakReference<NotifyCallback>(dveiceListCtl);
    }

    /**
     * 用于设置实现DataListListener接口的弱引用实例
     * 
     * @param dataListlistener
     */
    public static void setICommonDataLoaderNetWorkCheckInstance(DataListListener dataListlistener) {
        // Same as above for the network-check listener read by checkNetWorkAvaiable and
        // checkAndShowNetWorkErrorMsg.
        m_instanceICommonDataLoaderNetWorkCheck = new WeakReference<DataListListener>(dataListlistener);
    }

    /**
     * 启动更新线程的任务,本函数由UI线程调用
     */
    private void startThreadTask() {
        // Queues an item with code 5 on ProcessMessageThread. processMsg accepts only that code
        // and runs dealLoadDataTask for it.
        Message msg = new Message();
        msg.what = 5;

        msg.arg1 = 0;
        msg.obj = null;
        // 将任务加入更新线程得任务队列中
        QueuedMessage item = new QueuedMessage();
        item.message = msg;
        // The queued item holds this loader weakly, so a pending task does not keep it alive.
        item.handler = new WeakReference<MessageHandler>(this);
        ProcessMessageThread.getInstance().enqueue(item);
        Logger.debug(LOG_TAG, "add query task end.");
    }

    /**
     * <处理数据响应消息>
     * 
     */
    @Override
    public Object ProcessRspMsg(Message msg) {
        // Delegates to dealDataResponseMsg and returns its PageRequest, or null when the message
        // was dropped.
        Object updateUIParam = null;
        if (msg == null) {
            Logger.error(LOG_TAG, "msg is null!");
            return updateUIParam;
        }
        final int iMsgCode = msg.what;
        Logger.debug(LOG_TAG, "iMsgCode :" + iMsgCode);

        updateUIParam = dealDataResponseMsg(msg);
        if (updateUIParam != null) {
            Logger.debug(LOG_TAG, "updateUIParam is not null ,update ui");
        }
        else {
            Logger.debug(LOG_TAG, "updateUIParam is null");
        }

        return updateUIParam;

    }

    /**
     * clear ui and cancel request<br>
     * 清除界面并终止请求<br>
     * 
     */
    public void clear() {
        // resetView runs first. The session is then finished and its id cleared, so later replies
        // and timeouts for it fail the hasSession check. The pending request is cancelled, header
        // values are dropped and the waiting view is hidden.
        Logger.debug(LOG_TAG, "commondataloader do clear!");
        resetView();
        // 结束会话
        if (mstrSessionId != null) {
            SessionManager.getInstance().finishSession(mstrSessionId);
            mstrSessionId = null;
        }

        mDataAccesser.cancelRequest();
        mmapResponseHeadFieldValues.clear();
        notifyLoadingDataStop();
    }

    /**
     * 销毁实例
     */
    public void destroy() {
        // Hides the waiting view and destroys the accessor; unlike clear(), it does not reset the
        // view or finish the session.
        Logger.debug(LOG_TAG, "commondataloader do destroy!");
        notifyLoadingDataStop();
        mDataAccesser.destroy();
    }

    /**
     * getIsDoUIInterfaceInstanceFlag 获取当前界面是否进行刷新标志<br>
     * 
     * @return boolean
     */
    public boolean getIsDoUIInterfaceInstanceFlag() {
        return mbIsDoUIInterfaceInstanceFlag;
    }

    /**
     * <获取空值标识名>
     * 
     * @return String
     */
    public String getNotNullMarkKeyWord() {
        // Read from the accessor; this class keeps no copy of it.
        return mDataAccesser.getNotNullMarkKeyWord();
    }

    /**
     * <获取请求参数实例>
     * 
     * @return Request 实例
     */
    public abstract Request getRequest();

    /**
     * getResponseHeadFieldList 获取需要读取的响应消息头字段,默认不获取<br>
     * 
     * @return List<String>
     */
    public List<String> getResponseHeadFieldList() {
        // Default null. Subclasses may override it to name response header fields, which
        // dealLoadDataTask passes to the accessor before each query.
        return null;
    }

    /**
     * <获取响应关键字段列表>
     * 
     * @return Map<String, Object> 键值对
     */
    public Map<String, Object> getResponseHeads() {
        // Returns the live map, not a copy; clear() empties it and each accepted response replaces
        // its contents.
        return mmapResponseHeadFieldValues;
    }

    /**
     * <开始加载数据>
     * 
     * @return int 成功返回0，失败返回错误码
     */
    public int load() {
        // Returns 0 when the query was dispatched or queued, -1 when getRequest() gives null, and
        // otherwise an error code from the direct path. On the message-transfer path failures are
        // not returned; they are sent as a PageRequest to the UI handler.
        Logger.debug(LOG_TAG, "commondataloader begin load data!");
        // clear() finishes any previous session and sets mstrSessionId to null, so each load opens
        // a new session.
        clear();
        int iRet = 0;

        // 注册监听
        if (mstrSessionId == null) {
            Request request = getRequest();
            if (request == null) {
                Logger.error(LOG_TAG, "request is null!");
                return -1;
            }

            // The request's extra success codes are handed to the accessor on every load.
            List<Integer> listOtherSuccessCodes = request.getOtherSucessResultCodes();
            if ((null != listOtherSuccessCodes) && (listOtherSuccessCodes.isEmpty() == false)) {
                Iterator<Integer> iteratorIteratorCodes = listOtherSuccessCodes.iterator();
                while (iteratorIteratorCodes.hasNext()) {
                    mDataAccesser.addOtherSuccessResultCode(iteratorIteratorCodes.next());
                }
            }
            
            
            Logger.debug(LOG_TAG, "request.getMsgCode() = " + request.getMsgCode());
            Logger.debug(LOG_TAG, "mstrSessionId = " + mstrSessionId);

            // sessionData is used only with a positive timeout. Otherwise createSession is called
            // without data, and the request is attached later only by bindSession in
            // dealLoadDataTask.
            SessionData sessionData = new SessionData();
            sessionData.payload = request;// 请求数据

            if (request.getTimeoutInterval() <= 0) {
                mstrSessionId = SessionManager.getInstance().createSession(this);
            }
            else {
                mstrSessionId = SessionManager.getInstance().createSessionWithData(this, sessionData,
                        request.getTimeoutInterval());
            }
        }

        Logger.debug(LOG_TAG, "mstrSessionId=" + mstrSessionId);

        // With message transfer enabled the query goes through dealLoadDataTask, either queued via
        // startThreadTask or run now. Otherwise it is issued directly below, without bindSession
        // or startSession.
        if (AndroidSdkManager.getMsgTransEnabled()) {
            Logger.debug(LOG_TAG, "mbIsThreadDoQuery=" + mbIsThreadDoQuery);
            if (mbIsThreadDoQuery) {
                // 使用外挂的线程进行数据查询
                startThreadTask();
            }
            else {
                // 在当前线程进行数据查询
                PageRequest dispbuildParam = (PageRequest) dealLoadDataTask();
                if (dispbuildParam != null) {
                    // A failure result is sent to the main-looper handler with what and page
                    // number both 5, the same way processMsg reports one.
                    Message resultMsg = mhandlerShowDataInUIHandler.obtainMessage();
                    resultMsg.what = 5;

                    dispbuildParam.setPageNo(5);
                    resultMsg.obj = dispbuildParam;
                    resultMsg.sendToTarget();
                }
            }
        }
        else {
            // 构造请求信息
            Request request = getRequest();
            if (request == null) {
                Logger.error(LOG_TAG, "request is null!");
                return -1;
            }

            // The session id created above is set on the request before the network check and the
            // query.
            request.setSessionId(mstrSessionId);

            // 检测网络是否存在
            iRet = checkNetWorkAvaiable(request.getMsgCode());
            // On a network error the listener is asked to show it, and the code is returned
            // without querying or showing the waiting view.
            if (iRet != 0) {
                // 网络不存在时，显示网络错误
                Logger.error(LOG_TAG, "network not avaiable,iRet=" + iRet);
                checkAndShowNetWorkErrorMsg(iRet);
                return iRet;
            }

            Logger.debug(LOG_TAG, "network avaiable,iReturnCode=" + iRet);

            // 进行数据请求
            iRet = mDataAccesser.query(request, mlistResultFields);
            // A query error is returned directly; no waiting view is shown and nothing is sent to
            // the UI handler.
            if (iRet != 0) {
                return iRet;
            }

            // 进行界面等待显示
            notifyLoadingDataStart();
        }

        return iRet;
    }

    /**
     * onParseResult 原始数据模式下按自定义格式解析响应数据，默认返回null<br>
     * 需返回错误代码，0表示解析成功<br>
     * 
     * @param responseData
     *            响应数据
     * @return PagedResult 解析结果
     */
    public PagedResult onParseResult(Map<String, Object> responseData) {
        // Default null, so a raw-mode reply with a non-empty response list takes the "Parse result
        // is null" branch in dealDataResponseMsg unless a subclass overrides this, and an empty
        // list is delivered.
        return null;
    }

    /**
     * <会话超时处理>
     * 
     */
    @Override
    public boolean onSessionTimeOut(String sessionId) {
        // Returns false when the session is unknown to SessionManager (for instance after clear()
        // finished it), when it has no data, or when the data holds no request. Otherwise it posts
        // the timeout result and returns true.
        Logger.debug(LOG_TAG, "sessionid=" + sessionId);

        boolean bHandled = false;

        // sessionid存在时表明需要进行处理，不存在时表明该请求已处理，不需理会
        if (SessionManager.getInstance().hasSession(sessionId) == false) {
            Logger.error(LOG_TAG, "check Invalid sessionid=" + sessionId);
            return bHandled;
        }

        // 停止显示UI
        notifyLoadingDataStop();

        // The waiting view is already hidden once the session is known, even if a check below then
        // returns false.
        SessionData sessionData = SessionManager.getInstance().getSessionData(sessionId);
        if (sessionData == null) {
            Logger.error(LOG_TAG, "session data is null,Invalid sessionid=" + sessionId);
            return bHandled;
        }

        Request request = (Request) sessionData.payload;
        if (request == null) {
            Logger.error(LOG_TAG, "request is null.");
            return bHandled;
        }

        Message msg = mhandlerShowDataInUIHandler.obtainMessage();
        msg.what = 7;
        PageRequest dispbuildParam = new PageRequest(7, ErrorCodes.makeErrorCode(request.getMsgCode(),
                3), "time out");
        dispbuildParam.setPageNo(7);
        dispbuildParam.setTitle(sessionId);

        Response response = new Response();
        // The timeout Response carries an error code built by ErrorCodes.makeErrorCode from the
        // request's message code, together with the text "time out".
        response.setResultCode(ErrorCodes.makeErrorCode(request.getMsgCode(), 3));
        response.setErrorMsg("time out");

        // The handler is bound to the main looper, so the posted ShowViewTask, which carries the
        // stored request and the timeout Response, runs on that looper.
        mhandlerShowDataInUIHandler.post(new ShowViewTask(this, request, response));
        bHandled = true;

        return bHandled;
    }

    /**
     * onUpdateRsp 子类通过实现此接口，实现相关数据的处理<br>
     * 主要目的是方便调用处理返回的数据
     */
    public void onUpdateRsp(Response rsp) {

    }

    /**
     * <处理更新线程消息队列中的消息>
     * 
     */
    @Override
    public void processMsg(Message msg) {
        // Only code 5 runs dealLoadDataTask; other codes are logged. A non-null failure result is
        // forwarded to the main-looper handler with what and page number 5, while null means the
        // query was dispatched.
        if (msg == null) {
            Logger.error(LOG_TAG, "msg is null!");
            return;
        }
        final int iMsgCode = msg.what;
        Logger.debug(LOG_TAG, "iMsgCode :" + iMsgCode);

        PageRequest dispbuildParam = null;

        if (iMsgCode == 5) {
            dispbuildParam = (PageRequest) dealLoadDataTask();
        }
        else {
            Logger.error(LOG_TAG, "invalid msg,iMsgCode = " + iMsgCode);
        }

        if (dispbuildParam != null) {
            Logger.debug(LOG_TAG, "updateUIParam is not null ,update ui");
            Message resultMsg = mhandlerShowDataInUIHandler.obtainMessage();
            resultMsg.what = 5;

            dispbuildParam.setPageNo(5);
            resultMsg.obj = dispbuildParam;
            resultMsg.sendToTarget();
        }
        else {
            Logger.debug(LOG_TAG, "updateUIParam is null");
        }
    }

    /**
     * 重置视图数据<br>
     * 
     */
    public abstract void resetView();

    /**
     * <关键字段名称>
     * 
     * @param strErrorCodeKey
     *            strErrorCodeKey
     * @return void
     */
    public void setErrorCodeKey(String strErrorCodeKey) {
        // This setter and setErrorCodeOK pass straight to the accessor; this class never reads the
        // values itself.
        Logger.debug(LOG_TAG, "strErrorCodeKey=" + strErrorCodeKey);

        mDataAccesser.setErrorCodeKey(strErrorCodeKey);
    }

    /**
     * <正常错误代码>
     * 
     * @param iErrorCodeOK
     *            缺省请求成功代码
     * @return void
     */
    public void setErrorCodeOK(int iErrorCodeOK) {
        mDataAccesser.setErrorCodeOK(iErrorCodeOK);
    }

    /**
     * 设置当前界面是否进行刷新标志<br>
     * 
     * @param bIsDoUIInterfaceInstanceFlag
     *            yes=需进行刷新，false=无刷新
     * @return void
     */
    public void setIsDoUIInterfaceInstanceFlag(boolean bIsDoUIInterfaceInstanceFlag) {
        // Read by notifyLoadingDataStart and notifyLoadingDataStop; when false, neither one calls
        // the NotifyCallback.
        mbIsDoUIInterfaceInstanceFlag = bIsDoUIInterfaceInstanceFlag;
    }

    /**
     * setNeedDoNetWorkCheckFlag 设置数据请求是否需要进行网络状态检测,默认true
     * 
     * @param bNeedDoNetWorkCheckFlag
     *            yes=需检测，false=无检测
     */
    public void setNeedDoNetWorkCheckFlag(boolean bNeedDoNetWorkCheckFlag) {

        // When false, checkNetWorkAvaiable returns 0 and checkAndShowNetWorkErrorMsg does nothing,
        // so network state no longer blocks a query.
        mbNeedDoNetWorkCheckFlag = bNeedDoNetWorkCheckFlag;
    }

    /**
     * <空值标识名>
     * 
     * @param strNotNullMarkKeyWord
     *            空值名称
     * @return void
     */
    public void setNotNullMarkKeyWord(String strNotNullMarkKeyWord) {
        // Stored in the accessor; getNotNullMarkKeyWord reads it back from there.
        mDataAccesser.setNotNullMarkKeyWord(strNotNullMarkKeyWord);

    }

    /**
     * <原始数据模式>
     * 
     * @param bIsRawMode
     *            yes=原始模式 false=普通模式
     * @return void
     */
    public void setRawMode(boolean bIsRawMode) {

        Logger.info(LOG_TAG, "bIsRawMode=" + bIsRawMode);
        // dealDataResponseMsg reads this back through mDataAccesser.isRawMode(). In raw mode it
        // skips the failure test and sends the first response map through onParseResult.
        mDataAccesser.setRawMode(bIsRawMode);
    }

    /**
     * showView 显示相关视图数据
     * 
     * @param req
     *            请求数据
     * @param data
     *            返回数据
     */
    public abstract void showView(Request req, Response data);
}
