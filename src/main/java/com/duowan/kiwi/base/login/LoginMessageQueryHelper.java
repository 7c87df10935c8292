/*
 * Fetches popup-window settings from the server and shows them as an image or template dialog or
 * as a message alert. start() sends the launch query (eSource 0) once, when the user is logged in
 * or auto-login has finished, and then subscribes to login events. onLoginSuccessful and the
 * delayed getLoginMessage send later queries through getLoginMessageInner. Its response handler
 * caches each reply in mPopupRspDP, and launch replies also go in mLaunchPopupRspDP. That handler
 * may show the image dialog and, unless mShowInPartTab is set, the message alert at once. With
 * that flag set, callers use tryShowImageDialog and tryShowMessageDialog later, and two flags
 * carry a pending image request and the one-time use of the launch reply between these calls.
 */
package com.duowan.kiwi.base.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;

import com.duowan.HUYA.AdvertMonitorInfo;
import com.duowan.HUYA.DynamicValue;
import com.duowan.HUYA.GetPopupWindowReq;
import com.duowan.HUYA.GetPopupWindowRsp;
import com.duowan.HUYA.LocationPos;
import com.duowan.HUYA.MessageBox;
import com.duowan.HUYA.MessageButton;
import com.duowan.HUYA.PopupWindow;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.location.api.AppLocationResult;
import com.duowan.kiwi.base.location.api.ILocationModule;
import com.duowan.kiwi.base.login.api.ILoginMessageQueryHelper;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.ui.ILoginActivity;
import com.duowan.kiwi.base.login.wupfunction.WupFunction;
import com.duowan.kiwi.lizard.LizardDialog;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.core.DeviceHelper;
import app.core.DeviceIdManager;
import app.core.ImagePopupInfoEvent;
import app.core.ImagePopupShowEvent;
import app.core.LoginResult;
import app.core.MapUtils;
import app.core.NewUserUtil;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ShowPopupEvent;

public class LoginMessageQueryHelper implements ILoginMessageQueryHelper {

    public static final String TAG = "LoginMessageQueryHelper";
    /**
     * Latest response from any query; the fallback source for tryShowImageDialog and the only
     * source for tryShowMessageDialog.
     */
    public DependencyProperty<GetPopupWindowRsp> mPopupRspDP = new DependencyProperty<GetPopupWindowRsp>(null);
    /**
     * Set only by responses to eSource 0 requests; onLoginSuccessful uses null here to pick
     * eSource 0 instead of 1.
     */
    public DependencyProperty<GetPopupWindowRsp> mLaunchPopupRspDP = new DependencyProperty<GetPopupWindowRsp>(null);
    /**
     * Raised when a launch response arrives so the next tryShowImageDialog uses the launch
     * response once and then clears it.
     */
    public volatile boolean mIsFirstQuery = false;
    /**
     * Read from dynamic config key hyadr_common_dialog_show_in_part_tab, default false. When false
     * the message alert is shown as each response arrives; when true it is shown only through
     * tryShowMessageDialog.
     */
    public boolean mShowInPartTab = false;
    /**
     * Set when tryShowImageDialog(now = true) finds no cached response, so the next response shows
     * the image dialog instead.
     */
    public volatile boolean mImageDialogShownMark = false;
    /**
     * Weak so the static field does not keep a dismissed alert and its activity alive; used only
     * to skip opening a second alert while one is showing.
     */
    public static WeakReference<KiwiAlert> loginMessageDialog;
    /**
     * Reads the part-tab flag once; if the config result is null the flag keeps its default false.
     */
    public LoginMessageQueryHelper() {
        IDynamicConfigResult result = ServiceCenter2.getService(IDynamicConfigModule.class).getConfig();
        if (result != null) {
            mShowInPartTab = result.getBooleanValue("hyadr_common_dialog_show_in_part_tab", false);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "constructor show int part tab?" + mShowInPartTab);
            }
        }
    }
    public static LoginMessageQueryHelper instance = null;
    /**
     * Synchronized lazy singleton, so concurrent first calls still produce a single helper and a
     * single set of cached responses.
     */
    public static synchronized LoginMessageQueryHelper getInstance() {
        if (instance == null) {
            instance = new LoginMessageQueryHelper();
        }
        return instance;
    }

    /**
     * Overwrites req.tDeviceInfo with OS release, Android id, model, last known location and, when
     * available, OAID, then sends the request. `now` asks the response handler to show the image
     * dialog as soon as the reply arrives.
     */
    private void getLoginMessageInner(final GetPopupWindowReq req, final boolean now) {
        KLog.info("devlog","getLoginMessageInner");
        req.tDeviceInfo = new AdvertMonitorInfo();
        req.tDeviceInfo.sOs = Build.VERSION.RELEASE + "";
        String mid = DeviceUtils.getAndroidId(BaseApp.gContext);
        // A null Android id is sent as an empty string instead.
        req.tDeviceInfo.sMid = mid == null ? "" : mid;
        req.tDeviceInfo.sMachine = SystemInfoUtils.getModel();
        AppLocationResult appLocation = ServiceCenter2.getService(ILocationModule.class).getLastLocation();
        req.tDeviceInfo.tLatitude = new LocationPos();
        req.tDeviceInfo.tLatitude.lat = appLocation.mLatitude;
        req.tDeviceInfo.tLatitude.lng = appLocation.mLongitude;
        // OAID is filled only when the device check fails and a DeviceIdManager exists; otherwise
        // sOAID keeps the default of a new AdvertMonitorInfo.
        if (!DeviceHelper.is7xAndroid() && DeviceIdManager.getInstance() != null) {
            String oaid = DeviceIdManager.getInstance().getDeviceId();
            req.tDeviceInfo.sOAID = oaid == null ? "" : oaid;
        }

        KLog.info(TAG, "start getLoginMessage req:%s", req);
        new WupFunction.WupUIFunction.GetPopupWindow(req) {
            @Override
            public void onError(final DataException error, final boolean isFromCache) {
                super.onError(error, isFromCache);
                KLog.error(TAG, getFuncName() + "error:" + error.getMessage());
            }

            @SuppressLint("AvoidExMethodDefaultNull")
            @Override
            public void onResponse(final GetPopupWindowRsp response, final boolean isFromCache) {
                KLog.info("devlog","onResponse");
                super.onResponse(response, isFromCache);
                KLog.info(TAG, "getLoginMessage response:%s", response);
                // A null reply leaves both cached responses and all flags untouched.
                if (response == null) {
                    KLog.info(TAG, getFuncName() + " error:response is empty");
                    return;
                }

                // Only requests built with eSource 0 (start, or the first login before any launch
                // reply) feed the launch cache.
                if (req.eSource == 0) {
                    mIsFirstQuery = true;
                    mLaunchPopupRspDP.set(response);
                }

                // Only the first window is checked: type 4 with an "image" entry in
                // tUIItem.tData.mpObject posts an ImagePopupInfoEvent on the ArkUtils bus.
                if (response.vPopupWindows.size() > 0) {
                    PopupWindow window = ListUtils.get(response.vPopupWindows, 0, null);
                    if (null != window && window.iPopupWindowType == 4 && window.tUIItem != null && window.tUIItem.tData != null && window.tUIItem.tData.mpObject != null) {
                        if (MapUtils.containsKey(window.tUIItem.tData.mpObject, "image", false)) {
                            DynamicValue dynamicValue = MapUtils.get(window.tUIItem.tData.mpObject, "image",null);
                            if (dynamicValue != null) {

                                ImagePopupInfoEvent imagePopupInfo = new ImagePopupInfoEvent();
                                String image = dynamicValue.sString;
                                String popupStrategy = null, titleImage = null, showTime = null;
                                if (MapUtils.containsKey(window.tUIItem.tData.mpObject, "popup_strategy", false)) {
                                    popupStrategy = MapUtils.get(window.tUIItem.tData.mpObject, "popup_strategy", new DynamicValue()).sString;
                                }
                                if (MapUtils.containsKey(window.tUIItem.tData.mpObject, "title_image", false)) {
                                    titleImage = MapUtils.get(window.tUIItem.tData.mpObject, "title_image", new DynamicValue()).sString;
                                }
                                if (MapUtils.containsKey(window.tUIItem.tData.mpObject, "popup_time", false)) {
                                    showTime = MapUtils.get(window.tUIItem.tData.mpObject, "popup_time", new DynamicValue()).sString;
                                }
                                ArkUtils.send(imagePopupInfo);
                            }
                        }
                    }
                }

                // Cached before any dialog logic below, so tryShowImageDialog called from here
                // reads this reply or the launch reply.
                mPopupRspDP.set(response);

                // The mark is cleared before showing so one deferred request gives one dialog.
                // Nothing is shown when the current stack top is not an Activity.
                if (now || mImageDialogShownMark) {
                    mImageDialogShownMark = false;
                    Context activity = BaseApp.gStack.getCurrentActivity();
                    if (activity instanceof Activity) {
                        tryShowImageDialog(activity, false);
                    }
                }

                // With mShowInPartTab false, every reply goes straight to the message alert or to
                // its action URL.
                if (!mShowInPartTab) {
                    KLog.info(TAG, "getLoginMessage show login message when net response");
                    showLoginMessageDialog(response);
                }
            }
        }.execute();
    }

    @Override
    public void getLoginMessage() {
        // Runs on a background thread after a 2000 ms delay; eSource 3 and now = true, so the
        // reply also triggers the image dialog.
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                GetPopupWindowReq req = new GetPopupWindowReq();
                req.eSource = 3;
                req.tId = WupHelper.getUserId();
                getLoginMessageInner(req, true);
            }
        }, 2000L);
    }

    /**
     * Event-bus handler, reached only after start() has registered this helper. It requests again
     * only when the user is logged in and the login info reports success.
     */
    @Subscribe
    public void onLoginSuccessful(LoginResult loginResult) {
        KLog.info("devlog","onLoginSuccessful");
        if (ServiceCenter2.getService(ILoginModule.class).isLogin() && ServiceCenter2.getService(ILoginModule.class).getLoginInfo().loginSucceeded) {
            GetPopupWindowReq req = new GetPopupWindowReq();
            // Example: a login with no launch reply cached yet sends eSource 0, so its reply
            // becomes the launch reply; later logins send 1.
            if (mLaunchPopupRspDP.get() == null) {
                req.eSource = 0;
            } else {
                req.eSource = 1;
            }
            req.tId = WupHelper.getUserId();
            getLoginMessageInner(req, false);
        }
    }

    /**
     * Static, so start() does its work once per process even if called on different instances.
     */
    public static boolean hasStart = false;
    @Override
    public void start() {
        KLog.info("devlog","start");
        if (hasStart) {
            return;
        }

        hasStart = true;

        KLog.info(TAG, "start check LoginStatus");
        GetPopupWindowReq req = new GetPopupWindowReq();
        req.tId = WupHelper.getUserId();
        req.eSource = 0;
        // If neither login nor auto-login has finished, no request is sent here; the later
        // LoginResult event triggers one through onLoginSuccessful.
        if (ServiceCenter2.getService(ILoginModule.class).isLogin() && ServiceCenter2.getService(ILoginModule.class).getLoginInfo().loginSucceeded) {
            getLoginMessageInner(req, false);
        } else if (ServiceCenter2.getService(ILoginModule.class).isAutoLoginDone()) {
            getLoginMessageInner(req, false);
        }
        // Registration happens even when no request was sent, so later login results are still
        // heard.
        ArkUtils.register(this);
    }

    /**
     * Picks the launch reply once after it arrives, otherwise the latest reply. With no reply yet,
     * `now` is stored so the response handler shows the dialog later; a call with now = false
     * clears an earlier pending request.
     */
    @Override
    public void tryShowImageDialog(final Context activity, final boolean now) {
        final GetPopupWindowRsp rsp;
        if (mIsFirstQuery) {
            rsp = mLaunchPopupRspDP.get();
            mIsFirstQuery = false;
        } else
            rsp = mPopupRspDP.get();

        if (rsp == null) {
            mImageDialogShownMark = now;
            KLog.error(TAG, "tryShowImageDialog not work cause response is null");
            return;
        }
        KLog.info(TAG, "tryShowImageDialog show dialog when call tryShowImageDialog");
        showImageDialog(activity, rsp);
    }

    /**
     * Counterpart to the response handler: shows the latest reply only when mShowInPartTab is
     * true, since otherwise it was already shown on arrival.
     */
    @Override
    public void tryShowMessageDialog() {
        GetPopupWindowRsp rsp = mPopupRspDP.get();
        if (rsp == null) {
            KLog.error(TAG, "tryShowMessageDialog not work cause response is null");
            return;
        }
        if (!mShowInPartTab) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "tryShowMessageDialog not work cause show int part tab is false");
            }
            return;
        }
        KLog.info(TAG, "tryShowMessageDialog show dialog when call tryShowMessageDialog");
        showLoginMessageDialog(rsp);
    }

    /**
     * The first window decides the path: type 3 posts ShowPopupEvent unless the user is new, type
     * 4 posts ImagePopupShowEvent. Any other case scans for a window with a template URL and opens
     * a LizardDialog for it.
     */
    private void showImageDialog(Context activity, GetPopupWindowRsp rsp) {

        if (rsp == null || rsp.vPopupWindows == null) {
            KLog.error(TAG, "showImageDialog error");
            return;
        }

        KLog.info(TAG, "showImageDialog pw size: " + rsp.vPopupWindows.size());
        if (rsp.vPopupWindows.size() > 0) {
            // A null first entry becomes a fresh PopupWindow, whose type is neither 3 nor 4, so
            // the scan below runs.
            PopupWindow popupWindow = ListUtils.get(rsp.vPopupWindows, 0, new PopupWindow());
            int type = popupWindow.iPopupWindowType;
            if (type == 3) {
                if (!NewUserUtil.getInstance().isNewUser()) {
                    ArkUtils.send(new ShowPopupEvent(true));
                } else {
                    KLog.info(TAG, "new user first install");
                }
                return;
            }

            if (type == 4) {
                ArkUtils.send(new ImagePopupShowEvent());
                return;
            }
        }

        // Reached for an empty list or a first window of another type; windows without tUIItem or
        // template URL are skipped.
        for(PopupWindow window : rsp.vPopupWindows) {
            if (window == null) {
                continue;
            }
            if (window.tUIItem == null || FP.empty(window.tUIItem.sTemplateUrl)) {
                continue;
            }
            KLog.info(TAG, "found window, url=" + window.tUIItem.sTemplateUrl);
            LizardDialog dialog = new LizardDialog(activity, window.tUIItem.sTemplateUrl, window.tUIItem);
            // When the dialog has no node context nothing is shown, yet the scan still stops at
            // this window.
            if (dialog.isNodeContextNotNUll()) {
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                });
                dialog.setDialogClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                dialog.show();
            } else {
                KLog.error(TAG, "lzNodeContext == null");
            }

            // At most one template dialog is opened per call.
            return;
        }

        return;
    }

    /**
     * Type 1 opens the message alert from tMessageBox; any other type opens sActionURL through the
     * springboard on the current activity. Example: a type 4 reply with mShowInPartTab false goes
     * to the springboard with that window's sActionURL.
     */
    private void showLoginMessageDialog(GetPopupWindowRsp rsp) {
        if (rsp.vPopupWindows.size() > 0) {
            PopupWindow popupWindow = ListUtils.get(rsp.vPopupWindows, 0, new PopupWindow());
            if (popupWindow.iPopupWindowType == 1) {
                showLoginMessageDialog(popupWindow.tMessageBox);
            } else {
                ServiceCenter2.getService(ISpringBoard.class).iStart((Activity) BaseApp.gStack.getCurrentActivity(), popupWindow.sActionURL, "");
            }
        } else {
            KLog.info(TAG, "tryShowMessageDialog error:response is empty");
        }
    }

    private void showLoginMessageDialog(final MessageBox msgBox) {

        // Skips while an earlier alert is still showing, so replies arriving close together give
        // one alert.
        if(loginMessageDialog != null && loginMessageDialog.get() != null && loginMessageDialog.get().isShowing()) {
            return;
        }

        if (msgBox == null) {
            return;
        }
        Context baseContext = BaseApp.gStack.getCurrentActivity();
        // If the login page or splash page is on top, the alert is built on the activity one level
        // below it in the stack.
        if (baseContext instanceof ILoginActivity || baseContext.getClass().getName().equals("com.duowan.kiwi.simpleactivity.SplashActivity")) {
            baseContext = BaseApp.gStack.getBelowActivity(1);
        }
        KiwiAlert.Builder builder = new KiwiAlert.Builder(baseContext);

        if (!FP.empty(msgBox.sTitle)) {
            builder.setTitle(msgBox.sTitle);
        } else {
            builder.setTitle(null);
        }

        builder.setMessage(msgBox.sMsgBody);

        final List<MessageButton> buttons = new ArrayList<MessageButton>();
        // Only the first three buttons are kept, matching the three dialog button slots.
        if (msgBox.tButtons.size() > 3) {
            ListUtils.addAll(buttons, ListUtils.subListCopy(msgBox.tButtons, 0, 3, new ArrayList<MessageButton>()), false);
        } else {
            ListUtils.addAll(buttons, msgBox.tButtons, false);

        }

        // With no buttons from the server, a lone 取消 button with empty action is added so the
        // non-cancelable alert can still be closed.
        if (buttons.size() == 0) {
            MessageButton button = new MessageButton();
            button.sActionURL = "";
            button.sName = "取消";
            ListUtils.add(buttons, button);
        }

        // Index 0 becomes the neutral button, 1 the negative and 2 the positive. The boolean is
        // true when that button has an action URL. Example: two server buttons fill neutral and
        // negative, and positive stays unset.
        for (int i = 0; i < buttons.size(); i++) {
            MessageButton button = ListUtils.get(buttons, i, new MessageButton());
            if (i == 0) {
                builder.setNeutralButton(button.sName, !FP.empty(button.sActionURL));
            } else if (i == 1) {
                builder.setNegativeButton(button.sName, !FP.empty(button.sActionURL));
            } else {
                builder.setPositiveButton(button.sName, !FP.empty(button.sActionURL));
            }
        }

        // Maps each dialog button back to the same list index. It opens that button's action URL
        // if any and reports Click/LoginWindow with the button name.
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        if (buttons.size() > 2) {
                            MessageButton button = ListUtils.get(buttons, 2, new MessageButton());
                            KLog.info(TAG, " login message click:" + button.sName);
                            if (!FP.empty(button.sActionURL)) {
                                ServiceCenter2.getService(ISpringBoard.class).iStart((Activity) BaseApp.gStack.getCurrentActivity(), button.sActionURL, "");
                            }

                            ServiceCenter2.getService(IReportModule.class).event("Click/LoginWindow", button.sName);
                        }
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        if (buttons.size() > 1) {
                            MessageButton button = ListUtils.get(buttons, 1, new MessageButton());
                            KLog.info(TAG, " login message click:" + button.sName);
                            if (!FP.empty(button.sActionURL)) {
                                ServiceCenter2.getService(ISpringBoard.class).iStart((Activity) BaseApp.gStack.getCurrentActivity(), button.sActionURL, "");
                            }
                            ServiceCenter2.getService(IReportModule.class).event("Click/LoginWindow", button.sName);
                        }
                        break;

                    case DialogInterface.BUTTON_NEUTRAL:
                        if (buttons.size() > 0) {
                            MessageButton button = ListUtils.get(buttons, 0, new MessageButton());
                            KLog.info(TAG, " login message click:" + button.sName);
                            if (!FP.empty(button.sActionURL)) {
                                ServiceCenter2.getService(ISpringBoard.class).iStart((Activity) BaseApp.gStack.getCurrentActivity(), button.sActionURL, "");
                            }
                            ServiceCenter2.getService(IReportModule.class).event("Click/LoginWindow", button.sName);
                        }
                        break;
                    default:
                        break;
                }

            }
        });
        // Back press and outside touch do not close the alert; only its buttons do.
        builder.setCancelable(false);
        // Runs on every dismiss, including after a button click, and then opens sActionOnClose
        // when it is not empty.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                KLog.info(TAG, " login message dismiss");
                if (!FP.empty(msgBox.sActionOnClose)) {
                    ServiceCenter2.getService(ISpringBoard.class).iStart((Activity) BaseApp.gStack.getCurrentActivity(), msgBox.sActionOnClose, "");
                }
            }
        });
        // Kept for the showing check at the top of this method; a page view is reported each time
        // an alert is shown.
        loginMessageDialog = new WeakReference<KiwiAlert>(builder.show());

        ServiceCenter2.getService(IReportModule.class).event("Pageview/LoginWindow");
    }
}
