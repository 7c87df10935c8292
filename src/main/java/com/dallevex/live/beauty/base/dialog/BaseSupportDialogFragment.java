/*
 * Provides dialog fragments with lifecycle logging, presenter create and destroy hooks, and signal
 * center registration between onStart and onStop. Runnables are scheduled on a main-thread handler
 * with the fragment as the token, so onDestroy drops all pending ones at once. A listener set
 * through setEventListener is wrapped and called from onDismiss with the wrapper's data. show
 * commits the add transaction while allowing state loss and falls back to the library show if that
 * fails.
 */
package com.dallevex.live.beauty.base.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.crash.ICrashReportApi;
import com.dallevex.live.common.api.ui.IScheduler;

import java.lang.reflect.Field;

public class BaseSupportDialogFragment extends DialogFragment implements LifecycleOwner, IScheduler {
    public static final String TAG = "BaseSupportDialogFragment";

    public static final String BASE_CLASS_NAME = BaseSupportDialogFragment.class.getName();
    public DialogFragmentEventWrapper dialogFragmentEventWrapper;
    public Handler mHandler;
    public boolean mRegisterSignalAuto = true;

    /**
     * Returns null whenever getView() is null, such as before onCreateView returns or after the
     * view is destroyed.
     */
    public <T extends View> T findViewById(int id) {
        if (getView() != null) {
            return getView().findViewById(id);
        } else {
            return null;
        }
    }

    public BaseSupportDialogFragment() {
        super();
        // Binding the handler to the main looper makes posted runnables run on the main thread
        // whatever thread posts them.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        L.info(TAG, "onActivityCreated");
        try {
            // Exceptions from the superclass call are logged and, when a crash report API is
            // registered, reported, instead of propagating.
            super.onActivityCreated(savedInstanceState);
        } catch (Exception e) {
            L.error(TAG, e);
            if (BaseApi.getApi(ICrashReportApi.class) != null) {
                BaseApi.getApi(ICrashReportApi.class).postCatchedException(e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter hook runs after the superclass onCreate, so subclasses can rely on the
        // fragment's arguments and state being restored.
        onCreatePresenter();
        L.info(TAG, "onCreate");
    }

    public void onCreatePresenter() {

    }

    public void onDestroyPresenter() {

    }

    @Override
    public void onDestroy() {
        // Removes only callbacks posted with this fragment as the token, meaning those from
        // runOnMainThreadDelay; a runnable posted elsewhere on the main looper is untouched.
        mHandler.removeCallbacksAndMessages(this);
        onDestroyPresenter();
        super.onDestroy();
        L.info(TAG, "onDestroy");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dialogFragmentEventWrapper != null) {
            dialogFragmentEventWrapper.notifyDismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        L.info(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        L.info(TAG, "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mRegisterSignalAuto)
            BaseApi.getSignalCenterApi().register(this);
        L.info(TAG, "onStart");
    }

    @Override
    public void onStop() {
        if (mRegisterSignalAuto)
            BaseApi.getSignalCenterApi().unregister(this);
        super.onStop();
        L.info(TAG, "onStop");
    }

    @Override
    public void removeRunnable(Runnable runnable) {
        if (mHandler != null && runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
    }

    @Override
    public void runOnMainThread(Runnable runnable) {
        runOnMainThreadDelay(runnable, 0);
    }

    @Override
    public void runOnMainThreadDelay(Runnable runnable, long delay) {
        if (delay < 0) {
            delay = 0;
        }
        if (mHandler != null) {
            mHandler.postAtTime(runnable, this, SystemClock.uptimeMillis() + delay);
        }
    }

    /**
     * The wrapper is created on the first call and reused; later calls only replace its listener.
     */
    public void setEventListener(IDialogFragmentEventListener listener) {
        if (dialogFragmentEventWrapper == null) {
            dialogFragmentEventWrapper = new DialogFragmentEventWrapper();
        }
        dialogFragmentEventWrapper.setListener(listener);
    }

    public void setRegisterSignalAuto(boolean registerSignalAuto) {
        mRegisterSignalAuto = registerSignalAuto;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Sets DialogFragment's private shown flags by reflection so the transaction can be
            // committed with state loss allowed; if the fields are missing, the error is logged
            // and the library show is tried instead.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            dismissed.set(this, false);
            shownByMe.set(this, true);
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            L.error(TAG, "show: " + e.getMessage());
            try {
                // Falls back to the library show; if that throws too, the error is only logged and
                // the dialog is not shown.
                super.show(manager, tag);
            } catch (Exception fallbackError) {
                L.error(TAG, "show fallback: " + fallbackError.getMessage());
            }
        }
    }

    /**
     * A generic callback that receives one value of the listener's type.
     */
    public interface IDialogFragmentEventListener<T> {
        void onEvent(T data);
    }

    /**
     * 监听dialog的关闭
     */
    public class DialogFragmentEventWrapper<T> implements IDialogFragmentEventListener<T> {

        public IDialogFragmentEventListener listener;
        public T data;

        /**
         * Forwards the given value straight to the listener; a null listener makes this a no-op.
         */
        @Override
        public void onEvent(T data) {
            if (listener != null) {
                listener.onEvent(data);
            }
        }


        /**
         * Passes the wrapper's data field, which nothing here assigns, so listeners receive null
         * unless a caller sets it.
         */
        public void notifyDismiss() {
            if (listener != null) {
                listener.onEvent(data);
            }
        }

        public void setListener(IDialogFragmentEventListener listener) {
            this.listener = listener;
        }
    }
}
