/*
 * Drives subscription authorization. Each instance creates a subscribe loader and a product check
 * loader, and both are handed this manager and their own copy of the same response field names.
 * loadWithCallback clears and reruns the subscribe loader and records the callback. The callback,
 * product and request fields have package access, so other classes in this package can read or set
 * them. A static helper separately sends a cancel-order transaction stamped with the current time.
 */
package com.talletia.servicesdk.auth;

import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.servicesdk.auth.info.PurchaseInfo;
import com.talletia.servicesdk.loader.CancelContinueOrderLoader;
import com.talletia.servicesdk.zip.ServiceSdkManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AuthManager
{
    AuthCallback2 callback;
    private SubscribeLoader cache;
    Product product;
    PurchaseInfo request;
    private ProductCheckLoader loader;
    
    public AuthManager() {
        this.cache = new SubscribeLoader(this, getResponseKeys());
        this.loader = new ProductCheckLoader(this, getResponseKeys());
    }
    
    public AuthManager(final PurchaseInfo request) {
        this.request = request;
        this.cache = new SubscribeLoader(this, getResponseKeys());
        this.loader = new ProductCheckLoader(this, getResponseKeys());
    }
    
    /**
     * Builds a new list on every call, so each loader gets its own copy. The 14 keys are the ones
     * both constructors pass to their loaders.
     */
    public static List<String> getResponseKeys() {
        final ArrayList<String> list = new ArrayList<String>();
        list.add("returncode");
        list.add("authorizationid");
        list.add("balance");
        list.add("endtime");
        list.add("errormsg");
        list.add("expiredtime");
        list.add("fee");
        list.add("productcode");
        list.add("purchasetype");
        list.add("spid");
        list.add("servicecode");
        list.add("starttime");
        list.add("transactionid");
        list.add("usertoken");
        return list;
    }
    
    public static void requestTransaction(final int serverType, final String productCode, final String serviceCode, final ErrorCallback errorCallback) {
        // Formats the current time in the default time zone as 14 digits, from the year down to
        // the second.
        final String format = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        final String configValue = ConfigManager.getConfigValue("TransactionSp");
        // The service URL depends on serverType, and the SP value comes from the "TransactionSp"
        // configuration entry.
        final CancelContinueOrderLoader cancelOrderLoader = new CancelOrderLoader(ServiceSdkManager.getInstance().getServiceUrl(serverType), configValue, productCode, serviceCode, format, errorCallback);
        cancelOrderLoader.setRawMode(true);
        cancelOrderLoader.load();
    }
    
    public void loadWithCallback(final AuthCallback2 callback) {
        // clear() is called before load(), so each call reruns the subscribe loader rather than
        // leaving it as it was.
        this.cache.clear();
        this.cache.load();
        this.callback = callback;
    }
}
