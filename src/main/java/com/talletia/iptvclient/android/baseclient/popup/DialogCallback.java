package com.talletia.iptvclient.android.baseclient.popup;

/**
 * 对话框回调接口.
 */
public interface DialogCallback {
  /**
   * 取消回调接口.
   */
  void onCancel();

  /**
   * 确定回调接口.
   */
  void onConfirm();

  /**
   * 关闭回调接口.
   */
  void onClose();
}
