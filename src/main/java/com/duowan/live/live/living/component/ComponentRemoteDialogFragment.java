/*
 * Shows a web page for a URL inside a dialog that docks to the right in landscape and to the
 * bottom in portrait. The caller sets the URL with setUrl and then calls show. When the view is
 * created, an empty URL closes the dialog at once. Otherwise createWebView either builds a local
 * KiwiWeb and loads the URL immediately, or starts the ":liveweb" presentation path and loads only
 * after its dealwithBundle callback hands over a web view. mShown tracks the shown state across
 * show, hide, dismiss and pause handling, every dismissal sends a LiveComponentEvent.b, and event
 * slots let page events open another such dialog, close this one or start a share.
 */
package com.duowan.live.live.living.component;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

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
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.mtp.utils.Utils;
import com.dallevex.sm.manager.HServiceManager;
import com.dallevex.sm.presentation.IPresentationCallBack;

import java.net.URLDecoder;

import ryxq.k47;
import ryxq.t73;
import ryxq.x73;

/**
 * 展示互动返回的URL页面
 */

public class ComponentRemoteDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener {
    /**
     * Set either to a local KiwiWeb or to the web view handed over through dealwithBundle; it
     * stays null until one of those happens, which initWeb checks before loading.
     */
    public IHYWebView mWebView;
    /**
     * True from a successful show until hide or dismiss; it stops show from adding the fragment
     * twice and makes hide ignore calls when nothing is shown.
     */
    public boolean mShown = false;
    /**
     * Must be set before the view is created, because initView closes the dialog when it is still
     * empty.
     */
    public String mUrl = "";
    public boolean needRemote = true;
    public static final String TAG = "ComponentRemoteDialogFragment";
    public FrameLayout webContainer;
    /**
     * When true, onPause dismisses the dialog; it is false by default, so pausing leaves the
     * dialog open.
     */
    public boolean mPauseDismiss = false;
    public RelativeLayout mRlMain;
    public boolean mShowKeyboard;

    /**
     * Returns the fragment already registered under TAG in fm, so repeated calls give the same
     * instance while it is attached; otherwise returns a new instance that is not yet shown.
     */
    public static ComponentRemoteDialogFragment getInstance(FragmentManager fm) {
        ComponentRemoteDialogFragment f = (ComponentRemoteDialogFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new ComponentRemoteDialogFragment();
        }
        return f;
    }

    /**
     * Toggles mShowKeyboard around one threshold of 150 on the gap between t73.d(getActivity())
     * and the height of mRlMain, after subtracting t73.h(). It turns true only above 150 and false
     * only below 150, so a gap of exactly 150 keeps the current state. Example: 900 minus 60 gives
     * 840, so the flag becomes true; 200 minus 60 gives 140, so it becomes false.
     */
    public ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            mRlMain.getWindowVisibleDisplayFrame(r);
            int statusBarHeight = t73.h();
            int heightDiff = t73.d(getActivity()) - mRlMain.getHeight();
            if (mShowKeyboard) {
                if (heightDiff - statusBarHeight < 150) {
                    mShowKeyboard = false;
                }
            } else {
                if (heightDiff - statusBarHeight > 150) {
                    mShowKeyboard = true;
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is read from the global context's configuration, so style, layout, animation
        // and window placement each follow the orientation at the moment they are applied.
        boolean isLand = isLandscape();
        int style = isLand ? R.style.RightDialog : R.style.BottomDialog;
        setStyle(DialogFragment.STYLE_NORMAL, style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Landscape and portrait use separate layouts; both must contain rl_main and webcontainer,
        // which initView looks up.
        View view = inflater.inflate((isLandscape() ? R.layout.dialog_componenturl_land : R.layout.dialog_componenturl), container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        mRlMain = (RelativeLayout) findViewById(R.id.rl_main);
        webContainer = (FrameLayout) findViewById(R.id.webcontainer);
        mRlMain.setOnClickListener(this);
        mRlMain.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        L.info(TAG, "mUrl:%s", mUrl);
        // There is nothing to load, so the dialog closes instead of building a web view. hide only
        // acts when the fragment is added and mShown is true, which holds after show(fm).
        if (TextUtils.isEmpty(mUrl)) {
            hide();
            return;
        }
        createWebView();
    }

    public void createWebView() {
        // The result of RemoteWebManager.b() chooses between the presentation path and a local
        // KiwiWeb. It is kept in the field so the check at the end knows whether to load now.
        needRemote = RemoteWebManager.b();
        if (needRemote) {
            // On this path the web view arrives later through dealwithBundle, which posts initWeb
            // to the main thread, so the URL is not loaded during this call.
            new k47(getActivity(), webContainer, R.layout.kiwiweb_item_kiwiweb, ":liveweb", new IPresentationCallBack() {
                @Override
                public boolean a() {
                    return true;
                }

                @Override
                public boolean b(Bundle bundle, int showWidth, int showHeight) {
                    return false;
                }

                // Failure callback: shows a retry message, calls HServiceManager.B0 for the
                // ":liveweb" name and then RemoteWebManager.e(), and finally runs createWebView
                // again on the main thread, which evaluates needRemote anew.
                @Override
                public void c() {
                    x73.k("页面加载失败 重试中");
                    L.error(TAG, "web error!!!");
                    HServiceManager.B0(ArkValue.gContext, ":liveweb");
                    RemoteWebManager.e();
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            createWebView();
                        }
                    });
                }

                @Override
                public boolean d(Bundle bundle) {
                    return false;
                }

                @Override
                public boolean e(Bundle bundle, int showWidth, int showHeight) {
                    return false;
                }

                @Override
                public boolean f(Bundle outBundle) {
                    return false;
                }

                @Override
                public boolean dealwithBundle(Bundle bundle) {
                    L.info(TAG, "dealwithBundle process:" + Utils.getProcessName(getActivity()));
                    // A bundle without an "id" key, or an id for which RemoteWebManager.c().d()
                    // returns null, leaves mWebView unchanged and nothing is loaded.
                    if (null != bundle && bundle.containsKey("id")) {
                        final long id = bundle.getLong("id");
                        RemoteWebManager.a remoteWeb = RemoteWebManager.c().d(id);
                        if (null != remoteWeb) {
                            mWebView = remoteWeb.d;
                            // Besides taking the entry's web view, the current activity is stored
                            // on the returned entry.
                            remoteWeb.e = getActivity();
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
            });
        } else {
            // Local path: the KiwiWeb fills webContainer and is loaded at once by the check below.
            KiwiWeb kiwiWeb = new KiwiWeb(getActivity());
            webContainer.addView(kiwiWeb);
            ViewGroup.LayoutParams layoutParams = kiwiWeb.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mWebView = kiwiWeb;
        }
        // Only the local path loads here; the remote path loads from dealwithBundle once mWebView
        // has been set.
        if (!needRemote) {
            initWeb();
        }
    }

    private void initWeb() {
        Log.e(TAG, "real initWeb");
        // Covers the remote path when no web view has been delivered yet.
        if (null == mWebView) {
            L.warn(TAG, "initWeb return, cause: mWebView == null");
            return;
        }
        mWebView.loadUrl(mUrl);

    }

    public void setPauseDismiss(boolean pauseDismiss) {
        mPauseDismiss = pauseDismiss;
    }

    private boolean isLandscape() {
        return ArkValue.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The slide animation matches the docking side that onStart chooses for the same
            // orientation.
            lp.windowAnimations = isLandscape() ? R.style.rightdialogwindowAnim : R.style.dialogwindowAnim3;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L.info(TAG, "InteractionFragment destoryView");
        // The web view's remote id is passed to RemoteWebManager.c().f() only when a view exists;
        // after an empty URL no view was created and nothing is passed.
        if (mWebView != null) {
            L.info(TAG, "InteractionFragment destoryView2:" + mWebView.getRemoteId());
            RemoteWebManager.c().f(mWebView.getRemoteId());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            // Landscape: a full-screen window anchored to the right, with the navigation and
            // status bars hidden in immersive mode.
            if (isLandscape()) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.RIGHT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Portrait: anchored at the bottom, with adjust-resize so the content is resized
                // when the soft keyboard opens.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }


    public void setUrl(String url) {
        mUrl = url;
    }

    public void show(FragmentManager fm) {
        // Returns early when the fragment is already added or already marked shown, so a second
        // call before the first transaction commits does nothing.
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        super.show(fm, TAG);
    }

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss lets dismissal happen after state has been saved, as it can
        // from onPause, without throwing.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    public void hide() {
        if (!isAdded() || !mShown) {
            return;
        }
        mShown = false;
        dismiss();
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing closes the dialog only when setPauseDismiss(true) was called and the fragment is
        // not hidden.
        if (!isHidden() && mPauseDismiss) {
            dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.rl_main:
                hide();
                break;
        }
    }

    @IASlot(executorID = 1)
    public void openUrl(WebEvents.c c) {
        try {
            // Ignores null events, empty URLs and a fragment that is no longer attached to an
            // activity.
            if (c == null || TextUtils.isEmpty(c.a) || getActivity() == null) {
                return;
            }
            L.info(TAG, "openurl:" + c.a);
            String url = c.a;
            String benneraction = "yykiwi://openurl?banneraction=";
            if (c.a.startsWith(benneraction)) {
                url = c.a.replace(benneraction, "");
            }
            // A malformed percent escape makes decode throw; the catch below swallows it and no
            // dialog is shown.
            url = URLDecoder.decode(url, "utf-8");
            // A new dialog is opened instead of reloading this one, so the current dialog keeps
            // its page.
            ComponentRemoteDialogFragment fragment = new ComponentRemoteDialogFragment();
            L.info(TAG, "showH5Fun,url:" + url);
            fragment.setUrl(url);
            fragment.show(getActivity().getSupportFragmentManager());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @IASlot(executorID = 1)
    public void onGetWebQuit(WebEvents.b e) {
        hide();
    }

    @IASlot(executorID = 1)
    public void onShareTo(WebEvents.d e) {
        // The log labels fields a to f as platform, title, content, share URL, image URL and
        // request flag; ShareUtils.b receives d, e, b, c, a in that order, and the listener
        // ignores the result.
        L.info(TAG, "onShareTo platform %s, title %s, content %s, shareUrl %s, imageUrl %s, needRequestShareUrl %b", e.a, e.b, e.c, e.d, e.e, e.f);
        ShareUtils.b(getActivity(), e.d, e.e, e.b, e.c, e.a,
                new ShareUtils.OnShareListener() {
                    @Override
                    public void onResult(boolean b) {
                    }
                });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Sent on every dismissal, whatever caused it, so listeners learn that the dialog has
        // closed.
        ArkUtils.send(new LiveComponentEvent.b());
    }
}
