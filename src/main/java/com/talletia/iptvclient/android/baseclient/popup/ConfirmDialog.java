/*
 * Wraps the SDK confirm dialog built from the shared hint layout and keeps a DialogActionListener
 * for confirm and cancel. The constructor creates the inner dialog and dismisses it at once.
 * showMessage and show then push the title, body and button labels into it through updateTexts,
 * and dismiss hides it again.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import com.talletia.iptvclient.android.R;
import android.content.Context;


/**
 * 确认弹框
 *
 */
public class ConfirmDialog
{
    private Context context = null;

    private com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog dialog = null;

    DialogActionListener callback = null;

    /**
     * 构造函数
     *
     */
    public ConfirmDialog(Context context, DialogActionListener callback)
    {
        this.context = context;
        this.callback = callback;

        dialog = new com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog(context,
                R.style.FullScreenDialog,
                R.layout.common_hint_dialog,
                R.id.common_confirm_dlg_llayout,
                R.id.common_hint_dlg_title,
                R.id.common_hint_dlg_content,
                R.id.common_hint_dlg_btn_ok,
                new DelegatingLayoutCallback(this));
        // Dismissed straight after creation, so the dialog starts hidden.
        dialog.dismiss();
    }

    /**
     * 取消弹窗
     *
     */
    public void dismiss()
    {
        if(dialog != null)
        {
            dialog.dismiss();
        }
    }

    /**
     * 显示确认框
     *
     */
    public void showMessage(String detailText)
    {
        String ok = context.getString(R.string.common_confirm);
        String cancel = context.getString(R.string.common_cancel);
        // The title is a single space, not empty, and the button labels come from the localized
        // confirm and cancel strings.
        show(" ", detailText, ok, cancel);
    }

    /**
     * 显示确认框
     *
     */
    public void show(String title, String detailText, String ok, String cancel)
    {
        if(dialog != null)
        {
            dialog.updateTexts(title, detailText, ok, cancel);
        }
    }
}
