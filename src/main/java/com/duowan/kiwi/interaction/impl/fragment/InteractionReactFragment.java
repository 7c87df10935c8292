/*
 * Hosts a mini-app panel as a child fragment of a channel page, taking the panel's data from info
 * supplied by a shortcut entrance, from the MiniAppRegistry entry for mComId, or from a parsed
 * URI. initView runs from onViewCreated or, when mNeedLazyLoad is set, from onLazyInitView. It
 * finds or creates the panel and registers this fragment as its load listener, and the load
 * callbacks switch between the loading, error and content views. Visibility changes are passed on
 * to the panel, and each time the fragment becomes visible it sends an exposure report. A
 * display-ratio observer, subscribed in onViewCreated and removed in onDestroy, rescales the space
 * view.
 */
package com.duowan.kiwi.interaction.impl.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.util.FoldedScreenHelper;
import com.duowan.kiwi.interaction.api.IInteractionFragment;
import com.duowan.kiwi.interaction.api.events.InteractionFragmentChangeEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.ui.ChannelPageLazyBaseFragment;
import com.duowan.kiwi.ui.live.dynamic.IDynamicallyRecyclableFragment;
import com.duowan.kiwi.ui.widget.AutoAdjustSpaceView;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.kiwi.hyext.delegate.api.GameIdHelper;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.kiwi.hyext.delegate.api.HyExtReportHelper;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.AbsMiniAppPanelContainer;
import com.dallevex.oak.miniapp.container.IMiniAppPanelContainer;
import com.dallevex.oak.miniapp.container.MiniAppPanelContainer;
import com.dallevex.oak.miniapp.listener.OnMiniAppLoadListener;

import java.util.HashMap;
import java.util.Map;

import app.core.DisplayRatioConfig;
import app.core.MapUtils;
import app.core.MiniAppProvider;
import app.core.MiniAppRegistry;
import app.core.ServiceCenter2;

public class InteractionReactFragment extends ChannelPageLazyBaseFragment implements OnMiniAppLoadListener, IInteractionFragment, IDynamicallyRecyclableFragment {

    public static final String TAG = "InteractionReactFragment";

    /**
     * Key into MiniAppRegistry, used whenever the fragment was not opened from the shortcut
     * entrance.
     */
    public int mComId;
    public TextView mErrorView;
    public View mLoadingView;
    public AutoAdjustSpaceView mSpaceView;
    public View mContentView;
    /**
     * Fallback source for the panel, used only when no MiniAppInfo is available.
     */
    public Uri mUri = null;
    public MiniAppInfo mMiniAppInfo = null;
    /**
     * When true, the supplied mMiniAppInfo is kept instead of a registry lookup, the space view is
     * shown, and show or hide changes send InteractionFragmentChangeEvent.
     */
    public boolean mIsFromShortcutEntrance = false;
    /**
     * Starts from the dynamic config flag, which is read once per instance; setComId,
     * setNeedLazyLoad and initInteractionDataFromShortcutEntrance can override it. onViewCreated
     * and onLazyInitView both check it, so exactly one of them runs initView.
     */
    public boolean mNeedLazyLoad = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("KEY_NEED_COMPONENT_LAZY_LOAD", false);
    public boolean mIsVisibleToUser;

    /**
     * Must be called before the view is created: it forces loading in onViewCreated and makes
     * initView keep this info rather than looking it up by mComId.
     */
    public void initInteractionDataFromShortcutEntrance(MiniAppInfo miniAppInfo) {
        mIsFromShortcutEntrance = true;
        mNeedLazyLoad = false;
        mMiniAppInfo = miniAppInfo;
    }

    @Override
    public int getMessageLifeCycle() {
        return 1000;
    }

    @Override
    public boolean isDynamicallyRecyclable() {
        return false;
    }

    /**
     * When shown, the fragment consumes the back press by hiding itself. When already hidden, it
     * returns false and leaves the press unconsumed.
     */
    @Override
    public boolean onBackKeyPressed() {
        if (!isHidden()) {
            setFragmentVisible(false);
            return true;
        } else {
            return false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        KLog.info(TAG, "onCreateView");
        // Inflation errors are logged and swallowed; returning null leaves the fragment without a
        // view, so onViewCreated and initView do not run.
        try {
            return inflater.inflate(2131493197, container, false);
        } catch (Exception e) {
            ReactLog.error(TAG, "create container failed");
        }
        return null;
    }

    @Override
    public boolean onLazyInitView() {
        // Returns true only when it performs the deferred initView; without lazy loading,
        // onViewCreated has already initialized the view.
        if (mNeedLazyLoad) {
            KLog.info(TAG, "onLazyInitView.initView");
            initView(false);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only shortcut-entrance instances announce visibility: hidden sends false and shown sends
        // true.
        if (!mIsFromShortcutEntrance) {
            return;
        }
        if (hidden){
            ArkUtils.send(new InteractionFragmentChangeEvent(false));
        }else {
            ArkUtils.send(new InteractionFragmentChangeEvent(true));
        }
        KLog.info(TAG,"===onHiddenChanged:%b====",hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KLog.info(TAG, "onViewCreated");
        if (!mNeedLazyLoad) {
            KLog.info(TAG, "onViewCreated.initView");
            initView(false);
        }
        // The observer skips updates while mSpaceView is null, so ratio changes before a lazy
        // initView are ignored; initView reads the current ratio itself.
        DisplayRatioConfig.getDisplayRatioDp().subscribe(mRatioObserver);
        // A newly created shortcut-entrance fragment announces itself as shown, the same event
        // onHiddenChanged sends later.
        if (mIsFromShortcutEntrance){
            ArkUtils.send(new InteractionFragmentChangeEvent(true));
        }

    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // The panel lives in the child fragment manager under the same container id initView adds
        // it to; only IMiniAppPanelContainer panels are notified.
        Fragment fragment = getChildFragmentManager().findFragmentById(2131301866);
        if (fragment instanceof IMiniAppPanelContainer) {
            ((IMiniAppPanelContainer) fragment).notifyVisibilityChange(true);
        }
        mIsVisibleToUser = true;
        // Reports on every transition to visible, not just the first one.
        hyExtReport();
    }

    /**
     * 上报曝光
     */
    private void hyExtReport() {
        // Shortcut-entrance instances report their stored info, and the others look it up again by
        // mComId; with no info or an empty ext uuid, nothing is sent.
        MiniAppInfo info = mIsFromShortcutEntrance ? mMiniAppInfo : MiniAppRegistry.getMiniApp(mComId);
        if (info == null || TextUtils.isEmpty(info.getExtUuid())) {
            return;
        }
        Map<String, String> props = new HashMap<>();
        // auid is the presenter's uid; uid is the login uid, or the anonymous uid when the user is
        // not logged in.
        MapUtils.put(props, "auid", Long.toString(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        MapUtils.put(props, "uid", Long.toString(isLogin ? ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() : ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getAnonymousUid()));
        MapUtils.put(props, "type", "kiwi_adr");
        MapUtils.put(props, "ext_id", info.getExtUuid());
        MapUtils.put(props, "ext_type", "app_panel");
        MapUtils.put(props, "game_id", Integer.toString(GameIdHelper.getGameId()));
        HyExtReportHelper.addCommonProps(props, info);

        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/startup/ext/interactive", props);
        HyExtLogger.debug(TAG, "doReportClick title");
        HyExtLogger.debug(TAG, "props" + props + "\nminiAppInfo:" + info);
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        mIsVisibleToUser = false;
        Fragment fragment = getChildFragmentManager().findFragmentById(2131301866);
        if (fragment instanceof IMiniAppPanelContainer) {
            ((IMiniAppPanelContainer) fragment).notifyVisibilityChange(false);
        }
    }

    /**
     * Replaces the stored info and runs initView(true), which removes the current panel and adds a
     * new one; the matching-uuid branch only logs, so the reload goes ahead either way.
     */
    @Override
    public void reload(@NonNull MiniAppInfo miniAppInfo) {
        if (null != mMiniAppInfo && mMiniAppInfo.getExtUuid().equals(miniAppInfo.getExtUuid())) {
            KLog.info(TAG, "miniAppInfo is not changed,don't need reload");
        }
        mMiniAppInfo = miniAppInfo;
        initView(true);
    }

    @Override
    public void onMiniAppLoadFailed(String url) {
        KLog.error(TAG, "onMiniAppLoadFailed:" + url);
        setErrorViewVisible(true);
        setLoadingVisible(false);
        setContentViewVisible(false);
        if (null != mErrorView) {
            url = TextUtils.isEmpty(url) ? "组件加载失败" : url;
            mErrorView.setText(url);
        }
    }

    @Override
    public void onMiniAppLoadFinished() {
        KLog.info(TAG, "onMiniAppLoadFinished");
        setErrorViewVisible(false);
        setLoadingVisible(false);
        setContentViewVisible(true);
    }

    @Override
    public void onMiniAppLoadStarted() {
        KLog.info(TAG, "onMiniAppLoadStarted");
        setErrorViewVisible(false);
        setLoadingVisible(true);
        setContentViewVisible(false);
        if (mMiniAppInfo != null) {
            HyExtLogger.ext_sys_printf(mMiniAppInfo.getExtUuid(), "app_panel", TAG, "startLoad");
        }
    }

    @Override
    public void showView() {
        setFragmentVisible(true);
    }

    /**
     * A show or hide transaction on the host fragment manager is used first, committed allowing
     * state loss so it does not fail after state is saved. Only without a manager or transaction
     * does it toggle the root view between VISIBLE and INVISIBLE, which does not trigger
     * onHiddenChanged.
     */
    private void setFragmentVisible(boolean toSetVisible) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (fragmentTransaction != null) {
                if (toSetVisible) {
                    fragmentTransaction.show(this);
                } else {
                    fragmentTransaction.hide(this);
                }
                fragmentTransaction.commitAllowingStateLoss();
                return;
            }
        }
        if (getView() != null) {
            getView().setVisibility(toSetVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }


    /**
     * isReload false means first set-up, where an existing panel is reused; true means the panel
     * is always replaced.
     */
    private void initView(boolean isReload) {
        KLog.info(TAG, "initView, mUri: %s, mComId: %s", mUri, mComId);

        // close
        mSpaceView = (AutoAdjustSpaceView) findViewById(2131302622);
        // The space view appears only for shortcut-entrance instances, and tapping it hides the
        // whole fragment.
        mSpaceView.setVisibility(mIsFromShortcutEntrance ? View.VISIBLE : View.GONE);
        // Applies the current ratio once; later changes arrive through mRatioObserver.
        FoldedScreenHelper.needAdjustView(mSpaceView, "barrageSetting init", DisplayRatioConfig.getDisplayRatioDp().get());

        mSpaceView.setOnClickListener(v -> setFragmentVisible(false));
        // Re-read from the registry on every call, reloads included.
        if (!mIsFromShortcutEntrance) {
            mMiniAppInfo = MiniAppRegistry.getMiniApp(mComId);
        }
        Fragment fragment = getChildFragmentManager().findFragmentById(2131301866);
        // On reload the previous panel is removed from the container before a new one is added.
        if (isReload && fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        // On first set-up, a panel already in the container, such as one the child fragment
        // manager restored, is reused: only the listener is re-attached and no new panel is
        // created.
        if (!isReload && fragment instanceof AbsMiniAppPanelContainer) {
            ((AbsMiniAppPanelContainer) fragment).setOnMiniAppLoadListener(this);
            return;
        }

        // Info takes precedence over the URI; with neither set and no panel found, fragment stays
        // null and the failure path below runs.
        if (mMiniAppInfo != null) {
            fragment = MiniAppProvider.getMiniApp().getMiniAppUI().createMiniAppPanel(null, mMiniAppInfo);
        } else if (mUri != null) {
            fragment = MiniAppProvider.getMiniApp().getMiniAppUI().createMiniAppPanel(mUri, null);
        }
        if (fragment == null) {
            ReactLog.error(TAG, "create react fragment failed");
            onMiniAppLoadFailed(null);
            return;
        }

        // On reload the old panel may still be registered (its removal is committed but not yet
        // executed), so the id lookup alone would refuse to add the new one; isReload bypasses
        // that check.
        if ((isReload || getChildFragmentManager().findFragmentById(2131301866) == null) && fragment instanceof MiniAppPanelContainer) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "start load");
            }
            ((MiniAppPanelContainer) fragment).setOnMiniAppLoadListener(this);
            getChildFragmentManager().beginTransaction().add(2131301866, fragment).commitAllowingStateLoss();
            final Fragment panelFragment = fragment;
            // Posted to the main thread; it only emits a debug log when the inner mini-app
            // fragment exists.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (((MiniAppPanelContainer) panelFragment).getMiniAppFragment() != null) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "initView, miniAppFragment.setInterceptTouchEvent true");
                        }
                    }
                }
            });
        }
    }

    /**
     * Each visibility setter looks up its view once and caches it; if the view is not found, the
     * call does nothing and the lookup is retried next time.
     */
    private void setLoadingVisible(boolean isVisible) {
        if (null == mLoadingView) {
            mLoadingView = findViewById(2131301867);
        }
        if (null != mLoadingView) {
            mLoadingView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void setErrorViewVisible(boolean isVisible) {
        if (null == mErrorView) {
            mErrorView = (TextView) findViewById(2131297942);
        }
        if (null != mErrorView) {
            mErrorView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void setContentViewVisible(boolean isVisible) {
        if (null == mContentView) {
            mContentView = findViewById(2131301866);
        }
        if (null != mContentView) {
            mContentView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Rescales the space view and requests a layout so the new scale takes effect; it does nothing
     * before initView has found the view.
     */
    public DependencyProperty.Observer<Float> mRatioObserver = new DependencyProperty.Observer<Float>() {
        @Override
        public void onPropChange(Float ratio) {
            if (mSpaceView != null) {
                mSpaceView.setScaleRate(ratio);
                mSpaceView.requestLayout();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscription in onViewCreated so the shared ratio property stops calling
        // into this fragment.
        DisplayRatioConfig.getDisplayRatioDp().unsubscribe(mRatioObserver);
    }

    /**
     * Also derives lazy loading from the registry entry's customParam: isCanLoadByAround "1" gives
     * mNeedLazyLoad false, and any other value, including a missing key read as "", gives true. If
     * the info, its authority or customParam is null, the flag is left unchanged.
     */
    public void setComId(int mComId) {
        this.mComId = mComId;
        MiniAppInfo miniAppInfo = MiniAppRegistry.getMiniApp(mComId);
        if (miniAppInfo != null && miniAppInfo.getExtTypeAuthority() != null) {
            if (miniAppInfo.getExtTypeAuthority().customParam != null) {
                mNeedLazyLoad = !"1".equals(MapUtils.get(miniAppInfo.getExtTypeAuthority().customParam, "isCanLoadByAround", ""));
            }
        }
    }

    public void setUrl(String url) {
        // The URI is only parsed here and is loaded on the next initView, provided no MiniAppInfo
        // resolves first.
        mUri = Uri.parse(url);
    }

    public void setNeedLazyLoad(boolean needLazyLoad) {
        // Read by onViewCreated and onLazyInitView, so it affects only initialization that has not
        // run yet.
        mNeedLazyLoad = needLazyLoad;
    }
}
