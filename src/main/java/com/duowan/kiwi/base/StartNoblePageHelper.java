/*
 * Opens the noble purchase page in one of two ways. startNobleWebNew checks login, a shared click
 * throttle and the activity's state, then builds a page URL from dynamic config with from, source
 * and opaque parameters and opens it as a dynamic dialog route or as a web page. startNobleWeb
 * checks login and picks channel details from the live room state. startNobleWebInner then adds
 * the login ticket and channel flags to the URL, asks the React interceptor to open it, and falls
 * back to a web page when the callback reports false. Both paths consult mStartInterval, and a
 * request it rejects is dropped.
 */
package com.duowan.kiwi.base;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.api.OldInterceptorCallback;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.common.helper.activityparam.SimpleChannelInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.pay.api.IStartNoblePageHelper;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.AppInfoUtils;
import app.core.ClickThrottle;
import app.core.CommonParams;
import app.core.KRouterCore;
import app.core.ServiceCenter2;
import app.core.UriHelper;
import app.core.UrlUtils;

@Service
public class StartNoblePageHelper extends AbsXService implements IStartNoblePageHelper {

    public static final String TAG = "StartNoblePageHelper";
    public static final String KIWI_NOBLE_PAY = "kiwi-NoblePay";
    /**
     * The %s slot takes the page URL after UriHelper.encodeUrl, so the page's own query string
     * travels as one parameter.
     */
    public static final String DYNAMIC_DIALOG_FORMAT = "https://m.app.example?hyaction=dynamic_dialog&_url=%s&_dynamic_type=h5";

    public static final String KEY_NOBLE_PAY = "noble_pay_url";
    public static final String URL_NOBLE_PAY = "https://hd.app.example/h5/noble/index.html";
    public static final String URL_NOBLE_PAY_TEST = "https://test-hd.app.example/h5/noble/test/index.html";

    /**
     * Shared by checkContextValid and startNobleWebInner; whenever canStart() returns false, the
     * request ends without opening anything.
     */
    public ClickThrottle mStartInterval = new ClickThrottle(1000L, 257);

    @Override
    public void startNobleWeb(@NonNull Context context, int from) {
        startNobleWeb(context, from, 0, 0);
    }

    @Override
    public void startNobleWebNew(@Nullable Context context, int from) {
        if (!checkContextValid(context)) {
            return;
        }

        ServiceCenter2.getService(IReportModule.class).event("PageView/My/Noble");

        // A from of 1001 selects the dynamic dialog route and gives from=live and source=1; any
        // other value gives an empty from and source=2.
        boolean inChannel = from == 1001;
        // The page URL comes from dynamic config under noble_pay_url, with the test or production
        // default chosen by ArkValue.isTestEnv().
        String webUrl = ServiceCenter2.getService(IDynamicConfigModule.class).getString(KEY_NOBLE_PAY,
                ArkValue.isTestEnv() ? URL_NOBLE_PAY_TEST : URL_NOBLE_PAY);
        webUrl = appendUrlParam(webUrl, "from", inChannel ? "live" : "");
        webUrl = appendUrlParam(webUrl, "source", inChannel ? "1" : "2");

        webUrl = appendUrlParam(webUrl, "opaque", "0");

        KLog.info(TAG, "[startNobleWebNew] url=%s", webUrl);

        if (inChannel) {
            KRouterCore.builderFromString(String.format(DYNAMIC_DIALOG_FORMAT, UriHelper.encodeUrl(webUrl))).start(context);
        } else if (context != null) {
            RouterHelper.web(context, context.getString(2131824828), webUrl, context.getPackageName(), false, null, from, false);
        }
    }

    private String appendUrlParam(String url, String key, String value) {
        // Key and value are joined with '=', and an empty value still adds the key: ("from", "")
        // appends from=.
        return UrlUtils.appendParam(url, key + "=" + value);
    }

    private boolean checkContextValid(@Nullable Context context) {
        // The checks run in a fixed order. A logged-out user with a FragmentActivity gets a login
        // prompt and stops; then the throttle is consulted; then a finishing or destroyed Activity
        // is refused. A logged-out user with any other context, or null, goes on to the later
        // checks, and a non-Activity context passes.
        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        if (!isLogin && context instanceof FragmentActivity) {
            ILoginUI loginModule = ServiceCenter2.getService(ILoginUI.class);
            loginModule.loginAlert((FragmentActivity) context, 2131824986);
            return false;
        }

        if (!mStartInterval.canStart()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "start on interval");
            }
            return false;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }

        return true;
    }

    private String getAndStr(String url) {
        // Picks the separator for the next query pair: an empty or null URL gives "", a URL
        // already holding '?' gives "&", and anything else gives "?".
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("?")) {
            return "&";
        }
        return "?";
    }

    @Override
    public void startNobleWeb(@NonNull Context context, int from, int level, int attrtype) {
        // Unlike startNobleWebNew, only login is checked here; the throttle is applied later, in
        // startNobleWebInner.
        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        if (!isLogin && context instanceof FragmentActivity) {
            ILoginUI loginModule = ServiceCenter2.getService(ILoginUI.class);
            loginModule.loginAlert((FragmentActivity) context, 2131824986);
            return;
        }

        // A from other than 1001 opens outside a channel. A from of 1001 in a live room whose live
        // info reports isBeginLiving uses the presenter's channel details. A 1001 in a live room
        // that has not begun opens with the in-channel default, and 1001 outside a live room uses
        // the default channel.
        if (from != 1001) {
            startNobleWebFromApp(context, false, level, attrtype);
        } else {
            if (ServiceCenter2.getService(ILiveRoomModule.class).isLiveRoom(context)) {
                ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                if (liveInfo.isBeginLiving()) {
                    startNobleWebFromChannel(context, level, attrtype);
                } else {
                    startNobleWebFromApp(context, true, level, attrtype);
                }
            } else {
                startNobleWebFromApp(context, false, level, attrtype);
            }
        }
    }

    private void startNobleWebFromApp(Context context, boolean inChannel, int level, int attrtype) {
        SimpleChannelInfo speaker;
        if (inChannel) {
            speaker = SimpleChannelInfo.DEFAULT_IN_CHANNEL;
        } else {
            speaker = SimpleChannelInfo.DEFAULT_CHANNEL;
        }
        // Every app-side launch passes 1002 as from, whatever value the caller gave.
        startNobleWebInner(context, 1002, speaker, level, attrtype);
    }

    private void startNobleWebFromChannel(Context context, int level, int attrtype) {
        ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
        ILiveInfo liveInfo = liveInfoModule.getLiveInfo();
        // A presenter uid of 0 ends the launch with a warning. A room that is living while the
        // user is not in its channel ends it with a toast. Both checks happen before any channel
        // info is built.
        if (0 == liveInfo.getPresenterUid()) {
            KLog.warn(TAG, "[startNobleWebFromChannel] speakerUid is default");
            return;
        }
        if (!liveInfoModule.isInChannel() && liveInfo.isLiving()) {
            ToastUtil.showToastResId(2131821209);
            return;
        }
        SimpleChannelInfo speaker = new SimpleChannelInfo(
                liveInfo.getPresenterName(),
                liveInfo.getPresenterUid(),
                liveInfo.getSid(),
                liveInfo.getSubSid(),
                liveInfo.getGameId(),
                true,
                true
        );
        startNobleWebInner(context, 1001, speaker, level, attrtype);
    }

    private void startNobleWebInner(Context context, int from, SimpleChannelInfo speaker, int level, int attrtype) {
        if (!mStartInterval.canStart()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "start on interval");
            }
            return;
        }

        ServiceCenter2.getService(IReportModule.class).event("PageView/My/Noble");
        ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
        String noblePayUrl = getNoblePayUrl(ServiceCenter2.getService(INobleComponent.class).getModule().getNobleH5Url());

        if (loginModule.isLogin()) {
            // The query builds up like this: for base "p" with no '?', logged in, in channel,
            // living, level 3 and attrtype 2, the result is
            // p?ticket=T&ticketType=K&isInChannel=1&isLiving=1&level=3&attrtype=2. When logged
            // out, ticket and ticketType are sent empty.
            noblePayUrl = noblePayUrl + getAndStr(noblePayUrl) + "ticket=" + loginModule.getToken(AppInfoUtils.getAppId()).token + "&ticketType=" + loginModule.getToken(AppInfoUtils.getAppId()).tokenType;
        } else {
            noblePayUrl = noblePayUrl + getAndStr(noblePayUrl) + "ticket=" + "&ticketType=";
        }

        noblePayUrl = noblePayUrl + "&" + "isInChannel" + "=" + (speaker.isInChannel() ? "1" : "0");
        noblePayUrl += ("&" + "isLiving" + "=" + (speaker.isLiving() ? "1" : "0"));

        // level and attrtype are appended only when level is above 0, so attrtype is never sent
        // alone.
        if (level > 0) {
            noblePayUrl = noblePayUrl + "&level=" + level + "&attrtype=" + attrtype;
        }

        // the login ticket is masked before logging
        KLog.info(TAG, "[startNobleWebInner] url=%s", noblePayUrl.replaceAll("ticket=[^&]*", "ticket=***"));

        // noblePayUrl is reassigned above, so the anonymous callback needs this separate variable
        // to capture the final URL.
        String rUrl = noblePayUrl;
        ServiceCenter2.getService(IDynamicResInterceptor.class).openHYReactUriAsync(context,
                Uri.parse(noblePayUrl),
                null,
                null,
                new OldInterceptorCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean param) {

                        // The callback runs after the asynchronous open, so the Activity is
                        // checked again for finishing or destroyed before any fallback.
                        if (context instanceof Activity) {
                            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                                return;
                            }
                        }

                        // A false result means the React page was not opened, so the same URL is
                        // opened as a regular web page, carrying the speaker info and from.
                        if (!param) {
                            ReactLog.info(TAG, "onRollback url=%s", rUrl.replaceAll("ticket=[^&]*", "ticket=***"));
                            RouterHelper.web(context, context.getString(2131824828), rUrl, context.getPackageName(), false, speaker, from, false);
                        }
                    }
                });
    }

    public static String getNoblePayUrl(String defaultUrl) {
        // The React URL under config key rnurlkiwi-NoblePay wins when it is non-empty; otherwise
        // the given default is used.
        String reactModuleUrl = getReactModuleUrl(KIWI_NOBLE_PAY);
        if (!TextUtils.isEmpty(reactModuleUrl)) {
            return reactModuleUrl;
        }
        return defaultUrl;
    }

    public static String getReactModuleUrl(String bundleVersion) {
        IDynamicConfigModule dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        // A missing config module gives null, which getNoblePayUrl treats like an empty value.
        if (null != dynamicConfigModule) {
            return dynamicConfigModule.getString(String.format("rnurl%s", bundleVersion), null);
        }
        return null;
    }

}
