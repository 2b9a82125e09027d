/*
 * Receives portal push messages: a notice as parameters, a single message, its detail, a summary
 * as plain strings, or a batch of messages.
 */
package com.talletia.servicesdk;

import com.talletia.iptvclient.android.androidsdk.operation.pairs.ParamHolder;
import com.talletia.servicesdk.program.ProgramDetail;
import com.talletia.servicesdk.program.ProgramInfo;

/**
 * Receiver of the portal's push messages.
 */
public interface PushMessageCallback {
    void onNotice(ParamHolder paramHolder);

    void onMessage(ProgramInfo programInfo);

    void onMessageDetail(ProgramDetail programDetail);

    void onSummary(String summaryType, String msgId, String msgUrl, String extra);

    void onMessageList(ProgramInfo[] programInfos);
}
