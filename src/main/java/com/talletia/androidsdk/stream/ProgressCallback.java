package com.talletia.androidsdk.stream;

/**
 * 流拷贝进度回调.
 */
public interface ProgressCallback {

    /**
     * 拷贝流时数据进度回调函数. 拷贝开始前以及每次从输入流写到输出流完成时,本函数会被调用
     *
     * @param total       已写入的数据总长度
     * @param totalLength 输入流可读取的总长度
     * @return true          继续读取
     * false         停止读取
     */
    boolean onProgress(int total, int totalLength);
}
