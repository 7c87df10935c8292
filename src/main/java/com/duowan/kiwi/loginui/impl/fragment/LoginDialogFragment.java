/*
 * Shows a bottom-anchored, half-screen login dialog and picks which login panel to show. show()
 * stores the title, extras, done-listener and source, then adds the fragment under TAG.
 * onViewCreated wires the views, binds the login-state property and asynchronously queries saved
 * accounts. A history-record panel, a SIM one-tap phone panel or a default start panel then
 * becomes visible. Event-bus subscribers react to login success, failure and logout. A shared
 * privacy-consent flag, mCurrentPrivacyStatus, decides whether record and phone logins run at once
 * or first show a consent alert.
 */
package com.duowan.kiwi.loginui.impl.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.BindingManager;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.R;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginDoneListener;
import com.duowan.kiwi.base.login.api.ILoginHelper;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.api.IQuickLoginModule;
import com.duowan.kiwi.base.login.data.LoginInfoBuilder;
import com.duowan.kiwi.base.login.data.PhoneDirectAccount;
import com.duowan.kiwi.base.login.data.UserAccount;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.common.helper.LoginRouter;
import com.duowan.kiwi.loginui.impl.activity.UserPrivacyStatus;
import com.duowan.kiwi.loginui.impl.util.UserPrivacyHelper;
import com.duowan.kiwi.loginui.impl.view.LoginAgreement;
import com.duowan.kiwi.loginui.impl.view.LoginRecordContainer;
import com.duowan.kiwi.loginui.impl.widget.ThirdLoginLayout;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.brisaria.login.LoginInfo;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.KRouterCore;
import app.core.LoginResult;
import app.core.MathUtils2;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * 半屏登录对话框
 */
public class LoginDialogFragment extends BaseDialogFragment implements View.OnClickListener, UserPrivacyStatus {
    /**
     * Used as the fragment tag by getInstance, exists and show, so one FragmentManager holds at
     * most one instance that these lookups can find.
     */
    public static final String TAG = "LoginDialogFragment";

    public RelativeLayout mFailContainer;
    public FrameAnimationView mLoadingContainer;
    public LinearLayout mNoRecordContainer;
    public View mRecordScroll;
    public LoginRecordContainer mRecordContainer;
    public LinearLayout mMobileDirectContainer;
    /**
     * The panel that was visible when the loading overlay appeared; bindLoadingState makes it
     * visible again when the state leaves Logining.
     */
    public View mLastVisibleView;
    public ILoginModule mLoginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
    /**
     * Set in onPause and cleared in onResume, so the window fixes in onResume run only when
     * returning from a pause and not on the first resume.
     */
    public boolean mActivityPaused;
    public ThirdLoginLayout mThirdContainer;
    public LoginAgreement mAgreement;
    public BindingManager mBindingManager = new BindingManager();

    /**
     * Starts from the dynamic config key (false when absent) and is then replaced by
     * onPrivacyStatusChange; when false, record and phone logins first show the consent alert.
     */
    public boolean mCurrentPrivacyStatus = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_user_secret_check", false);

    @Override
    public boolean useContextSystemVisibility() {
        return true;
    }

    /**
     * Returns the fragment already registered under TAG, or a new one that is not yet added;
     * show() then skips re-adding an instance whose isAdded() is true.
     */
    public static LoginDialogFragment getInstance(FragmentManager manager) {
        LoginDialogFragment fragment = (LoginDialogFragment) manager.findFragmentByTag(TAG);
        return fragment == null ? new LoginDialogFragment() : fragment;
    }

    /**
     * A null manager counts as no dialog present.
     */
    public static boolean exists(FragmentManager manager) {
        return manager != null && manager.findFragmentByTag(TAG) != null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onCreate");
        }
        // Applied in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.dialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window != null) {
            // Bottom, horizontally centred gravity is what gives the half-screen sheet look; the
            // window is null-checked before use.
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }

        return inflater.inflate(R.layout.layout_login_half, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must come first, because the state binder and the account-query callbacks use
        // mLoadingContainer, mThirdContainer and the other panels it looks up.
        initViews();
        bindLoadingState();
        requestData();
        ServiceCenter2.getService(ILoginHelper.class).reportLoginStart();

        ServiceCenter2.getService(IReportModule.class).event("PageView/Login/HalfPage");
    }

    @Override
    public void onPause() {
        super.onPause();
        mActivityPaused = true;
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onPause");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mActivityPaused) {
            // Re-applies the orientation width and the navigation-bar hiding after the host
            // returns from the background.
            fixBugWidthNotMatch();
            hideBottomNav();
            mActivityPaused = false;
        }
    }

    /**
     * Mirrors the host activity's hidden navigation bar onto the dialog window; it does nothing
     * when there is no activity or window.
     */
    private void hideBottomNav() {
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                int uiVisibility = window.getDecorView().getSystemUiVisibility();
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "activity uiVisbility :%d", uiVisibility);
                }
                // 宿主隐藏了导航栏时，对话框也全屏并隐藏导航栏
                if ((uiVisibility & View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) == 0x00000200) {
                    Dialog dialog = getDialog();
                    Window dialogWindow = dialog.getWindow();
                    dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    View decorView = dialogWindow.getDecorView();
                    // Combines the hide-navigation, fullscreen, stable-layout and immersive flags
                    // so the dialog's decor view hides the same bars as the host.
                    int uiVisibility1 = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE;
                    decorView.setSystemUiVisibility(uiVisibility1);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogOutFinished(EventLogin.LoginOut event) {
        // A logout anywhere closes the dialog.
        dismissLoginDialog();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginSuccess(LoginResult event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[onLoginSuccess] will dismiss dialog");
        }
        // The listener is told before the dismiss; when no listener was given, only the dismiss
        // and the toast run.
        if (mListener != null) {
            mListener.onLoginDone();
        }
        dismissLoginDialog();
        ToastUtil.showLongToastResId(R.string.halflogin_login_success);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginFail(EventLogin.LoginFail event) {
        // The fail panel is always shown. The routing below applies only to logins whose LoginInfo
        // has lastLoginIsCredit set, as login() builds for history records. Third-party types get
        // a toast. TYPE_YY opens the new login page at page 2 with the uid and mSource. Any other
        // type opens page 1.
        showLoginFail();
        LoginInfo loginInfo = event.loginInfo;
        if (loginInfo.lastLoginIsCredit) {
            if (LoginInfo.LoginType.isThirdType(loginInfo.loginType)) {
                ToastUtil.showToastResId(R.string.link_account_has_logout);
            } else if (event.loginInfo.loginType == LoginInfo.LoginType.TYPE_YY.value) {
                KRouterCore.builderFromString("login/newLoginPage")
                        .withLong("uid", event.loginInfo.uid)
                        .withInt("intent_key_page_num", 2)
                        .withString("source", mSource).navigate(getActivity());
            } else {
                startLoginActivity(1);
            }
        }
    }

    /**
     * An empty account list tries the SIM phone lookup: success shows the phone panel, failure
     * shows the start panel. A non-empty list shows the history records. Each branch also sets the
     * page name that the third-party row reports with.
     */
    private void requestData() {
        mLoginModule.queryAccountListAsync(new EventLogin.QueryAccountListCallBack() {
            @Override
            public void onAccountListLoaded(final List<UserAccount> result) {
                // The callback can arrive after the fragment has left its activity or while the
                // activity is finishing; touching views then is skipped.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                if (FP.empty(result)) {
                    //没有登录记录时调用运营商接口
                    ServiceCenter2.getService(IQuickLoginModule.class).getPhoneInfo(new IQuickLoginModule.GetPhoneInfoListener() {
                        @Override
                        public void onSuccess(String phoneNum) {
                            showMobileDirect(phoneNum);
                            mThirdContainer.setCurrentReportPageName("HalfPageSimCard");
                            ServiceCenter2.getService(ILoginHelper.class).eventWithPageType("PageView/Login/SimCardLogin", "HalfPageSimCard");
                        }

                        @Override
                        public void onFail(JSONObject json) {
                            showLoginStart();
                            mThirdContainer.setCurrentReportPageName("HalfPage");
                        }
                    });
                } else {
                    // The record branch posts to the main thread before changing views; the
                    // phone-info listener calls the panel methods directly.
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            showLoginBoot(result);
                            mThirdContainer.setCurrentReportPageName("PageHistory");
                            ServiceCenter2.getService(ILoginHelper.class).eventWithPageType("PageView/Login/HistoryLogin", "HalfPageHistory");
                        }
                    });

                }
            }
        }, false);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginByRecord(UserAccount loginAccount) {
        login(loginAccount);
    }

    /**
     * 初始化界面，设置title，点击事件处理
     */
    private void initViews() {
        // Fields are looked up from the inflated half-screen layout; fixHeight runs here because
        // it sizes login_container, which exists only after inflation.
        mRootView = findViewById(R.id.dialog_root);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mNoRecordContainer = (LinearLayout) findViewById(R.id.login_start_container);
        mRecordContainer = (LoginRecordContainer) findViewById(R.id.login_boot_scroll_view);
        mRecordScroll = findViewById(R.id.record_scroll);
        mMobileDirectContainer = (LinearLayout) findViewById(R.id.mobile_direct_container);
        mLoadingContainer = (FrameAnimationView) findViewById(R.id.half_login_loading_container);
        mThirdContainer = (ThirdLoginLayout) findViewById(R.id.third_login_container);
        mAgreement = (LoginAgreement) findViewById(R.id.half_login_agreement);
        fixHeight();

        findViewById(R.id.btn_verify_login).setOnClickListener(this);
        findViewById(R.id.btn_pass_login).setOnClickListener(this);

        // With no message, the title keeps the text from the layout.
        if (!TextUtils.isEmpty(mMessage)) {
            mTvTitle.setText(mMessage);
        }

        // The third-party row reports consent through setAcceptUserSecret, which forwards to the
        // agreement view; its button-click callback does nothing here.
        mThirdContainer.initThirdLogin(getActivity(), new UserPrivacyHelper.UserPrivacyDialogCallBack() {
            @Override
            public void onButtonClick(boolean isAgree) {
            }

            @Override
            public void setAcceptUserSecret(boolean accept) {
                if (mAgreement != null) {
                    mAgreement.setAcceptUserSecret(accept);
                }
            }
        });
        // Registers this fragment for consent changes, then pushes the starting flag into both the
        // agreement and the third-party row so all three begin in step.
        mAgreement.setUserPrivacyStatus(this);
        mAgreement.setAcceptUserSecret(mCurrentPrivacyStatus);
        if (mThirdContainer != null) {
            mThirdContainer.onPrivacyStatusChange(mCurrentPrivacyStatus);
        }
    }

    /**
     * 根据load状态显示登录选项
     */
    private void bindLoadingState() {
        // The binder runs on each login-state change of the shared entity. Logining hides the
        // panels behind the loading overlay. Any other state restores the remembered panel (only
        // if the overlay was showing) and then hides the overlay.
        DependencyProperty.Entity entity = mLoginModule.getLoginStateEntity();
        mBindingManager.bind(this, entity, new ViewBinder<LoginDialogFragment, EventLogin.LoginState>() {
            @Override
            public boolean bindView(LoginDialogFragment host, EventLogin.LoginState loginState) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "loginState=%s", loginState);
                }
                if (loginState.equals(EventLogin.LoginState.Logining)) {
                    showLoading();
                } else {
                    if (isLoading()) {
                        if (mLastVisibleView != null) {
                            mLastVisibleView.setVisibility(View.VISIBLE);
                        }
                    }
                    mLoadingContainer.setVisibility(View.GONE);
                }
                return true;
            }
        });
    }

    public void show(FragmentActivity activity, @StringRes int message, ILoginDoneListener listener) {
        show(activity, message, null, null, listener);
    }

    public void show(FragmentActivity activity, String message, ILoginDoneListener listener) {
        show(activity, message, null, null, listener);
    }

    public void show(FragmentActivity activity, @Nullable Map<String, String> extras, ILoginDoneListener listener) {
        // A message of 0 resolves to a null title in the int overload, so the layout's default
        // title stays.
        show(activity, 0, extras, null, listener);
    }

    /**
     * 展示一个半屏登录框
     *
     * @param activity     every time to show the activity setting
     * @param message      title
     * @param extras       额外参数
     * @param source       登录事件的归因
     * @param loginSuccess 登录成功后的回调
     */
    public void show(FragmentActivity activity, @StringRes int message, @Nullable Map<String, String> extras, String source, ILoginDoneListener loginSuccess) {
        // Only positive resource ids are resolved to strings; 0 or negative means no custom title.
        show(activity, message > 0 ? getResourceSafely().getString(message) : null, extras, source, loginSuccess);
    }

    /**
     * 展示一个半屏登录框
     *
     * @param activity     every time to show the activity setting
     * @param message      title
     * @param extras       额外参数
     * @param source       登录事件的归因
     * @param loginSuccess 登录成功后的回调
     */
    public void show(FragmentActivity activity, @Nullable String message, @Nullable Map<String, String> extras, String source, ILoginDoneListener loginSuccess) {
        // The fields are written even when the dialog is already added. A repeated call therefore
        // replaces the listener and source used by later callbacks, while the shown title keeps
        // the text set in initViews.
        mMessage = message;
        mExtras = extras;
        mListener = loginSuccess;
        mSource = source;
        if (isAdded() || !shouldExecuteFragmentActions(activity)) {
            return;
        }

        // Adds the dialog under TAG so getInstance and exists can find it later.
        super.show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "new config:" + newConfig.orientation);
        }
        // Width and height are recalculated for the new orientation, for example after rotating to
        // landscape.
        fixBugWidthNotMatch();
        fixHeight();
    }

    /**
     * 竖屏时宽度铺满，横屏时宽度为屏幕的一半
     */
    private void fixBugWidthNotMatch() {
        int orientation = getResourceSafely().getConfiguration().orientation;

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRootView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // Landscape uses half the display width, for example a 2340 px wide display gives a
            // 1170 px wide dialog.
            mRootView.getLayoutParams().width = (int) (point.x * 0.5);
        }
    }

    /**
     * Sets login_container to 160dp when the screen height in dp is under 380, and to 180dp
     * otherwise.
     */
    private void fixHeight() {
        int mode = getResourceSafely().getConfiguration().orientation;
        int realHeight;
        if (mode == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait uses 380 directly, which is not under 380, so portrait always gets the
            // 180dp height.
            realHeight = 380;
        } else {
            Activity activity = getActivity();
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            //手机屏幕高度
            int widthPixel = displayMetrics.heightPixels;
            // Converts pixel height to dp using the display density, passed through
            // MathUtils2.safeDivisor with 1F. For example, 1080 px at density 3.0 gives 360 dp,
            // which is under 380, so the container becomes 160dp.
            realHeight = (int) (widthPixel / MathUtils2.safeDivisor(displayMetrics.density, 1F));
        }
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.login_container).getLayoutParams();
        if (realHeight < 380) {
            KLog.info(TAG, "set container height smaller");
            if (layoutParams != null) {
                layoutParams.height = DensityUtil.dip2px(BaseApp.gContext, 160);
            }
        } else {
            KLog.info(TAG, "set container height normal");
            if (layoutParams != null) {
                layoutParams.height = DensityUtil.dip2px(BaseApp.gContext, 180);
            }
        }
    }

    /**
     * 手机直登
     *
     * @param phoneNum 手机号
     */
    private void showMobileDirect(String phoneNum) {
        // reset() hides every other panel first. The number is kept in isMobileDirect so that a
        // later consent can save it as a phone direct account.
        reset();
        isMobileDirect = phoneNum;
        mAgreement.setMobilePrivacyVisibility(true);
        mMobileDirectContainer.setVisibility(View.VISIBLE);
        ((TextView) mMobileDirectContainer.findViewById(R.id.phone_num)).setText(phoneNum);
        // When config says the box should not be ticked by default, consent is ticked only if the
        // saved phone direct accounts contain this number. The match uses ListUtils.contains
        // against a new PhoneDirectAccount for it.
        if (!ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_privacy_default_tick_in_phone_direct_page", true)) {
            mLoginModule.queryPhoneDirectAccountListAsync(new EventLogin.QueryPhoneDirectAccountListCallBack() {
                @Override
                public void onPhoneDirectAccountListLoaded(List<PhoneDirectAccount> result) {
                    if (ListUtils.contains(result, new PhoneDirectAccount(phoneNum))) {
                        mAgreement.setAcceptUserSecret(true);
                    } else {
                        mAgreement.setAcceptUserSecret(false);
                    }
                }
            });
        }
        // The checkbox shows the current consent, and tapping it starts the one-tap phone login.
        // Without consent it first shows the alert and logs in only if the user agrees; with
        // consent it logs in at once.
        View checkBox = mMobileDirectContainer.findViewById(R.id.privacy_cb);
        checkBox.setSelected(mCurrentPrivacyStatus);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCurrentPrivacyStatus) {
                    UserPrivacyHelper.showAlert(getActivity(), new UserPrivacyHelper.UserPrivacyDialogCallBack() {
                        @Override
                        public void onButtonClick(boolean isAgree) {
                            if (isAgree) {
                                ServiceCenter2.getService(ILoginModule.class).quickLogin(getActivity(), phoneNum);
                                ServiceCenter2.getService(ILoginHelper.class).eventWithPageType("click/login/simcardlogin/login", "HalfPageSimCard");
                            }
                        }

                        @Override
                        public void setAcceptUserSecret(boolean isAgree) {
                            if (mAgreement != null) {
                                mAgreement.setAcceptUserSecret(isAgree);
                            }
                        }
                    }, "手机登录");
                } else {
                    ServiceCenter2.getService(ILoginModule.class).quickLogin(getActivity(), phoneNum);
                    ServiceCenter2.getService(ILoginHelper.class).eventWithPageType("click/login/simcardlogin/login", "HalfPageSimCard");
                }
            }
        });
        mMobileDirectContainer.findViewById(R.id.other_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the number stops a later consent from saving it, since the user has
                // left the phone flow for the full login page.
                isMobileDirect = null;
                startLoginActivity(1);
                ServiceCenter2.getService(ILoginHelper.class).eventWithPageType("click/login/simcardlogin/other", "HalfPageSimCard");
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Verification code opens page 1, password page 2 and re-login page 0; cancel and any
        // other id only dismiss.
        int i = v.getId();
        if (i == R.id.btn_verify_login) {
            startLoginActivity(1);
            ServiceCenter2.getService(IReportModule.class).event("Click/Login/HalfPage/VerificationCodeLogin");
        } else if (i == R.id.btn_pass_login) {
            startLoginActivity(2);
            ServiceCenter2.getService(IReportModule.class).event("Click/Login/HalfPage/PasswordLogin");
        } else if (i == R.id.re_login) {
            startLoginActivity(0);
            ServiceCenter2.getService(IReportModule.class).event("Click/Login/HalfPage/ReLogin");
        } else if (i == R.id.btn_dialog_cancel) {
            dismissLoginDialog();
        } else {
            dismissLoginDialog();
        }
    }

    /**
     * 登录失败点击重新登陆
     */
    private void initFailContainer() {
        // The stub is inflated lazily on the first failure. Once inflated it leaves the hierarchy,
        // so a later lookup returns null and the method exits early.
        ViewStub failStub = (ViewStub) findViewById(R.id.login_fail_stub);
        if (failStub == null) {
            return;
        }
        failStub.setLayoutResource(R.layout.dialog_login_button);
        failStub.inflate();

        mFailContainer = (RelativeLayout) findViewById(R.id.login_fail_container);
        Button relogin = (Button) findViewById(R.id.re_login);
        Button cancel = (Button) findViewById(R.id.btn_dialog_cancel);

        relogin.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Hides all panels and the loading overlay and turns off the mobile privacy text. The fail
     * container is null-checked because it exists only after initFailContainer.
     */
    private void reset() {
        if (mNoRecordContainer != null) {
            mNoRecordContainer.setVisibility(View.GONE);
        }
        mRecordScroll.setVisibility(View.GONE);
        if (mFailContainer != null) {
            mFailContainer.setVisibility(View.GONE);
        }
        mLoadingContainer.setVisibility(View.GONE);
        mMobileDirectContainer.setVisibility(View.GONE);

        mAgreement.setMobilePrivacyVisibility(false);
    }

    /**
     * 返回第一个可见的view
     */
    @Nullable
    private View getVisibleView(View... views) {
        if (FP.empty(views)) {
            return null;
        }
        for (View view : views) {
            if (view != null && view.getVisibility() == View.VISIBLE) {
                return view;
            }
        }
        return null;
    }

    private void showLoading() {
        // Remembers the active panel before hiding everything so the state binder can restore it
        // when loading ends.
        mLastVisibleView = getVisibleView(mNoRecordContainer, mRecordScroll, mFailContainer, mMobileDirectContainer);
        if (mNoRecordContainer != null) {
            mNoRecordContainer.setVisibility(View.GONE);
        }
        mRecordScroll.setVisibility(View.GONE);
        if (mFailContainer != null) {
            mFailContainer.setVisibility(View.GONE);
        }
        mMobileDirectContainer.setVisibility(View.GONE);
        mLoadingContainer.setVisibility(View.VISIBLE);
    }

    private void showLoginBoot(List<UserAccount> records) {
        reset();
        mRecordContainer.setRecords(records);
        mRecordScroll.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the fail view on first use. It also hides the third-party row and the agreement,
     * which reset() never shows again.
     */
    private void showLoginFail() {
        if (mFailContainer == null) {
            initFailContainer();
        }

        reset();
        if (mFailContainer != null) {
            mFailContainer.setVisibility(View.VISIBLE);
            mThirdContainer.setVisibility(View.GONE);
            mAgreement.setVisibility(View.GONE);
        }
    }

    private void showLoginStart() {
        reset();
        if (mNoRecordContainer != null) {
            mNoRecordContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The overlay's visibility doubles as the login-in-progress flag used by login() and the state
     * binder.
     */
    private boolean isLoading() {
        return mLoadingContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Taps are ignored while loading. A record with uid 0 or below opens login page 0. A real
     * record logs in at once when consent is already given, or after the user agrees in the
     * consent alert.
     */
    private void login(UserAccount account) {
        if (isLoading()) {
            return;
        }
        if (account.uid <= 0) {
            startLoginActivity(0);
            ServiceCenter2.getService(ILoginHelper.class).eventWithPageType("click/login/historylogin/other", "HalfPageHistory");
        } else {
            // The LoginInfo is marked as a last-credit login, which is the flag onLoginFail checks
            // before routing the user on failure.
            Runnable loginAction = () -> {
                ServiceCenter2.getService(ILoginHelper.class).eventWithPageType("click/login/historylogin/login", "HalfPageHistory");
                showLoading();
                ServiceCenter2.getService(ILoginComponent.class).getLoginModule().login(new LoginInfoBuilder().setLastIsCreditLogin(true).setUid(account.uid)
                        .setAccount(account.username).setPassword(account.password).setLoginType(account.login_type).createLoginInfo());
            };
            if (!mCurrentPrivacyStatus) {
                UserPrivacyHelper.showAlert(getActivity(), new UserPrivacyHelper.UserPrivacyDialogCallBack() {
                    @Override
                    public void onButtonClick(boolean isAgree) {
                        if (isAgree) {
                            loginAction.run();
                        }
                    }

                    @Override
                    public void setAcceptUserSecret(boolean isAgree) {
                        if (mAgreement != null) {
                            mAgreement.setAcceptUserSecret(isAgree);
                        }
                    }
                }, "半屏登录");
            } else {
                loginAction.run();
            }
        }
    }


    public void dismissLoginDialog() {
        KLog.error(TAG, "isAdded:%b, shouldExecuteFragmentActions:%b", isAdded(), shouldExecuteFragmentActions(getActivity()));
        // Allowing state loss lets a dismiss triggered by a bus event or callback succeed even
        // after the host has saved its state.
        dismissAllowingStateLoss();
    }

    /**
     * The dialog is closed only when no listener was given; with a listener it stays so
     * onLoginSuccess can notify it and dismiss.
     */
    private void startLoginActivity(int page) {
        LoginRouter.INSTANCE.toLoginPage(getActivity(), page);
        if (mListener == null) {
            dismissLoginDialog();
        }
    }

    public String mMessage;
    @Nullable
    public ILoginDoneListener mListener;
    @Nullable
    public Map<String, String> mExtras;
    @Nullable
    public String mSource;
    public View mRootView;
    public TextView mTvTitle;
    /**
     * Holds the phone number while the SIM panel is active, or null otherwise; despite its name it
     * is a string, not a flag.
     */
    public String isMobileDirect = null;

    @Override
    public void onPrivacyStatusChange(boolean currentPrivacyStatus) {
        mCurrentPrivacyStatus = currentPrivacyStatus;
        if (mThirdContainer != null) {
            mThirdContainer.onPrivacyStatusChange(currentPrivacyStatus);
        }
        // Consent given while a SIM number is active saves that number, so the saved-account check
        // in showMobileDirect ticks consent next time.
        if (!StringUtils.isNullOrEmpty(isMobileDirect) && currentPrivacyStatus) {
            mLoginModule.saveAccount(new PhoneDirectAccount(isMobileDirect));
        }
        dispatchPrivacyStatusChange();
    }

    private void dispatchPrivacyStatusChange() {
        // The lookup is null-checked, so the sync is skipped if the phone panel has no checkbox
        // view.
        if (mMobileDirectContainer.findViewById(R.id.privacy_cb) != null) {
            mMobileDirectContainer.findViewById(R.id.privacy_cb).setSelected(mCurrentPrivacyStatus);
        }
    }
}
