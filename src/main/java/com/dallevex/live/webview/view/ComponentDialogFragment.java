/*
 * Hosts a KiwiWeb page in a full-screen dialog fragment whose style, layout, animation and window
 * placement depend on orientation: landscape is right-aligned and immersive, while portrait sits
 * at the bottom and resizes for the soft keyboard. Callers set the url and flags, then call show,
 * which adds the fragment under TAG or, if it is already added, reloads the url into the existing
 * web view. The page loads in onViewCreated and the web view is destroyed in onDestroy.
 * mWebCallback gets code 0 on each show, and it is cleared before it gets 1 on detach, 2 on a quit
 * event or 3 when replaced, so each callback gets at most one of those three.
 */
package com.dallevex.live.webview.view;

import android.content.DialogInterface;
import android.content.res.Configuration;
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
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.common.share.utils.ShareUtils;
import com.duowan.live.common.webview.KiwiWeb;
import com.duowan.live.common.webview.jssdk.WebEvents;
import com.duowan.live.webview.api.IWebCallback;
import com.duowan.live.webview.event.WebViewEvent;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import java.net.URLDecoder;

import app.core.DensityUtil5;

/**
 * 浮层webview
 */
public class ComponentDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener {
    public static final String TAG = "ComponentDialogFragment";

    /**
     * The cast assumes that whatever is registered under TAG is this class or a subclass such as
     * ChannelH5DialogFragment, which registers under the same tag; anything else throws
     * ClassCastException.
     */
    public static ComponentDialogFragment getInstance(FragmentManager fragmentManager) {
        ComponentDialogFragment fragment = (ComponentDialogFragment) fragmentManager.findFragmentByTag(TAG);
        return fragment != null ? fragment : new ComponentDialogFragment();
    }

    public RelativeLayout mRlMain;

    /**
     * Set before the fragment is added and cleared on dismiss, hide and onDismiss; show checks it
     * together with isAdded so the fragment is not added twice.
     */
    public boolean mShown = false;

    public KiwiWeb mWebView = null;

    public String mUrl = "";

    public boolean mPauseDismiss = false;

    /**
     * Off by default, which makes openUrl ignore every event; fragments opened by openUrl keep it
     * off.
     */
    public boolean mEnableOpenUrl = false;

    public IWebCallback mWebCallback;

    /**
     * 软键盘是否显示
     */
    public boolean mShowKeyboard;

    /**
     * Reads keyboard state from how much the root layout shrank, since portrait's adjust-resize
     * mode takes the keyboard's height off the layout. The 150-pixel test beyond the status bar
     * flips the flag only when crossed in the direction that changes it; e.g. screen 2000, root
     * 1300 and status bar 60 give 640, which sets mShowKeyboard.
     */
    public ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            //获取当前界面可视部分
            Rect r = new Rect();
            mRlMain.getWindowVisibleDisplayFrame(r);
            //获取屏幕的高度
            int statusBarHeight = DensityUtil5.getStatusBarHeight();
            int screenHeight = DensityUtil5.getScreenHeight(getActivity());
            //此处就是用来获取键盘的高度的
            int keyboardHeight = screenHeight - mRlMain.getHeight();
            if (mShowKeyboard) {
                if (keyboardHeight - statusBarHeight < 150) {
                    mShowKeyboard = false;
                }
            } else {
                if (keyboardHeight - statusBarHeight > 150) {
                    // 键盘显示
                    mShowKeyboard = true;
                }
            }
        }
    };

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss avoids the IllegalStateException that a normal dismiss throws
        // after state is saved, which can happen when onPause dismisses.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    public void hide() {
        // Does nothing unless the fragment is attached and marked shown.
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.windowAnimations = isLandscape() ? R.style.DanmuLandscapeDialogAnim : R.style.MsgpaneldialogAnim;
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the root layout registers this listener, in onViewCreated, so a tap on it hides the
        // dialog.
        if (id == R.id.dialog_parent) {
            hide();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, isLandscape() ? R.style.LandscapeFullScreen : R.style.FullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(isLandscape() ? R.layout.hy_landscape_dialog_fragment: R.layout.dialog_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is cleared before destroy, so show never reloads a url into a destroyed view.
        KiwiWeb web = mWebView;
        mWebView = null;
        if (web != null) {
            web.destroy();
        }
        L.info(this, "onDestroy");
    }

    @Override
    public void onDetach() {
        // Cleared before the call, so a callback reaching this point gets code 1 once and no later
        // code 2 or 3.
        IWebCallback webCallBack = mWebCallback;
        mWebCallback = null;
        if (webCallBack != null) {
            webCallBack.onWebCallback(1);
        }
        super.onDetach();
        L.info(this, "onDetach");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
        ArkUtils.send(new WebViewEvent.Marker2());
    }

    @IASlot(executorID = 1)
    public void onGetWebQuit(WebEvents.QuitEvent event) {
        // Code 2 is sent before hide, and clearing the field first keeps onDetach from sending 1
        // to the same callback.
        IWebCallback callback = mWebCallback;
        mWebCallback = null;
        if (callback != null) {
            callback.onWebCallback(2);
        }
        hide();
    }

    @Override
    public void onPause() {
        super.onPause();
        // With mPauseDismiss set, a visible dialog closes whenever the fragment pauses, e.g. when
        // the app goes to the background.
        if (!isHidden() && mPauseDismiss) {
            dismiss();
        }
    }

    /**
     * 分享
     */
    @IASlot(executorID = 1)
    public void onShareTo(WebEvents.ShareEvent2 event) {
        L.info(TAG, "onShareTo platform %s, title %s, content %s, shareUrl %s, imageUrl %s, needRequestShareUrl %b", event.title, event.url, event.imageUrl, event.content, event.channel, event.isShowQrCode);
        // Passes the event's fields to ShareUtils with the current activity; the share result is
        // not acted on.
        ShareUtils.shareToPlatform(getActivity(), event.content, event.channel, event.url, event.imageUrl, event.title, new ShareUtils.OnShareListener() {
            @Override
            public void onResult(boolean result) {
            }
        });
    }

    @Override
    public void onStart() {
        // Both orientations fill the screen with a transparent background. Portrait anchors at the
        // bottom and sets adjust-resize, which keyboardLayoutListener relies on to see the root
        // shrink. Landscape anchors right and hides the system bars.
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            if (isLandscape()) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.RIGHT);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRlMain = (RelativeLayout) findViewById(R.id.dialog_parent);

        mRlMain.setOnClickListener(this);
        mWebView = (KiwiWeb) findViewById(R.id.kiwi_web);
        KiwiWeb web = mWebView;
        L.info(TAG, "mUrl:%s", mUrl);
        // With an empty url nothing loads; a later show with a url loads it into this view,
        // because the fragment is then already added.
        if (!TextUtils.isEmpty(mUrl)) {
            web.loadUrl(mUrl);
        }
        mRlMain.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);

    }


    /**
     * 打开url
     */
    @IASlot(executorID = 1)
    public void openUrl(WebEvents.OpenUrlEvent event) {
        try {
            // Ignores the event unless opening is enabled, and also when the event or its url is
            // empty or the fragment has no activity.
            if (!mEnableOpenUrl || null == event || TextUtils.isEmpty(event.url) || null == getActivity()) {
                return;
            }
            L.info(TAG, "openurl:" + event.url);
            String url = event.url;
            if (event.url.startsWith("yykiwi://openurl?banneraction=")) {
                url = event.url.replace("yykiwi://openurl?banneraction=", "");
            }
            if (!event.isNewWindow) {
                url = URLDecoder.decode(url, "utf-8");
            }
            // A separate fragment is created rather than reusing this one, and it is shown under
            // the same TAG.
            ComponentDialogFragment newfrg = new ComponentDialogFragment();
            newfrg.setUrl(url);
            L.info(TAG, "showH5Fun,url:" + url);
            newfrg.show(getActivity().getSupportFragmentManager());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEnableOpenUrl(boolean enableOpenUrl) {
        mEnableOpenUrl = enableOpenUrl;
    }

    public void setPauseDismiss(boolean pauseDismiss) {
        mPauseDismiss = pauseDismiss;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setWebCallback(IWebCallback webCallback) {
        // The previous callback gets code 3 and is cleared first; passing null just retires the
        // current one.
        IWebCallback callback = mWebCallback;
        mWebCallback = null;
        if (callback != null) {
            callback.onWebCallback(3);
        }
        mWebCallback = webCallback;
    }

    public void show(FragmentManager fragmentManager) {
        // Code 0 is sent after either branch, and also when the fragment is added but has no web
        // view or url.
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(fragmentManager, TAG);
        } else if (mWebView != null && !TextUtils.isEmpty(mUrl)) {
            L.info(TAG, "show isAdd:%s", mUrl);
            mWebView.loadUrl(mUrl);
        }
        IWebCallback webCallback = mWebCallback;
        if (webCallback != null) {
            webCallback.onWebCallback(0);
        }
    }

}
