/*
 * Asks the auth service whether content may be played and, when a purchase is needed, opens an
 * order popup. Each authWith method stores the type, content id and access token, builds a
 * ProductInfo into authRequest and calls doAuth, which shows a non-cancelable progress dialog and
 * runs a ProductInfoQuery with this object as callback. The reply arrives in onResult when access
 * is granted, onError on failure, or onSuccess with products to buy. Popup payments go to
 * PayResultHandler, which shows the outcome in messageDialog and can retry authRequest through
 * doAuthWithCallback; setTokenView must be called first or no popup appears.
 */
package com.talletia.iptvclient.android.baseclient.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.datetime.SystemUtil;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.model.OrderInfo;
import com.talletia.iptvclient.android.baseclient.model.ProgramInfo;
import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;
import com.talletia.iptvclient.android.baseclient.popup.ConfirmDialog;
import com.talletia.iptvclient.android.baseclient.popup.VideoOrderPopup;
import com.talletia.servicesdk.auth.AuthCallback;
import com.talletia.servicesdk.auth.AuthResult;
import com.talletia.servicesdk.auth.Product;
import com.talletia.servicesdk.auth.ProductInfoQuery;
import com.talletia.servicesdk.auth.info.ProductInfo;
import com.talletia.servicesdk.types.DefinitionType;
import com.talletia.servicesdk.vod.ServiceInfo;

import java.util.List;

public class PurchaseAuthenticator implements AuthCallback {

    private static final String TAG = PurchaseAuthenticator.class.getSimpleName();
    /**
     * Package-private, like tokenView, authRequest, resultListener, payResultCode,
     * payResultMessage, progressDialog and messageDialog, so the helper classes in this package
     * that hold this instance can read and change them.
     */
    Activity activity;
    PayResultCallback payListener;
    private String contentType;
    private String sourceTag;
    private String authType;
    private String contentId;
    private String accessToken;
    private String failMessage;
    View tokenView;
    /**
     * RetryCallback resends this after a payment timeout, so any later authWith call replaces what
     * a retry sends.
     */
    ProductInfo authRequest;
    ResultListener resultListener;
    private PayResultCallback statusListener;
    /**
     * Written by PayResultHandler on each payment result and replayed by PurchaseCallback; before
     * any payment they hold 0 and null.
     */
    int payResultCode;
    String payResultMessage;
    ProgressDialog progressDialog;
    ConfirmDialog messageDialog;

    public PurchaseAuthenticator(Activity activity, String contentType, String sourceTag, PayResultCallback payResultListener, ResultListener resultListener) {
        this.activity = activity;
        this.payListener = payResultListener;
        this.contentType = contentType;
        this.sourceTag = sourceTag;
        this.resultListener = resultListener;
        // Prefix of the onError toast, which appends the error code directly after it.
        this.failMessage = this.activity.getResources().getString(R.string.auth_fail);
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setMessage(this.activity.getString(R.string.play_activity_play_load_data));
        // With both cancel options off the dialog stays up until code dismisses it, as each
        // AuthCallback method here does first.
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setCancelable(false);
        // One dialog and one PayResultHandler serve every payment of this instance; the handler is
        // passed to each order popup as its payment callback.
        this.messageDialog = new ConfirmDialog(this.activity, new PurchaseCallback(this));
        this.statusListener = new PayResultHandler(this);
    }

    /**
     * 为需要鉴权的产品,设置参考view,用于设置 PopupWindow 显示的位置
     *
     * @param tokenView .
     */
    public void setTokenView(View tokenView) {
        this.tokenView = tokenView;
    }

    /**
     * 对节目进行鉴权
     */
    public void authWithProgram(ProgramInfo requestInfo) {
        // Type "2" is fixed here. The ProgramInfo's getLanguage value, which setColumnCode also
        // writes, becomes contentId and the request's second argument, and getUserId, the field
        // setId writes, becomes the access token and third argument.
        this.authType = "2";
        this.contentId = requestInfo.getLanguage();
        this.accessToken = requestInfo.getUserId();
        this.authRequest = new ProductInfo(String.valueOf(DefinitionType.TYPE_DEFINITION_DEFAULT.getValue()), requestInfo.getLanguage(), this.accessToken, this.authType);
        doAuth(this.authRequest);
    }

    /**
     * 对订单进行鉴权
     */
    public void authWithOrder(OrderInfo requestInfo) {
        // The auth type comes from getSeriesName, the column from getPrice and the programme from
        // getAssetId. See OrderInfo for the fields behind them.
        this.authType = requestInfo.getSeriesName();
        this.contentId = requestInfo.getPrice();
        this.accessToken = requestInfo.getAssetId();
        // Unlike the other authWith methods, the request's second argument is the asset id and its
        // third the price value, while contentId keeps the price value and accessToken the asset
        // id for the purchase popup.
        this.authRequest = new ProductInfo(String.valueOf(DefinitionType.TYPE_DEFINITION_DEFAULT.getValue()), this.accessToken, requestInfo.getPrice(), this.authType);
        doAuth(this.authRequest);
    }


    /**
     * Copies the service's content id, access token and auth type into the stored fields and into
     * the request in that same order.
     */
    public void authWithService(ServiceInfo requestInfo) {
        this.authType = requestInfo.getAuthType();
        this.contentId = requestInfo.getContentId();
        this.accessToken = requestInfo.getAccessToken();
        this.authRequest = new ProductInfo(String.valueOf(DefinitionType.TYPE_DEFINITION_DEFAULT.getValue()), requestInfo.getContentId(), this.accessToken, this.authType);
        doAuth(this.authRequest);
    }

    /**
     * 对订单,节目,产品进行鉴权
     *
     * @param request .
     */
    private void doAuth(ProductInfo request) {
        // Offline, no query runs and the progress dialog is never shown: payListener gets 1, a
        // network toast appears, and no AuthCallback method follows.
        if (SystemUtil.isNetworkConnected(activity)) {
            progressDialog.show();
            new ProductInfoQuery(request).loadProducts(this);
        } else {
            if (payListener != null) {
                payListener.onPayResult(1, "");
            }
            ToastNotifier.getInstance().showMessage(R.string.net_disable);
        }
    }

    /**
     * Same as doAuth, but the reply goes to a PayResultListener built on this instance instead of
     * to this class's AuthCallback methods; RetryCallback calls it with authRequest after a
     * payment timeout.
     */
    final void doAuthWithCallback(ProductInfo request) {
        if (SystemUtil.isNetworkConnected(activity)) {
            progressDialog.show();
            new ProductInfoQuery(request).loadProducts(new PayResultListener(this));
        } else {
            if (payListener != null) {
                payListener.onPayResult(1, "");
            }
            ToastNotifier.getInstance().showMessage(R.string.net_disable);
        }
    }

    @Override
    public void onResult(AuthResult result) {
        // 鉴权成功
        Logger.debug(TAG, "auth success");
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // 0 is what this class reports for access granted; each failure it reports itself uses 1.
        if (payListener != null) {
            payListener.onPayResult(0, "");
        }
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        // 鉴权失败
        Logger.debug(TAG, "auth fail without product" + errorCode);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (payListener != null) {
            payListener.onPayResult(1, "");
        }
        // For example an error code "E01" shows the auth_fail string followed directly by E01.
        ToastNotifier.getInstance().showMessage(failMessage + errorCode);
    }

    /**
     * The arguments shift places: the accessToken argument becomes contentId and the request's
     * second argument, phoneNumber becomes the stored access token and third argument, and token
     * becomes the auth type.
     */
    public void authWithTokens(String accessToken, String phoneNumber, String token) {
        this.authType = token;
        this.contentId = accessToken;
        this.accessToken = phoneNumber;
        this.authRequest = new ProductInfo(String.valueOf(DefinitionType.TYPE_DEFINITION_DEFAULT.getValue()), accessToken, this.accessToken, this.authType);
        doAuth(this.authRequest);
    }

    @Override
    public void onSuccess(String errorCode, String errorMessage, List<Product> productList) {
        // 鉴权失败，需要购买
        Logger.debug(TAG, "auth fail with product");
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Without an anchor view or a live activity the popup can't be shown, so the need to buy
        // is reported to payListener as 1 instead.
        if (this.tokenView == null || this.activity == null || this.activity.isFinishing()) {
            Logger.debug(TAG, "auth fail with product tokenView or activity is null");
            if (payListener != null) {
                payListener.onPayResult(1, "");
            }
            return;
        }
        // A null or empty product list ends here with the progress dialog gone but no call to
        // payListener or resultListener.
        if (productList != null && productList.size() > 0) {
            // The popup gets statusListener for payment results, the contentType and sourceTag
            // from the constructor, and the identifiers stored by the last authWith call.
            VideoOrderPopup popup = new VideoOrderPopup(activity, productList, contentType, statusListener, authType, sourceTag, contentId, accessToken);
            popup.show(tokenView);
            // resultListener hears true once the popup is up; the DismissCallback set next sends
            // false when it closes.
            if (resultListener != null) {
                resultListener.onResult(true);
            }
            popup.setOnDismissListener(new DismissCallback(this));
        }
    }


}
