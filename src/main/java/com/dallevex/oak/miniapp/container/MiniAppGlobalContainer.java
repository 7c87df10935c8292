/*
 * Fragment hosting one mini app in a child MiniAppFragment, given a host id and either a ready
 * MiniAppInfo or just an ext uuid. onViewCreated either starts at once, or binds to the mini-app
 * list for the host id and waits for a matching entry, with a ten-second timeout that reports an
 * error. tryShowMiniAppFragment then hands control to a KiwiMiniAppController, whose add, remove
 * and error callbacks create or remove the child fragment or report failure. Loading state goes to
 * an optional ILoadCallback, and onDestroyView cancels pending tasks, unbinds the list and
 * releases the controller.
 */
package com.dallevex.oak.miniapp.container;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.hybrid.react.ReactLog;
import com.duowan.ark.bind.ViewBinder;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.R;
import com.dallevex.oak.miniapp.container.internal.ILoadCallback;
import com.dallevex.oak.miniapp.container.internal.IMiniAppContainerExtender;
import com.dallevex.oak.miniapp.container.internal.KiwiMiniAppController;
import com.dallevex.oak.miniapp.container.internal.MiniAppFragment;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.Preconditions2;
import app.core.ThreadHandlers;
import app.core.MiniAppHost;
import app.core.MiniAppHostProxy;
import app.core.MiniAppProvider;

public class MiniAppGlobalContainer extends AbsMiniAppGlobalContainer implements IMiniAppContainerExtender {

    public static final String TAG = "MiniAppGlobalContainer";

    /**
     * 当前容器的host id
     */
    public static final String KEY_ARGS_HOST_ID = "args_host_id";

    /**
     * uuid
     */
    public static final String KEY_ARGS_EXT_UUID = "args_ext_uuid";

    /**
     * ext-app 信息
     */
    public static final String KEY_ARGS_EXT_INFO = "args_ext_info";

    /**
     * 原始地址
     */
    public static final String KEY_ARGS_ORIGIN_URL = "args_origin_url";

    /**
     * Host id passed to every extender bind, unbind and request call in this class.
     */
    public String mHostId = null;

    /**
     * Uuid that mBinder matches against list entries when no MiniAppInfo was given up front.
     */
    public String mExtUuid = null;
    /**
     * Either supplied through the arguments or filled in once by mBinder; on both paths
     * tryShowMiniAppFragment runs only after it is set.
     */
    public MiniAppInfo mMiniAppInfo = null;
    /**
     * Optional url forwarded to MiniAppFragment.newFragment; it is null when the three-argument
     * create() is used.
     */
    public String mOriginUrl = null;

    /**
     * Receives lists after bindMiniAppList(mHostId, ...). It acts only while an ext uuid is
     * pending and no MiniAppInfo is set, so the first entry whose uuid matches and whose show form
     * is 3 wins, and later deliveries are ignored. Matching entries with another show form are
     * skipped. It returns true on every path.
     */
    public final ViewBinder<MiniAppGlobalContainer, List<MiniAppInfo>>  mBinder = new ViewBinder<MiniAppGlobalContainer, List<MiniAppInfo>>() {
        @Override
        public boolean bindView(MiniAppGlobalContainer view, List<MiniAppInfo> data) {
            if (data != null && !data.isEmpty()
                    && mExtUuid != null && mMiniAppInfo == null) {
                for (MiniAppInfo item : data) {
                    if (item != null && item.getExtUuid() != null && item.getExtUuid().equals(mExtUuid)) {
                        if (3 == item.getShowForm()) {
                            mMiniAppInfo = item;
                            // Posted to the main handler rather than run inline because
                            // tryShowMiniAppFragment is marked @UiThread.
                            ThreadHandlers.getMainHandler().post(mShowTask);
                            return true;
                        }
                    }
                }
            }
            return true;
        }
    };
    /**
     * onViewCreated converts this with TimeUnit.SECONDS.toMillis, which gives a 10000 ms delay.
     */
    public static final int DEFAULT_TIMEOUT = 10; // 10s
    /**
     * Runs unless something removes it first; tryShowMiniAppFragment and onDestroyView both do.
     * The binder stays bound after it fires, so a late match can still start the mini app after
     * the error is shown.
     */
    public final Runnable mTimeoutTask = new Runnable() {
        @Override
        public void run() {
            showError("超时，请退出重试");
        }
    };
    /**
     * Kept as a field so onDestroyView can remove a post that has not run yet.
     */
    private final Runnable mShowTask = () -> tryShowMiniAppFragment();

    /**
     * Created in tryShowMiniAppFragment and set back to null in onDestroyView after its event bus
     * registration is undone.
     */
    public KiwiMiniAppController mKiwiMiniAppController = null; // miniApp 控制器

    public MiniAppGlobalContainer() {

    }

    /**
     * 创建一个全局容器
     * @param hostId 当前容器的host id
     * @param extUuid 待展示当ext-app uuid
     * @param miniAppInfo ext-app info信息
     */
    public static MiniAppGlobalContainer create(@NonNull String hostId, String extUuid, MiniAppInfo miniAppInfo){
      return create(hostId, extUuid, miniAppInfo, null);
    }

    /**
     * All four values go into the fragment arguments, which onCreate reads back, so they survive
     * re-creation of the fragment by the framework.
     */
    public static MiniAppGlobalContainer create(@NonNull String hostId, String extUuid, MiniAppInfo miniAppInfo, String originUrl){
        MiniAppGlobalContainer fragment = new MiniAppGlobalContainer();
        Bundle args = new Bundle();
        args.putString(KEY_ARGS_HOST_ID, hostId);
        args.putString(KEY_ARGS_EXT_UUID, extUuid);
        args.putParcelable(KEY_ARGS_EXT_INFO, miniAppInfo);
        args.putString(KEY_ARGS_ORIGIN_URL, originUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.fragment_mini_app_container;
    }

    @Override
    public void setVisible(boolean visible) {

    }

    /**
     * This container reports no geometry. The position is a zero-length array and the screen size
     * is 0 by 0. The setters below change nothing.
     */
    @Override
    public int[] getPosition() {
        return new int[0];
    }

    @Override
    public int getScreenWidth() {
        return 0;
    }

    @Override
    public int getScreenHeight() {
        return 0;
    }

    @Override
    public void setSize(int width, int height) {
    }

    @Override
    public void setPosition(int x, int y, boolean animated, long duration) {
    }

    @Override
    public void setAppContainerVisible(boolean visible) {
    }

    @Override
    public void setAlpha(double alpha, boolean animated, long duration) {

    }

    /**
     * Called from the controller's onAdd callback. A MiniAppFragment already in the slot is only
     * rebound to this container; otherwise a new one is built from mMiniAppInfo and mOriginUrl,
     * and a null result is reported through showError. The add happens only while the slot is
     * still empty, so a fragment of another type is left in place. The container is then
     * registered with MiniAppHost under the info's own host id.
     */
    @Override
    public void doCreateMiniAppFragment() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fragment_mini_app_container);
        if (fragment instanceof MiniAppFragment) {
            ((MiniAppFragment) fragment).setMiniAppContainer(MiniAppGlobalContainer.this);
            return;
        }
        fragment = MiniAppFragment.newFragment(null, mMiniAppInfo, mOriginUrl);
        if (fragment == null) {
            ReactLog.error(TAG, "create mini app fragment failed");
            showError(null);
            return;
        }
        if (getChildFragmentManager().findFragmentById(R.id.fragment_mini_app_container) == null) {
            ((MiniAppFragment) fragment).setMiniAppContainer(this);
            getChildFragmentManager().beginTransaction().add(R.id.fragment_mini_app_container, fragment).commitAllowingStateLoss();

            if (mMiniAppInfo != null) {
                MiniAppHost.get(mMiniAppInfo.sHostId).registerContainer(mMiniAppInfo, this);
            }
        }
    }

    public void doDestroyMiniAppFragment() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fragment_mini_app_container);
        if (fragment instanceof MiniAppFragment) {
            getChildFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Returns null while the fragment is not added, because getChildFragmentManager throws before
     * attachment.
     */
    @Override
    public FragmentManager getCompatFragmentManager() {
        return isAdded() ? getChildFragmentManager() : null;
    }

    @Nullable
    @Override
    public MiniAppFragment getMiniAppFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager == null) {
            return null;
        }
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_mini_app_container);
        if (fragment instanceof MiniAppFragment) {
             return (MiniAppFragment) fragment;
        }
        return null;
    }

    @Override
    public @Nullable MiniAppInfo getMiniAppInfo() {
        return mMiniAppInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs before the arguments are read, and it reaches the ILoadCallback only if
        // setLoadCallback was called before onCreate.
        showLoading();

        Bundle args = getArguments();
        if(args != null){
            mHostId = args.getString(KEY_ARGS_HOST_ID);
            mExtUuid = args.getString(KEY_ARGS_EXT_UUID);
            mMiniAppInfo = args.getParcelable(KEY_ARGS_EXT_INFO);
            mOriginUrl = args.getString(KEY_ARGS_ORIGIN_URL);
        }

        Preconditions2.checkNotNull(mHostId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mini_app_fragment_global_container, container, false);
    }

    /**
     * Both pending main-thread tasks are cancelled first, so neither can run after the view is
     * gone. The controller is then released and nulled so that a later view creates a fresh one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ThreadHandlers.getMainHandler().removeCallbacks(mTimeoutTask);
        ThreadHandlers.getMainHandler().removeCallbacks(mShowTask);

        MiniAppProvider.getMiniApp().getGlobalMiniAppExtender().unbindMiniAppList(mHostId, this);

        if (null != mKiwiMiniAppController) {
            mKiwiMiniAppController.unregisterEventBus();
            mKiwiMiniAppController = null;
        }
    }

    /**
     * A MiniAppFragment restored in the slot is rebound, and the method returns before binding or
     * requesting anything. Otherwise a given MiniAppInfo starts the mini app directly, an ext uuid
     * alone binds the list and schedules the timeout, and with neither only the request is made.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Fragment f = getChildFragmentManager().findFragmentById(R.id.fragment_mini_app_container);
        if (f instanceof MiniAppFragment) {
            ((MiniAppFragment)f).setMiniAppContainer(this);
            return;
        }

        if(mMiniAppInfo != null){
            tryShowMiniAppFragment();
        }else if(mExtUuid != null) {
            MiniAppProvider.getMiniApp().getGlobalMiniAppExtender().bindMiniAppList(mHostId, this, mBinder);
            ThreadHandlers.getMainHandler().postDelayed(mTimeoutTask, TimeUnit.SECONDS.toMillis(DEFAULT_TIMEOUT));

        }
        // The request is made after binding, so a list delivered in response can reach mBinder.
        MiniAppProvider.getMiniApp().getGlobalMiniAppExtender().request(mHostId, false);

    }

    /**
     * 初始化miniApp业务相关逻辑
     */
    @UiThread
    private void tryShowMiniAppFragment() {

        // The timeout is cancelled first, so no timeout error appears once a match has been found,
        // even if the activity check below then stops the start.
        ThreadHandlers.getMainHandler().removeCallbacks(mTimeoutTask);
        if (isActivityDestroy()) {
            return;
        }

        doReportCreate();

        // A new controller is created on each call and registered for events before tryRunMiniApp.
        mKiwiMiniAppController = new KiwiMiniAppController(mMiniAppInfo);
        mKiwiMiniAppController.registerEventBus();
        // onAdd and onRemove re-check the activity because they may arrive after the screen has
        // gone. onError skips the check and always forwards to showError.
        mKiwiMiniAppController.tryRunMiniApp(new KiwiMiniAppController.OnRunnerCallback(){

            @Override
            public void onRemove() {
                if (isActivityDestroy()) {
                    return;
                }
                doDestroyMiniAppFragment();
            }

            @Override
            public void onAdd() {
                if (isActivityDestroy()) {
                    return;
                }
                doCreateMiniAppFragment();
            }

            @Override
            public void onError(String message) {
                showError(message);
            }
        });
    }

    /**
     * 上报统计
     */
    private void doReportCreate() {
        if(mMiniAppInfo != null){
            MiniAppHostProxy.getImpl(mMiniAppInfo.sHostId).getReport().report("sys/startup/ext/interactive",mMiniAppInfo );
        }
    }

    private boolean isActivityDestroy() {
        //检查界面状态，如果已经被销毁，这个是回调，所以不触发展示
        Activity activity = getActivity();
        if (null == activity || activity.isDestroyed() || activity.isFinishing()) {
            return true;
        }
        return false;
    }

    /**
     * Optional receiver for the loading, error and content states. While it is null, the three
     * show methods do nothing.
     */
    public ILoadCallback mLoadCallback;

    public void setLoadCallback(ILoadCallback loadCallback) {
        mLoadCallback = loadCallback;
    }

    @Override
    public void showLoading() {
        if (null != mLoadCallback) {
            mLoadCallback.showLoading();
        }
    }

    @Override
    public void showError(String message) {
        if (null != mLoadCallback) {
            mLoadCallback.showError(message);
        }
    }

    @Override
    public void showContent() {
        if (null != mLoadCallback) {
            mLoadCallback.showContent();
        }
    }
}
