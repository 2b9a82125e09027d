package com.zenbevex.useetv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/** The web page that a screen shows, found in its view tree, with its load reported done as a WebView reports it. */
public final class WebPages {

    private WebPages() {
    }

    public static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The URL of the page under root, once its chrome client has heard progress 100 (Robolectric's WebView loads
     * nothing, so without it the app's 30 s load timer would raise its retry dialog in whatever test runs then).
     */
    public static String loaded(View root) {
        WebView web = find(root);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(web).getLastLoadedUrl();
    }
}
