package com.talletia.servicesdk.b.search;

import java.util.List;

/**
 * 通过接口实现异步结果的返回
 */
public interface KeywordsResultListener
{
    /**
     * 获取关键字的回调函数
     * 
     * @param returnCode
     *            错误代码
     * @param errorDesc
     *            错误描述
     * @param keywordsList
     *            存储获得的关键字列表
     */
    public void onResult(int returnCode, String errorDesc,
            List<String> keywordsList);
}
