package com.talletia.iptvclient.android.androidsdk.operation.cloud.client.bean.response;

/**
 * the base response of cloudservice
 */
public class BaseResponse {
}
