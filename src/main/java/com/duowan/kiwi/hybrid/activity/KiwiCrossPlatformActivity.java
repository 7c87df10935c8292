/*
 * Hosts a cross-platform page, picking a React Native or Flutter fragment controller and toolbar
 * style from the open-type string extra on the launching intent. The value from getOpenType steers
 * controller creation, toolbar style, loading and error views, and the reflective tag name. The
 * style saved by onGetToolbarStyle is read again by useImmersionMode. Script calls to the
 * StatusBar, NavigationBar and RNShare modules reach the toolbar host, which reads each parameter
 * map and posts the bar change to the main thread. Lifecycle hooks broadcast visibility for a
 * React fragment, the content-appear event arms back-key interception, and a large fold-screen
 * size change relaunches the page from its originUrl extra.
 */
package com.duowan.kiwi.hybrid.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.anno.RefDynamicName;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.biz.util.ToastUtil;
import com.duowan.hybrid.react.IReactModule;
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils;
import com.duowan.kiwi.hybrid.activity.react.event.HYRNInterceptBackEvent;
import com.duowan.kiwi.presentationui.api.HYProcessSyncAIDL;
import com.dallevex.hybrid.flutter.ui.impl.HYFlutterFragmentController;
import com.dallevex.hybrid.flutter.ui.impl.OAKFlutterToolbarStyle;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentController;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHostCallback;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarStyle;
import com.dallevex.hybrid.framework.ui.DayNightColor;
import com.dallevex.hybrid.framework.ui.handler.StateViewCreator;
import com.dallevex.hybrid.react.controller.Callback;
import com.dallevex.hybrid.react.event.HYRNVisibleEvent;
import com.dallevex.hybrid.react.event.RNContentAppearEvent;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.impl.OAKReactFragmentController;
import com.dallevex.hybrid.react.ui.impl.OAKReactToolbarStyle;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.hybrid.react.utils.UIUtils;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.sm.HSM;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.MathUtils2;
import com.dallevex.component.login.module.ProcessConstant;
import app.core.ServiceCenter2;
import app.core.DismissAnimator;

/**
 * OAK混合容器Activity：包括Flutter, React Native
 *
 */
@RefTag(dynamicMethod = "getClassTagName", type = 0, isDynamicName = true)
public class KiwiCrossPlatformActivity extends KiwiBaseCrossPlatformActivity {
    public static final String TAG = "KiwiCrossPlatformActivity-RN";
    /**
     * Set by onGetToolbarStyle and read later by useImmersionMode; it stays null when the open
     * type is neither "react-native" nor "flutter".
     */
    public CrossPlatformToolbarStyle mCurrentStyle = null;
    /**
     * Screen width plus height in dp, used as a cheap size signature for detecting fold or unfold
     * changes. For example, 1080x2340 px at density 3.0 gives 360 + 780 = 1140.
     */
    public double mSumWidthAndHeight;

    /**
     * Set only by onRNContentAppear when the appearing module and entry match this page's
     * originUrl; onKeyDown needs it before it will intercept the back key.
     */
    public boolean mHahRNContentAppear = false;

    /**
     * Matches the open-type extra exactly and is case-sensitive, so any other value, including a
     * missing extra, reaches the debug-crash branch and yields null.
     */
    @NonNull
    @Override
    public CrossPlatformFragmentController createController(@NonNull CrossPlatformFragmentHostCallback callback) {
        if ("react-native".equals(getOpenType())) {
            return new OAKReactFragmentController(callback);
        } else if ("flutter".equals(getOpenType())) {
            return new HYFlutterFragmentController(callback);
        } else {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("createController failed with openType => " + getOpenType()));
            return null;
        }
    }

    @Nullable
    @Override
    public CrossPlatformToolbarHost createToolbarHost() {
        return new ToolbarHostImpl() {
            @Callback(module = "StatusBar", func = "setupLiteContent")
            public final void setupLiteContent(ReadableMap param, Promise promise) {
                // The default "0" means light content stays off when the key is absent; any other
                // string, even "false", turns it on.
                String liteContent = ReactHelper.safelyParseString(param, "liteContent", "0");
                ThreadCenter.mainHandler().post(
                        () -> setStatusBarStyle(!liteContent.equals("0"))
                );
                if (promise != null) {
                    promise.resolve(null);
                }
            }

            // Accepts the share info and resolves at once without keeping any of it.
            @Callback(module = "RNShare", func = "setShareInfo")
            public final void setShareInfo(ReadableMap param, Promise promise) {
                if (promise != null) {
                    promise.resolve(null);
                }
            }

            // Only one color is read, so the day and night variants of the bar background are
            // always identical; it defaults to white.
            @Callback(module = "NavigationBar", func = "setupBar")
            public final void setupBar(ReadableMap param, Promise promise) {
                int color = ReactHelper.safelyParseInt(param, "color", Color.WHITE);
                ThreadCenter.mainHandler().post(
                        () -> setActionBarStyle(
                                new DayNightColor(
                                        color,
                                        color
                                )
                        )
                );
                if (promise != null) {
                    promise.resolve(null);
                }
            }

            // A missing "text" key passes a null title through to setTitleStyle, and the color
            // defaults to black.
            @Callback(module = "NavigationBar", func = "setupTitle")
            public final void setupTitle(ReadableMap param, Promise promise) {
                String text = ReactHelper.safelyParseString(param, "text", null);
                int color = ReactHelper.safelyParseInt(param, "color", Color.BLACK);
                ThreadCenter.mainHandler().post(
                        () -> setTitleStyle(
                                text,
                                new DayNightColor(
                                        color,
                                        color
                                )
                        )
                );
                if (promise != null) {
                    promise.resolve(null);
                }
            }

            // The script sends "hidden" while setBackButtonStyle takes visibility, hence the
            // negation. The default false keeps the button visible.
            @Callback(module = "NavigationBar", func = "setupBackButton")
            public final void setupBackButton(ReadableMap param, Promise promise) {
                boolean hide = ReactHelper.safelyParseBoolean(param, "hidden", false);
                int color = ReactHelper.safelyParseInt(param, "color", Color.BLACK);
                ThreadCenter.mainHandler().post(
                        () -> setBackButtonStyle(
                                !hide,
                                new DayNightColor(
                                        color,
                                        color
                                )
                        )
                );
                if (promise != null) {
                    promise.resolve(null);
                }
            }

            // Same hidden-to-visible inversion as the back button, defaulting to a visible black
            // share button.
            @Callback(module = "NavigationBar", func = "setupShareButton")
            public final void setupShareButton(ReadableMap param, Promise promise) {
                boolean hide = ReactHelper.safelyParseBoolean(param, "hidden", false);
                int color = ReactHelper.safelyParseInt(param, "color", Color.BLACK);
                ThreadCenter.mainHandler().post(
                        () -> setShareButtonStyle(
                                !hide,
                                new DayNightColor(
                                        color,
                                        color
                                )
                        )
                );
                if (promise != null) {
                    promise.resolve(null);
                }
            }
        };
    }

    /**
     * Builds the style from the intent on every call and overwrites mCurrentStyle. An unknown open
     * type leaves the previous value in place and reports it in debug builds.
     */
    @Nullable
    @Override
    public CrossPlatformToolbarStyle onGetToolbarStyle() {
        if ("react-native".equals(getOpenType())) {
            mCurrentStyle = OAKReactToolbarStyle.create(getIntent());
        } else if ("flutter".equals(getOpenType())) {
            mCurrentStyle = OAKFlutterToolbarStyle.create(getIntent());
        }
        if (mCurrentStyle != null) {
            return mCurrentStyle;
        } else {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("onGetToolbarStyle failed with openType => " + getOpenType()));
            return mCurrentStyle;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The density is guarded against zero with a fallback of 1.0, so a zero density treats
        // pixels as dp instead of dividing by zero.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mSumWidthAndHeight = (double) (dm.widthPixels / MathUtils2.nonZero(dm.density, 1.0F)) +
                dm.heightPixels / MathUtils2.nonZero(dm.density, 1.0F);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Configuration already reports sizes in dp, so this sum is comparable with the one
        // computed in onCreate.
        double sum = newConfig.screenWidthDp + newConfig.screenHeightDp;
        // A change of more than 100 dp on a fold screen counts as a fold or unfold. For example,
        // going from 1140 to 840 + 780 = 1620 is a change of 480, which triggers the relaunch.
        // Updating the sum first means a second callback for the same size does nothing.
        if (Math.abs(mSumWidthAndHeight - sum) > 100 && UIUtils.isFoldScreen()) {
            mSumWidthAndHeight = sum;

            Context context = BaseApp.gStack.getCurrentActivity();
            // The relaunch happens only when this activity is the top of the app's activity stack,
            // so a background instance just records the new size.
            if (context instanceof Activity && context.equals(this)) {
                // Calls the base finish directly, so the dismiss animation in the overridden
                // finish is skipped.
                super.finish();

                Intent intent = getIntent();
                if (intent != null) {
                    String originUrl = intent.getStringExtra("originUrl");
                    // The stack is read again after finishing, so the new page is started from
                    // whatever activity is now current. Without an originUrl extra the page just
                    // closes.
                    context = BaseApp.gStack.getCurrentActivity();
                    if (context instanceof Activity && originUrl != null) {
                        ServiceCenter2.getService(IReactModule.class).startReactActivity((Activity) context, Uri.parse(originUrl));
                    }
                }
            }
        }
    }

    @Override
    public void setupFrame() {
        super.setupFrame();
        if ("react-native".equals(getOpenType())) {
            StateViewCreator.getStateViewCallback().createLoadingView(mCrossPlatformLoadingView, "RN");
            StateViewCreator.getStateViewCallback().createErrorView(mCrossPlatformErrorView, "RN");
        }
    }

    @RefDynamicName
    public String getClassTagName() {
        Intent intent = getIntent();
        String name = "";

        if (intent != null) {
            if ("react-native".equals(getOpenType())) {
                Bundle mBundle = intent.getExtras();
                if (mBundle != null) {
                    String pageName = mBundle.getString("rnpagename");
                    if (pageName != null) {
                        name = pageName;
                    }
                }
            }
        }

        if (ArkValue.debuggable()) {
            KLog.debug("KiwiCrossPlatformActivity", "[getClassTagName] pageName: %s", name);
        }
        return name;
    }


    /**
     * Returns null when there is no intent or no open-type extra; callers compare with a literal
     * first, so null simply matches nothing.
     */
    public String getOpenType() {
        String str = null;
        Intent intent = getIntent();
        if (intent != null) {
            str = intent.getStringExtra("com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHost.KEY_OPEN_TYPE");
        }
        return str;
    }

    /**
     * With the "animate_when_dismiss" flag, the window is made translucent and animated toward the
     * anchor point. The real finish is delayed by 1000 ms so the animation can play; calling
     * finish during that delay schedules another one.
     */
    @Override
    public void finish() {
        if (!shouldDoDismissAnimation()) {
            super.finish();
        } else {
            DismissAnimator.makeTranslucent(this);
            // Anchors default to 0,0 when the extras are absent. Unlike shouldDoDismissAnimation,
            // this branch reads the intent without a null check, relying on that method having
            // returned true.
            int anchorX = getIntent().getIntExtra("dismiss_anchor_x", 0);
            int anchorY = getIntent().getIntExtra("dismiss_anchor_y", 0);
            new DismissAnimator(getWindow().getDecorView(), anchorX, anchorY).start();
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    KiwiCrossPlatformActivity.super.finish();
                }
            }, 1000);
        }
    }

    /**
     * Only the exact integer 1 enables the animation; a missing extra reads as 0.
     */
    private boolean shouldDoDismissAnimation() {
        Intent intent = getIntent();
        return intent != null
                && intent.getIntExtra("animate_when_dismiss", 0) == 1;
    }

    /**
     * Broadcasts a not-visible event with the fragment's React context, identifier and original
     * module name so script code can react; Flutter pages send nothing.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mCrossPlatformFragmentController instanceof OAKReactFragmentController){
            Fragment fragment = mCrossPlatformFragmentController.getFragment();
            if (fragment instanceof HYReactFragment) {
                HYReactFragment reactFragment = (HYReactFragment) fragment;
                ArkUtils.send(
                        new HYRNVisibleEvent(
                                false,
                                reactFragment.getReactContext(),
                                reactFragment.getIdentifier(),
                                reactFragment.getOriginModuleName()
                        )
                );
                KLog.info(TAG, "onInVisibleToUser, identifier:%s", reactFragment.getIdentifier());
            }
        }
    }

    /**
     * Mirror of onPause, sending the visible event on every resume, including the first one.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mCrossPlatformFragmentController instanceof OAKReactFragmentController){
            Fragment fragment = mCrossPlatformFragmentController.getFragment();
            if (fragment instanceof HYReactFragment) {
                HYReactFragment reactFragment = (HYReactFragment) fragment;
                ArkUtils.send(
                        new HYRNVisibleEvent(
                                true,
                                reactFragment.getReactContext(),
                                reactFragment.getIdentifier(),
                                reactFragment.getOriginModuleName()
                        )
                );
                KLog.info(TAG, "onVisibleToUser, identifier:%s", reactFragment.getIdentifier());
            }
        }
    }

    /**
     * Events marked isExt are ignored. The module names must be non-empty and equal. Entries match
     * when both are null or both are equal non-empty strings, so a null entry against an empty one
     * does not match. Once set, the flag is never cleared here.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRNContentAppear(RNContentAppearEvent event) {
        if (!event.isExt) {
            Intent intent = getIntent();
            if (intent != null) {
                String originUrl = intent.getStringExtra("originUrl");
                if (originUrl != null) {
                    String curModuleName = ReactUriHelper.safelyParseString(Uri.parse(originUrl), "rnmodule", null);
                    String curEntry = ReactUriHelper.safelyParseString(Uri.parse(originUrl), "rnentry", null);
                    String newModuleName = event.module;
                    String newEntry = event.entry;
                    if (!TextUtils.isEmpty(curModuleName) && !TextUtils.isEmpty(newModuleName)) {
                        if (curModuleName.equals(newModuleName)) {
                            if ((curEntry == null && newEntry == null) ||
                                    (!TextUtils.isEmpty(curEntry) && !TextUtils.isEmpty(newEntry) && curEntry.equals(newEntry))) {
                                mHahRNContentAppear = true;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a warning toast, built from a string resource plus a fixed note that the app has gone
     * to the background and to mind account safety. It appears when the app leaves the foreground.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Process type 1 checks the local foreground state; any other process type asks the remote
        // sync service instead.
        if (!BaseApp.isForeGround() && ProcessConstant.getProcessType() == 1) {
            ToastUtil.showToast(getResources().getString(2131820871) + "进入到后台运行, 请注意账号安全");
        }
        // The remote foreground query can throw, so failures are only logged and no toast is
        // shown.
        if (ProcessConstant.getProcessType() != 1) {// 独立进程
            final HYProcessSyncAIDL mSync = HSM.getInstance(BaseApp.gContext).getRemoteServiceBinder(HYProcessSyncAIDL.class);
            try {
                if (!mSync.isForeGround()) {
                    ToastUtil.showToast(getResources().getString(2131820871) + "进入到后台运行, 请注意账号安全");
                }
            } catch (Exception e) {
                KLog.error(KiwiCrossPlatformActivity.class.getSimpleName(), e);
            }
        }
    }

    /**
     * A hidden or translucent bar turns immersion off. If mCurrentStyle is null, the exception
     * thrown is swallowed and the base class decides.
     */
    @Override
    public boolean useImmersionMode() {
        boolean screenIsFullScreen;
        boolean barTranslucent;
        try {
            screenIsFullScreen = mCurrentStyle.isHideBar();
            barTranslucent = mCurrentStyle.isBarTranslucent();

           //头部栏目隐藏或透明时不做沉浸式处理
            if (screenIsFullScreen || barTranslucent) {
                return false;
            }

        } catch (Exception e) {
        }

        return super.useImmersionMode();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share helper after the base handling, so share flows
        // launched from this page get their results.
        ShareUtils.onActivityResult(KiwiCrossPlatformActivity.this, requestCode, resultCode, data);
    }

    /**
     * Back is consumed only when matching content has appeared, the intent sets
     * "disablePopGesture", and the fragment is a React fragment. The script side then gets an
     * intercept event and decides what back does; otherwise the default back handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mHahRNContentAppear) {
            Intent intent = getIntent();
            if (intent != null && intent.getBooleanExtra("disablePopGesture", false)) {
                if (mCrossPlatformFragmentController instanceof OAKReactFragmentController) {
                    Fragment fragment = mCrossPlatformFragmentController.getFragment();
                    if (fragment instanceof HYReactFragment) {
                        ArkUtils.send(new HYRNInterceptBackEvent.InterceptContextEvent(((HYReactFragment) fragment).getReactContext()));
                        return true;
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // RN页面的更多按钮
    @Override
    public void onMoreButtonClick(View view) {
        super.onMoreButtonClick(view);

        // After the base handling, a React fragment also shows its own more-options menu; Flutter
        // pages get only the base behavior.
        if (mCrossPlatformFragmentController instanceof OAKReactFragmentController) {
            Fragment fragment = mCrossPlatformFragmentController.getFragment();
            if (fragment instanceof HYReactFragment) {
                ((HYReactFragment) fragment).showMoreOptions();
            }
        }
    }
}
