/*
 * Holds the app's web-view setup as one service: a static IOAKWebConfigs with feature switches and
 * optional hooks, a static map of JavaScript interfaces, and per-instance Activity classes for the
 * login-verify, verification, bind-phone, customer-service and feedback pages. Each getter and
 * setter pair reads or overwrites one of these fields with no checks or copying. Because the
 * configs and the interface map are static, a value set through any instance is seen by every
 * instance and by code that reads the fields directly. The start and stop callbacks do nothing.
 */
package com.duowan.kiwi.oakweb;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.hybrid.activity.webview.bindphone.OakBindPhoneActivity;
import com.duowan.kiwi.hybrid.activity.webview.feedback.CustomerServiceActivity;
import com.duowan.kiwi.hybrid.activity.webview.feedback.OakFeedBackActivity;
import com.duowan.kiwi.hybrid.activity.webview.login.OakLoginVerifyWebActivity;
import com.duowan.kiwi.hybrid.activity.webview.verification.OakVerifyActivity;
import com.duowan.kiwi.oakweb.interfaces.IJsAlertFilter;
import com.duowan.kiwi.oakweb.interfaces.IOAKWebConfigs;
import com.duowan.kiwi.oakweb.interfaces.IWebDownloader;
import com.duowan.kiwi.oakweb.interfaces.IWebImgSaveHandler;
import com.duowan.kiwi.oakweb.interfaces.IWebUrlFiller;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.Map;
import java.util.Set;

@Service
public class OAKWebModule extends AbsXService implements IOAKWebModule {

    /**
     * Default configuration, used until setConfigs replaces it. Private mode, the safe-browsing
     * disable and the scroll fix return false, and every other flag returns true. Every map, set
     * and hook getter returns null.
     */
    public static IOAKWebConfigs sConfigs = new IOAKWebConfigs() {
        @Override
        public boolean isZoomEnabled() {
            return true;
        }

        @Override
        public boolean isFileAccessEnabled() {
            return true;
        }

        @Override
        public boolean isJavascriptEnabled() {
            return true;
        }

        @Override
        public boolean isCacheEnabled() {
            return true;
        }

        @Override
        public boolean isHardwareAccelerated() {
            return true;
        }

        @Override
        public boolean isCookieEnabled() {
            return true;
        }

        @Override
        public boolean isPrivateMode() {
            return false;
        }

        @Override
        public boolean disableSafeBrowsing() {
            return false;
        }

        @Override
        public boolean isLongClickEnabled() {
            return true;
        }

        @Override
        public boolean needFixScroll() {
            return false;
        }

        // Same as HYWebView's own defaults.
        @Override
        public boolean allowMixedContent() {
            return true;
        }

        @Override
        public boolean disableSavePassword() {
            return true;
        }

        // Receives the web view so that an implementation can build a map for each view; this
        // default builds none.
        @Override
        public Map<String, Object> createExtraInterfaces(KiwiWebView webView) {
            return null;
        }

        @Override
        public IWebImgSaveHandler getImgSaveHandler() {
            return null;
        }

        @Override
        public IWebUrlFiller getUrlFiller() {
            return null;
        }

        @Override
        public Set<String> getInternalHost() {
            return null;
        }

        @Override
        public IWebDownloader getDownloader() {
            return null;
        }

        @Override
        public IJsAlertFilter getJsAlertFilter() {
            return null;
        }
    };
    /**
     * Null until injectJavascriptInterfaces runs. The map is held by reference, so later changes
     * the caller makes to it show through getJavascriptInterfaces.
     */
    public static Map<String, Object> sJsInterfaces;

    /**
     * The app's Oak web pages for each purpose; a setter replaces one.
     */
    public Class<? extends Activity> mLoginVerifyClz = OakLoginVerifyWebActivity.class;
    public Class<? extends Activity> mVerificationClz = OakVerifyActivity.class;
    public Class<? extends Activity> mBindPhoneClz = OakBindPhoneActivity.class;
    public Class<? extends Activity> mCustomerServiceClz = CustomerServiceActivity.class;
    public Class<? extends Activity> mFeedbackClz = OakFeedBackActivity.class;


    @Override
    public IOAKWebConfigs getConfigs() {
        return sConfigs;
    }

    @Override
    public void setConfigs(@NonNull IOAKWebConfigs configs) {
        sConfigs = configs;
    }

    /**
     * Replaces the whole map rather than merging into it; passing null clears it.
     */
    public void injectJavascriptInterfaces(Map<String, Object> interfaces) {
        sJsInterfaces = interfaces;
    }

    /**
     * Returns null before any injection, or after null was injected.
     */
    @Nullable
    public Map<String, Object> getJavascriptInterfaces() {
        return sJsInterfaces;
    }

    @Override
    public Class<? extends Activity> getLoginVerifyClz() {
        return mLoginVerifyClz;
    }

    /**
     * Setters accept any Activity subclass, including null, and the next getter call returns the
     * new value.
     */
    @Override
    public void setLoginVerifyClz(Class<? extends Activity> loginVerifyClz) {
        mLoginVerifyClz = loginVerifyClz;
    }

    @Override
    public Class<? extends Activity> getVerificationClz() {
        return mVerificationClz;
    }

    @Override
    public void setVerificationClz(Class<? extends Activity> verificationClz) {
        mVerificationClz = verificationClz;
    }

    public Class<? extends Activity> getBindPhoneClz() {
        return mBindPhoneClz;
    }

    @Override
    public void setBindPhoneClz(Class<? extends Activity> bindPhoneClz) {
        mBindPhoneClz = bindPhoneClz;
    }

    @Override
    public Class<? extends Activity> getCustomerServiceClz() {
        return mCustomerServiceClz;
    }

    @Override
    public void setCustomerServiceClz(Class<? extends Activity> customerServiceClz) {
        mCustomerServiceClz = customerServiceClz;
    }

    @Override
    public Class<? extends Activity> getFeedbackClz() {
        return mFeedbackClz;
    }

    @Override
    public void setFeedbackClz(Class<? extends Activity> feedbackClz) {
        mFeedbackClz = feedbackClz;
    }

    /**
     * Lifecycle callbacks from AbsXService; nothing is set up or released here.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
