/*
 * Builds the periodic heartbeat request for the paired DLNA renderer and handles each reply.
 * getRequest reads the owner's paired DMR and, if one exists, builds message 8514 carrying its UDN
 * and instance 0. showView then checks the reply's result code, sending timeouts to the owner's
 * failure handler and resetting the retry count otherwise. All state is shared through the
 * SDKDLNAMgr owner: its paired DMR, its pair-only flag and its heartbeat and retry methods.
 */
package com.talletia.iptvclient.android.androidsdk;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.util.List;
import java.util.Map;

class HeartbeatRequestView extends CommonDataLoader {
    final SDKDLNAMgr owner;

    public HeartbeatRequestView(SDKDLNAMgr owner, List list, int type) {
        super(list, type);
        this.owner = owner;
    }

    @Override
    public Request getRequest() {
        DMR dmr = this.owner.mPairDMR;
        if (dmr == null) {
            Logger.warn(SDKDLNAMgr.LOG_TAG, "heartbeat - DMR is null. Stop heartbeat");
            // With no paired DMR there is nothing to address, so no request is built; the log
            // marks this as where the heartbeat stops.
            return null;
        } else {
            Logger.debug(SDKDLNAMgr.LOG_TAG, "heartbeat - MAC[" + dmr.getMacAddress() + "" + dmr.getUDN() + "]");
            Request request = new Request();
            request.setMsgCode(8514);
            Map<String, String> params = request.getRequestParamsMap();
            params.put("", dmr.getUDN());
            params.put("InstanceID", Integer.toString(0));
            return request;
        }
    }

    @Override
    public void resetView() {
    }

    @Override
    public void showView(Request request, Response response) {
        // Unless only pairing matters, the heartbeat is stopped on every reply, before its result
        // code is examined.
        if (!this.owner.mbCarePairOnly) {
            this.owner.stopDLNAHeartbeat();
        }

        Logger.debug(SDKDLNAMgr.LOG_TAG, "dlna heartbeat response! ");
        int resultCode = response.getResultCode();
        String errorMsg = response.getErrorMsg();
        // result code reported when the heartbeat timed out
        if (1700000003 == resultCode) {
            Logger.debug(SDKDLNAMgr.LOG_TAG, "get heartbeat timeout! " + errorMsg + "[" + resultCode + "]");
            this.owner.dealHeartbeatFailed();
        } else {
            Logger.debug(SDKDLNAMgr.LOG_TAG, "get heartbeat: " + errorMsg + "[" + resultCode + "]");
            // Any other result code, including non-timeout errors, counts as a live peer and
            // clears the retry count.
            this.owner.resetRetryCnt();
        }

    }
}
