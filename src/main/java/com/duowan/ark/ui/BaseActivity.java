/*
 * AppCompatActivity base that passes each lifecycle step to a LifeCycleManager and sets up content
 * through ActivityHelper. onCreate runs HardwareAcceleratedUtils before super.onCreate and lets
 * the helper set the annotated layout. It then gives the manager getMessageLifeCycle and reports
 * create followed by view-created. mHasStateSaved records whether state has been saved since the
 * last resume or restore, and it changes how back is handled. Activity starts are wrapped so that
 * failures are logged rather than thrown, and result-starts made off the main thread are posted
 * back to the UI thread.
 */
package com.duowan.ark.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.annotation.IAActivity;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefLabel;
import com.duowan.ark.util.system.HardwareAcceleratedUtils;

public class BaseActivity extends AppCompatActivity implements LifeCycleHolder, RefLabel {
    public static final String TAG = "BaseActivity";

    public interface OnConfigChangeCallback {
        void onConfigChanged(Configuration newConfig);
    }

    public interface OnDestroyCallback {
        void onDestroy();
    }

    /**
     * Static, so it applies to every instance. A value of -1 means no override; any other value is
     * written to the window's screenBrightness in onResume.
     */
    public static float sMarkChannelBrightness = -1;
    /**
     * When false, onResume leaves window brightness alone even if sMarkChannelBrightness is set.
     */
    public static boolean sBrightnessDynamicSwitch = true;
    /**
     * Field initializers run before onCreate, so the helper and the manager hold this activity
     * from construction onward.
     */
    public ActivityHelper mHelper = new ActivityHelper(this);
    public OnDestroyCallback mOnDestroyCallback;
    public OnConfigChangeCallback mOnConfigChangeCallback;
    public LifeCycleManager mLifeCycleManager = new LifeCycleManager(this);

    /**
     * Set in onSaveInstanceState and cleared in onResume and onRestoreInstanceState.
     */
    public boolean mHasStateSaved = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mLifeCycleManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // After state is saved, the support library rejects fragment back-stack changes that
        // super.onBackPressed could make, so the activity simply finishes.
        if (mHasStateSaved) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // From API 24 the resources' configuration is overwritten first, so the callback and super
        // already see the new values through getResources.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getResources().getConfiguration().setTo(newConfig);
        }

        if (mOnConfigChangeCallback != null) {
            mOnConfigChangeCallback.onConfigChanged(newConfig);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and therefore before the helper sets the content view.
        HardwareAcceleratedUtils.enableWindowAccelerateIfNeed(this);

        super.onCreate(savedInstanceState);
        // Sets the annotated layout, so the view exists before the manager is told it was created.
        mHelper.onCreate(savedInstanceState);
        mLifeCycleManager.setMessageLifeCycle(getMessageLifeCycle());
        mLifeCycleManager.onCreate(savedInstanceState);
        // No view is passed; the view-created stage is reported straight after create.
        mLifeCycleManager.onViewCreated(null, savedInstanceState);
    }

    @Override
    public void onDestroy() {

        ArkUtils.unregister(this);
        if (mOnDestroyCallback != null) {
            // The callback runs once and is then dropped, so the destroyed activity no longer
            // holds it.
            mOnDestroyCallback.onDestroy();
            mOnDestroyCallback = null;
        }

        if (mOnConfigChangeCallback != null) {
            mOnConfigChangeCallback = null;
        }


        super.onDestroy();
        // The manager learns of the destroy only after the platform's onDestroy has finished.
        mLifeCycleManager.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The helper takes the home button first; any other item goes to the default handler.
        return mHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The manager hears invisible before pause, the reverse of onResume, where resume comes
        // before visible.
        mLifeCycleManager.onInVisibleToUser();
        mLifeCycleManager.onPause();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        mHasStateSaved = false;

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // For example, a value of 0.5f sets this window to half brightness; -1 skips the override.
        if (sBrightnessDynamicSwitch && sMarkChannelBrightness != -1) {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams lay = window.getAttributes();
                lay.screenBrightness = sMarkChannelBrightness;
                window.setAttributes(lay);
            }
        }
        // Cleared on every resume, so back presses after that use normal handling again.
        mHasStateSaved = false;
        mLifeCycleManager.onResume();
        mLifeCycleManager.onVisibleToUser();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mHasStateSaved = true;

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifeCycleManager.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mLifeCycleManager.onStop();
    }

    public void setOnConfigChangeCallback(OnConfigChangeCallback onConfigChangeCallback) {
        mOnConfigChangeCallback = onConfigChangeCallback;
    }

    public void clearOnConfigChangeCallback() {
        mOnConfigChangeCallback = null;
    }

    /**
     * @param destroyCallback 在Activity {@link #onDestroy()}时执行回调
     */
    public void setOnDestroyCallback(OnDestroyCallback destroyCallback) {
        mOnDestroyCallback = destroyCallback;
    }

    public void clearOnDestroyCallback() {
        mOnDestroyCallback = null;
    }


    /**
     * Returns the IAActivity layout id of the concrete class, or 0 when the class has none, which
     * ActivityHelper takes as no content view.
     */
    public int getContentViewId() {
        IAActivity anno = getClass().getAnnotation(IAActivity.class);
        if (anno != null) {
            return anno.value();
        }
        return 0;
    }

    public boolean canBack() {
        return true;
    }


    @Override
    public void startActivity(Intent intent) {
        // Any exception, such as ActivityNotFoundException, is logged and swallowed, and the
        // caller carries on as if the start had been made.
        try {
            super.startActivity(intent);
        } catch (Exception e) {
            KLog.error(TAG, "startActivity fail intent: %s ", intent);
            KLog.error(TAG, "startActivity fail due to :", e);
        }
    }

    @Override
    public void startActivityForResult(final Intent intent, final int requestCode) {
        //don't run in background thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            KLog.warn(TAG, "startActivityForResult called in background thread");
            // Posted to the UI thread, so the call returns before the start is tried, and any
            // failure is handled there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startActivityForResultSafely(intent, requestCode);
                }
            });
        } else {
            startActivityForResultSafely(intent, requestCode);
        }
    }

    /**
     * Calls super directly, skipping the thread check. On failure it logs, ignores
     * ActivityNotFoundException for browsable intents, and passes every other exception to
     * ArkUtils.crashIfDebug.
     */
    public void startActivityForResultSafely(Intent intent, int requestCode) {
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            KLog.error(TAG, "startActivityForResult fail intent: %s ", intent);
            KLog.error(TAG, "startActivityForResult fail due to :", e);
            // For example, a link intent with CATEGORY_BROWSABLE and no app to open it returns
            // quietly after logging.
            if (e instanceof ActivityNotFoundException && intent != null && intent.hasCategory(Intent.CATEGORY_BROWSABLE)) {
                return;
            }
            ArkUtils.crashIfDebug(e, "");
        }
    }

    /**
     * A plain start with no catch, so exceptions reach the caller.
     */
    public void startActivityUnsafe(Intent intent) {
        super.startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void startActivityForResult(final Intent intent, final int requestCode, final Bundle options) {
        //don't run in background thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            KLog.warn(TAG, "startActivityForResult called in background thread");
            // Same repost as the two-argument form; options are captured along with the intent.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startActivityForResultSafely(intent, requestCode, options);
                }
            });
        } else {
            startActivityForResultSafely(intent, requestCode, options);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @SuppressLint({"RestrictedApi"})
    public void startActivityForResultSafely(Intent intent, int requestCode, Bundle options) {
        try {
            super.startActivityForResult(intent, requestCode, options);
        } catch (Exception e) {
            KLog.error(TAG, "startActivityForResult fail intent: %s ", intent);
            KLog.error(TAG, "startActivityForResult fail due to :", e);
            if (e instanceof ActivityNotFoundException && intent != null && intent.hasCategory(Intent.CATEGORY_BROWSABLE)) {
                return;
            }
            ArkUtils.crashIfDebug(e, "");
        }
    }

    /**
     * The manager receives this value in onCreate before its first callback; subclasses override
     * it to change it.
     */
    public int getMessageLifeCycle() {
        return 2;
    }

    public int getUploadResultViewMarginTop() {
        return 0;
    }

    @Override
    public String getCRefLabel() {
        return null;
    }

    @Override
    public LifeCycleManager getLifeCycleManager() {
        return mLifeCycleManager;
    }

    public boolean hasStateSaved() {
        return mHasStateSaved;
    }

    public boolean isActivityStarted() {
        return mLifeCycleManager.isStarted();
    }

    public boolean isActivityPaused() {
        return mLifeCycleManager.isPaused();
    }

    public boolean isActivityStopped() {
        return mLifeCycleManager.isStopped();
    }

    public boolean isActivityCreated() {
        return mLifeCycleManager.isCreated();
    }

    public boolean isActivityResumed() {
        return mLifeCycleManager.isResumed();
    }

    public boolean isActivityDestroyed() {
        // From API 17 the platform flag is used; older versions rely on the manager, which marks
        // destroy only after super.onDestroy returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyed();
        } else {
            return mLifeCycleManager.isDestroyed();
        }
    }

}
