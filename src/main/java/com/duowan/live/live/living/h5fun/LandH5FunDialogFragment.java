/*
 * Hosts a KiwiWeb page in a full-height dialog pinned to the right edge, with a slide-in window
 * animation. Callers set the URL with setUrl and then call show; the page loads in
 * onActivityCreated only when the URL is non-empty. While started, the fragment is registered on
 * the ArkUtils bus, so a QuitEvent from the page hides it. mShown is cleared by hide, dismiss and
 * onDismiss. onPause closes the dialog and onDestroy destroys the web view.
 */
package com.duowan.live.live.living.h5fun;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.common.webview.KiwiWeb;
import com.duowan.live.common.webview.jssdk.WebEvents;
import com.dallevex.live.ui.BaseSupportDialogFragment;

public class LandH5FunDialogFragment extends BaseSupportDialogFragment {

    public static final String TAG = "LandH5FunDialogFragment";
    /**
     * Set by show before the add commits and cleared on each dismissal path; isShow and the show
     * guard read it.
     */
    public boolean mShown = false;
    public KiwiWeb mWebView = null;
    /**
     * Empty means nothing is loaded. It is read only in onActivityCreated, so it must be set
     * before the dialog is created.
     */
    public String mUrl = "";
    
    public static LandH5FunDialogFragment getInstance(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            return new LandH5FunDialogFragment();
        } else {
            return (LandH5FunDialogFragment)fragment;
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
        // The dialog window exists by this point, so the animation applies to this dialog's enter
        // and exit.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.bt_dialog_from_right_anim;  // add animation
        mWebView = (KiwiWeb) findViewById(R.id.web_h5_fun_view);
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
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
        return inflater.inflate(R.layout.h5_fun_land_view, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if the fragment is destroyed before onActivityCreated has run.
        if(mWebView != null){
            mWebView.destroy();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also covers dismissals that bypass dismiss(), such as the dialog closing itself, keeping
        // mShown in step.
        mShown = false;
    }

    /**
     * Reached through the ArkUtils bus only between onStart and onStop, while the fragment is
     * registered.
     */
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
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Content width with full height; together with right gravity this forms a side panel.
            window.setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // slide in from the right edge
            window.setGravity(Gravity.RIGHT);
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

    }
    
    public void setUrl(String url) {
        mUrl = url;
    }

    public boolean isShow() {
        return mShown;
    }

    public void hide() {
        // Does nothing unless the fragment is added and marked shown, so repeated quit events are
        // harmless.
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    public void show(FragmentManager manager) {
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, TAG);
        }
    }
}
