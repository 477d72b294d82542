/*
 * Reads and writes the cookie string for one domain through the Android WebView CookieManager, and
 * flushes it to storage after each write. The manager is either looked up in the first constructor
 * or passed in through the second, and both paths then go through configure. When WebView classes
 * are missing, the first constructor reports the failure through Ninja.trackError and the manager
 * stays null. Each public operation then checks isCookieManagerAvailable and logs an error instead
 * of touching the manager. Before Lollipop, configure creates the CookieSyncManager that flush
 * later syncs through.
 */
package com.solrarel.clm.clm_android_ninja_base.cookies;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.solrarel.clm.clm_android_ninja_base.Ninja;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;

public class WebViewCookies {

    private CookieManager cookieManager = null;
    private String domain = null;

    /**
     * NoClassDefFoundError is an Error, not an Exception, so it needs its own catch. In both
     * failure cases configure still runs with a null manager, which leaves the object usable but
     * inert.
     */
    public WebViewCookies(Context context, String domain) {
        CookieManager cookieManager = null;
        try {
            cookieManager = CookieManager.getInstance();
        } catch (NoClassDefFoundError error) {
            Ninja.trackError(StringUtils.getErrorString(error),"WebViewCookies::constructor", "WEBVIEW_NOT_AVAILABLE_NO_CLASS_DEF", "HydraTracker");
        } catch (Exception e) {
            Ninja.trackError(StringUtils.getErrorString(e),"WebViewCookies::constructor", "WEBVIEW_NOT_AVAILABLE", "HydraTracker");
        }

        configure(context, domain, cookieManager);
    }

    public WebViewCookies(Context context, String domain, CookieManager cookieManager) {
        configure(context, domain, cookieManager);
    }

    private void configure(Context context, String domain, CookieManager cookieManager) {
        // CookieSyncManager.getInstance() in flush only works after createInstance, so this must
        // run before any flush on these older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context);
        }

        this.domain = domain;
        if (null != cookieManager) {
            this.cookieManager = cookieManager;
            this.cookieManager.setAcceptCookie(true);
        }
    }

    /**
     * Returns "" when no manager exists. Otherwise it returns whatever getCookie gives for the
     * domain, which can be null when nothing is stored.
     */
    public String getCrossSessionLong() {
        if (!isCookieManagerAvailable()) {
            Logger.e("CookieManager is not available on this device");
            return "";
        }
        String cookie = cookieManager.getCookie(domain);
        Logger.d("WebViewCookies", "Get cookie: " + cookie + " for domain: " + domain);
        return cookie;
    }

    public void setCrossSessionLong(String value) {
        if (!isCookieManagerAvailable()) {
            Logger.e("CookieManager is not available on this device");
            return;
        }
        Logger.d("WebViewCookies", "Setting cookie: " + value + " for domain: " + domain);
        // Flushing right after the write persists the value immediately rather than whenever
        // WebView next syncs.
        cookieManager.setCookie(domain, value);
        flush();
    }

    public void flush() {
        if (!isCookieManagerAvailable()) {
            Logger.e("CookieManager is not available on this device");
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }
    }

    public boolean isCookieManagerAvailable() {
        return cookieManager != null;
    }
}
