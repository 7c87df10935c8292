/*
 * A debug panel for the web view layer. It can force or unforce the system WebView through QbSdk,
 * toggle the flags saved in Config under the KEY_ constants, clear cookies, and show the TBS SDK
 * and core versions. Turning off X5 init saves the flag and then restarts the app. The static
 * start method opens any fragment class, with a title, through the DEBUG_MODE_URL route; this
 * panel uses it to open WebTestFragment.
 */
package com.duowan.kiwi.webview;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.ArkView;
import com.duowan.ark.ui.BaseDebugFragment;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.RestartApp;
import com.dallevex.hybrid.webview.cookie.HYWebCookieManager;
import com.dallevex.mtp.utils.Config;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;

import app.core.KRouterCore;

public class WebViewDebugFragment extends BaseDebugFragment {

    public static final String TAG = "WebViewDebugFragment";
    public static final String DEBUG_MODE_URL = "ui_biz_debug/debugMode";

    /**
     * start puts the fragment class under KEY_STARTUP_FRAGMENT and the title under KEY_TITLE.
     */
    public static final String KEY_STARTUP_FRAGMENT = "startup_fragment";
    public static final String KEY_TITLE = "title";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_DISABLE_X5 = "key_disable_x5";
    public static final String KEY_WEBVIEW_DEBUG = "key_webview_debug";
    public static final String KEY_JS_HOST_DISPATCH_MESSAGE = "key_js_host_dispatch_message";

    public ArkView<Button> mBtnWebTest;
    public ArkView<Button> mForceSystemWeb;
    public ArkView<Button> mUnforceSystemWeb;
    public ArkView<Button> mDisableX5Init;
    public ArkView<Button> mOpenWebviewDebug;
    public ArkView<Button> mBtnClearCookieTest;
    public ArkView<Button> mCrashAllH5Activity;
    public ArkView<Switch> mSwitchJsHostDebug;

    /**
     * Class implements Serializable, so the fragment class itself can travel as a route extra.
     */
    public static void start(Context context, Class<? extends Fragment> startFragment, String title) {
        KRouterCore.builderFromString(DEBUG_MODE_URL)
                .withSerializable(KEY_STARTUP_FRAGMENT, startFragment)
                .withString(KEY_TITLE, title)
                .navigate(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_webview_debug_mode;
    }

    @Override
    public void init(View v) {
        mBtnWebTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewDebugFragment.start(getActivity(), WebTestFragment.class, "测试打开指定网页");
            }
        });
        mForceSystemWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The force and unforce buttons only call QbSdk. They save nothing to Config and
                // do not restart the app.
                QbSdk.forceSysWebView();
            }
        });
        mUnforceSystemWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QbSdk.unForceSysWebView();
            }
        });
        // The selected state mirrors the saved flag, so the button shows the current setting when
        // the screen opens.
        mDisableX5Init.get().setSelected(Config.getInstance(BaseApp.gContext).getBoolean(KEY_DISABLE_X5, false));
        mDisableX5Init.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips the selected state and saves the new value. The restart is then
                // posted to the main thread 500 ms later, after the value has been written.
                if (v.isSelected()) {
                    mDisableX5Init.get().setSelected(false);
                    Config.getInstance(BaseApp.gContext).setBoolean(KEY_DISABLE_X5, false);
                } else {
                    mDisableX5Init.get().setSelected(true);
                    Config.getInstance(BaseApp.gContext).setBoolean(KEY_DISABLE_X5, true);
                }
                BaseApp.runOnMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RestartApp.getInstance().restart2();
                    }
                }, 500);
            }
        });

        // Shows the stored value; each click flips it and saves it.
        mOpenWebviewDebug.get().setSelected(Config.getInstance(BaseApp.gContext).getBoolean(KEY_WEBVIEW_DEBUG, false));
        mOpenWebviewDebug.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new value is the opposite of the view's current state; for example, a button
                // that is not selected becomes selected, and true is saved.
                boolean selected = !v.isSelected();
                mOpenWebviewDebug.get().setSelected(selected);
                Config.getInstance(BaseApp.gContext).setBoolean(KEY_WEBVIEW_DEBUG, selected);
            }
        });
        mBtnClearCookieTest.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HYWebCookieManager.getInstance().clearCookies();
                // The log line is written only in debuggable builds.
                if (ArkValue.debuggable()) KLog.debug(TAG, "clear cookies");
            }
        });

        // The switch is set from Config before its listener is attached, so restoring the state
        // does not write it back.
        mSwitchJsHostDebug.get().setChecked(Config.getInstance(BaseApp.gContext).getBoolean(KEY_JS_HOST_DISPATCH_MESSAGE, false));
        mSwitchJsHostDebug.get().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Config.getInstance(BaseApp.gContext).setBoolean(KEY_JS_HOST_DISPATCH_MESSAGE, isChecked);
            }
        });

        // The SDK and core versions are shown on two lines, separated by a newline.
        String sdkVersion = "TbsSDK:" + WebView.getTbsSDKVersion(getActivity()) + "\nTbsCore:" + WebView.getTbsCoreVersion(getActivity());
        ((TextView) v.findViewById(R.id.tx_version)).setText(sdkVersion);

    }
}
