/*
 * Shows a web page inside a dialog that sits on the right in landscape and at the bottom in
 * portrait, reading the orientation again at each lifecycle step to pick the style, layout,
 * animation and window flags. The URL must be given through setUrl before the view is created,
 * because onViewCreated is the only place that loads it. mShown tracks visibility across show,
 * hide, dismiss and onDismiss so that repeated show or hide calls are ignored, and every dismissal
 * posts an event through ArkUtils. The IASlot handlers react to web events: a quit event hides the
 * dialog, a share request goes to ShareUtils, and an open-url request opens a second dialog for
 * the decoded address.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.common.share.utils.ShareUtils;
import com.duowan.live.common.webview.KiwiWeb;
import com.duowan.live.common.webview.jssdk.WebEvents;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import java.net.URLDecoder;

import ryxq.t73;

public class ComponentDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener {

    /**
     * Serves as the fragment tag in show, the lookup key in getInstance and the log tag.
     */
    public static final String TAG = "ComponentDialogFragment";
    public RelativeLayout mRlMain;
    public boolean mShown = false;
    public KiwiWeb mWebView = null;
    public String mUrl = "";
    public boolean mPauseDismiss = false;

    /**
     * Returns the fragment already registered under TAG, or else a new one that is not attached to
     * the manager until show is called.
     */
    public static ComponentDialogFragment getInstance(FragmentManager manager) {
        ComponentDialogFragment dialogFragment = (ComponentDialogFragment) manager.findFragmentByTag(TAG);
        if (dialogFragment == null) {
            dialogFragment = new ComponentDialogFragment();
        }
        return dialogFragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is read only once here, so this instance keeps this style for as long as
        // it lives.
        setStyle(STYLE_NORMAL,
                isLandscape() ? R.style.ComponentSide : R.style.ComponentBottom);
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        if (isLandscape()) {
            rootView = inflater.inflate(R.layout.fragment_living_component_landscape, container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_living_component_portrait, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRlMain = (RelativeLayout) findViewById(R.id.rl_container);
        // A tap on the container reaches onClick, which hides the dialog.
        mRlMain.setOnClickListener(this);
        mWebView = (KiwiWeb) findViewById(R.id.webview);
        L.info(TAG, "mUrl:%s", mUrl);
        // With an empty URL the web view stays blank, and a later setUrl call does not reload it.
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
        mRlMain.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The window animation can only be set once the dialog exists, which is why it is done
            // here and not in onCreate.
            layoutParams.windowAnimations = isLandscape() ?
                    R.style.ComponentSideAnim : R.style.ComponentBottomAnim;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // Both branches fill the screen over a transparent background. Landscape also hides the
        // system bars immersively, and portrait resizes the window for the soft keyboard.
        if (isLandscape()) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.RIGHT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            int uiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(uiVisibility);
        } else {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_container) {
            hide();
        }
    }

    public void show(FragmentManager manager) {
        // mShown is set before super.show, so a second call made before the fragment is added is
        // rejected.
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, TAG);
        }
    }

    @Override
    public void dismiss() {
        // Allowing state loss lets this run from onPause or from event slots after the state has
        // been saved.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This also covers closes that bypass dismiss, such as back presses, so mShown stays in
        // step with what is on screen.
        super.onDismiss(dialog);
        mShown = false;
        ArkUtils.send(new LiveComponentEvent.b());
    }

    public void hide() {
        // hide does nothing unless the dialog is both attached and marked shown.
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog closes on pause only when setPauseDismiss(true) was called earlier.
        if (!isHidden() && mPauseDismiss) {
            dismiss();
        }
    }

    public void setPauseDismiss(boolean pauseDismiss) {
        this.mPauseDismiss = pauseDismiss;
    }

    @IASlot(executorID = 1)
    public void onGetWebQuit(WebEvents.b event) {
        hide();
    }

    @IASlot(executorID = 1)
    public void onShareTo(WebEvents.d event) {
        L.info(TAG, "onShareTo platform %s, title %s, content %s, shareUrl %s, imageUrl %s, needRequestShareUrl %b",
                event.a, event.b, event.c, event.d, event.e, event.f);
        ShareUtils.b(
                getActivity(),
                event.d,
                event.e,
                event.b,
                event.c,
                event.a,
                new ShareUtils.OnShareListener() {
                    @Override
                    public void onResult(boolean isSuccess) {

                    }
                }
        );
    }

    public boolean mShowKeyboard;
    public ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            //获取当前窗口可视区域大小
            mRlMain.getWindowVisibleDisplayFrame(r);
            //获取虚拟按键栏高度
            int naviHeight = t73.h();
            //获取当前窗口高度
            int screenHeight = t73.d(getActivity());
            //判断当前窗口是否挡住虚拟按键栏
            int realCanDrawHeight = screenHeight - mRlMain.getHeight();
            // The flag flips with hysteresis. With realCanDrawHeight 900 and naviHeight 100 the
            // difference is 800, which is above 150, so the flag becomes true. It only returns to
            // false once the difference drops below 150.
            if (mShowKeyboard) {
                if (((realCanDrawHeight - naviHeight) < 150)) {
                    mShowKeyboard = false;
                }
            } else {
                if (((realCanDrawHeight - naviHeight) > 150)) {
                    mShowKeyboard = true;
                }
            }
        }
    };

    @IASlot(executorID = 1)
    public void openUrl(WebEvents.c event) {
        try {
            if (event != null && !TextUtils.isEmpty(event.a) && getActivity() != null) {
                L.info(TAG, "openurl:" + event.a);
                String url = event.a;
                // The prefix is removed and the rest is percent-decoded, so a payload of
                // "abc%20def" becomes "abc def".
                if (event.a.startsWith("yykiwi://openurl?banneraction=")) {
                    url = event.a.replace("yykiwi://openurl?banneraction=", "");
                }
                url = URLDecoder.decode(url, "utf-8");
                // A new instance is built instead of calling getInstance, so this dialog stays
                // open underneath the new one.
                ComponentDialogFragment fragment = new ComponentDialogFragment();
                L.info(TAG, "showH5Fun,url:" + url);
                fragment.setUrl(url);
                fragment.show(getActivity().getSupportFragmentManager());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This must be called before the view is created, since the URL is read only in onViewCreated.
     */
    public void setUrl(String url) {
        mUrl = url;
    }

}
