/*
 * Shows login-related alerts and messages, and serves as the login helper service, whose instance
 * methods pass reporting, installed-app checks and the login check to other modules. The static
 * show methods first dismiss the current alert, then build a KiwiAlert on the context from
 * getAlertContext, and keep it in the weak mAlert reference so the next alert, a picture-code
 * refresh or a link tap can reach it. Messages that RegexUtil.isAngleBracketed accepts are parsed
 * as HTML and shown with SpanMovementMethod, which closes the alert and routes the tapped link.
 * LoginAlertClickListener and the password-change listener handle the mutual-kick buttons and
 * clear mAlert after any click.
 */
package com.duowan.kiwi.base.login.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginHelper;
import com.duowan.kiwi.base.login.data.LoginInfoBuilder;
import com.duowan.kiwi.base.login.data.UserAccount;
import com.duowan.kiwi.base.login.module.LoginReporter;
import com.duowan.kiwi.common.helper.LoginRouter;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.ui.widget.LoginPicCodeDialog;
import com.dallevex.hybrid.webview.cookie.HYWebCookieManager;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.brisaria.login.LoginInfo;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.core.ArrayUtils2;
import app.core.LoginEntryReporter;
import com.duowan.ecommerce.api.event.CloseEvent;
import app.core.FindPasswordEvent;
import app.core.RegexUtil;
import app.core.ServiceCenter2;
import app.core.SocialLoginManager;
import app.core.WebNavigator;

@Service
public class LoginHelper extends AbsXService implements ILoginHelper {

    public static final String TAG = "LoginHelper";
    /**
     * Holds the latest alert opened by these helpers. Because the reference is weak, the alert can
     * be collected and get() can return null, so every reader checks both the reference and its
     * target.
     */
    public static WeakReference<KiwiAlert> mAlert;
    /**
     * Shared by every alert shown here; it keeps no state of its own, so one instance is enough.
     */
    public static MovementMethod sMovementMethod = new LoginHelper.SpanMovementMethod();

    /**
     * 注意，mutual kick dialog 在消失后,需要在dismiss 代码里或者 dissmiss listener回调中
     * ，把mAlert 置空处理
     */
    public static void dismissAlert() {
        // Leaves mAlert as it is; only the click handlers set it to null.
        if (null != mAlert) {
            KiwiAlert alert = mAlert.get();
            if (null != alert && alert.isShowing()) {
                alert.dismiss();
            }
        }
    }

    @NonNull
    public static Context getAlertContext() {
        // Uses the top of the activity stack, but falls back to the application context when the
        // stack is missing, is empty, or its top is one of the three pages named below.
        Context currentContext = BaseApp.gStack != null ? BaseApp.gStack.getTopContext() : null;
        if (currentContext != null) {
            // these pages fall back to the application context
            if ("com.duowan.kiwi.liveroom.ChannelPage".equals(currentContext.getClass().getName()) || "com.duowan.kiwi.recordervedio.MyProduction".equals(currentContext.getClass().getName()) || "com.duowan.kiwi.simpleactivity.mytab.myfans.MyFansNew".equals(currentContext.getClass().getName()))
                return BaseApp.gContext;
            return currentContext;
        }
        return BaseApp.gContext;
    }

    public static void onGiveUpLoginClick() {
        ILoginComponent comp = ServiceCenter2.getService(ILoginComponent.class);
        comp.getLoginModule().abandonLogin();
        ServiceCenter2.getService(IReportModule.class).event("Click/MutualKick/NotLogin");
    }

    public static void onRefreshDialogPicCode(Bitmap bitmap) {
        // A null bitmap only shows a toast. Otherwise the image changes only if the current alert
        // is a LoginPicCodeDialog that is still showing; any other alert type is left alone.
        if (bitmap == null) {
            ToastUtil.showToastResId(2131826583);
        } else if (mAlert != null) {
            Dialog dialog = mAlert.get();
            if (dialog != null && dialog.isShowing() && dialog instanceof LoginPicCodeDialog) {
                ((LoginPicCodeDialog) dialog).changeImage(bitmap);
            }
        }
    }

    public static CharSequence parseLoginMessage(String message) {
        CharSequence loginMessage = message;
        // Strings that isAngleBracketed rejects are returned as the same object. On API 24 and
        // later, FROM_HTML_MODE_LEGACY gives the same parsing as the one-argument call used on
        // older versions.
        if (RegexUtil.isAngleBracketed(message)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                loginMessage = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
            } else {
                loginMessage = Html.fromHtml(message);
            }
        }
        return loginMessage;
    }

    public static void showLoginExtraInfo(@NonNull String message) {

        showLoginExtraInfo(message, null);
    }

    public static void showLoginSuccessAlert(String message) {
        // A message that contains a URL opens that URL as a web page in a new task and shows no
        // alert. Otherwise it goes to showLoginExtraInfo, which shows either a toast or an alert.
        Activity topActivity = (Activity) BaseApp.gStack.getTopContext();
        if (topActivity != null && !FP.empty(message) && !FP.empty(message)) {
            String url = RegexUtil.extractUrl(message);
            if (FP.empty(url)) {
                showLoginExtraInfo(message);
            } else {
                WebNavigator.openWebNewTask(topActivity, url);
            }
        }
    }

    public static void showLoginExtraInfo(@NonNull String message, @Nullable Context context) {
        // The previous alert is dismissed even when the new message ends up as a toast.
        dismissAlert();
        if (context == null) {
            context = getAlertContext();
        }
        // Messages not matching isAngleBracketed are plain text and show as a toast; the others
        // show in an alert whose links can be followed.
        if (!RegexUtil.isAngleBracketed(message)) {
            ToastUtil.showToast(message);
            return;
        }

        // A single-button alert; sMovementMethod makes links in the parsed HTML respond to taps.
        KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
        builder.setNegativeButton(2131821197);
        builder.setMessage(parseLoginMessage(message));
        builder.setMovementMethod(sMovementMethod);
        KiwiAlert alert = builder.show();
        mAlert = new WeakReference<>(alert);
    }

    public static void showOtherLogin(int loginType) {
        dismissAlert();
        Context context = getAlertContext();

        // The three entries are used in order as the positive, negative and neutral labels, which
        // LoginAlertClickListener maps to re-login, give up, and find password.
        String[] strButtonNames = BaseApp.gContext.getResources().getStringArray(2130903068);
        // ArrayUtils2.getString falls back to "" when the button-name array has fewer than
        // three entries.
        KiwiAlert.Builder builder = new KiwiAlert.Builder(context, 1);
        builder.setMessage(2131824289);
        builder.setPositiveButton(ArrayUtils2.getString(strButtonNames, 0, ""));
        builder.setNegativeButton(ArrayUtils2.getString(strButtonNames, 1, ""));
        builder.setNeutralButton(ArrayUtils2.getString(strButtonNames, 2, ""));
        // The login type is captured now, so the listener decides between the login page and a
        // stored-credential login based on the type at the time the alert was shown.
        builder.setOnClickListener(new LoginHelper.LoginAlertClickListener(loginType));
        KiwiAlert alert = builder.show();
        mAlert = new WeakReference<>(alert);
    }

    public static void showPwdChange(String prompt) {
        dismissAlert();
        Context context = getAlertContext();
        String[] strButtonNames = BaseApp.gContext.getResources().getStringArray(2130903079);
        // The alert cannot be cancelled, so it closes through a button, through dismissAlert, or
        // when another alert replaces it.
        KiwiAlert.Builder builder = new KiwiAlert.Builder(context, 1);
        builder.setMessage(parseLoginMessage(prompt));
        builder.setMovementMethod(sMovementMethod);
        builder.setPositiveButton(ArrayUtils2.getString(strButtonNames, 0, ""));
        builder.setNegativeButton(ArrayUtils2.getString(strButtonNames, 1, ""));
        builder.setCancelable(false);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both buttons send CloseEvent; the positive button opens the login page on the
                // top activity, and the negative button abandons the login.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        RouterHelper.login((Activity) BaseApp.gStack.getTopContext());
                        ServiceCenter2.getService(IReportModule.class).event("Click/MutualKick/Login");
                        ArkUtils.send(new CloseEvent());
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        onGiveUpLoginClick();
                        ArkUtils.send(new CloseEvent());
                        break;
                }
                mAlert = null;
            }
        });
        KiwiAlert dialog = builder.show();
        // Set after show, so the cookies are cleared on every dismissal, including when
        // dismissAlert or a link tap closes the alert.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                HYWebCookieManager.getInstance().clearCookies();
            }
        });
        mAlert = new WeakReference<>(dialog);
    }

    @Deprecated
    public static boolean useHuyaUdbUrl() {
        // Returns the dynamic-config flag, or true when the key has no value.
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("use_hyudb_account_url", true);
    }

    @Override
    public void eventWithPageType(String eventId, String pageType) {
        LoginReporter.INSTANCE.eventWithPageType(eventId,pageType);
    }

    @Override
    public boolean isQQIntalled(Activity activity) {
        return SocialLoginManager.isQqInstalled(activity);
    }

    @Override
    public boolean isWeiboIntalled(Activity activity) {
        return SocialLoginManager.isWeiboInstalled(activity);
    }

    @Override
    public boolean isWxIntalled(Activity activity) {
        return SocialLoginManager.isWeChatInstalled(activity);
    }

    @Override
    public boolean login(Activity activity) {
        // A true return means the user is already logged in and no UI was opened; false means the
        // login page was started.
        boolean logined = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        if (!logined)
            RouterHelper.login(activity);
        return logined;
    }

    @Override
    public void reportLoginStart() {
        LoginEntryReporter.reportLoginEntry();
    }

    @Override
    public void reportSecurityCheckPageView(String openTime) {
        LoginReporter.INSTANCE.reportSecurityCheckPageView(openTime);
    }

    @Override
    public void reportSecurityCheckSuccess(String openTime) {
        LoginReporter.INSTANCE.reportSecurityCheckSuccess(openTime);
    }

    @Override
    public void reportThirdLoginClicked(String description, String value, int loginType) {
        LoginReporter.INSTANCE.reportThirdLoginClicked(description,value,loginType);
    }

    @Override
    public void showLogoutConfirm(DialogInterface.OnClickListener listener, Context context) {
        // Unlike the static alerts, this one is not stored in mAlert, so dismissAlert cannot close
        // it; the caller's listener handles both buttons.
        KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
        builder.setMessage(2131824327);
        builder.setCancelable(false);
        builder.setPositiveButton(2131824326);
        builder.setNegativeButton(2131821197);
        builder.setOnClickListener(listener);
        builder.show();
    }

    @Override
    public void eventWithPageType(String eventId, String pageType, Map<String, String> customArgs) {
        LoginReporter.INSTANCE.eventWithPageType(eventId,pageType,customArgs);
    }

    @Override
    public void eventWithPageType(String eventId, String pageType, int num) {
        LoginReporter.INSTANCE.eventWithPageType(eventId,pageType,num);
    }


    /**
     * Button handler for the alert from showOtherLogin; it reads the login type it was built with.
     */
    public static class LoginAlertClickListener implements DialogInterface.OnClickListener {

        /**
         * The default value is replaced by the constructor in every case.
         */
        public int loginType = LoginInfo.LoginType.NO_LOGIN.value;

        public LoginAlertClickListener(int loginType) {
            this.loginType = loginType;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    // Third-party login types go to the login page. Other types log in again with
                    // the username, password and login type of the stored account.
                    if (LoginInfo.LoginType.isThirdType(loginType)) {
                        reLogin();
                    } else {
                        UserAccount account = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getAccount();
                        ServiceCenter2.getService(ILoginComponent.class).getLoginModule().login(new LoginInfoBuilder().setAccount(account.username).setPassword(account.password).setLoginType(account.login_type).createLoginInfo());

                        ServiceCenter2.getService(IReportModule.class).event("Click/MutualKick/Login");
                    }
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    onGiveUpLoginClick();
                    break;

                case DialogInterface.BUTTON_NEUTRAL:
                    ArkUtils.send(new FindPasswordEvent());
                    LoginRouter.findLoginPwd(BaseApp.gContext, 1);
                    ServiceCenter2.getService(IReportModule.class).event("Click/MutualKick/ChgPassword");
                    break;
            }
            // Runs after every button, so a later dismissAlert does not act on a closed alert.
            mAlert = null;
        }

        public final void reLogin() {
            // The top context is cast to Activity; when there is no stack or no top context,
            // nothing opens and an error is logged.
            Activity activity = BaseApp.gStack != null ? (Activity) BaseApp.gStack.getTopContext() : null;
            if (null != activity) {
                RouterHelper.login(activity, "");
            } else {
                KLog.error(TAG, "[LoginModule] onReLoginClickWhen3rd activity is null");
            }
        }
    }

    /**
     * Passes most callbacks straight to the shared LinkMovementMethod instance, but handles touch
     * itself so that tapping a link first dismisses the alert.
     */
    public static class SpanMovementMethod extends LinkMovementMethod {
        public final void dispatchSpanClick(TextView widget, ClickableSpan span) {

            // Closing the alert first means the page that opens is not left under a still-visible
            // dialog.
            dismissAlert();
            // URL spans are routed through RouterHelper.web when the widget's context is not an
            // Activity, such as the application context returned by getAlertContext, because the
            // span's own onClick starts an activity from that context. Other spans, or any span on
            // an Activity, use their own click handler.
            if (span instanceof URLSpan && !(widget.getContext() instanceof Activity)) {
                Uri uri = Uri.parse(((URLSpan) span).getURL());
                if (null != uri) {
                    RouterHelper.web(widget.getContext(), uri.toString());
                }
            } else {
                span.onClick(widget);
            }

        }

        @Override
        public boolean canSelectArbitrarily() {
            return LinkMovementMethod.getInstance().canSelectArbitrarily();
        }

        @Override
        public void initialize(TextView widget, Spannable text) {
            LinkMovementMethod.getInstance().initialize(widget, text);
        }

        @Override
        public boolean onGenericMotionEvent(TextView widget, Spannable text, MotionEvent event) {
            return LinkMovementMethod.getInstance().onGenericMotionEvent(widget, text, event);
        }

        @Override
        public boolean onKeyDown(TextView widget, Spannable text, int keyCode, KeyEvent event) {
            return LinkMovementMethod.getInstance().onKeyDown(widget, text, keyCode, event);
        }

        @Override
        public boolean onKeyOther(TextView view, Spannable text, KeyEvent event) {
            return LinkMovementMethod.getInstance().onKeyOther(view, text, event);
        }

        @Override
        public boolean onKeyUp(TextView widget, Spannable text, int keyCode, KeyEvent event) {
            return LinkMovementMethod.getInstance().onKeyUp(widget, text, keyCode, event);
        }

        @Override
        public void onTakeFocus(TextView widget, Spannable text, int direction) {
            LinkMovementMethod.getInstance().onTakeFocus(widget, text, direction);
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();

            // Only down and up events are checked for links; other actions go to the superclass.
            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts the touch point into layout coordinates: for example, a touch at (120,
                // 40) with total padding left 16 and top 10, scrolled by (0, 30), becomes (104,
                // 60), which is then mapped to a line and a character offset.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                // Down highlights the first span at the offset and up clicks it; both return true
                // to consume the event. When there is no span, the selection is removed and the
                // superclass handles the event.
                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        dispatchSpanClick(widget, ArrayUtils2.get(link, 0, null));
                    } else {
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(ArrayUtils2.get(link, 0, null)),
                                buffer.getSpanEnd(ArrayUtils2.get(link, 0, null)));
                    }
                    return true;
                } else {
                    Selection.removeSelection(buffer);
                }
            }
            return super.onTouchEvent(widget, buffer, event);
        }

        @Override
        public boolean onTrackballEvent(TextView widget, Spannable text, MotionEvent event) {
            return LinkMovementMethod.getInstance().onTrackballEvent(widget, text, event);
        }
    }
}
