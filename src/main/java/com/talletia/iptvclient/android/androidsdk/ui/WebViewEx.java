/*
 * A WebView for pages driven by keys. Every constructor stores the context and applies
 * initSettings, giving a black, unfocusable view without scrollbars. initSettings also clears
 * cache and history and enables JavaScript, DOM storage and a cache-first application cache.
 * onKeyDown goes back in history on Back when it can, turns digit, D-pad and Enter keys into
 * numeric codes delivered to the page's document.onkeypress, and leaves every other key to
 * WebView.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 进行Web应用的WebView封装
 */
public class WebViewEx extends WebView {
    private Context context = null;

    public WebViewEx(Context context) {
        super(context);
        this.context = context;
        initSettings();
    }

    public WebViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSettings();
    }

    public WebViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initSettings();
    }

    public WebViewEx(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
        this.context = context;
        initSettings();
    }

    
    
    /**
     * 初始化Webview的参数
     */
    @SuppressWarnings("deprecation")
    private void initSettings() {

        // 设置背景色
        setBackgroundColor(Color.BLACK);
        
        setFocusable(false);
        setFocusableInTouchMode(false);

        // 设置滚动条
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);

        // ///清理cache和历史记录
        clearCache(true);
        clearHistory();
        // ///WebSettings参数设置
        WebSettings ws = getSettings();
        // 启用JavaScript
        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName("utf-8");
        // 设置支持html5的离线cache,localstorage等
        // 设置自动下载图片
        ws.setLoadsImagesAutomatically(true);
        ws.setDomStorageEnabled(true);
        // The application cache enabled here is capped in the next line at 1024*1024*10 =
        // 10,485,760 bytes.
        ws.setAppCacheEnabled(true);
        
        // 最大容量
        ws.setAppCacheMaxSize(1024*1024*10);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even an expired one, and goes to the
        // network only on a miss.
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Starts true, so a key turned into a page event is reported as consumed.
        boolean ret = true;
        int  jsKeyCode = 0;

        switch (keyCode) {
        /**
         * 键盘事件的捕获
         * 系统捕获的键盘事件，注册到html，进行web端网页的事件响应处理
         */
        
        case KeyEvent.KEYCODE_BACK:
            // back键内部进行处理，如果支持前退，就进行页面退后操作
            if (canGoBack()) {
                goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }
            // Without history, jsKeyCode stays 0, so Back falls through to WebView's own handling
            // below.
            break;
        case KeyEvent.KEYCODE_0:
            // Digits map to their character codes: KEYCODE_0 gives 48, up to KEYCODE_9 giving 57.
            jsKeyCode = 48;
            break;

        case KeyEvent.KEYCODE_1:
            jsKeyCode = 49;
            break;
            
        case KeyEvent.KEYCODE_2:
            jsKeyCode = 50;
            break;
            
        case KeyEvent.KEYCODE_3:
            jsKeyCode = 51;
            break;
        case KeyEvent.KEYCODE_4:
            jsKeyCode = 52;
            break;
        case KeyEvent.KEYCODE_5:
            jsKeyCode = 53;
            break;
        case KeyEvent.KEYCODE_6:
            jsKeyCode = 54;
            break;
        case KeyEvent.KEYCODE_7:
            jsKeyCode = 55;
            break;
        case KeyEvent.KEYCODE_8:
            jsKeyCode = 56;
            break;
        case KeyEvent.KEYCODE_9:
            jsKeyCode = 57;
            break;
        // The arrows use the usual browser keyCode values: left 37, up 38, right 39, down 40.
        case KeyEvent.KEYCODE_DPAD_UP:
            jsKeyCode = 38;
            break;
        case KeyEvent.KEYCODE_DPAD_DOWN:
            jsKeyCode = 40;
            break;
        case KeyEvent.KEYCODE_DPAD_LEFT:
            jsKeyCode = 37;
            break;
        case KeyEvent.KEYCODE_DPAD_RIGHT:
            jsKeyCode = 39;
            break;
        case KeyEvent.KEYCODE_DPAD_CENTER:
        case KeyEvent.KEYCODE_ENTER:
            jsKeyCode = 41;
            break;
        default:
            break;
        }

        // For example, KEYCODE_5 yields 53, so the page's handler receives an object whose which
        // is 53, and WebView's default key handling is skipped.
        if (jsKeyCode > 0) {
            // webview中调用js，把按键事件交给页面的document.onkeypress处理
            this.loadUrl("javascript:evt=new Object();evt.which=" + jsKeyCode
                    + ";document.onkeypress(evt);");
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
            
        return  ret;
    }
    
}
