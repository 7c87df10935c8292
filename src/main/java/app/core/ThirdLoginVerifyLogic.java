/*
 * Handles the security check that a third-party login can require, once the instance is registered
 * on the ArkUtils event bus. A login-verify event decodes the first strategy's URL and opens it as
 * a web page. When a page quits with source "thirdLogin", the string it returns goes to the login
 * proxy as an auth code. Both handlers run on the main thread and only receive events between
 * register and unregister.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.login.api.IUDBLoginProxy;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.base.login.data.VerifyStrategy;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.nio.charset.Charset;

/**
 * 第三方登录异常账户，安全验证处理逻辑
 */
public class ThirdLoginVerifyLogic {

    public final Context context;

    public ThirdLoginVerifyLogic(@NonNull Context context) {

        this.context = context;
    }

    public void register() {
        ArkUtils.register(this);
        if (ArkValue.debuggable()) {
            KLog.debug(_TAG, "register");
        }
    }

    public void unregister() {
        ArkUtils.unregister(this);
        if (ArkValue.debuggable()) {
            KLog.debug(_TAG, "unregister");
        }
    }

    private static final String _TAG = "ThirdLoginVerifyLogic";

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginVerify(ILoginModel.LoginVerify event) {

        long nowTime = System.currentTimeMillis();
        // An event within 100 ms of the last handled one is dropped. The timestamp is static, so
        // every instance shares this window.
        if (nowTime - lastVerifyTime < 100) {
            KLog.error(_TAG, "onLoginVerify repeat");
            return;
        }
        lastVerifyTime = nowTime;

        if (FP.empty(event.mStrategies)) {
            KLog.warn(_TAG, "event.mStrategies is empty");
            return;
        }

        // Only the first strategy is examined, and it is acted on only when it is a JumpUrl; other
        // kinds are ignored without a log entry.
        VerifyStrategy strategy = event.mStrategies.get(0);
        if (strategy instanceof VerifyStrategy.JumpUrl) {
            handleJumpUrl(((VerifyStrategy.JumpUrl) strategy));
        }
    }

    public static long lastVerifyTime;

    public final void handleJumpUrl(@NonNull VerifyStrategy.JumpUrl data) {
        Activity activity = AppUtils3.getActivity(context);
        // Opening the page needs a live activity to start from, so a missing, finishing or
        // destroyed activity ends the call.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            KLog.error(_TAG, "handleJumpUrlVerify not work because activity not right");
            return;
        }

        byte[] bytes = Base64.decodeString(data.mData);
        String jumpUrl = new String(bytes, Charset.forName("UTF-8"));
        if (ArkValue.debuggable()) {
            KLog.debug(_TAG, "jumpUrl=%s", jumpUrl);
        }

        // Only URLs that begin with "http" are opened; this prefix also matches "https".
        if (jumpUrl.startsWith("http")) {

            try {
                Uri uri = Uri.parse(jumpUrl);
                // Adds isLoginVerify=true to the query. If this fails, the error is logged and the
                // unmodified URL is still opened.
                jumpUrl = uri.buildUpon().appendQueryParameter("isLoginVerify", "true").build().toString();
            } catch (Exception e) {
                KLog.error(_TAG, e);
            }

            KLog.info(_TAG, "handleJumpUrlVerify,show with webview");
            ServiceCenter2.getService(ISpringBoard.class).iStart(activity, jumpUrl, "");
            ServiceCenter2.getService(IReportModule.class).event("PageView/Login/SecurityVerificationH5");
        } else {
            KLog.error(_TAG, "handleJumpUrlVerify not work because url is $jumpUrl");
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onWebQuit(Event_Web.WebQuitEvent2 event) {
        String source = event.getSource();
        // Quit events from any other source are logged and ignored.
        if (!"thirdLogin".equals(source)) {
            KLog.info(_TAG, "onWebQuit, source: %s", source);
            return;
        }

        if (ArkValue.debuggable()) {
            KLog.debug(_TAG, "onWebQuit, data is %s", event.getData());
        }

        // Data that is not a String, including null, is rejected before the cast.
        if (!(event.getData() instanceof String)) {
            KLog.info(_TAG, "onWebQuit, data: %s, invalid", event.getData());
            return;
        }

        String udbCode = (String) event.getData();
        ServiceCenter2.getService(IUDBLoginProxy.class).thirdLoginAuth(udbCode, false);
        if (ArkValue.debuggable()) {
            KLog.debug(_TAG, "udbCode=%s", udbCode);
        }
    }
}
