/*
 * A half-screen login dialog anchored at the bottom that shows one panel at a time: login history
 * records, a SIM phone-number quick login, a plain no-record panel, a loading animation, or a fail
 * panel inflated on first need. onViewCreated binds the views, binds the login-state property so
 * that Logining swaps in the loading panel and the other states bring back the panel that was
 * showing before, then queries saved accounts to pick the first panel. Event-bus handlers react to
 * a login failure, a login result, a logout and a UserAccount posted to start a history login. The
 * privacy-agreement state lives in mCurrentPrivacyStatus; history and phone logins are blocked
 * behind a privacy dialog until it is true.
 */
package com.duowan.kiwi.base.login.fragment;

import android.app.Activity;
import android.app.Dialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.ui.BaseDialogFragment;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.StringUtils;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.kiwi.base.login.R;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginDoneListener;
import com.duowan.kiwi.base.login.api.ILoginHelper;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.api.IQuickLoginModule;
import com.duowan.kiwi.base.login.data.LoginInfoBuilder;
import com.duowan.kiwi.base.login.data.PhoneDirectAccount;
import com.duowan.kiwi.base.login.data.UserAccount;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.ui.UserPrivacyStatus;
import com.duowan.kiwi.base.login.ui.widget.ThirdLoginLayout;
import com.duowan.kiwi.base.login.utils.UserPrivacyHelper;
import com.duowan.kiwi.base.login.view.LoginAgreement;
import com.duowan.kiwi.base.login.view.LoginRecordContainer;
import com.duowan.base.report.generalinterface.IReportModule;
import com.brisaria.login.LoginInfo;
import com.umeng.socialize.UMShareAPI;
import org.json.JSONObject;

import de.greenrobot.event.ThreadMode;

import java.util.List;

import com.duowan.ark.bind.BindingManager;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.common.helper.LoginRouter;
import app.core.KRouterCore;
import app.core.ServiceCenter2;
import de.greenrobot.event.Subscribe;
import com.duowan.biz.util.ToastUtil;

/**
 * Implementing UserPrivacyStatus lets LoginAgreement report checkbox changes back through
 * onPrivacyStatusChange.
 */
public class LoginDialogFragment extends BaseDialogFragment implements View.OnClickListener, UserPrivacyStatus {

    private static final String TAG = "LoginDialogFragment";
    /**
     * Read only in bindViews, so a value set after the view exists does not change the title; a
     * value of 0 or less keeps the layout's default title.
     */
    private int mMessageResId;
    /**
     * When this is null, showLoginError closes the dialog after routing to the full page, because
     * no caller is waiting on the result.
     */
    @Nullable
    private ILoginDoneListener mListener;

    private View mRootView;
    private TextView mTvTitle;
    private LinearLayout mNoRecordContainer;
    private LoginRecordContainer mRecordContainer;
    private View mRecordScroll;
    private RelativeLayout mFailContainer;
    private LinearLayout mMobileDirectContainer;
    private FrameAnimationView mLoadingContainer;
    /**
     * Holds the panel that was visible when loading started, so that bindLoginState can bring it
     * back once the state leaves Logining.
     */
    private View mLastVisibleView;
    private ThirdLoginLayout mThirdContainer;
    private LoginAgreement mAgreement;

    private ILoginModule mLoginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();

    private BindingManager mBindingManager = new BindingManager();

    /**
     * Set in onPause, so the layout fixes in onResume run only when the fragment comes back from a
     * pause, not on the first resume.
     */
    private boolean mActivityPaused;

    /**
     * Starts from the dynamic-config switch, defaulting to true, and changes afterwards only
     * through onPrivacyStatusChange.
     */
    private boolean mCurrentPrivacyStatus = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_user_secret_check", true);

    /**
     * Looks the fragment up under the same tag that show() uses, so a dialog already on screen is
     * reused instead of being stacked twice.
     */
    public static LoginDialogFragment getInstance(FragmentManager manager) {
        LoginDialogFragment loginFragment = (LoginDialogFragment) manager.findFragmentByTag("LoginDialogFragment");
        if (loginFragment == null) {
            loginFragment = new LoginDialogFragment();
        }
        return loginFragment;
    }

    public static boolean exists(FragmentManager fragmentManager) {
        return fragmentManager != null && fragmentManager.findFragmentByTag("LoginDialogFragment") != null;
    }

    /**
     * The message and listener are stored before the isAdded check, so calling this on an instance
     * that is already showing still replaces the listener, but it neither re-adds the dialog nor
     * changes its title.
     */
    public void show(FragmentActivity activity, int msg, ILoginDoneListener listener) {
        mMessageResId = msg;
        mListener = listener;

        if (!isAdded() && shouldExecuteFragmentActions(activity)) {
            super.show(activity.getSupportFragmentManager(), "LoginDialogFragment");
        }
    }

    /**
     * Every failure switches to the fail panel. Only logins made from a saved record go further: a
     * third-party type shows an out-of-date toast, a YY type opens the new login page at page 2
     * with that uid, and any other type routes through showLoginError(1).
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginFail(EventLogin.LoginFail event) {
        showLoginFail();

        if (event.loginInfo.lastLoginIsCredit) {
            if (LoginInfo.LoginType.isThirdType(event.loginInfo.loginType)) {
                ToastUtil.showToastResId(R.string.login_out_of_data);
            } else if (event.loginInfo.loginType == LoginInfo.LoginType.TYPE_YY.value) {
                KRouterCore.builderFromString("login/newLoginPage").withLong("uid", event.loginInfo.uid).withInt("intent_key_page_num", 2).navigate(getActivity());
            } else {
                showLoginError(1);
            }
        }
    }

    /**
     * Notifies the listener before dismissing, so the listener runs while the fragment is still
     * attached.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginSuccess(EventLogin.LoginResult resultEvent) {
        KLog.debug(TAG, "[onLoginSuccess] will dismiss dialog");
        if (mListener != null) {
            mListener.onLoginDone();
        }
        dismissLoginDialog();
        ToastUtil.showToastResId(R.string.login_succeed);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginByRecord(UserAccount event) {
        loginByRecord(event);
    }

    /**
     * Any logout event closes the dialog, whatever its reason.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogOutFinished(EventLogin.LoginOut res) {
        dismissLoginDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KLog.debug(TAG, "onCreate");
        // The style is set here because the dialog is built after onCreate, and setting it later
        // would not affect the window.
        setStyle(STYLE_NORMAL, R.style.Pub_Widget_Login_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // DialogFragment creates the dialog before calling onCreateView, so getDialog() is
        // available here. The bottom gravity is what gives the half-page placement.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }

        return inflater.inflate(R.layout.pub_login_boot_fragment, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceStatef) {
        super.onViewCreated(view, savedInstanceStatef);
        // bindViews must run first, because the binder and the account-list callback both use the
        // views it looks up, such as mLoadingContainer and mThirdContainer.
        bindViews();
        bindLoginState();
        loadAccountList();
        ServiceCenter2.getService(ILoginHelper.class).reportLoginStart();

        ServiceCenter2.getService(IReportModule.class).event("PageView/Login/HalfPage");
    }

    /**
     * 加载登录记录帐号列表
     */
    private void loadAccountList() {
        mLoginModule.queryAccountListAsync(new EventLogin.QueryAccountListCallBack() {
            
            @Override
            public void onAccountListLoaded(final List<UserAccount> accountList) {

                // The query is asynchronous, and its callback can arrive after the activity has
                // started finishing; returning early avoids touching views that are going away.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                // With no saved accounts, the SIM phone lookup decides the panel: success shows
                // the phone panel with the returned number, failure shows the no-record panel.
                // With saved accounts, the records panel is posted to the main thread before any
                // view is touched.
                if (FP.empty(accountList)) {
                    //没有登录记录
                    ServiceCenter2.getService(IQuickLoginModule.class).getPhoneInfo(new IQuickLoginModule.GetPhoneInfoListener() {
                        @Override
                        public void onSuccess(String data) {
                            showMobileDirect(data);
                            mThirdContainer.setCurrentReportPageName("HalfPageSimCard");
                            ServiceCenter2.getService(ILoginHelper.class).eventWithPageType("PageView/Login/SimCardLogin", "HalfPageSimCard");
                        }

                        @Override
                        public void onFail(JSONObject json) {
                            showNoRecordState();
                            mThirdContainer.setCurrentReportPageName("HalfPage");
                        }
                    });
                } else { //有登录记录
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            showRecords(accountList);
                            mThirdContainer.setCurrentReportPageName("PageHistory");
                            ServiceCenter2.getService(ILoginHelper.class).eventWithPageType("PageView/Login/HistoryLogin", "HalfPageHistory");
                        }
                    });
                }
            }
        }, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Returning from a pause can leave the window at a stale size or with its system bars
        // restored, so both the width and the UI flags are applied again.
        if (mActivityPaused) { // Reset content view size
            updateLayoutWidth();
            fixSystemUiVisibility();
            mActivityPaused = false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        KLog.debug(TAG, "new config:" + newConfig.orientation);

        // Rotation recomputes the width: full width in portrait, half of the display in landscape.
        updateLayoutWidth();
    }

    @Override
    public void onPause() {
        super.onPause();
        mActivityPaused = true;
        KLog.debug(TAG, "onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.debug(TAG, "onDestroy");
        // Unbinding stops the login-state binder from reaching views after the fragment is
        // destroyed.
        mBindingManager.unbindAll();

        if (getActivity() != null)
            UMShareAPI.get(getActivity()).release();
    }

    /**
     * mFailContainer is not looked up here; it stays null until inflateFailView inflates its stub,
     * and the null checks elsewhere depend on that.
     */
    private void bindViews() {
        mRootView = findViewById(R.id.login_inside_container);
        mTvTitle = (TextView)findViewById(R.id.login_title);
        mNoRecordContainer = (LinearLayout)findViewById(R.id.login_start_stub);
        mRecordContainer = (LoginRecordContainer)findViewById(R.id.login_record_container);
        mRecordScroll = findViewById(R.id.login_record_scroll);
        mMobileDirectContainer = (LinearLayout)findViewById(R.id.login_mobile_direct);
        mLoadingContainer = (FrameAnimationView)findViewById(R.id.login_loading_container);
        mThirdContainer = (ThirdLoginLayout)findViewById(R.id.layout_third_login);
        mAgreement = (LoginAgreement)findViewById(R.id.login_agreement);

        Button loginByVerify = (Button)findViewById(R.id.login_by_verify_code_button);
        TextView loginByPwd = (TextView)findViewById(R.id.login_account_button);
        loginByVerify.setOnClickListener(this);
        loginByPwd.setOnClickListener(this);

        if (mMessageResId > 0) {
            mTvTitle.setText(getResourceSafely().getString(mMessageResId));
        }

        // Acceptance made in the third-party privacy dialog is forwarded to the agreement view,
        // whose status listener is this fragment, so the shared flag follows it.
        mThirdContainer.initThirdLogin(getActivity(), new UserPrivacyHelper.UserPrivacyDialogCallBack() {
            @Override
            public void setAcceptUserSecret(boolean isAcceptUserSecret) {
                if (mAgreement != null) {
                    mAgreement.setAcceptUserSecret(isAcceptUserSecret);
                }
            }
        });

        mAgreement.setUserPrivacyStatus(this);
        // Pushes the initial privacy flag to the third-party buttons so that they match the config
        // default before the user touches anything.
        if (mThirdContainer != null) {
            mThirdContainer.onPrivacyStatusChange(mCurrentPrivacyStatus);
        }
    }

    /**
     * The binder runs once for each new login state. Logining saves the visible panel and shows
     * the loader. Any other state first restores the saved panel, but only if the loader was
     * actually showing, then hides the loader.
     */
    private void bindLoginState() {
        DependencyProperty.Entity loginStateEntity = mLoginModule.getLoginStateEntity();
        mBindingManager.bind(this, loginStateEntity, new ViewBinder<LoginDialogFragment, EventLogin.LoginState>() {
            @Override
            public boolean bindView(LoginDialogFragment target, EventLogin.LoginState newValue) {
                KLog.debug(TAG, "loginState=%s", newValue);
                if (newValue.equals(EventLogin.LoginState.Logining)) {
                    showLoadingState();
                } else {
                    // Checking the loader first means a state change that arrives while no loading
                    // is shown cannot bring back a stale panel over the current one.
                    if (isLoadingVisible()) {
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

    /**
     * The checks run in order: privacy not accepted opens the privacy dialog; a login already in
     * progress ignores the tap; a uid of zero or less routes to the full page (uid 0 gives
     * showLoginError(0) and the "Other" report); otherwise loading starts and the saved
     * credentials are submitted.
     */
    private void loginByRecord(UserAccount userAccount) {
        if (!mCurrentPrivacyStatus) {
            UserPrivacyHelper.showPrivacyDialog(getActivity(), new UserPrivacyHelper.UserPrivacyDialogCallBack() {
                @Override
                public void setAcceptUserSecret(boolean isAcceptUserSecret) {

                    if (mAgreement != null) {
                        mAgreement.setAcceptUserSecret(isAcceptUserSecret);
                    }
                }
            }, "半屏登录");
            return;
        }

        if (isLoadingVisible()) {
            return;
        }

        if (userAccount.uid <= 0) {
            showLoginError(0);
            ServiceCenter2.getService(ILoginHelper.class).eventWithPageType("Click/Login/HistoryLogin/Other","HalfPageHistory");
            return;
        }

        ServiceCenter2.getService(ILoginHelper.class).eventWithPageType("Click/Login/HistoryLogin/Login","HalfPageHistory");

        showLoadingState();

        // Marking the login as credit makes a later LoginFail take the type-specific branch in
        // onLoginFail instead of only showing the fail panel.
        ServiceCenter2.getService(ILoginComponent.class).getLoginModule().login(
                new LoginInfoBuilder().setLastIsCreditLogin(true).setUid(userAccount.uid).
                        setAccount(userAccount.username).setPassword(userAccount.password).setLoginType(userAccount.login_type).createLoginInfo());
    }

    /**
     * Types passed in this file are 0 for re-login and invalid records, 1 for verification code
     * and "other way", and 2 for password login.
     */
    private void showLoginError(int type) {
        LoginRouter.INSTANCE.toLoginPage(getActivity(), type);
        //如果没监听仍然需要退出页面
        if (mListener == null) {
            dismissLoginDialog();
        }
    }

    /**
     * Null checks guard the two panels that may be absent: the no-record panel and the fail panel
     * before inflation. The third-party layout and the agreement are left as they are.
     */
    private void hideAllContainers() {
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
     * The first visible panel is found in a fixed order before anything is hidden. Unlike
     * hideAllContainers, this leaves the mobile privacy text unchanged.
     */
    private void showLoadingState() {
        mLastVisibleView = findFirstVisibleView(mNoRecordContainer, mRecordScroll, mFailContainer, mMobileDirectContainer);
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

    @Nullable
    private View findFirstVisibleView(View... views) {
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

    private boolean isLoadingVisible() {
        return mLoadingContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * If the stub cannot be found, mFailContainer stays null, so every panel ends up hidden and
     * nothing replaces them. Once the fail panel is shown, the third-party row and the agreement
     * are also hidden.
     */
    private void showLoginFail() {
        if (mFailContainer == null) {
            inflateFailView();
        }

        hideAllContainers();

        if (mFailContainer != null) {
            mFailContainer.setVisibility(View.VISIBLE);
            mThirdContainer.setVisibility(View.GONE);
            mAgreement.setVisibility(View.GONE);
        }
    }

    /**
     * After inflate() the ViewStub is removed from the hierarchy, so a second lookup returns null.
     * The early return together with the null check in showLoginFail keeps inflation to once.
     */
    private void inflateFailView() {
        ViewStub failContainerStub = (ViewStub)findViewById(R.id.login_fail_stub);
        if (failContainerStub == null) {
            return;
        }

        failContainerStub.setLayoutResource(R.layout.pub_login_boot_fail);
        failContainerStub.inflate();

        mFailContainer = (RelativeLayout)findViewById(R.id.login_fail_container);
        Button btnLoginAgain = (Button)findViewById(R.id.login_again_button);
        Button btnCancelLogin = (Button)findViewById(R.id.login_cancel_button);
        btnLoginAgain.setOnClickListener(this);
        btnCancelLogin.setOnClickListener(this);
    }

    private void showNoRecordState() {
        hideAllContainers();

        if (mNoRecordContainer != null) {
            mNoRecordContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the phone number shown on the SIM panel, or null. onPrivacyStatusChange saves it as a
     * PhoneDirectAccount when privacy is accepted, and the "other way" button clears it.
     */
    private String isMobileDirect = null;

    private void showMobileDirect(final String phoneNumber) {
        hideAllContainers();

        isMobileDirect = phoneNumber;
        mAgreement.setMobilePrivacyVisibility(true);
        mMobileDirectContainer.setVisibility(View.VISIBLE);
        ((TextView)mMobileDirectContainer.findViewById(R.id.tv_login_panel_mobile_number)).setText(phoneNumber);

        // 默认勾选的动态开关
        if (!ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_privacy_default_tick_in_phone_direct_page", true)) {
            // The list read here is filled by onPrivacyStatusChange, so a number whose agreement
            // was ticked on an earlier visit comes back ticked.
            mLoginModule.queryPhoneDirectAccountListAsync(new EventLogin.QueryPhoneDirectAccountListCallBack() {
                @Override
                public void onPhoneDirectAccountListLoaded(List<PhoneDirectAccount> accountList) {
                    //  只有用户勾选过才勾选
                    if (accountList.contains(new PhoneDirectAccount(phoneNumber))) {
                        mAgreement.setAcceptUserSecret(true);
                    } else {
                        mAgreement.setAcceptUserSecret(false);
                    }
                }
            });
        }

        View loginBtn = mMobileDirectContainer.findViewById(R.id.btn_login_panel_mobile);
        // The button's selected state follows the privacy flag here, and refreshMobileButtonState
        // keeps it in step afterwards.
        loginBtn.setSelected(mCurrentPrivacyStatus);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCurrentPrivacyStatus) {
                    UserPrivacyHelper.showPrivacyDialog(getActivity(), new UserPrivacyHelper.UserPrivacyDialogCallBack() {
                        @Override
                        public void setAcceptUserSecret(boolean isAcceptUserSecret) {
                            if (mAgreement != null) {
                                mAgreement.setAcceptUserSecret(isAcceptUserSecret);
                            }
                        }
                    }, "手机登录");
                    return;
                }
                ServiceCenter2.getService(ILoginModule.class).quickLogin(getActivity(), phoneNumber);
                ServiceCenter2.getService(ILoginHelper.class).eventWithPageType("Click/Login/SimCardLogin/Login", "HalfPageSimCard");
            }
        });

        mMobileDirectContainer.findViewById(R.id.btn_login_panel_mobile_other_way).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the number stops a later privacy acceptance from saving a number the
                // user has left.
                isMobileDirect = null;
                showLoginError(1);
                ServiceCenter2.getService(ILoginHelper.class).eventWithPageType("Click/Login/SimCardLogin/Other", "HalfPageSimCard");
            }
        });
    }

    private void showRecords(List<UserAccount> accountList) {
        // The records panel lives inside mRecordScroll, so visibility is toggled on the scroll
        // view while the data goes to mRecordContainer.
        hideAllContainers();

        mRecordContainer.setRecords(accountList);
        mRecordScroll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View clickedView) {
        int id = clickedView.getId();

        // Each branch routes to the full login page with a different type and reports its own
        // click event. Cancel and any other id simply close the dialog.
        if (id == R.id.login_by_verify_code_button) {
            showLoginError(1);
            ServiceCenter2.getService(IReportModule.class).event("Click/Login/HalfPage/VerificationCodeLogin");
        } else if (id == R.id.login_again_button) {
            showLoginError(0);
            ServiceCenter2.getService(IReportModule.class).event("Click/Login/HalfPage/ReLogin");
        } else if (id == R.id.login_account_button) {
            showLoginError(2);
            ServiceCenter2.getService(IReportModule.class).event("Click/Login/HalfPage/PasswordLogin");
        } else if (id == R.id.login_cancel_button) {
            dismissLoginDialog();
        } else {
            dismissLoginDialog();
        }
    }

    /**
     * dismiss() throws once the host has saved its state, so when the fragment is not attached or
     * fragment actions are not allowed, the method logs and falls back to
     * dismissAllowingStateLoss.
     */
    public void dismissLoginDialog() {
        if (isAdded() && shouldExecuteFragmentActions(getActivity())) {
            dismiss();
        } else {
            KLog.error(TAG, "isAdded:%b, shouldExecuteFragmentActions:%b", isAdded(), shouldExecuteFragmentActions(getActivity()));
            dismissAllowingStateLoss();
        }
    }

    private void fixSystemUiVisibility() {
        Activity activity = getActivity();
        if (null == activity) {
            return;
        }
        Window window = activity.getWindow();
        if (null == window) {
            return;
        }
        View currentView = window.getDecorView();
        int visibility = currentView.getSystemUiVisibility();

        KLog.debug(TAG, "activity uiVisbility :%d", visibility);
        // The dialog window is made fullscreen and immersive only when the host's decor view has
        // LAYOUT_HIDE_NAVIGATION, so the dialog matches a host that hides its navigation bar.
        if ((visibility & View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) == View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) {
            Window dialogWindow = getDialog().getWindow();
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * The orientation is read before the null checks, but the width is applied only when a dialog
     * window exists. For example, a 1920-pixel-wide landscape display gives a root width of 960.
     */
    private void updateLayoutWidth() {
        int orientation = getResourceSafely().getConfiguration().orientation;

        Dialog dialog = getDialog();
        if (dialog == null)
            return;

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null)
            return;

        Display display = dialogWindow.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mRootView.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        } else {
            mRootView.getLayoutParams().width = (int)(size.x * 0.5);
        }
    }

    public boolean needRegisterEvent() {
        return true;
    }

    @Override
    public void onPrivacyStatusChange(boolean isKnow) {
        mCurrentPrivacyStatus = isKnow;

        if (mThirdContainer != null) {
            mThirdContainer.onPrivacyStatusChange(mCurrentPrivacyStatus);
        }

        if (!StringUtils.isNullOrEmpty(isMobileDirect) && mCurrentPrivacyStatus) {
            mLoginModule.saveAccount(new PhoneDirectAccount(isMobileDirect));
        }

        refreshMobileButtonState();
    }

    private void refreshMobileButtonState() {
        // The lookup returns null when the mobile panel has no such button, so nothing is changed
        // in that case.
        if (mMobileDirectContainer.findViewById(R.id.btn_login_panel_mobile) != null) {
            mMobileDirectContainer.findViewById(R.id.btn_login_panel_mobile).setSelected(mCurrentPrivacyStatus);
        }
    }
}
