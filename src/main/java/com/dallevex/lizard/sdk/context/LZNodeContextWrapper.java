/*
 * Wraps a template node context so it can be shown before its template and JS engine are ready.
 * Until both are ready, the root view is a loading placeholder, or an error view after a failed
 * download. Download and engine-ready events reach @Subscribe handlers on the main thread. Each
 * event that matches this template's name updates the state and swaps the shown view in its parent
 * for whatever rootView() now returns. A successful download may first replace mConfig and install
 * the downloaded template; after a swap, existing data is rebound and the view is rendered.
 */
package com.dallevex.lizard.sdk.context;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.sdk.LizardSdk;
import com.dallevex.lizard.sdk.constant.LZTag;
import com.dallevex.lizard.sdk.constant.LizardConstant;
import com.dallevex.lizard.sdk.debug.DevInfoFloatingView;
import com.dallevex.lizard.sdk.download.LZTplConfig;
import com.dallevex.lizard.sdk.event.JsEngineInitEvent;
import com.dallevex.lizard.sdk.event.TplDownloadEvent;
import com.dallevex.lizard.sdk.log.LizardLog;
import com.dallevex.lizard.sdk.manager.LZSdkNodeContextManager;
import com.duowan.ark.ArkUtils;
import com.dallevex.lizard.sdk.utils.LZReportUtils;
import com.dallevex.lizard.sdk.view.DefaultErrorView;
import com.dallevex.lizard.sdk.view.DefaultLoadingView;
import com.dallevex.lizard.sdk.view.ILizardStateViewCreator;
import com.dallevex.lizard.type.LZMetaNodeContext;
import com.dallevex.lizard.utils.LZSize;
import com.dallevex.lizard.utils.PixelUtil;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

public class LZNodeContextWrapper extends LZNodeContext implements ILZNodeContext {

    public static final String TAG = "LZNodeContextWrapper";

    /**
     * Replaced by updateConfig() when a download is accepted; its name is what the event handlers
     * match against.
     */
    public LZTplConfig mConfig;

    /**
     * Placeholders are created on first use and kept, so repeated rootView() calls return the same
     * instance.
     */
    public View mLoadingView;
    public View mErrorView;
    /**
     * Last view returned by rootView(); replaceRootView() looks up its parent in order to swap it
     * out.
     */
    public View mCurrentRootView;

    /**
     * Makes rootView() pick the error placeholder over the loading one; a failed download sets it
     * and a successful one clears it.
     */
    public boolean mDownloadFailed = false;

    public LZNodeContextWrapper(Context context, LZMetaNodeContext nodeContext,
                                @NonNull LZTplConfig config,
                                ILZNodeContextDelegate delegate,
                                Map<String, Object> extGlobalVariables) {
        // Defaults openSText to true.
        this(context, nodeContext, config, delegate, extGlobalVariables, true);
    }

    public LZNodeContextWrapper(Context context, LZMetaNodeContext nodeContext,
                                @NonNull LZTplConfig config,
                                ILZNodeContextDelegate delegate,
                                Map<String, Object> extGlobalVariables,
                                boolean openSText) {
        super(context, nodeContext, delegate, extGlobalVariables, openSText);
        mConfig = config;
        init();
    }

    private void createDevInfo(@NonNull View view) {
        // Only a FrameLayout can host the overlay; any other view is left unchanged.
        if (!(view instanceof FrameLayout)) {
            return;
        }
        // The overlay fills its host. The floating dev-info view is added to it only in debuggable
        // builds, and it reads its text from getDevInfo().
        FrameLayout frameLayout = new FrameLayout(view.getContext());
        if (MTPApi.ENVVAR.isDebuggable()) {
            DevInfoFloatingView.create(frameLayout, new DevInfoFloatingView.Getter() {
                @Override
                public String getInfo() {
                    return getDevInfo();
                }
            });
        }
        if (frameLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);
        }
        if (frameLayout.getParent() == null) {
            ((FrameLayout) view).addView(frameLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    private String getDevInfo() {
        return String.format("模板名: %s", mConfig.name) + '\n'
                + String.format("版本: %s", mConfig.version) + '\n'
                + String.format("md5: %s", mConfig.md5) + '\n'
                + String.format("下载URL: %s", mConfig.downloadUrl) + '\n'
                + String.format("文件路径: %s", mConfig.filePath) + '\n'
                + String.format("preload: %b", mConfig.preload) + '\n'
                + String.format("force: %b", mConfig.forceUseThisVersion);
    }

    private View getErrorView() {
        if (mErrorView == null) {
            // A creator registered on LizardSdk takes precedence over the built-in default view.
            ILizardStateViewCreator creator = LizardSdk.getErrorViewCreator();
            if (creator != null) {
                mErrorView = creator.createView(getContext());
            } else {
                mErrorView = new DefaultErrorView(getContext());
            }
        }
        return mErrorView;
    }

    private View getLoadingView() {
        if (mLoadingView == null) {
            ILizardStateViewCreator creator = LizardSdk.getLoadingViewCreator();
            if (creator != null) {
                mLoadingView = creator.createView(getContext());
            } else {
                mLoadingView = new DefaultLoadingView(getContext());
            }
        }
        return mLoadingView;
    }

    private void init() {
        // The @Subscribe handlers below rely on this ArkUtils registration to receive events;
        // dispose() undoes it.
        ArkUtils.register(this);
    }

    private void replaceRootView(View oldView, View newView) {
        // Does nothing when the old view is detached or the new one already has a parent. For
        // example, while still loading, rootView() returns the same attached placeholder, so
        // nothing is swapped.
        if (oldView == null || !(oldView.getParent() instanceof ViewGroup)) {
            return;
        }
        if (newView == null || !(newView.getParent() == null)) {
            return;
        }
        ViewGroup parent = (ViewGroup) oldView.getParent();
        ViewGroup.LayoutParams layoutParams = oldView.getLayoutParams();
        parent.removeView(oldView);
        // Reusing the old layout params keeps the placement the caller gave the replaced view.
        parent.addView(newView, layoutParams);
        // Posted so that binding and rendering run on a later main-loop pass, after the parent has
        // taken the new view.
        parent.post(() -> {
            // 如果已经存在数据（先于模板下载下来，直接进行bindData了）
            if (mGlobal != null) {
                bindData();
            }
            // 触发一次render
            render();
        });
    }

    private void reportLoadTplFailed(TplDownloadEvent.DownloadFailed downloadFailed) {
        LZTplConfig config = downloadFailed.mConfig;
        Map<String, String> extraInfo = new HashMap<>();
        MapUtils.put(extraInfo, LizardConstant.KEY_NAME, !FP.empty(config.name) ? config.name : LizardConstant.UNKONW);
        MapUtils.put(extraInfo, LizardConstant.KEY_VERSION, !FP.empty(config.version) ? config.version : LizardConstant.UNKONW);
        // The error code is 904 when fetching the URL failed and 901 for any other download
        // failure.
        MapUtils.put(extraInfo, LizardConstant.KEY_ERRORCODE, downloadFailed.mFetchUrlFailed ? "904" : "901");
        LizardSdk.getStatisticHandler().reportWithEvent(LizardConstant.kLZLoadTemplateFailed, extraInfo);
    }

    private void showError() {
        LizardLog.error(LZTag.LOAD_TPL, "showError");
        // mDownloadFailed is already set, so rootView() returns the error view. Java evaluates
        // arguments left to right, so the old mCurrentRootView is captured before rootView()
        // overwrites it.
        replaceRootView(mCurrentRootView, rootView());
    }

    private void updateConfig(LZTplConfig config) {
        // An empty md5 or version on the current config is filled from the download first, so a
        // forced config lacking them accepts it. Example: force is true, md5 is empty and version
        // is "1"; an incoming version "2" copies the md5 but fails the version check, so the
        // current template stays.
        if (FP.empty(mConfig.md5)) {
            mConfig.md5 = config.md5;
        }
        if (FP.empty(mConfig.version)) {
            mConfig.version = config.version;
        }
        LizardLog.info(LZTag.LOAD_TPL, "[updateConfig], oldConfig: %s, newConfig: %s", mConfig, config);
        if (!mConfig.forceUseThisVersion || (FP.eq(mConfig.md5, config.md5) && FP.eq(mConfig.version, config.version))) {
            mConfig = config;
            LZSdkNodeContextManager nodeContextManager = LZSdkNodeContextManager.instance();
            // Loads a meta node context from the downloaded file path and installs it before
            // rootView() is asked for the replacement view.
            LZMetaNodeContext metaNodeContext = nodeContextManager.metaNodeContextWithURL(getContext(), config.filePath, LZReportUtils.createReportBaseInfo(config));
            setMetaNodeContext(metaNodeContext);
            replaceRootView(mCurrentRootView, rootView());
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // After this, a disposed wrapper no longer handles download or engine events.
        ArkUtils.unregister(this);
    }

    public @Nullable
    LZTplConfig getConfig() {
        return mConfig;
    }

    @NonNull
    @Override
    public LZSize getContentSize() {
        if (mConfig != null) {
            // realWidth and realHeight are in dp and are converted to px. Both must be positive;
            // for example, 320 by 0 yields (0, 0).
            mConfig.calculateSizeExpession();
            if (mConfig.realWidth > 0 && mConfig.realHeight > 0) {
                return new LZSize(PixelUtil.dp2px(mConfig.realWidth), PixelUtil.dp2px(mConfig.realHeight));
            }
        }
        return new LZSize(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDownloadFailed(TplDownloadEvent.DownloadFailed downloadFailed) {
        LZTplConfig config = downloadFailed.mConfig;
        // Events arrive for every template, so events without a config or name, or for another
        // template name, are ignored.
        if (config == null) {
            return;
        }
        if (FP.empty(config.name)) {
            return;
        }
        if (!config.name.equals(mConfig.name)) {
            return;
        }
        // 只有没有拉到模板才需要考虑展示error
        if (mHasLoadTpl) {
            return;
        }
        mDownloadFailed = true;
        showError();
        reportLoadTplFailed(downloadFailed);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDownloadSuccess(TplDownloadEvent.DownloadSuccess downloadSuccess) {
        LZTplConfig config = downloadSuccess.mConfig;
        if (config == null) {
            return;
        }
        if (FP.empty(config.name)) {
            return;
        }
        if (!config.name.equals(mConfig.name)) {
            return;
        }
        // Cleared before the loaded check, so any placeholder shown later is the loading view and
        // not the error view.
        mDownloadFailed = false;
        // 已经加载了模板
        if (mHasLoadTpl) {
            return;
        }
        updateConfig(config);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onJsEngineInitComplete(JsEngineInitEvent event) {
        if (!mJsEngineInit) {
            // After initializing the engine, the placeholder is swapped out; rootView() shows the
            // template only if one has also loaded.
            initJsEngine();
            replaceRootView(mCurrentRootView, rootView());
        }
    }

    @Override
    public View rootView() {
        // The real template is shown only once both the template and the JS engine are ready.
        if (!mHasLoadTpl || !mJsEngineInit) {
            mCurrentRootView = mDownloadFailed ? getErrorView() : getLoadingView();
        } else {
            // In debuggable builds with the debug-info button enabled, the template is wrapped in
            // a new FrameLayout carrying the dev-info overlay. The wrapper is rebuilt on every
            // call, and the real view is first detached from any earlier wrapper.
            if (MTPApi.ENVVAR.isDebuggable() && DevInfoFloatingView.getShowLizardDebugInfoButton()) {
                FrameLayout frameLayout = new FrameLayout(getContext());
                View realView = super.rootView();
                if (realView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) realView.getParent()).removeView(realView);
                }
                if (realView.getParent() == null) {
                    frameLayout.addView(realView);
                }
                createDevInfo(frameLayout);
                mCurrentRootView = frameLayout;
            } else {
                mCurrentRootView = super.rootView();
            }
        }
        return mCurrentRootView;
    }
}
