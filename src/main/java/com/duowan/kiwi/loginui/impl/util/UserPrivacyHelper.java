/*
 * Tracks whether the user has accepted the login privacy policy, stored as an int under
 * "login_policy_status" in Config. initPolicyStatus seeds the value once and, while it is 0,
 * listens for the login state so that the first LoggedIn marks the policy accepted. showAlert
 * builds a PrivacyWindow with a PitayaPrivacyButtonContainer and an HTML message, then replaces
 * the message's two links with LicenseSpans that open the license pages. It reports page-view and
 * click events tagged with the caller's reportEvent and forwards the button choice to the
 * callback.
 */
package com.duowan.kiwi.loginui.impl.util;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.ui.widget.PrivacyWindow;
import com.dallevex.mtp.utils.Config;

import java.lang.ref.SoftReference;

import org.jetbrains.annotations.Nullable;

import app.core.AppUtils3;
import app.core.ArrayUtils2;
import app.core.ServiceCenter2;

public class UserPrivacyHelper {

    public interface UserPrivacyDialogCallBack {
        void setAcceptUserSecret(boolean isAccept);   //interface used to set value whether the user accept or not.
        void onButtonClick(boolean isAccept);   //call back when one button one click.
    }

    /**
     * A clickable range in the message. A click opens a license page through RouterHelper with
     * this span's title and url and reports a click event carrying reportEvent.
     */
    public static class LicenseSpan extends ClickableSpan {
        public String reportEvent = "";
        public String url = "";
        public String title = "";

        public LicenseSpan(String reportEvent, String url, String title) {
            this.reportEvent = reportEvent;
            this.url = url;
            this.title = title;
        }

        @Override
        public void onClick(View widget) {
            RouterHelper.license(BaseApp.gContext, title, url);
            ServiceCenter2.getService(IReportModule.class).event("Click/Login/Privacy/Dailog/CheckInfo", reportEvent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            //去掉下划线显示
            ds.setUnderlineText(false);
            // The span uses a fixed link colour for its text in place of the paint's current
            // colour.
            ds.setColor(Color.parseColor("#198CFF"));
        }
    }

    /**
     * Returns true only for status 1. The unset value (-1) and the not-accepted value (0) both
     * return false.
     */
    public static boolean isPolicyAccepted() {
        return Config.getInstance(BaseApp.gContext).getInt("login_policy_status", -1) == 1;
    }

    /**
     * Always returns true, because setPolicyAccepted always writes 1 and returns true.
     */
    public static boolean acceptPolicy() {
        return setPolicyAccepted();
    }

    public static void initPolicyStatus() {
        KLog.info("UserPrivacyHelper", "init");

        // -1: not set yet, 0: not accepted, 1: accepted
        int status = Config.getInstance(BaseApp.gContext).getInt("login_policy_status", -1);
        // Seeding happens only while the value is unset, so later calls never overwrite a stored 0
        // or 1. A first install starts at 0, and any other install starts at 1.
        if (status == -1) {
            if (AppUtils3.isFirstInstall(BaseApp.gContext)) {
                Config.getInstance(BaseApp.gContext).setInt("login_policy_status", 0);
            } else {
                Config.getInstance(BaseApp.gContext).setInt("login_policy_status", 1);
            }
        }

        if (Config.getInstance(BaseApp.gContext).getInt("login_policy_status", -1) == 0) {
            // This object is the key for both bindLoginState and unBindLoginState, so the listener
            // can remove itself. For example, on a first install the status is 0, the binder is
            // added, and the first LoggedIn state writes 1 and unbinds.
            final Object object = new Object();
            ILoginModule loginModule = ServiceCenter2.getService(ILoginModule.class);
            loginModule.bindLoginState(object, new ViewBinder<Object, EventLogin.LoginState>() {

                @Override
                public boolean bindView(Object o, EventLogin.LoginState loginState) {
                    KLog.info("UserPrivacyHelper", "LoginState:" + loginState);
                    if (loginState == EventLogin.LoginState.LoggedIn) {
                        acceptPolicy();
                        ILoginModule loginModule = ServiceCenter2.getService(ILoginModule.class);
                        loginModule.unBindLoginState(object);
                    }
                    return true;
                }

            });
        }
    }


    public static boolean setPolicyAccepted() {
        Config.getInstance(BaseApp.gContext).setInt("login_policy_status", 1);
        return true;
    }

    /**
     * Returns at once, showing nothing, for a null activity. Any exception thrown while building
     * or showing the window is passed to ArkUtils.crashIfDebug.
     */
    public static void showAlert(@Nullable Activity activity, final UserPrivacyDialogCallBack callBack, final String reportEvent) {
        if (activity == null) {
            return;
        }
        try {
            final SoftReference<UserPrivacyDialogCallBack> callBackSoftReference = new SoftReference<UserPrivacyDialogCallBack>(callBack);
            PrivacyWindow privacyWindow = new PrivacyWindow(activity);
            privacyWindow.configPrivacyButtonContainer(new PitayaPrivacyButtonContainer(activity));
            privacyWindow.setMessage(Html.fromHtml("查看并同意<a href=\"\">《用户服务协议》</a>和<a href=\"\">《隐私政策》</a>就可以继续使用"));
            privacyWindow.setnegative("取消");
            privacyWindow.setPositive("同意并登录");
            privacyWindow.setTitle(null);
            privacyWindow.setOnClickListener(new PrivacyWindow.PrivacyWindowClickListener() {
                @Override
                public void onNegativeClick() {
                    // Each button click goes ahead only while the soft reference still yields the
                    // callback. It sets the accept flag, reports the click with reportEvent, and
                    // then calls onButtonClick.
                    if (callBackSoftReference.get() != null) {
                        callBackSoftReference.get().setAcceptUserSecret(false);
                        ServiceCenter2.getService(IReportModule.class).event("Click/Login/Privacy/Dailog/Cancel", reportEvent);
                        if (null != callBack) {
                            callBack.onButtonClick(false);
                        }
                    }
                }

                @Override
                public void onPositiveClick() {
                    if (callBackSoftReference.get() != null) {
                        callBackSoftReference.get().setAcceptUserSecret(true);
                        ServiceCenter2.getService(IReportModule.class).event("Click/Login/Privacy/Dailog/Accept", reportEvent);
                        if (null != callBack) {
                            callBack.onButtonClick(true);
                        }
                    }
                }
            });
            TextView messageTextView = privacyWindow.getMessage();

            // Without the message view, the method returns before show(), so no window appears and
            // no page view is reported.
            if (messageTextView == null) {
                return;
            }
            // LinkMovementMethod lets the ClickableSpans set below receive touches.
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            CharSequence msg = messageTextView.getText();
            if (msg instanceof Spannable) {
                int end = msg.length();
                Spannable sp = (Spannable) messageTextView.getText();
                URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                // The text is copied and stripped of every span, including the URLSpans that
                // Html.fromHtml created. Only the ranges of those links are reused.
                SpannableStringBuilder style = new SpannableStringBuilder(msg);
                style.clearSpans(); // should clear old spans
                // The two anchors produce URLSpans in text order. Index 0 covers the first link,
                // which gets the service URL, and index 1 covers the second link, which gets the
                // privacy URL. With fewer than two links, the message stays plain text with no
                // clickable parts.
                if (urls.length >= 2) {
                    URLSpan start0 = ArrayUtils2.get(urls, 0, null);
                    String serviceUrl = BaseApp.gContext.getString(2131820578);
                    style.setSpan(new LicenseSpan(reportEvent, serviceUrl, "用户服务协议"), sp.getSpanStart(start0), sp.getSpanEnd(start0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    URLSpan start1 = ArrayUtils2.get(urls, 1, null);
                    String privacyUrl = BaseApp.gContext.getString(2131820571);
                    style.setSpan(new LicenseSpan(reportEvent, privacyUrl, "隐私协议"), sp.getSpanStart(start1), sp.getSpanEnd(start1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
                messageTextView.setText(style);
            }
            privacyWindow.show();
            // The page-view event is reported only after show() has been called.
            ServiceCenter2.getService(IReportModule.class).event("PageView/Login/Privacy/Dailog", reportEvent);
        } catch (Exception exp) {
            ArkUtils.crashIfDebug("UserPrivacyHelper", exp);
        }
    }
}
