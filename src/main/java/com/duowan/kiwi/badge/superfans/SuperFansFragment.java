/*
 * Hosts a React Native super-fans page inside a slide-in panel, loading it asynchronously into a
 * child container while a loading, error or content state is shown. getInstance packs the launch
 * options into arguments, and onViewCreated forwards them, plus a permission flag from the badge
 * module, to the React fragment. Padding depends on orientation: landscape uses the real screen
 * width and any notch width, while portrait uses the short screen side divided by a display ratio
 * that an observer re-applies in game rooms. As the presenter's view, the fragment turns purchase
 * status codes into toasts, dialogs and presenter resets, and it manages tagged progress dialogs.
 * mShowing is set when the panel is shown and cleared when it is hidden, and it decides whether
 * the back key is consumed.
 */
package com.duowan.kiwi.badge.superfans;

import android.animation.Animator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.api.OldInterceptorCallback;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.ui.IPayDialogHelper;
import com.duowan.kiwi.pay.util.RechargeAB;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.ui.channelpage.fragment.BasePortraitPanel;
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible;
import com.duowan.kiwi.ui.fagment.ProgressDialogFragment;
import com.duowan.system.AppConstant;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.DisplayRatioConfig;
import app.core.KRouterCore;
import app.core.SuperFansVisibleToUserEvent;
import app.core.LandscapeChecker;
import app.core.ServiceCenter2;
import app.core.OrientationUtil;
import app.core.SharedStringCache;
import app.core.SuperFansReactHelper;
import app.core.SuperFansPresenter;
import app.core.SuperFansPanelShowEvent;
import app.core.ScreenUtil3;

/**
 * Panel fragment that also acts as the presenter's view. The presenter calls back into showStatus
 * and the dialog methods below.
 */
public class SuperFansFragment extends BasePortraitPanel implements ISuperFansView {
    public static final String TAG = "SuperFansFragment";

    /**
     * Argument keys shared by getInstance, onViewCreated and the bundle handed to the React
     * fragment. getInstance never writes KEY_INTERCEPT_TOUCH_EVENT, so that flag is false unless a
     * caller puts it into the arguments directly. KEY_HAS_SUPERFANS_PERMISSION is only written
     * into the React bundle.
     */
    public static final String KEY_SOURCE_TYPE = "sourceType";
    public static final String KEY_SELECT_PAGE = "pageSelect";
    public static final String KEY_SELECT_YEAR_PACKAGE = "selectYearPackage";
    public static final String KEY_USE_TRANSLUCENT_STATUS = "useTranslucentStatus";
    public static final String KEY_AUTO_PAY = "autoPay";
    public static final String KEY_TAB_SELECT = "tabSelect";
    public static final String KEY_UID_SELECT = "selectUid";
    public static final String KEY_INTERCEPT_TOUCH_EVENT = "interceptTouchEvent";
    public static final String KEY_HAS_SUPERFANS_PERMISSION = "hasSuperFansPermission";

    /**
     * Created lazily in onCreateView and registered there, then unregistered in onDestroyView.
     * onResume and rechargeFinish call it without a null check, so they rely on onCreateView
     * having run first.
     */
    public SuperFansPresenter mPresenter;
    public View mRootView;
    public View mContentView;
    public TextView mErrorView;
    public View mLoadingView;

    /**
     * True between onPanelShow and onFragmentHide. onBackKeyPressed lets the base panel handle the
     * back key only while this is set.
     */
    public boolean mShowing = false;

    /**
     * Cached real screen size in pixels. -1 means the value has not been read yet, or the utility
     * returned -1; in that case the static fallback below is used and the read is retried on the
     * next call.
     */
    public int mRealScreenWidth = -1;
    public int mRealScreenHeight = -1;
    public static final int SCREEN_SIZE_INVALID = -1;

    public boolean mUseTranslucentStatus = false;
    public boolean mInterceptTouchEvent = false;

    public static final Uri URI = SuperFansReactHelper.getSuperFansUri();
    /**
     * Tags under which ProgressDialogFragment finds its dialogs. Each show and its dismiss must
     * use the same tag, or the dialog stays on screen.
     */
    public static final String PAY_RESULT_DIALOG = "PayResultDialog";
    public static final String RECHARGING_DIALOG = "RechargingDialog";
    /**
     * Shared cache key. It is set to "1" when the panel becomes visible to the user and to "0"
     * when it is hidden.
     */
    public static final String REC_CONTAINER_SUPER_FANS = "REC_CONTAINER_SUPER_FANS";

    /**
     * Computed once, when the class loads. These are the longer and shorter display sides whatever
     * the orientation, so 1080x2340 and 2340x1080 both give a height of 2340 and a width of 1080.
     */
    public static final int SCREEN_HEIGHT = Math.max(ScreenUtil3.getDisplayHeight(), ScreenUtil3.getDisplayWidth());
    public static final int SCREEN_WIDTH = Math.min(ScreenUtil3.getDisplayHeight(), ScreenUtil3.getDisplayWidth());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds a panel with every launch option stored in its arguments. onViewCreated reads them
     * back with defaults of 0 or false, so a fragment without arguments still works.
     */
    public static SuperFansFragment getInstance(int pageSelect, boolean selectYearPackage,
                                                boolean useTranslucentStatus,
                                                int autoPay, int sourceType, int tabSelect, long selectUid) {
        SuperFansFragment fragment = new SuperFansFragment();
        Bundle bundle = new Bundle();

        bundle.putInt(KEY_AUTO_PAY, autoPay);
        // 来源
        bundle.putInt(KEY_SOURCE_TYPE, sourceType);
        bundle.putInt(KEY_SELECT_PAGE, pageSelect);
        bundle.putInt(KEY_TAB_SELECT, tabSelect);
        bundle.putLong(KEY_UID_SELECT, selectUid);
        // 选中年包
        bundle.putBoolean(KEY_SELECT_YEAR_PACKAGE, selectYearPackage);
        // 是否是透明状态栏的模式
        bundle.putBoolean(KEY_USE_TRANSLUCENT_STATUS, useTranslucentStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the cached real height, reading it on first use. If the utility reports -1, the
     * orientation-independent SCREEN_HEIGHT is returned instead.
     */
    private int getScreenHeight() {
        if (mRealScreenHeight == SCREEN_SIZE_INVALID) {
            mRealScreenHeight = ScreenUtil3.getRealHeight(getActivity());
        }

        return mRealScreenHeight == SCREEN_SIZE_INVALID ? SCREEN_HEIGHT : mRealScreenHeight;
    }

    private int getScreenWidth() {
        if (mRealScreenWidth == SCREEN_SIZE_INVALID) {
            mRealScreenWidth = ScreenUtil3.getRealWidth(getActivity());
        }

        return mRealScreenWidth == SCREEN_SIZE_INVALID ? SCREEN_WIDTH : mRealScreenWidth;
    }

    /**
     * Read from the arguments on every call. It is false when there are no arguments or the key is
     * absent.
     */
    private boolean useTranslucentStatus() {
        Bundle argument = getArguments();
        if (argument != null) {
            return argument.getBoolean(KEY_USE_TRANSLUCENT_STATUS, false);
        }

        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change such as rotation closes the panel at once, without animation,
        // rather than re-laying it out for the new orientation.
        hideView(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mPresenter == null) {
            mPresenter = new SuperFansPresenter(this);
        }
        mPresenter.register();
        return inflater.inflate(R.layout.v_super_fans, container, false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onVisibleToUser() {
        // The cache flag is written before the base class is notified. The event is broadcast
        // after the base class has run.
        SharedStringCache.putValue(REC_CONTAINER_SUPER_FANS, "1");
        super.onVisibleToUser();
        KLog.info(TAG, "onVisibleToUser");
        ArkUtils.send(new SuperFansVisibleToUserEvent());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // On hide only the cache flag is cleared. On show the padding is recomputed, so it matches
        // the current orientation and display ratio.
        if (hidden) {
            SharedStringCache.putValue(REC_CONTAINER_SUPER_FANS, "0");
        }
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setPadding();
        }
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // Makes the root visible and sets mShowing, then announces the panel as shown and clears
        // the input bar's activity red dot.
        onPanelShow();
        ArkUtils.send(new SuperFansPanelShowEvent(true));
        ServiceCenter2.getService(IInputBarComponent.class).getModule().clearActTipsRedDot();
    }

    @Override
    public void onFragmentHide(boolean immediately) {
        super.onFragmentHide(immediately);
        // Cleared before the hide event is sent, so back presses stop being consumed as soon as
        // hiding starts.
        mShowing = false;
        ArkUtils.send(new SuperFansPanelShowEvent(false));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pay info is requested and padding applied first, then loading is shown. The content
        // container stays hidden until the React listener reports that loading has finished.
        queryProperty();
        setPadding();
        showLoading();

        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager == null) {
            showError(null);
            return;
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            mInterceptTouchEvent = arguments.getBoolean(KEY_INTERCEPT_TOUCH_EVENT, false);
        }

        // A React fragment already in the container, such as one the fragment manager restored, is
        // reused. Only the load listener and touch flag are reattached, and no second fragment is
        // created.
        Fragment reactFragment = fragmentManager.findFragmentById(R.id.container_superfans);
        if (reactFragment != null) {
            HYReactFragment hyFragment = (HYReactFragment)reactFragment;
            hyFragment.setOnReactLoadListener(mReactLoadListener);
            if (mInterceptTouchEvent) {
                hyFragment.setInterceptTouchEvent(true);
            }
            return;
        }

        KLog.info(TAG, "hasSuperFansPermission = %s",
                  ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().presenterHasSuperFansPermission());
        // This flag is always sent. The launch options are copied after it only when arguments
        // exist.
        Bundle reactArguments = new Bundle();
        reactArguments.putBoolean(KEY_HAS_SUPERFANS_PERMISSION,
                                  ServiceCenter2.getService(IBadgeComponent.class)
                                      .getBadgeModule().presenterHasSuperFansPermission());
        if (arguments != null) {
            int autoPay = arguments.getInt(KEY_AUTO_PAY, 0);
            // 来源
            int sourceType = arguments.getInt(KEY_SOURCE_TYPE, 0);
            int pageSelect = arguments.getInt(KEY_SELECT_PAGE, 0);
            int tabSelect = arguments.getInt(KEY_TAB_SELECT, 0);
            long selectUid = arguments.getLong(KEY_UID_SELECT, 0);
            // 选中年包
            boolean selectYearPackage = arguments.getBoolean(KEY_SELECT_YEAR_PACKAGE, false);

            reactArguments.putInt(KEY_AUTO_PAY, autoPay);
            reactArguments.putInt(KEY_SOURCE_TYPE, sourceType);
            reactArguments.putInt(KEY_SELECT_PAGE, pageSelect);
            reactArguments.putBoolean(KEY_SELECT_YEAR_PACKAGE, selectYearPackage);
            reactArguments.putInt(KEY_TAB_SELECT, tabSelect);
            reactArguments.putLong(KEY_UID_SELECT, selectUid);
        }
        // Creation is asynchronous. A null result switches to the error state. The result is
        // dropped if the activity is gone or the container already holds a fragment, so at most
        // one React fragment is added. commitAllowingStateLoss lets the add go through even if
        // state was saved before the callback arrived.
        ServiceCenter2.getService(IDynamicResInterceptor.class)
                .createRNFragmentWithUriAsync(URI, reactArguments, null, null, null,
                                              new OldInterceptorCallback<Fragment>() {
                                                  @Override
                                                  public void onCallback(Fragment result) {
                                                      if (result == null) {
                                                          ReactLog.error(TAG, "create react fragment failed");
                                                          showError(null);
                                                      } else {
                                                          if (getActivity() == null || getActivity().isFinishing()
                                                              || getActivity().isDestroyed()
                                                              || getChildFragmentManager().findFragmentById(R.id.container_superfans) != null) {
                                                              return;
                                                          }
                                                          HYReactFragment hyFragment = (HYReactFragment)result;
                                                          hyFragment.setOnReactLoadListener(mReactLoadListener);
                                                          if (mInterceptTouchEvent) {
                                                              hyFragment.setInterceptTouchEvent(true);
                                                          }
                                                          getChildFragmentManager().beginTransaction()
                                                                                   .add(R.id.container_superfans, result)
                                                                                   .commitAllowingStateLoss();
                                                      }
                                                  }
                                              });

        // The ratio observer is subscribed only in game rooms. onDestroyView always unsubscribes
        // it, whichever room type applied.
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().setHasShownSuperFansPage(true);
        if (LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo())
            == LiveRoomType.GAME_ROOM) {
            DisplayRatioConfig.getDisplayRatioDp().subscribe(mRatioObserver);
        }
    }

    /**
     * Recomputes the root padding for the current orientation. It returns early when the fragment
     * has no view yet.
     */
    private void setPadding() {
        View rootView = getView();
        if (rootView == null) {
            return;
        }

        mUseTranslucentStatus = useTranslucentStatus();
        KLog.info(TAG, "useTranslucentStatus = %s", mUseTranslucentStatus);
        if (OrientationUtil.isLandscape()) {
            int screenWidth = getScreenWidth();
            // Posted so that the view has been measured. The left padding is the view width minus
            // the real screen width, for example 2400 - 2340 = 60; the notch right padding set
            // below is kept. The isAdded check skips the work if the fragment was detached before
            // the post ran.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) {
                        return;
                    }

                    View view = getView();
                    if (view != null) {
                        view.setPadding(view.getWidth() - screenWidth, 0, view.getPaddingRight(), 0);
                    }
                }
            });
            // The notch padding is applied immediately. The posted runnable later replaces only
            // the left padding and keeps this right value.
            if (LandscapeChecker.getInstance().hasBands()) {
                rootView.setPadding(0, 0, LandscapeChecker.notchWidth, 0);
            }
        } else {
            LiveRoomType type
                    = LiveRoomType.getType(
                    ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
            // Portrait defaults to a 1.77 width-to-height ratio. Game and immerse rooms use the
            // configured display ratio instead.
            float ratio = 1.77f;
            if (type == LiveRoomType.GAME_ROOM || type == LiveRoomType.IMMERSE_ROOM) {
                ratio = DisplayRatioConfig.getDisplayRatioDp().get();
            }
            // The top padding leaves room for the video area above the panel. For example, 1080 /
            // 1.77 = 610.17; with a translucent status bar of 72 this becomes 682.17, which the
            // int cast below turns into 682.
            float paddingTop = Math.min(ScreenUtil3.getDisplayHeight(), ScreenUtil3.getDisplayWidth()) / ratio;
            if (mUseTranslucentStatus) {
                paddingTop += ScreenUtil3.getStatusBarHeight();
            }
            rootView.setPadding(0, (int)paddingTop, 0, 0);
        }
    }

    /**
     * Maps the three React load callbacks onto the three exclusive view states. It is attached to
     * both reused and newly created React fragments.
     */
    public final OnReactLoadListener mReactLoadListener = new OnReactLoadListener() {
        @Override
        public void onLoadError(String s) {
            showError(null);
        }

        @Override
        public void onLoadFinished() {
            showContent();
        }

        @Override
        public void onLoadStart() {
            showLoading();
        }
    };

    @Override
    public void onDestroyView() {
        // The presenter is unregistered here because onCreateView registers it every time a view
        // is created.
        if (mPresenter != null) {
            mPresenter.unregister();
        }
        DisplayRatioConfig.getDisplayRatioDp().unsubscribe(mRatioObserver);
        super.onDestroyView();
    }

    /**
     * Re-applies the padding only in portrait. Landscape padding does not depend on the display
     * ratio.
     */
    public DependencyProperty.Observer<Float> mRatioObserver = new DependencyProperty.Observer<Float>() {
        @Override
        public void onPropChange(Float newValue) {
            if (!OrientationUtil.isLandscape()) {
                setPadding();
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
        KLog.info(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        KLog.info(TAG, "onPause");

    }

    @Override
    public boolean onBackKeyPressed() {
        // The back key is consumed only while the panel is shown. Otherwise false is returned so
        // other handlers can process it.
        if (mShowing) {
            return super.onBackKeyPressed();
        }
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void initViews(View view) {
        mRootView = view;
        mRootView.setVisibility(View.GONE);
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideView(false);
            }
        });
        showView();
    }

    @Override
    public void showView() {
        super.showView();
    }

    /**
     * Does nothing until initViews has stored the root view.
     */
    private void onPanelShow() {
        if (null == mRootView) {
            KLog.warn(TAG, "[onPanelShow] not finish init, root view is null");
            return;
        }

        if (mRootView.getVisibility() == View.GONE) {
            mRootView.setVisibility(View.VISIBLE);
        }
        mShowing = true;
    }

    @Override
    public void hideView(boolean immediately) {
        super.hideView(immediately);
    }

    /**
     * Pay info is requested only for logged-in users, with argument 1.
     */
    private void queryProperty() {
        if (ServiceCenter2.getService(ILoginComponent.class)
            .getLoginModule().isLogin()) {
            ServiceCenter2.getService(IExchangeModule.class).getPayInfo(1);
        }
    }

    /**
     * Opening the property page closes this panel with animation.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowGiftView(PropsEvents.OpenPropertyPage event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onShowGiftView");
        }
        hideView(false);
    }

    /**
     * Logging out closes the panel at once.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserLogout(EventLogin.LoginOut event) {
        hideView(true);
    }

    /**
     * Portrait uses the base panel animation. Landscape fades in when showing and slides out
     * horizontally when hiding.
     */
    @Override
    public Animator getAnimator(boolean isShow) {
        if (!OrientationUtil.isLandscape()) {
            return super.getAnimator(isShow);
        }
        return isShow ? NodeVisible.createShortHorizontalFadeAnimator(getView(),
                                                                      true, mNodeVisibleListener)
                : NodeVisible.createShortHorizontalSlideAnimator(getView(), false, mNodeVisibleListener);
    }

    /**
     * Resets any translation left by the animators when visibility changes, so the next show
     * starts from a zero offset.
     */
    public NodeVisible.OnVisibleChangedListener mNodeVisibleListener =
            new NodeVisible.OnVisibleChangedListener() {
                @Override
                public void onVisibleChanged(boolean isVisible) {
                    KLog.info(TAG, "onVisibleChanged %b", isVisible);
                    View view = getView();
                    if (view != null) {
                        view.setTranslationX(0);
                        view.setTranslationY(0);
                    }

                }
            };

    @Override
    public void showStatus(int statusCode) {
        // An empty message makes codes handled by the default branch fall back to the generic
        // try-later text.
        showStatus(statusCode, "");
    }

    /**
     * Every status first dismisses the recharging dialog. Most failure codes show a message and
     * call rechargeFinish so the presenter leaves the recharging state. Codes 1, 4, -11, -12, -13
     * and -14 do not reset it.
     */
    @Override
    public void showStatus(int statusCode, String statusMessage) {
        KLog.info(TAG, "showStatus statusCode = %s, msg = %s, hashcode = %s", statusCode, statusMessage,
                  hashCode());

        dismissRechargingDialog();

        switch (statusCode) {
            case -6: {
                showMsg(getString(2131825546));
                rechargeFinish();
                break;
            }
            // The only named code that shows the message supplied by the caller.
            case -4: {
                showMsg(statusMessage);
                rechargeFinish();
                break;
            }
            // Success needs nothing beyond the dialog dismissal above.
            case 1: {

                break;
            }
            case 4: {
                showMsg(getString(2131825545));
                break;
            }
            case -2: {
                showMsg(getString(2131824796));
                rechargeFinish();
                break;
            }
            case -1: {
                showMsg(getString(2131825490));
                rechargeFinish();
                break;
            }
            case -17: {
                showMsg(getString(2131825526));
                rechargeFinish();
                break;
            }
            // Resets recharging first, then offers the recharge dialog instead of a toast.
            case -16: {
                rechargeFinish();
                showHuyaCoinNotEnoughDialog();
                break;
            }
            case -15: {
                showMsg(getString(2131825536));
                rechargeFinish();
                break;
            }
            case -14: {
                showMsg(getString(2131825525));
                break;
            }
            case -13: {
                showMsg(getString(2131825524));
                break;
            }
            case -12: {
                // 3000 is formatted into the string resource's placeholder.
                showMsg(String.format(getString(R.string.nfg_buy_andemoji_fast), 3000));
                break;
            }
            // Shows the login-needed message and routes to login. Recharging is not reset here.
            case -11: {
                showMsg(getString(R.string.nfg_exchange_need_login));
                RouterHelper.login(this);
                break;
            }
            case -10: {
                showMsg(getString(2131825484));
                rechargeFinish();
                break;
            }
            case -9: {
                showMsg(getString(2131825522));
                rechargeFinish();
                break;
            }
            case -8: {
                showMsg(getString(2131825521));
                rechargeFinish();
                break;
            }

            // Unknown codes show the caller's message when there is one, otherwise the generic
            // try-later text, and always reset recharging.
            default: {
                if (!TextUtils.isEmpty(statusMessage)) {
                    showMsg(statusMessage);
                } else {
                    showMsg(getString(R.string.nfg_exchange_try_later));
                }
                rechargeFinish();
                break;
            }
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[showStatus]---statusCode=%d, msg=%s", statusCode, statusMessage);
        }
    }

    @Override
    public void showRechargingDialog(int msgId) {
        // Non-cancelable progress dialog with the given message resource. dismissRechargingDialog
        // closes it through the same tag.
        ProgressDialogFragment.showProgress(RECHARGING_DIALOG, getActivity(), getString(msgId), false, null);
    }

    @Override
    public void dismissRechargingDialog() {
        ProgressDialogFragment.dismiss(RECHARGING_DIALOG, getActivity());
    }

    @Override
    public void showQueryingResultDialog() {
        // Non-cancelable dialog shown while the payment result is queried. The cancel listener
        // only logs.
        ProgressDialogFragment.showProgress(PAY_RESULT_DIALOG, getActivity(), getString(R.string.dlw_pay_querying_payment_result), false, new ProgressDialogFragment.OnDialogCancelListener() {
            @Override
            public void onCancel() {
                KLog.info(TAG, "cancel queryingResultDialog");
            }
        });
    }

    @Override
    public void dismissQueryingResultDialog() {
        ProgressDialogFragment.dismiss(PAY_RESULT_DIALOG, getActivity());
    }

    @Override
    public void removeFragment() {
        // Delegates to the base panel's parameterless hide.
        hideView();
    }

    /**
     * Shows only the error view. A null or empty message is replaced by the default load-failed
     * text.
     */
    private void showError(String message) {
        setErrorViewVisible(true);
        setLoadingVisible(false);
        setContentViewVisible(false);

        if (mErrorView != null) {
            if (TextUtils.isEmpty(message)) {
                message = "加载失败";
            }
            mErrorView.setText(message);
        }
    }

    private void showLoading() {
        setErrorViewVisible(false);
        setLoadingVisible(true);
        setContentViewVisible(false);
    }

    private void showContent() {
        setErrorViewVisible(false);
        setLoadingVisible(false);
        setContentViewVisible(true);
    }

    /**
     * The three view setters look their views up lazily. If the layout is not available yet, the
     * field stays null and the lookup is retried on the next call.
     */
    private void setErrorViewVisible(boolean visible) {
        if (mErrorView == null) {
            mErrorView = (TextView) findViewById(R.id.tips);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void setLoadingVisible(boolean visible) {
        if (mLoadingView == null) {
            mLoadingView = findViewById(R.id.rl_loading);
        }
        if (mLoadingView != null) {
            mLoadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void setContentViewVisible(boolean visible) {
        if (mContentView == null) {
            mContentView = findViewById(R.id.container_superfans);
        }
        if (mContentView != null) {
            mContentView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    private void showMsg(String message) {
        ToastUtil.show(message);
    }

    /**
     * Shows a recharge prompt for insufficient coins. The difference is computed only when the
     * presenter's price is positive, otherwise it stays 0. RechargeAB.totalOrDiff then picks the
     * amount passed to the recharge page.
     */
    private void showHuyaCoinNotEnoughDialog() {
        final Activity activity = getValidActivity("showRechargeDialog");
        if (activity == null) {
            return;
        }

        final double diffPriceFloat;// 差价

        double priceFloat = mPresenter.getPrice();//总价
        double diff = 0;

        if (priceFloat > 0) {
            diff = ServiceCenter2.getService(IChargeToolModule.class).getDiffOfHuyaB(priceFloat);
        }

        diffPriceFloat = RechargeAB.INSTANCE.totalOrDiff(priceFloat, diff);

        ServiceCenter2.getService(IPayDialogHelper.class).showRechargeDialog(getValidActivity("showRechargeDialog"), R.string.nfg_recharge_fail, R.string.nfg_payment_dialog_not_enough_coins, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // On the positive button, the recharge view is opened with argument 4 when
                // AppConstant.getPitaya() is true. Otherwise the router navigates to the recharge
                // URL with the chosen amount appended, using the activity captured when the dialog
                // was shown.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (AppConstant.getPitaya()) {
                        ServiceCenter2.getService(IExchangeModule.class).showRechargeView(getActivity(), 4);
                    } else {
                        String url = "http://m.shop.example?hyaction=commonrecharge&template_id=2&products_id=0&&amount=" + diffPriceFloat;
                        KRouterCore.builderFromString(url).navigate(activity);
                    }
                }
            }
        });
    }

    /**
     * Returns null, and logs the caller's method name, when the fragment is detached or its
     * activity is finishing.
     */
    private Activity getValidActivity(String methodName) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KLog.warn(TAG, "%s: activity is invalid", methodName);
            return null;
        }
        return activity;
    }

    /**
     * Tells the presenter that the current recharge attempt has ended.
     */
    private void rechargeFinish() {
        mPresenter.resetRecharging();
    }


    /**
     * Uses TAG as its dialog tag, separate from the recharging and pay-result dialogs, so each of
     * the three can be dismissed independently.
     */
    public final void showProgressDialog(int messageId) {
        ProgressDialogFragment.showProgress(TAG, getActivity(), getString(messageId), false, null);
    }

    public final void dismissProgressDialog() {
        ProgressDialogFragment.dismiss(TAG, getActivity());
    }
}
