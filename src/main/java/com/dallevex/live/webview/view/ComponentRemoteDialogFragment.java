/*
 * Shows a web page inside a dialog that is a side panel in landscape and a bottom sheet in
 * portrait. show() marks the dialog shown and adds it; onViewCreated then runs initView, which
 * closes the dialog if no URL was set and otherwise calls createWebView. createWebView either
 * hosts the page in the separate ":liveweb" process through PresentationHelper, waiting for
 * dealwithBundle to hand back a web view, or builds a local KiwiWeb and loads it at once. The
 * IWebCallback hears code 0 on show, 1 on detach, 2 on a quit event and 3 when it is replaced.
 * mShown is shared by show, hide and dismiss to track visibility.
 */
package com.dallevex.live.webview.view;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.common.share.utils.ShareUtils;
import com.duowan.live.common.webview.KiwiWeb;
import com.duowan.live.common.webview.jssdk.WebEvents;
import com.duowan.live.common.webview.remote.RemoteWebManager;
import com.duowan.live.webview.api.IWebCallback;
import com.duowan.live.webview.event.WebViewEvent;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.mtp.utils.Utils;
import com.dallevex.sm.manager.HServiceManager;
import com.dallevex.sm.presentation.IPresentationCallBack;

import app.core.DensityUtil5;
import app.core.PresentationHelper;
import app.core.ToastUtil3;
import app.core.AdUrlUtils;

/**
 * Implements OnClickListener so that a tap on the root layout closes the dialog.
 */
public class ComponentRemoteDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener {

    public static final String TAG = "ComponentRemoteDialogFragment";
    public RelativeLayout mRlMain;
    public FrameLayout webContainer;
    /**
     * Set before super.show and cleared by hide and dismiss; show() reads it together with isAdded
     * to choose between reloading and adding the fragment again.
     */
    public boolean mShown = false;
    public String mUrl = "";
    public IWebCallback mWebCallback;
    public IHYWebView mWebView;
    /**
     * Recomputed on every createWebView call from RemoteWebManager.canRetry; true means the page
     * runs in the other process.
     */
    public boolean needRemote = true;
    public boolean mShowKeyboard; //是否显示键盘
    public boolean mPauseDismiss = false;//是否在pause的时候就dismiss
    public boolean mEnableOpenUrl = false;//是否允许openUrl
    /**
     * Reuses the fragment already registered under TAG in this manager, so repeated calls return
     * the existing dialog instead of creating a second one; otherwise returns a new instance that
     * has not been shown.
     */
    public static ComponentRemoteDialogFragment getInstance(FragmentManager manager) {
        ComponentRemoteDialogFragment fragment = (ComponentRemoteDialogFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ComponentRemoteDialogFragment();
        }
        return fragment;
    }

    private void initView() {
        mRlMain = (RelativeLayout) findViewById(R.id.rlMain);
        webContainer = (FrameLayout) findViewById(R.id.webContainer);
        mRlMain.setOnClickListener(this);
        mRlMain.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        L.info(TAG, "mUrl:%s",mUrl);
        // With an empty URL no web view is created, and hide() only dismisses if the fragment is
        // added and marked shown.
        if(TextUtils.isEmpty(mUrl)){
            hide();
            return;
        }
        createWebView();
    }

    public ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // 获取当前根视图在屏幕上显示的大小
            Rect r = new Rect();
            // The visible frame shrinks when the soft keyboard covers the window; portrait uses
            // adjust-resize in onStart so this frame changes.
            mRlMain.getWindowVisibleDisplayFrame(r);
            // 获取屏幕的高度
            int screenHeight = DensityUtil5.getScreenHeight();
            // 计算被遮住的高度
            int heightDifference = screenHeight - r.bottom;
            // Two-state check with one threshold. For example, a screen height of 2340 and
            // r.bottom of 1500 give 840, which is above 150, so the keyboard counts as shown;
            // r.bottom of 2300 gives 40, which is below 150, so it counts as hidden. A difference
            // of exactly 150 leaves the state unchanged.
            if (mShowKeyboard) {
                // 遮挡高度小于150时认为键盘已收起
                if (heightDifference < 150) {
                    mShowKeyboard = false;
                }
            } else {
                // 遮挡高度大于150时认为键盘已弹出
                if (heightDifference > 150) {
                    mShowKeyboard = true;
                }
            }
        }
    };

    /**
     * Loads mUrl into whichever web view was assigned. In remote mode this runs only after
     * dealwithBundle supplies mWebView, so a null here means no remote entry has arrived yet.
     */
    private void initWeb() {
        L.info(TAG, "real initWeb");
        if (mWebView == null) {
            L.warn(TAG, "initWeb return, cause: mWebView == null");
            return;
        }
        mWebView.loadUrl(mUrl);
    }


    private boolean isLandscape() {
        return ArkValue.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void createWebView() {
        needRemote = RemoteWebManager.canRetry();
        if(needRemote) {
            // The presentation layout is inflated into webContainer, and the web view lives in the
            // ":liveweb" process.
            new PresentationHelper(getActivity(), webContainer, R.layout.layout_web_presentation, ":liveweb", new IPresentationCallBack() {
                @Override
                public boolean onTouchEvent(Bundle data, int w, int h) {
                    return false;
                }

                @Override
                public boolean onKeyEvent(Bundle data, int keyCode, int w) {
                    return false;
                }

                @Override
                public boolean onUpdate(Bundle data) {
                    return false;
                }

                @Override
                public boolean onPrepare(Bundle data) {
                    return false;
                }

                // The bundle's "id" keys an entry in RemoteWebManager. That entry's web view
                // becomes mWebView and gets this activity as its context. The load is posted to
                // the main thread. If there is no id or no entry, nothing is loaded.
                @Override
                public boolean dealwithBundle(Bundle data) {
                    L.info(TAG, "dealwithBundle process:" + Utils.getProcessName(getActivity()));
                    if (data != null && data.containsKey("id")) {
                        long id = data.getLong("id");
                        RemoteWebManager.RemoteWebEntry remoteWeb = RemoteWebManager.getInstance().getRemoteWeb(id);
                        if (remoteWeb != null) {
                            mWebView = remoteWeb.webView;
                            remoteWeb.context = getActivity();
                            L.info(TAG, "get remoteWeb：" + id);
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    initWeb();
                                }
                            });
                        }
                    }
                    return false;
                }

                @Override
                public void onRelease() {
                    ToastUtil3.showToast("页面加载失败 重试中");
                    L.error(TAG, "web error!!!");
                    HServiceManager.guardService(ArkValue.gContext, ":liveweb");
                    RemoteWebManager.recordError();
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            createWebView();
                        }
                    });
                }

                @Override
                public boolean onBackPress() {
                    // Returns true for back presses that reach the presentation.
                    return true;
                }
            });
        } else {
            KiwiWeb view = new KiwiWeb(getActivity());
            // addView supplies default layout params, so getLayoutParams is non-null here and can
            // be widened to fill the container.
            webContainer.addView(view);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mWebView = view;
        }
        // Only the local path loads immediately; the remote path loads from dealwithBundle.
        if(!needRemote) {
            initWeb();
        }
    }

    @Override
    public void dismiss() {
        // Dismissing with state loss allowed lets this run after onSaveInstanceState, for example
        // from onPause or the event slots, without throwing.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    public void hide() {
        // The guard makes a repeated call, or a call before the fragment is attached, a no-op.
        if(isAdded() && mShown){
            mShown = false;
            dismiss();
        }
    }

    public boolean isShow(){
        return mShown;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The enter and exit animation matches the placement: from the right in landscape,
            // from the bottom in portrait.
            attributes.windowAnimations = (isLandscape() ? R.style.dialog_from_right_anim : R.style.dialog_from_bottom_anim);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.rlMain){
            hide();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme, like the layout and animations, is chosen by the orientation at creation
        // time.
        setStyle(DialogFragment.STYLE_NORMAL, (isLandscape() ? R.style.DialogFragmentTheme : R.style.BottomDialogWindowAnimationStyle));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate((isLandscape() ? R.layout.dialog_h5_land_layout : R.layout.dialog_h5_layout), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L.info(TAG, "InteractionFragment destoryView");
        // Drops the RemoteWebManager entry keyed by this web view's remote id once the view is
        // gone.
        if (mWebView != null) {
            L.info(TAG, "InteractionFragment destoryView2:" + mWebView.getRemoteId());
            RemoteWebManager.getInstance().removeRemoteWeb(mWebView.getRemoteId());
        }
    }

    @Override
    public void onDetach() {
        // The field is cleared before the call so the listener gets code 1 only once, even if the
        // callback leads back into this fragment.
        IWebCallback webCallback = mWebCallback;
        mWebCallback = null;
        if (webCallback != null) {
            webCallback.onWebCallback(1);
        }
        super.onDetach();
        L.info(this, "onDetach");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Announces the close to other listeners through the Ark event bus.
        super.onDismiss(dialog);
        //发送关闭消息
        ArkUtils.send(new WebViewEvent.Marker2());
    }

    @IASlot(executorID = 1)
    public void onGetWebQuit(WebEvents.QuitEvent quitEvent) {
        // Same clear-then-call pattern as onDetach, with code 2, before the dialog is hidden.
        IWebCallback webCallback = mWebCallback;
        mWebCallback = null;
        if (webCallback != null) {
            webCallback.onWebCallback(2);
        }
        hide();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing on pause happens only if setPauseDismiss(true) was called.
        if (!isHidden() && mPauseDismiss) {
            dismiss();
        }
    }

    @IASlot(executorID = 1)
    public void onShareTo(WebEvents.ShareEvent2 shareEvent) {
        L.info(TAG, "onShareTo platform %s, title %s, content %s, shareUrl %s, imageUrl %s, needRequestShareUrl %b", shareEvent.channel, shareEvent.title, shareEvent.imageUrl, shareEvent.content, shareEvent.url, shareEvent.isShowQrCode);

        // The share result is ignored by the empty listener.
        ShareUtils.shareToPlatform(getActivity(), shareEvent.content, shareEvent.url, shareEvent.title, shareEvent.imageUrl, shareEvent.channel, new ShareUtils.OnShareListener() {
            @Override
            public void onResult(boolean bySuccess) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Landscape fills the window aligned right with immersive fullscreen. Portrait sits at
            // the bottom and resizes for the soft keyboard.
            if (isLandscape()) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.RIGHT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    @IASlot(executorID = 1)
    public void openUrl(WebEvents.OpenUrlEvent openUrlEvent) {
        try {
            // Works only when enabled through setEnableOpenUrl and when an activity is attached to
            // host the new dialog.
            if (!mEnableOpenUrl || openUrlEvent == null || TextUtils.isEmpty(openUrlEvent.url) || getActivity() == null) {
                return;
            }
            L.info(TAG, "openurl:" + openUrlEvent.url);
            String urlLocal = openUrlEvent.url;
            if (openUrlEvent.url.startsWith("yykiwi://openurl?banneraction=")) {
                urlLocal = openUrlEvent.url.replace("yykiwi://openurl?banneraction=", "");
            }
            L.info(TAG, "openUrl:" + urlLocal);
            // The URL is decoded by AdUrlUtils only when the event does not ask for a new window.
            urlLocal = !openUrlEvent.isNewWindow ? AdUrlUtils.decode(urlLocal) : urlLocal;
            L.info(TAG, "openUrl_decode:" + urlLocal);
            // A fresh instance is created rather than using getInstance, so the new page opens in
            // its own dialog under the same TAG; any exception is only printed.
            ComponentRemoteDialogFragment componentRemoteDialogFragment = new ComponentRemoteDialogFragment();
            L.info(TAG, "showH5Fun,url:" + urlLocal);
            componentRemoteDialogFragment.setUrl(urlLocal);
            componentRemoteDialogFragment.show(getActivity().getSupportFragmentManager());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEnableOpenUrl(boolean enableOpenUrl) {
        this.mEnableOpenUrl = enableOpenUrl;
    }

    public void setPauseDismiss(boolean pauseDismiss) {
        this.mPauseDismiss = pauseDismiss;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setWebCallback(IWebCallback webCallback){
        // The previous listener gets code 3 before it is replaced; the field is nulled first so it
        // cannot be notified twice.
        IWebCallback last = mWebCallback;
        mWebCallback = null;
        if (last != null) {
            last.onWebCallback(3);
        }
        mWebCallback = webCallback;
    }


    public void show(FragmentManager manager) {
        // If the fragment is already added or marked shown, the current URL is reloaded instead of
        // adding the fragment again. Code 0 is sent in both cases.
        if (isAdded() || mShown) {
            if (mWebView != null && !TextUtils.isEmpty(mUrl)) {
                L.info(TAG, "show reload:%s", mUrl);
                mWebView.loadUrl(mUrl);
            }
        } else {
            mShown = true;
            super.show(manager, TAG);
        }
        if (mWebCallback != null) {
            mWebCallback.onWebCallback(0);
        }
    }
}
