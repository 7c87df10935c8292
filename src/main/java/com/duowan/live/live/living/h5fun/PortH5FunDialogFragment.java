/*
 * Hosts a KiwiWeb page in a dialog that fills the screen. It closes on the close button, a tap on
 * vg_assets_detail_directory, or a QuitEvent from the page. Callers set the main URL and
 * optionally a preload URL before show. Both load in onViewCreated, main first, each only when
 * non-empty. The fragment listens on the ArkUtils bus between onStart and onStop. hide clears the
 * preload URL but keeps mUrl, so a later show reloads the same page.
 */
package com.duowan.live.live.living.h5fun;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.common.webview.KiwiWeb;
import com.duowan.live.common.webview.jssdk.WebEvents;
import com.dallevex.live.ui.BaseSupportDialogFragment;

public class PortH5FunDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener {

    public static final String TAG = "PortH5FunDialogFragment";
    public boolean mShown = false;
    public KiwiWeb mWebView = null;
    public String mUrl = "";
    /**
     * Optional second page passed to loadPreUrl after the main page loads; hide resets it to
     * empty.
     */
    public String mPreUrl = "";
    
    public static PortH5FunDialogFragment getInstance(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            return new PortH5FunDialogFragment();
        } else {
            return (PortH5FunDialogFragment)fragment;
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
    }

    @Override
    public void onClick(View v) {
        // Both the directory view and the close button route here; clicks on any other view are
        // ignored.
        if (v.getId() == R.id.vg_assets_detail_directory || v.getId() == R.id.btn_close) {
            hide();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.bt_dialog_radius_0);
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.h5_fun_land_land_view, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mWebView != null){
            mWebView.destroy();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @IASlot(executorID = 1)
    public void onGetWebQuit(WebEvents.QuitEvent event) {
        hide();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ArkUtils.register(this);
        Window window = getDialog().getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT, so the window fills both width and height.
            window.setLayout(-1, -1);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ArkUtils.unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findViewById(R.id.vg_assets_detail_directory).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);

        // URLs are read when the view is created, so setUrl and setPreUrl must be called before
        // each show to take effect.
        mWebView = (KiwiWeb) findViewById(R.id.web_h5_fun_view);
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
        //预加载一个
        if (!TextUtils.isEmpty(mPreUrl)) {
            mWebView.loadPreUrl(mPreUrl);
        }
    }
    
    public void setUrl(String url) {
        mUrl = url;
    }

    public void setPreUrl(String url) {
        mPreUrl = url;
    }

    public boolean isShow() {
        return mShown;
    }

    public void hide() {
        // Mirrors the show guard, so hide is a no-op unless the fragment is added and marked
        // shown.
        if (isAdded() && mShown) {
            mShown = false;
            mPreUrl = "";//把保留的预加载页面清空
            dismiss();
        }
    }

    public void show(FragmentManager manager) {
        if (!isAdded() && !mShown) {
            // Flagged before super.show because the add commits later and isAdded stays false
            // until then.
            mShown = true;
            super.show(manager, TAG);
        }
    }
}
