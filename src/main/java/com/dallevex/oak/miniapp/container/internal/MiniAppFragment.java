/*
 * Hosts one mini app as a nested React fragment and reports loading, content and error states to
 * an IMiniAppContainer. After the view is created it registers the proxy's events and shows
 * loading, then waits for the dynamic library loader to finish preparing. It then checks version
 * compatibility and the app's status, and either shows an error or reuses or creates the React
 * fragment inside app_fragment_container. Load callbacks from that fragment flow back through
 * mReactLoadListener to the show helpers. It also takes offline notices, dialog requests, popup
 * layout and gesture requests from JS, and can emit device events into the running React context.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.MidExtQuery.ExtAppCspPolicy;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.controller.Callback;
import com.dallevex.hybrid.react.controller.ReactPageController;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.mtp.utils.Reflect;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.delegate.IDynamicSoLoaderDelegate;
import com.dallevex.oak.miniapp.legacy.FixBugUtils;
import com.duowan.kiwi.filter.Filters;
import com.duowan.kiwi.filter.StringFilter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.core.HyLog;
import app.core.MiniAppHostProxy;
import app.core.MiniAppDelegates;
import app.core.ThreadHandlers;
import app.core.MiniAppBase;
import app.core.ArrayUtils2;
import app.core.MapUtils;
import app.core.CollectionUtils;
import app.core.MiniAppHost;
import app.core.ParseUtil2;

/**
 * The offline, dialog and popup layout callbacks each act only when the incoming event or info
 * matches this fragment's mMiniAppInfo, so one shared event stream can serve several mini app
 * fragments.
 */
public final class MiniAppFragment extends BaseFragment implements MiniAppFragmentProxy.Mixed
{
    public static final String TAG = "MiniAppFragment";
    /**
     * Argument keys written by newFragment and read back in onCreate.
     */
    public static final String KEY_ORIGIN_URL = "key_origin_url";
    public static final String EXTRA_EXT_URI = "args_ext_uri";
    public static final String EXTRA_MINI_APP_INFO = "args_mini_app_info";
    /**
     * Result codes of checkAppVersionLegacy: NONE lets loading continue, while APP and EXT each
     * show a version error and stop creation.
     */
    public static final int LEGACY_CODE_NONE = 0;
    public static final int LEGACY_CODE_APP = 1;
    public static final int LEGACY_CODE_EXT = 2;

    /**
     * Bound to this fragment in the constructor. It takes the event bus registration, heartbeat,
     * visibility posts, load-finished notice and detach call at the matching lifecycle points.
     */
    public final MiniAppFragmentProxy mMiniAppFragmentProxy;
    /**
     * Handed to every nested HYReactFragment; it holds this fragment only through a WeakReference,
     * so the nested fragment's reference does not keep this one reachable.
     */
    public final HYReactFragment.IControllerDelegate mControllerDelegate;
    /**
     * May stay null; every show helper checks it, so UI state calls do nothing until a container
     * is set.
     */
    public IMiniAppContainer mMiniAppContainer;
    /**
     * Attached to the nested HYReactFragment so its load start, finish and error map onto the
     * container's loading, content and error states; finish also notifies the proxy through
     * showContent.
     */
    public final OnReactLoadListener mReactLoadListener = new OnReactLoadListener()
    {
        @Override
        public void onLoadStart()
        {
            MiniAppFragment.this.showLoading();
        }

        @Override
        public void onLoadFinished()
        {
            MiniAppFragment.this.showContent();
        }

        @Override
        public void onLoadError(String msg)
        {
            MiniAppFragment.this.showError(msg);
        }
    };

    /**
     * Set from the arguments, then replaced by the ext url of mMiniAppInfo whenever that info is
     * present.
     */
    @Nullable
    public Uri mUri = null;
    @Nullable
    public MiniAppInfo mMiniAppInfo = null;
    /**
     * Kept so a nested fragment attached later, in onCreateMiniAppFragment or
     * onReactFragmentCreated, receives the same intercept setting.
     */
    public boolean mIsInterceptTouchEvent = false;

    public Fragment mNestedReactFragment = null;
    /**
     * When non-empty, turned into a Bundle by ReactUriHelper.uriToBundle and passed to the dynamic
     * loader as the launch bundle.
     */
    public String mOriginUrl = null;

    public MiniAppFragment()
    {
        mMiniAppFragmentProxy = new MiniAppFragmentProxy(this);
        mControllerDelegate = new WeakFragmentDelegate(this);
    }

    public static MiniAppFragment newFragment(Uri uri, MiniAppInfo miniAppInfo)
    {
        // Passes a null origin url, so no launch bundle is built later.
        return newFragment(uri, miniAppInfo, null);
    }

    public static MiniAppFragment newFragment(Uri uri, MiniAppInfo miniAppInfo, String originUrl)
    {
        // Values go through the arguments Bundle rather than fields, so they are still there when
        // the fragment manager re-creates the fragment from saved state.
        MiniAppFragment fragment = new MiniAppFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_EXT_URI, uri);
        args.putParcelable(EXTRA_MINI_APP_INFO, miniAppInfo);
        args.putString(KEY_ORIGIN_URL, originUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null)
        {
            mUri = bundle.getParcelable(EXTRA_EXT_URI);
            mMiniAppInfo = bundle.getParcelable(EXTRA_MINI_APP_INFO);
            mOriginUrl = bundle.getString(KEY_ORIGIN_URL);
        }

        // The info's ext url takes priority, so the uri argument is used only when no MiniAppInfo
        // was passed.
        if (mMiniAppInfo != null)
        {
            mUri = Uri.parse(mMiniAppInfo.getExtUrl());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        View root = null;

        try
        {
            // On inflation failure the method returns null; with no view, the fragment manager
            // does not call onViewCreated, so the loading flow never starts.
            root = inflater.inflate(R.layout.trace_mp_hy_ara_item_mini_app_fragment_container, container, false);

        } catch (Exception e)
        {
            ReactLog.error(TAG, "create container failed");
        }

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while it has a view.
        mMiniAppFragmentProxy.registerEventBus();
        showLoading();

        // 加载动态库
        final IDynamicSoLoaderDelegate soLoaderDelegate = MiniAppDelegates.getDynamicSoLoader();
        // The Boolean passed to the callback is ignored; creation proceeds whether preparation
        // reports true or false.
        soLoaderDelegate.prepare(new IDynamicSoLoaderDelegate.Callback<Boolean>() {
            @Override
            public void onCallback(Boolean ignore) {
                onCreateMiniAppFragment();
            }
        });
    }

    /**
     * Runs the checks in a fixed order, each stopping at the first failure: version gate, app
     * status, then attach. The heartbeat starts before any check, so it runs even when an error
     * ends up shown.
     */
    private void onCreateMiniAppFragment()
    {
        mMiniAppFragmentProxy.startHeartbeat();

        // Holds the CSP policy for the React side: hostLevel is always put when a policy exists,
        // while each host list is added only when non-null.
        Map<String, Object> context = new HashMap<>(4);
        if (mMiniAppInfo != null && mMiniAppInfo.getExtAppCspPolicy() != null)
        {
            ExtAppCspPolicy policy = mMiniAppInfo.getExtAppCspPolicy();
            MapUtils.put(context, "hostLevel", policy.hostLevel);

            if (policy.imageHostWl != null)
            {
                MapUtils.put(context, "imageHostWl", policy.imageHostWl);
            }

            if (policy.networkHostWl != null)
            {
                MapUtils.put(context, "networkHostWl", policy.networkHostWl);
            }

            if (policy.mediaHostWl != null)
            {
                MapUtils.put(context, "mediaHostWl", policy.mediaHostWl);
            }
        }

        // The info, its ExtMain and the filtered query parameters are nested under the
        // "extAppInfo" key of appInfo.
        Map<String, Object> params = new HashMap<>(1);
        MapUtils.put(params, "extMiniAppInfo", mMiniAppInfo);
        MapUtils.put(params, "ext", mMiniAppInfo != null ? mMiniAppInfo.oExtMain : null);
        // Internal rn and hyaction keys are stripped from this; it is null when the uri cannot be
        // read.
        MapUtils.put(params, "extInitialParam", parseExtInitParams(mUri));

        Map<String, Object> appInfo = new HashMap<>(2);
        MapUtils.put(appInfo, "extAppInfo", params);

        // A null ExtMain yields LEGACY_CODE_NONE, so apps without ext data skip the version gate.
        int legacyCode = this.checkAppVersionLegacy(mMiniAppInfo != null ? mMiniAppInfo.oExtMain : null);

        if (legacyCode != LEGACY_CODE_NONE)
        {
            if (legacyCode == LEGACY_CODE_APP)
            {
                this.showError("当前app版本号过低，请升级到最新版本");

            } else if (legacyCode == LEGACY_CODE_EXT)
            {
                this.showError("该小程序版本过低, 请向客服反馈");
            }

            return;
        }

        // A true result means the app must not load; the message then depends on extStatus from
        // ExtMain.
        if (this.checkExtAppStatus(mMiniAppInfo))
        {
            ExtMain extMain = mMiniAppInfo != null ? mMiniAppInfo.oExtMain : null;

            if (extMain != null && extMain.extStatus == STATUS_DELETE)
            {
                this.showError("小程序已经被开发者删除");

            } else if (extMain != null && extMain.extStatus == STATUS_ILLEGAL)
            {
                // For STATUS_ILLEGAL the inspection message goes on the first line and its start
                // and end times, joined by a dash, on the second.
                this.showError(String.format("%s\n%s-%s", extMain.inspection.sMsg, extMain.inspection.iStartTime, extMain.inspection.iEndTime));

            } else
            {
                this.showError("小程序已经下线");
            }

            return;
        }

        // When the child fragment manager already holds a fragment in the container, as after
        // re-creation from saved state, only the listeners and settings are re-attached, so no
        // second fragment is created.
        if (isAdded() && getChildFragmentManager() != null)
        {
            final Fragment fragment = getChildFragmentManager().findFragmentById(R.id.app_fragment_container);
            if (fragment != null)
            {
                mNestedReactFragment = fragment;

                if (mNestedReactFragment instanceof HYReactFragment)
                {
                    HYReactFragment reactFragment = (HYReactFragment) mNestedReactFragment;
                    reactFragment.setOnReactLoadListener(mReactLoadListener);
                    reactFragment.setControllerDelegate(mControllerDelegate);
                    reactFragment.setInterceptTouchEvent(mIsInterceptTouchEvent);
                }
            }
            else
            {
                Bundle bundle = !TextUtils.isEmpty(mOriginUrl) ? ReactUriHelper.uriToBundle(Uri.parse(mOriginUrl)) : null;

                // 初始化应用
                final IDynamicSoLoaderDelegate soLoaderDelegate = MiniAppDelegates.getDynamicSoLoader();
                // Creation is asynchronous; the result, which may be null, arrives in
                // onReactFragmentCreated.
                soLoaderDelegate.createFragmentWithUriForReact(mUri,
                        bundle,
                        appInfo,
                        context,
                        new IDynamicSoLoaderDelegate.Callback<Fragment>() {
                            @Override
                            public void onCallback(Fragment challenge) {
                                onReactFragmentCreated(challenge);
                            }
                });
            }

        } else
        {
            // Reached when the fragment is no longer added; a null message leaves the error text
            // up to the container.
            this.showError(null);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Only the reference is dropped; the nested fragment itself stays with the child fragment
        // manager.
        if (mNestedReactFragment != null)
        {
            mNestedReactFragment = null;
        }

        // Mirrors onViewCreated, where registration happened.
        mMiniAppFragmentProxy.onDetach();
        mMiniAppFragmentProxy.unregisterEventBus();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onMiniAppFragmentVisibleToUser()
    {
        // Visibility changes are forwarded to the proxy unchanged.
        this.mMiniAppFragmentProxy.postVisible();
    }

    @Override
    public void onMiniAppFragmentInvisibleToUser()
    {
        this.mMiniAppFragmentProxy.postHidden();
    }

    public void setMiniAppContainer(IMiniAppContainer container)
    {
        mMiniAppContainer = container;
    }

    /**
     * Stores the flag and also applies it to a nested HYReactFragment if one is already attached.
     */
    public void setInterceptTouchEvent(boolean disable)
    {
        mIsInterceptTouchEvent = disable;

        if (mNestedReactFragment instanceof HYReactFragment)
        {
            ((HYReactFragment) mNestedReactFragment).setInterceptTouchEvent(disable);
        }
    }

    /**
     * Returns false when the fragment has already been collected; otherwise it hands the argument
     * to ReactPageController.invokeCallback with the fragment as the target.
     */
    public static class WeakFragmentDelegate implements HYReactFragment.IControllerDelegate
    {
        public WeakReference<MiniAppFragment> fragmentRef;

        public WeakFragmentDelegate(MiniAppFragment fragment)
        {
            fragmentRef = new WeakReference<MiniAppFragment>(fragment);
        }

        @Override
        public boolean process(ReactPageController.Argument argument)
        {
            if (fragmentRef == null)
            {
                return false;
            }

            MiniAppFragment fragment = fragmentRef.get();

            if (fragment == null)
            {
                return false;
            }

            return ReactPageController.invokeCallback(fragment, argument);
        }
    }

    /**
     * True when any of the three filters accepts the key: "rnmodule" and "hyaction" return true,
     * "page" returns false.
     */
    public static boolean isKiwiInternalParameter(String key)
    {
        return Filters.orFilter(KiwiSpringBoardParamsFilter, KiwiReactParamsFilter, KiwiExtensionParamsFilter).accept(key);
    }

    /**
     * Accepts exactly "hyaction"; empty and null keys are rejected.
     */
    public static final StringFilter KiwiSpringBoardParamsFilter = new StringFilter()
    {
        @Override
        public boolean accept(String val)
        {
            if (TextUtils.isEmpty(val))
            {
                return false;
            }
            return "hyaction".equals(val);
        }
    };

    /**
     * Matches are exact and case-sensitive against this fixed list, so "RNMODULE" is not treated
     * as internal.
     */
    public static final StringFilter KiwiReactParamsFilter = new StringFilter()
    {
        @Override
        public boolean accept(String key)
        {
            if (TextUtils.isEmpty(key))
            {
                return false;
            }

            return key.equals("rnmodule")
                    || key.equals("rnmd5")
                    || key.equals("rnurl")
                    || key.equals("rntitle")
                    || key.equals("rnusebundle")
                    || key.equals("rnuseSandbox")
                    || key.equals("rnversion")
                    || key.equals("rnbasemd5")
                    || key.equals("rnbaseurl")
                    || key.equals("rnneednet")
                    || key.equals("rnforce")
                    || key.equals("rnentry")
                    || key.equals("rnpreload")
                    || key.equals("rnbaseassets");
        }
    };

    /**
     * Accepts exactly "rnext".
     */
    public static final StringFilter KiwiExtensionParamsFilter = new StringFilter()
    {
        @Override
        public boolean accept(String val)
        {
            if (TextUtils.isEmpty(val))
            {
                return false;
            }

            return val.equals("rnext");
        }
    };

    /**
     * Copies every query parameter that is not internal into a Bundle as a string. For example,
     * "?rnmodule=a&page=2" gives {page="2"}. Any Throwable, such as one from a null uri, is logged
     * and yields null.
     */
    @Nullable
    public static Bundle parseExtInitParams(Uri uri)
    {
        try
        {
            Bundle bundle = new Bundle();
            Set<String> queryKeys = uri.getQueryParameterNames();

            for (String key : queryKeys)
            {
                if (isKiwiInternalParameter(key))
                {
                    continue;
                }

                HyLog.debugTag(TAG, "got key=%s", key);
                bundle.putString(key, uri.getQueryParameter(key));
            }
            return bundle;

        } catch (Throwable e)
        {
            HyLog.errorTag(TAG, "parseExtInitParams failed %s === %s", uri, e);

            return null;
        }
    }

    /**
     * A null result shows an error. A result that arrives after the activity is gone or the
     * fragment is detached is dropped with only a log line.
     */
    private void onReactFragmentCreated(Fragment challenge)
    {
        if (challenge == null)
        {
            ReactLog.error(TAG, "create react fragment failed");
            this.showError(null);

            return;
        }

        if (this.isActivityDestroy() || !isAdded())
        {
            ReactLog.error(TAG, "activity has destroyed");

            return;
        }

        mNestedReactFragment = challenge;

        FragmentManager fragmentManager = getChildFragmentManager();

        // Adds only when the container is empty, so a slow callback cannot stack a second React
        // fragment over one that already exists.
        if (fragmentManager != null && fragmentManager.findFragmentById(R.id.app_fragment_container) == null)
        {
            if (challenge instanceof HYReactFragment)
            {
                HYReactFragment fragment = (HYReactFragment) challenge;
                fragment.setOnReactLoadListener(mReactLoadListener);
                fragment.setControllerDelegate(mControllerDelegate);
                fragment.setInterceptTouchEvent(mIsInterceptTouchEvent);
            }

            View view = getView();

            // The container view must exist in the inflated layout, otherwise the transaction
            // would have nowhere to place the fragment.
            if (view == null || view.findViewById(R.id.app_fragment_container) == null)
            {
                HyLog.errorTag(TAG, "add fragment failed, rootView = nul?%s", view == null);

            } else
            {
                try
                {
                    // commitAllowingStateLoss lets the add go through even after the host state
                    // has been saved, instead of throwing IllegalStateException.
                    fragmentManager.beginTransaction()
                            .add(R.id.app_fragment_container, challenge).commitAllowingStateLoss();

                } catch (Throwable e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads HYReactFragment's mReactInstanceManager field through Reflect. It returns null when
     * the container holds another type, or logs and returns null when the lookup or field read
     * throws.
     */
    @Nullable
    public ReactInstanceManager getReactInstanceManager()
    {
        try
        {
            Fragment nestedReactFragment = getChildFragmentManager().findFragmentById(R.id.app_fragment_container);

            if (nestedReactFragment instanceof HYReactFragment)
            {
                Reflect nestedFragmentReflect = Reflect.on(nestedReactFragment);

                return nestedFragmentReflect.get("mReactInstanceManager");
            }

        } catch (Throwable e)
        {
            HyLog.errorTag(TAG, "can not find ReactInstanceManager : %s", e.getMessage());

            return null;
        }

        return null;
    }

    @Nullable
    @Override
    public MiniAppInfo getMiniAppInfo()
    {
        return mMiniAppInfo;
    }

    /**
     * Acts only when the uuid matches this app's ext uuid and this app's version type is in
     * versionTypeList; a null list, null uuid or missing ExtMain ignores the notice.
     */
    @Override
    public void onMiniAppOffline(String uuid, final String message, Set<Integer> versionTypeList)
    {
        if (mMiniAppInfo == null || mMiniAppInfo.oExtMain == null || uuid == null)
        {
            return;
        }

        if (!uuid.equals(mMiniAppInfo.getExtUuid()))
        {
            return;
        }

        if (versionTypeList == null || !CollectionUtils.contains(versionTypeList, mMiniAppInfo.getExtVersionType(), false))
        {
            return;
        }

        // The notice may arrive off the main thread, so the UI work is moved onto it.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Message priority: the supplied message first, then a maintenance text naming the
                // app, then a generic offline text.
                if (!TextUtils.isEmpty(message))
                {
                    MiniAppFragment.this.showError(message);

                } else if (mMiniAppInfo != null && !TextUtils.isEmpty(mMiniAppInfo.getExtName()))
                {
                    MiniAppFragment.this.showError(String.format("小程序【%s】正在维护升级", mMiniAppInfo.getExtName()));

                } else
                {
                    MiniAppFragment.this.showError("小程序已经下线");
                }

                // The React fragment is removed after the error is shown, so the offline app stops
                // running behind it.
                MiniAppFragment.this.removeReactFragment();
            }
        });
    }

    @Override
    public void onRequestInternalDialog(final MiniAppBase event)
    {
        // Requests for other mini apps are ignored.
        if (!event.isMatch(mMiniAppInfo))
        {
            return;
        }

        if (mMiniAppInfo != null)
        {
            // The host id picks the dialog implementation, which shows the dialog through this
            // fragment's child manager in app_dialog_container_left.
            MiniAppHostProxy.getImpl(mMiniAppInfo.sHostId).getRequestInternalDialog()
                    .doRequest(event, getChildFragmentManager(), R.id.app_dialog_container_left);
        }
    }

    /**
     * Position and size values are fractions of the container's screen size: x=0.25 with a screen
     * width of 1080 gives 270. Any negative or missing value skips that setting. When the info
     * does not match, the method returns before the promise is resolved.
     */
    @Override
    public void onSetMiniAppPopupContentLayout(MiniAppInfo miniAppInfo, ReadableMap map, Promise promise)
    {
        HyLog.infoTag(TAG, "TRY onSetMiniAppPopupContentLayout[REAL] %s", FixBugUtils.convertToString(map));

        if (!miniAppInfo.equals(mMiniAppInfo))
        {
            return;
        }

        if (mMiniAppContainer != null)
        {
            HyLog.infoTag(TAG, " REAL onSetMiniAppPopupContentLayout[REAL] %s", FixBugUtils.convertToString(map));

            boolean visible = ReactHelper.safelyParseBoolean(map, "visible", false);
            mMiniAppContainer.setAppContainerVisible(visible);

            int screenWidth = mMiniAppContainer.getScreenWidth();
            int screenHeight = mMiniAppContainer.getScreenHeight();
            double x = ReactHelper.safelyParseDouble(map, "x", -1.0);
            double y = ReactHelper.safelyParseDouble(map, "y", -1.0);
            boolean animate = ReactHelper.safelyParseBoolean(map, "animate", false);
            // Duration defaults to 500 and is truncated to a long before use, so 250.9 becomes
            // 250.
            double duration = ReactHelper.safelyParseDouble(map, "duration", 500);

            if (x >= 0 && y >= 0)
            {
                mMiniAppContainer.setPosition((int) (x * screenWidth), (int) (y * screenHeight), animate, (long) duration);
            }

            double alpha = ReactHelper.safelyParseDouble(map, "alpha", -1.0);
            // Alpha is applied only while visible; values below 0.001 are snapped to exactly 0.
            if (alpha >= 0 && visible)
            {
                if (alpha < 0.001f)
                {
                    mMiniAppContainer.setAlpha(0.0, animate, (long) duration);

                } else
                {
                    mMiniAppContainer.setAlpha(alpha, animate, (long) duration);
                }
            }

            double width = ReactHelper.safelyParseDouble(map, "width", -1.0);
            double height = ReactHelper.safelyParseDouble(map, "height", -1.0);

            if (width >= 0 && height >= 0)
            {
                mMiniAppContainer.setSize((int) (width * screenWidth), (int) (height * screenHeight));
            }
        }

        if (promise != null)
        {
            ReactPromiseUtils.resolve(promise);
        }
    }

    /**
     * Exposed to JS as ContainerGesture.disableContainerGesture; a missing "disable" value means
     * false, which turns interception off.
     */
    @Callback(module = "ContainerGesture", func = "disableContainerGesture")
    public void disableContainerGesture(ReadableMap map, Promise promise)
    {
        boolean disable = ReactHelper.safelyParseBoolean(map, "disable", false);
        setInterceptTouchEvent(disable);

        if (promise != null)
        {
            promise.resolve("success");
        }

    }

    /**
     * Returns true only when the manager, its current React context and the event emitter all
     * exist and the event was emitted; false means nothing was sent.
     */
    public boolean dispatchEvent(String eventName, Object data)
    {
        ReactInstanceManager manager = getReactInstanceManager();

        if (manager != null)
        {
            ReactContext context = manager.getCurrentReactContext();

            if (context != null)
            {
                DeviceEventManagerModule.RCTDeviceEventEmitter emitter = context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
                if (emitter != null)
                {
                    emitter.emit(eventName, data);

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 检测小程序版本兼容性
     */
    private int checkAppVersionLegacy(ExtMain extMainInfo)
    {
        // Checks run in order: null ext, dev type (extVersionType 1), a custom base bundle passed
        // in the uri, and an empty target or app version each count as compatible. Only after
        // these does it compare major and minor numbers.
        if (extMainInfo == null)
        {
            HyLog.debugTag(TAG, "ext info is null");

            return LEGACY_CODE_NONE;
        }

        //测试小程序, 跳过新旧版本检测
        if (extMainInfo.extVersionType == 1)
        {
            HyLog.debugTag(TAG, "ext type is dev");
            return LEGACY_CODE_NONE;
        }

        //使用自测包, 跳过新旧版本检测
        try
        {
            // Both the rnbaseurl and rnbasemd5 query values must be non-empty to skip the version
            // check.
            if (mUri != null)
            {
                String useCustomRnBaseMd5 = mUri.getQueryParameter("rnbaseurl");
                String useSandbox = mUri.getQueryParameter("rnbasemd5");

                if (!TextUtils.isEmpty(useCustomRnBaseMd5) && !TextUtils.isEmpty(useSandbox))
                {
                    return LEGACY_CODE_NONE;
                }
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        //没有使用 extSdkVersion 能力
        String targetVersion = extMainInfo.extVersionDetail != null ? extMainInfo.extVersionDetail.extSdkVersion : null;

        if (TextUtils.isEmpty(targetVersion))
        {
            HyLog.errorTag(TAG, "ext sdk version is empty");
            return LEGACY_CODE_NONE;
        }

        // The app side of the comparison is the ext base bundle version reported by
        // HYRNBundleManager.
        String appVersion = HYRNBundleManager.getInstance().getExtBaseBundleVersion();

        if (TextUtils.isEmpty(appVersion))
        {
            HyLog.errorTag(TAG, "app ext sdk version is empty");
            return LEGACY_CODE_NONE;
        }

        long[] appVersionCompoler = split(appVersion);
        long[] targetCompoler = split(targetVersion);

        try
        {
            HyLog.debugTag(TAG, "compare %s - %s", appVersion, targetVersion);

            // Both versions need at least two parts. For example, app 2.3 against target 2.5
            // returns APP, app 2.7 against 2.5 returns NONE, app 3.0 against 2.9 returns EXT, and
            // app 2.0 against 3.1 returns APP. A one-part version such as "3" falls through to the
            // default APP.
            if (appVersionCompoler.length > 1 && targetCompoler.length > 1)
            {
                //1. 如果主版本号与小程序主版本号相同, 则校验次版本号
                if (ArrayUtils2.getLong(appVersionCompoler, 0, 0L)
                        == ArrayUtils2.getLong(targetCompoler, 0, 0L))
                {
                    //2. 如果次版本号 < 小程序次版本号, 则提示需要升级
                    if (ArrayUtils2.getLong(appVersionCompoler, 1, 0L)
                            < ArrayUtils2.getLong(targetCompoler, 1, 0L))
                    {
                        //提示升级当前App版本
                        return LEGACY_CODE_APP;

                    } else
                    {
                        //兼容
                        return LEGACY_CODE_NONE;
                    }

                } else
                {
                    //主版本号高于小程序主版本号
                    if (ArrayUtils2.getLong(appVersionCompoler, 0, 0L)
                            > ArrayUtils2.getLong(targetCompoler, 0, 0L))
                    {
                        //提示升级小程序
                        return LEGACY_CODE_EXT;

                    } else
                    {
                        //提示升级当前App版本
                        return LEGACY_CODE_APP;
                    }
                }
            }

        } catch (Exception e)
        {
            // A comparison exception also falls through to the default LEGACY_CODE_APP.
            HyLog.errorTag(TAG, "compare version error \n%s", e);
        }

        //默认提示升级当前App版本
        return LEGACY_CODE_APP;
    }

    /**
     * Cuts the string at the first "-", splits the rest on dots and parses each part, so
     * "2.10.1-dev" gives [2, 10, 1]. A part that throws while parsing is stored as 0, and an empty
     * or null input returns [0, 0, 0].
     */
    public static long[] split(String version)
    {
        if (TextUtils.isEmpty(version))
        {
            return new long[]{0, 0, 0};
        }

        try
        {
            //去掉 xxx-user xxx-dev
            if (!TextUtils.isEmpty(version))
            {
                if (version.contains("-"))
                {
                    version = version.substring(0, version.indexOf("-"));
                }
            }

        } catch (Exception e)
        {
            HyLog.errorTag(TAG, "pre process version failed \n%s", e);
        }

        String[] splits = version.split("\\.");
        long[] compoler = new long[splits.length];

        for (int i = 0; i < splits.length; i++)
        {
            try
            {
                ArrayUtils2.setLong(compoler, i, ParseUtil2.parseInt(ArrayUtils2.getString(splits, i, ""), 0));

            } catch (Exception e)
            {
                ArrayUtils2.setLong(compoler, i, 0L);
                HyLog.errorTag(TAG, "parse version error => %s \n%s", ArrayUtils2.getString(splits, i, ""), e);
            }
        }

        return compoler;
    }

    /**
     * Compared with ExtMain.extStatus in onCreateMiniAppFragment to pick the error message.
     */
    public static final int STATUS_DELETE = 1;
    public static final int STATUS_ILLEGAL = 2;

    /**
     * Returns true when the app must not load: any status other than 0 (a missing status reads as
     * -1, which blocks), or status 0 while MiniAppHost reports this uuid and version type as
     * offline. Null info returns false, so loading continues.
     */
    private boolean checkExtAppStatus(MiniAppInfo miniAppInfo)
    {
        if (miniAppInfo == null)
        {
            HyLog.debugTag(TAG, "ext info is null");
            return false;
        }

        if (miniAppInfo.getExtStatus(-1) == 0)
        {
            // 判断是否禁用
            if (MiniAppHost.isOffline(miniAppInfo.getExtUuid(), miniAppInfo.getExtVersionType()))
            {
                HyLog.debugTag(TAG, "ext is offline %s", miniAppInfo);

                return true;
            }

        } else
        {
            HyLog.debugTag(TAG, "ext is on invalid status %s", miniAppInfo.getExtStatus(-1));

            return true;
        }

        return false;
    }

    /**
     * 移除 React fragment
     */
    private void removeReactFragment()
    {
        // Returns early when the fragment is detached, because getChildFragmentManager throws
        // IllegalStateException in that state.
        if (!isAdded())
        {
            return;
        }

        final Fragment nestedReactFragment = getChildFragmentManager().findFragmentById(R.id.app_fragment_container);

        if (nestedReactFragment != null)
        {
            // commitAllowingStateLoss lets removal after an offline notice proceed even if the
            // state has already been saved.
            getChildFragmentManager().beginTransaction().remove(nestedReactFragment).commitAllowingStateLoss();

        } else
        {
            HyLog.debugTag(TAG, "react fragment has removed");
        }
    }

    private void showLoading()
    {
        if (mMiniAppContainer != null)
        {
            mMiniAppContainer.showLoading();
        }
    }

    private void showError(String msg)
    {
        if (mMiniAppContainer != null)
        {
            mMiniAppContainer.showError(msg);
        }
    }

    private void showContent()
    {
        // The proxy is told about the finished load even when no container is set.
        mMiniAppFragmentProxy.onLoadFinished();

        if (mMiniAppContainer != null)
        {
            mMiniAppContainer.showContent();
        }
    }

    /**
     * 主线程执行
     */
    private void runOnUiThread(@NonNull Runnable runnable)
    {
        // Posts to the main handler only when called off the main looper; on the main thread the
        // runnable runs at once, before this method returns.
        if (Looper.myLooper() != Looper.getMainLooper())
        {
            ThreadHandlers.getMainHandler().post(runnable);

        } else
        {
            runnable.run();
        }
    }

    private boolean isActivityDestroy()
    {
        Activity activity = getActivity();
        // A missing activity counts as destroyed, as does one that is finishing, so late callbacks
        // stop early.
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }
}
