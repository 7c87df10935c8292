/*
 * Hosts a web page in a dialog that is full screen, a right-side panel in landscape, or a bottom
 * sheet in portrait. getInstance reuses the fragment registered under TAG. show stores the URL and
 * mode before the fragment is added, then onViewCreated loads that URL and keeps the title in sync
 * with the page. The back button steps through the web history before closing. onDestroy
 * broadcasts WebDialogDestroyedEvent and destroys the web view.
 */
package com.dallevex.live.hyext.ui.web;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.common.webview.KiwiWeb;
import com.duowan.live.common.webview.jssdk.WebEvents;
import com.dallevex.hybrid.webview.listeners.ITitleListener;
import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import app.core.DialogViewUtil;
import app.core.WebDialogDestroyedEvent;

public class ExtWebDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener {

    public static final String TAG = "PortExtWebDialogFragment";
    public ImageView mBackImg, mCloseImg;
    public KiwiWeb mWebView = null;
    public TextView mTitleTv;

    /**
     * Set by show before the fragment is attached and read once in onViewCreated; changing it
     * later does not reload the page.
     */
    public String mUrl;

    /**
     * Covers the gap between show() and the fragment actually being added, since show commits
     * asynchronously.
     */
    public boolean mShown = false;
    /**
     * Read only in onStart to choose the window size.
     */
    public boolean isFullScreen;

    public static ExtWebDialogFragment getInstance(FragmentManager fm) {
        // Returning an existing, possibly visible instance makes a later show call on it return
        // early instead of adding a duplicate.
        ExtWebDialogFragment dialog = (ExtWebDialogFragment) fm.findFragmentByTag(TAG);
        if (dialog == null) {
            dialog = new ExtWebDialogFragment();
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.core_ext_dialog_web_layout, container, false);
        return contentView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWebView = findViewById(R.id.dialog_web_wv);
        mBackImg = findViewById(R.id.dialog_web_back);
        mCloseImg = findViewById(R.id.dialog_web_close);
        mTitleTv = findViewById(R.id.dialog_web_title);
        mBackImg.setOnClickListener(this);
        mCloseImg.setOnClickListener(this);
        // With an empty URL the web view is left blank.
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
        mWebView.setLoadListener(new IWebViewLoadListener() {
            @Override
            public void onDomContentLoaded(String url) {

            }

            @Override
            public void onPageStarted(String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(String url) {
                // Both this and onReceivedTitle write the title, so whichever fires last wins.
                mTitleTv.setText(mWebView.getTitle());
            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) {

            }

            @Override
            public void onProgressChanged(int newProgress) {

            }
        });
        mWebView.setTitleLisenter(new ITitleListener() {
            @Override
            public void onReceivedTitle(String title) {
                mTitleTv.setText(title);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window w = getDialog().getWindow();
        if (w == null) {
            return;
        }
        // A size of -1 is MATCH_PARENT in both directions. Orientation is checked again on each
        // start, so the layout follows the current rotation.
        if (isFullScreen) {
            w.setLayout(-1, -1);
        } else if (isLandscape()) {
            // In landscape the dialog takes the full height and the width DialogViewUtil gives,
            // docked to the right edge.
            w.setLayout(DialogViewUtil.getLandDialogWidth(), -1);
            w.setGravity(Gravity.RIGHT);
        } else {
            // In portrait it is docked at the bottom with full width; resize mode shrinks the
            // window for the soft keyboard instead of covering it.
            w.setLayout(-1, DialogViewUtil.getDialogWidth());
            w.setGravity(Gravity.BOTTOM);
            w.setBackgroundDrawable(new ColorDrawable(0));
            w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window w = getDialog().getWindow();
        if (w != null) {
            // The animation style is chosen once, to match the right or bottom docking that
            // onStart applies.
            w.getAttributes().windowAnimations = isLandscape()? R.style.PopupDialogAnimationRight: R.style.DialogBottomAnimation;
        }
    }

    public void show(@NonNull FragmentManager manager) {
        // Unlike the three-argument overload, this one reopens with whatever mUrl and isFullScreen
        // already hold.
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        super.show(manager, TAG);
    }

    public void show(@NonNull FragmentManager manager, String url, boolean isFullScreen) {
        if (isAdded() || mShown) {
            return;
        }
        // The URL and mode are stored before super.show, so onViewCreated and onStart see them.
        mShown = true;
        mUrl = url;
        this.isFullScreen = isFullScreen;
        super.show(manager, TAG);
    }

    /**
     * 隐藏当前dialog
     */
    public void hide() {
        // Does nothing unless the dialog is both attached and marked shown.
        if (!isAdded() || !mShown)
            return;
        mShown = false;
        dismiss();
    }

    public boolean isShow() {
        return mShown;
    }

    private boolean isLandscape() {
        boolean landscape = ArkValue.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        return landscape;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window style is fixed by the orientation at creation, while onStart re-evaluates the
        // size each time.
        if (isLandscape()) {
            setStyle(STYLE_NORMAL, R.style.TransparentDialog);
        } else {
            setStyle(STYLE_NORMAL, R.style.BottomDialog);
        }
        if (savedInstanceState != null) {
            // A fragment recreated from saved state is re-added by the system, so it is marked
            // shown to block duplicate adds.
            mShown = true;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view id are ignored.
        switch (v.getId()) {
            case R.id.dialog_web_back:
                onBackClick();
                break;
            case R.id.dialog_web_close:
                hide();
                break;
        }
    }

    private void onBackClick() {
        // Back goes to the previous web page while history exists, and closes the dialog only from
        // the first page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            hide();
        }
    }

    @IASlot(executorID = 1)
    public void onGetWebQuit(WebEvents.QuitEvent quit) {
        hide();
    }

    @Override
    public void onDestroy() {
        // The destroyed event is sent before the web view is released; mWebView is null if the
        // view was never created.
        ArkUtils.send(new WebDialogDestroyedEvent());
        // 回收WebView资源
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
