/*
 * Shows the live rules page in a web view inside a non-cancelable dialog. If the remote page is
 * slow or fails, it falls back once to a bundled local page. onViewCreated posts a five-second
 * timeout and starts the remote load. A finished page cancels the timeout, while the timeout or a
 * load error calls loadLocalUrl. Submit records the rules as seen and dismisses, and onDismiss
 * destroys the web view and sends RulesDismissEvent.
 */
package com.dallevex.live.liveroom.rules;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.IWebViewLoadListenerAIDL;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.tencent.smtt.sdk.WebSettings;

import app.core.LiveConfigStore;
import core.RulesDismissEvent;

public class RulesDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener{

    /**
     * TAG Of {@link RulesDialogFragment}
     */
    public static String TAG = RulesDialogFragment.class.getSimpleName();
    /**
     * 网页容器
     */
    public HYWebView mWvHuyaRules;
    /**
     * 我知道了
     */
    public TextView mSubmit;

    /**
     * Cleared by the first loadLocalUrl call that finds a web view, so a timeout after an error,
     * or an error after a timeout, does not load the page again.
     */
    public boolean mFirst = true;
    public Runnable mRun = new Runnable() {
        @Override
        public void run() {
            L.info(TAG, "timeout");
            loadLocalUrl();
        }
    };

    /**
     * Returns the fragment already added under TAG, or a new one if there is none. The caller
     * still shows it.
     */
    public static RulesDialogFragment getInstance(FragmentManager manager) {
        RulesDialogFragment fragment = (RulesDialogFragment) manager.findFragmentByTag(RulesDialogFragment.TAG);
        if (fragment == null) {
            fragment = new RulesDialogFragment();
        }
        return fragment;
    }

    /**
     * Both the timeout runnable and the error callback call this. After onDismiss the field is
     * null, so a late timeout does nothing.
     */
    private synchronized void loadLocalUrl() {
        final HYWebView webView = mWvHuyaRules;
        if (mFirst && null != webView) {
            mFirst = false;
            webView.loadUrl("file:///android_asset/rules.html");
        }
    }

    @Override
    public void onClick(View view) {
        // This button is the only way to close the dialog, since onCreate makes it non-cancelable.
        // It clears the new-rules flag for the logged-in uid before dismissing.
        if (view.getId() == R.id.bt_live_rules_submit) {
            LiveConfigStore.setNewRulesShown(LoginApi.getUid(), false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return inflater.inflate(R.layout.dialog_fragment_rules, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Loads a blank page and detaches the chrome extension before destroy. The field is then
        // nulled so later callbacks see no view.
        if (mWvHuyaRules != null) {
            mWvHuyaRules.loadUrl("about:blank");
            mWvHuyaRules.setWebChromeClientExtension(null);
            mWvHuyaRules.destroy();
            mWvHuyaRules = null;
        }
        ArkUtils.send(new RulesDismissEvent());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWvHuyaRules = (HYWebView) findViewById(R.id.wv_huya_rules);
        mSubmit = (TextView) view.findViewById(R.id.bt_live_rules_submit);
        mSubmit.setOnClickListener(this);
        WebSettings webSet = mWvHuyaRules.getSettings();
        // Overview mode with a wide viewport scales the page to the width of the dialog.
        webSet.setLoadWithOverviewMode(true);
        webSet.setUseWideViewPort(true);
        mWvHuyaRules.setHYLoadListener(new IWebViewLoadListenerAIDL.Stub() {
            @Override
            public void onPageStarted(String url) throws RemoteException {

            }

            @Override
            public void onPageFinished(String url) throws RemoteException {
                // Any finished page, remote or local, cancels the pending fallback timeout.
                ArkValue.gMainHandler.removeCallbacks(mRun);
            }

            @Override
            public void onReceivedError(int errorCode, String failingUrl, String description) throws RemoteException {
                loadLocalUrl();
            }

            @Override
            public void onDomContentLoaded(String url) throws RemoteException {

            }

            @Override
            public void onProgressChanged(int newProgress) {

            }
        });
        // Posted before the load starts, so the 5 * 1000 = 5000 ms window covers the whole remote
        // load.
        ArkValue.gMainHandler.postDelayed(mRun, 5 * 1000);
        mWvHuyaRules.loadUrl("https://app-agreements.example/13593/mobile/index.html");
    }

    /**
     * The type argument is ignored; this only forwards to the two-argument show.
     */
    public void show(FragmentManager fragmentManager, String tag, int type) {
        show(fragmentManager, tag);
    }

}
