/*
 * Builds and shows a KiwiAlert that asks the user to accept the service agreement and the privacy
 * policy before login. The HTML message holds two links. Their spans are replaced by
 * AgreementClickSpan instances, which open the matching agreement page and report a click. Button
 * presses go to the caller's UserPrivacyDialogCallBack through a SoftReference and are reported
 * with reportTag, and a page-view event follows show. Any exception while building or showing is
 * logged, not thrown.
 */
package com.duowan.kiwi.base.login.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.R;
import com.duowan.kiwi.base.login.view.LoginAgreement;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.system.AppConstant;

import java.lang.ref.SoftReference;

import androidx.annotation.Nullable;
import app.core.ServiceCenter2;

public class UserPrivacyHelper {
    public static void showPrivacyDialog(@Nullable Activity activity, final UserPrivacyDialogCallBack callBack, final String reportTag) {
        // With a null activity nothing is shown and the callback is never called.
        if (activity == null) {
            return;
        }
        try {
            // The dialog holds the callback only softly, so it does not keep it alive. If the
            // reference has been cleared when a button is pressed, the click is neither forwarded
            // nor reported.
            final SoftReference<UserPrivacyDialogCallBack> callBackSoftReference = new SoftReference<>(callBack);
            KiwiAlert dialog = new KiwiAlert.Builder(activity)
                    .setMessage(Html.fromHtml("阅读并同意<a href=\"\">《用户服务协议》</a>和<a href=\"\">《隐私政策》</a>方可继续完成登录"))
                    .setNegativeButton(R.string.cancel)
                    .setPositiveButton(R.string.accept)
                    .setOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (callBackSoftReference.get() != null) {
                                // Only the positive and negative buttons are handled, and any
                                // other which value is ignored.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    callBackSoftReference.get().setAcceptUserSecret(true);
                                    ServiceCenter2.getService(IReportModule.class).event("Click/Login/Privacy/Dailog/Accept",reportTag);
                                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    callBackSoftReference.get().setAcceptUserSecret(false);
                                    ServiceCenter2.getService(IReportModule.class).event("Click/Login/Privacy/Dailog/Cancel",reportTag);
                                }
                            }
                        }
                    })
                    .create();
            TextView textView = dialog.getMessage();
            // Without a message TextView the links cannot be wired, so the method returns before
            // the dialog is ever shown.
            if (null == textView) {
                return;
            }
            // 透明高亮色，并让链接可点击
            textView.setHighlightColor(Color.parseColor("#00ffffff"));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            CharSequence textViewText = textView.getText();
            // If the text is not Spannable, the spans are left untouched and the dialog still
            // shows.
            if (textViewText instanceof Spannable) {
                int end = textViewText.length();
                Spannable sp = (Spannable) textView.getText();
                URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                // The span offsets are read from sp, because this copy loses all of its spans in
                // the next step.
                SpannableStringBuilder style = new SpannableStringBuilder(textViewText);
                style.clearSpans();// should clear old spans
                // urls[0] and urls[1] are taken as the first and second link of the message. With
                // fewer than two links, no clickable span is added, but the plain text is still
                // set.
                if (urls.length >= 2) {
                    URLSpan urlSpan = urls[0];
                    // AppConstant.getPitaya() selects which set of LoginAgreement URLs the links
                    // open.
                    String privacyPolicyUrl = AppConstant.getPitaya() ? LoginAgreement.USER_LICENSE_PITAYA_URL : LoginAgreement.USER_LICENSE_URL;
                    style.setSpan(new AgreementClickSpan(reportTag,privacyPolicyUrl, "用户服务协议"), sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    URLSpan urlSpan1 = urls[1];
                    String userLicenseUrl = AppConstant.getPitaya() ? LoginAgreement.PRIVACY_POLICY_PITAYA_URL : LoginAgreement.PRIVACY_POLICY_URL;
                    style.setSpan(new AgreementClickSpan(reportTag,userLicenseUrl, "隐私协议"), sp.getSpanStart(urlSpan1), sp.getSpanEnd(urlSpan1),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(style);
            }
            dialog.show();
            // Sent only after show, so an early return or an exception produces no page-view
            // event.
            ServiceCenter2.getService(IReportModule.class).event("PageView/Login/Privacy/Dailog",reportTag);

        } catch (Exception e) {
            // On failure the callback is never invoked.
            KLog.error("UserPrivacyHelper", e);
        }
    }

    /**
     * Clickable span for one agreement link. Its report tag, target URL and page title are fixed
     * at construction.
     */
    static class AgreementClickSpan extends ClickableSpan {
        public String reportTag = "";//埋点tag
        public String url = "";//跳转的协议的url
        public String title = "";//协议的标题

        public AgreementClickSpan(String reportTag, String url, String title) {
            this.reportTag = reportTag;
            this.url = url;
            this.title = title;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setUnderlineText(false); // 去下划线
            super.updateDrawState(paint);
        }

        @Override
        public void onClick(View widget) {
            // Uses the application context rather than the dialog's activity to open the page.
            RouterHelper.web(BaseApp.gContext, title, url);
            ServiceCenter2.getService(IReportModule.class).event("Click/Login/Privacy/Dailog/CheckInfo",reportTag);
        }
    }

    /**
     * Called with true from the positive button and with false from the negative one.
     */
    public interface UserPrivacyDialogCallBack {
        /**
         * 返回是否接受用户隐私
         */
        void setAcceptUserSecret(boolean accept);
    }
}
