/*
 * Keeps an activity open only while the user is logged in. ensureLogin stores the activity and
 * adds a callback to its LifeCycleManager. On create, that callback subscribes this helper to the
 * event bus and, if no user is logged in, hands the activity and its intent to the login route. On
 * resume and on an activity result it finishes the activity if the user is still logged out, and
 * on destroy it unsubscribes. A logout event delivered on a background thread also finishes the
 * stored activity.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.ui.LifeCycleManager;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.util.ILoginEnsureHelper;
import com.duowan.kiwi.common.helper.RouterHelper;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class LoginEnsureHelper implements ILoginEnsureHelper {
    private static final String TAG = "LoginEnsureHelper";
    /**
     * Set only by ensureLogin, and only for a BaseActivity. It stays null until then, and onLogOut
     * checks for that null.
     */
    public Activity mActivity;

    @Override // com.duowan.kiwi.base.login.util.ILoginEnsureHelper
    public void ensureLogin(Activity activity) {
        // Only a BaseActivity has a LifeCycleManager to hook into. Any other activity goes to
        // ArkUtils.crashIfDebug, gets no callback and leaves mActivity unchanged, so it is not
        // guarded.
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            this.mActivity = activity;
            registerLifeCycleCallback(baseActivity.getLifeCycleManager());
            return;
        }
        ArkUtils.crashIfDebug(TAG, "activity is not BaseActivity,not support");
    }

    public final void registerLifeCycleCallback(LifeCycleManager lifeCycleManager) {
        lifeCycleManager.addCallback(new LifeCycleManager.LifeCycleCallback() {
            @Override // com.duowan.ark.ui.LifeCycleManager.LifeCycleCallback
            public void onVisibleToUser() {
            }

            @Override // com.duowan.ark.ui.LifeCycleManager.LifeCycleCallback
            public void onInVisibleToUser() {
            }

            @Override // com.duowan.ark.ui.LifeCycleManager.LifeCycleCallback
            public void onCreate(Bundle bundle) {
                // Subscribing here, paired with the unsubscribe in onDestroy, limits LoginOut
                // delivery to the activity's lifetime.
                ArkUtils.register(LoginEnsureHelper.this);
                if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                    try {
                        // The activity's own intent goes along to the login route. A failure is
                        // only logged, so onCreate still returns normally.
                        RouterHelper.loginTransfer(LoginEnsureHelper.this.mActivity, LoginEnsureHelper.this.mActivity.getIntent());
                    } catch (Exception e) {
                        KLog.error(LoginEnsureHelper.TAG, e);
                    }
                }
            }

            @Override // com.duowan.ark.ui.LifeCycleManager.LifeCycleCallback
            public void onSaveInstanceState(@Nullable Bundle bundle) {
            }

            @Override // com.duowan.ark.ui.LifeCycleManager.LifeCycleCallback
            public void onStart() {
            }

            @Override // com.duowan.ark.ui.LifeCycleManager.LifeCycleCallback
            public void onResume() {
                // Checked again on every resume, so an activity reached or returned to while
                // logged out is closed.
                if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                    LoginEnsureHelper.this.mActivity.finish();
                }
            }

            @Override // com.duowan.ark.ui.LifeCycleManager.LifeCycleCallback
            public void onPause() {
            }

            @Override // com.duowan.ark.ui.LifeCycleManager.LifeCycleCallback
            public void onStop() {
            }

            @Override // com.duowan.ark.ui.LifeCycleManager.LifeCycleCallback
            public void onDestroy() {
                ArkUtils.unregister(LoginEnsureHelper.this);
            }

            @Override // com.duowan.ark.ui.LifeCycleManager.LifeCycleCallback
            public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                // Covers a result that comes back with the user still logged out, for example
                // after leaving the login screen without signing in.
                if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                    LoginEnsureHelper.this.mActivity.finish();
                }
            }
        });
    }

    /**
     * Runs on a background thread, so finish is called from that thread rather than the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogOut(EventLogin.LoginOut loginOut) {
        Activity activity = this.mActivity;
        KLog.info(TAG, "onLogOut,mActivity:" + (activity == null ? "null" : activity.getClass().getName()));
        // The null check and the finish call use this one local copy of the field.
        Activity current = this.mActivity;
        if (current != null) {
            current.finish();
        }
    }
}
