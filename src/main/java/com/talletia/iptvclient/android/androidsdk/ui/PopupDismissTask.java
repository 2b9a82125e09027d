/*
 * Runnable that dismisses the given BasePopupWindow when run, letting a dismissal be posted or
 * delayed instead of done inline.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

class PopupDismissTask implements Runnable {
    final BasePopupWindow popupWindow;

    PopupDismissTask(BasePopupWindow wd)
    {
        popupWindow = wd;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    
    @Override
    public void run()
    {
        popupWindow.dismiss();
    }
}
