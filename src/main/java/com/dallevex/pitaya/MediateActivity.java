/*
 * Relays an incoming launch to the splash screen and closes at once, showing no screen of its own.
 * onCreate first copies any saved state into its own intent, then calls redirectToSplash unless
 * isAssistActivity matches, and finishes in every case. redirectToSplash writes into the same
 * intent object it later forwards, so everything added in onCreate travels to SplashActivity.
 */
package com.dallevex.pitaya;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;

/**
 *================================
 * 中间页面
 *================================
 */
public class MediateActivity extends Activity {
    /**
     * Extra key under which an outside caller's package name is added to this activity's intent,
     * which is then forwarded to the splash screen.
     */
    public static String KEY_CALLING_PKG = "calling_pkg";

    /**
     * 判断是否由 QQ 互联授权页 (AssistActivity) 调起
     * 若是，则不跳转首页
     */
    public final boolean isAssistActivity() {
        ComponentName component = getIntent().getComponent();
        // Only an exact class-name match counts; any other component, including this class itself,
        // leads to the redirect.
        String clsName = component.getClassName();
        if("com.tencent.connect.common.AssistActivity".equals(clsName)) {
            return true;
        }
        return false;
    }

    public final void redirectToSplash() {
        try {
            // 记录外部调用方的包名
            String callingPkg = getCallingPackage();
            // TextUtils.isEmpty also covers null; a call from this app's own package is not
            // recorded, so only outside callers are.
            if(!TextUtils.isEmpty(callingPkg) && !callingPkg.equals(getPackageName())) {
                Intent existed = getIntent();
                existed.putExtra(KEY_CALLING_PKG, getCallingPackage());
            }
            Intent mainIntent = new Intent(BaseApp.gContext, SplashActivity.class);
            // The launch uses the application context rather than this activity, and a start from
            // a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            boolean isTypeOneAlarm = false;
            // If the intent's target class cannot be loaded by this app, the original intent is
            // not forwarded. Any other exception, such as one from a null component, leaves the
            // flag false, so the intent is still forwarded.
            try {
                Class.forName(getIntent().getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                isTypeOneAlarm = true;
            } catch (Exception e) {
            }
            if (!isTypeOneAlarm) {
                // 目标组件类存在时，把原始 Intent 交给闪屏页转发
                mainIntent.putExtra("key_redirect_intent", getIntent());
            }
            BaseApp.gContext.startActivity(mainIntent);
        } catch (Exception e) {
            // Launch failures are caught here rather than propagated, so onCreate still reaches
            // finish().
            ArkUtils.crashIfDebug(e, "startActivity from MediateActivity err");
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        // The saved state is copied into the intent under "key_redirect_bundle" and then cleared,
        // so super.onCreate gets an empty bundle while the copy rides along with the intent
        // forwarded to splash.
        if (savedInstanceState != null) {
            Bundle orig = new Bundle();
            orig.putAll(savedInstanceState);
            getIntent().putExtra("key_redirect_bundle", orig);
            savedInstanceState.clear();
        }
        super.onCreate(savedInstanceState);
        if(!isAssistActivity()) {
            redirectToSplash();
        }
        // Runs in both branches, so this activity never stays on screen, even when it is left
        // alone for the AssistActivity case.
        finish();
    }
}
