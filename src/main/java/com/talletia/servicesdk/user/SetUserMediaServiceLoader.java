/*
 * Adapts MediaServiceSetLoader for UserOperations.setUserMediaService and reports the outcome
 * through a StringResultCallback, turning the integer result code into a string.
 */
package com.talletia.servicesdk.user;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.ErrorCodes;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.servicesdk.loader.MediaServiceSetLoader;

/**
 *  return the result of  MediaService
 *
 */
class SetUserMediaServiceLoader extends MediaServiceSetLoader {

    final UserOperations owner;

    final StringResultCallback callback;

    SetUserMediaServiceLoader(UserOperations owner, String mediaServices, StringResultCallback callback) {
        super(mediaServices);
        this.owner = owner;
        this.callback = callback;
    }
    
    @Override
    public void showView(Request request, Response response) {
        // Unlike the other user loaders, a null reply still reaches the callback, with an error
        // code that ErrorCodes builds from 176, 1400 and 4 and the message "get data failed", so
        // each call of showView answers the caller.
        if (response == null) {
            Logger.warn("UserOperations", "setUserMediaservice rsp is null");
            callback.onResult(String.valueOf(ErrorCodes.getErrorCode(176, 1400, 4)),
                    "get data failed");
            return;
        }
        callback.onResult(String.valueOf(response.getResultCode()), response.getErrorMsg());
    }

}
