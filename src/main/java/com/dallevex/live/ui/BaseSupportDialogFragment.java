/*
 * Base dialog fragment that ties signal-center registration, presenter hooks and main-thread
 * scheduling to the fragment lifecycle. onCreate calls onCreatePresenter, and onDestroy clears
 * this fragment's posted runnables before calling onDestroyPresenter. When mRegisterSignalAuto is
 * set, onStart registers with the signal center and onStop unregisters, so the flag has to be
 * chosen before onStart. show adds the fragment through its own transaction that tolerates saved
 * state, and an optional listener wrapper is called back from onDismiss.
 */
package com.dallevex.live.ui;

import android.content.Context;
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
    /**
     * Main-looper handler; runnables posted by runOnMainThreadDelay carry this fragment as token
     * so onDestroy can drop them together.
     */
    public Handler mHandler;
    /**
     * Read in both onStart and onStop; changing it between the two leaves a registration without
     * its matching unregistration.
     */
    public boolean mRegisterSignalAuto = true;
    /**
     * Created lazily by setEventListener; while it stays null, onDismiss skips the callback.
     */
    public DialogFragmentEventWrapper dialogFragmentEventWrapper;

    public BaseSupportDialogFragment() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    public <T extends View> T findViewById(int viewId) {
        if (null != getView()) return getView().findViewById(viewId);
        else
        return null;
    }

    @Override
    public void onActivityCreated(Bundle activity) {
        L.info(TAG, "onActivityCreated");
        // A failure in the superclass step is logged and, when a crash report API is registered,
        // posted to it instead of propagating.
        try {
            super.onActivityCreated(activity);
        } catch (Exception e) {
            L.error(TAG, e);
            if (BaseApi.getApi(ICrashReportApi.class) != null) {
                BaseApi.getApi(ICrashReportApi.class).postCatchedException(e);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        L.info(this, "onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreatePresenter();
        L.info(this, "onCreate");
    }

    @Override
    public void onDestroy() {
        // Removes only callbacks and messages posted with this fragment as token, which is how
        // runOnMainThreadDelay posts them.
        mHandler.removeCallbacksAndMessages(this);
        onDestroyPresenter();
        super.onDestroy();
        L.info(TAG, "onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        L.info(this, "onDetach");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dialogFragmentEventWrapper != null) {
            dialogFragmentEventWrapper.dispatchStoredEvent();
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
        if (mRegisterSignalAuto) {
            BaseApi.getSignalCenterApi().register(this);
        }
        L.info(TAG, "onStart");
    }

    @Override
    public void onStop() {
        // Mirrors the registration done in onStart under the same flag.
        if (mRegisterSignalAuto) {
            BaseApi.getSignalCenterApi().unregister(this);
        }
        super.onStop();
        L.info(TAG, "onStop");
    }


    /**
     * The fragment manager this dialog was added to.
     */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    public void onCreatePresenter() {
    }

    public void onDestroyPresenter() {
    }

    @Override
    public void removeRunnable(Runnable r) {
        // removeCallbacks without a token removes every pending post of r on this handler,
        // whatever token it was posted with.
        if (mHandler != null && null != r) {
            mHandler.removeCallbacks(r);
        }
    }


    @Override
    public void runOnMainThread(Runnable r) {
        runOnMainThreadDelay(r, 0);
    }

    @Override
    public void runOnMainThreadDelay(Runnable r, long delayMillis) {
        // Negative delays are clamped to 0; for example -500 posts at the current uptime, so it
        // runs as soon as the main looper reaches it.
        if (delayMillis < 0) delayMillis = 0;
        if (mHandler != null) {
            // Posting with this as token lets onDestroy's removeCallbacksAndMessages(this) cancel
            // it.
            mHandler.postAtTime(r, this, SystemClock.uptimeMillis() + delayMillis);
        }
    }

    public void setEventListener(IDialogFragmentEventListener l) {
        // One wrapper is reused, so a second call replaces the listener rather than adding
        // another.
        if (dialogFragmentEventWrapper == null) {
            dialogFragmentEventWrapper = new DialogFragmentEventWrapper();
        }
        dialogFragmentEventWrapper.setListener(l);
    }

    public void setRegisterSignalAuto(boolean registerSignalAuto) {
        mRegisterSignalAuto = registerSignalAuto;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String s) {
        try {
            // When already added, show dismisses instead, so calling it twice takes the dialog
            // down.
            if (isAdded()) {
                dismissAllowingStateLoss();
            } else {
                // Sets DialogFragment's private mDismissed and mShownByMe the way the library show
                // does, then commits with state loss allowed so showing after onSaveInstanceState
                // does not throw.
                Field mDismissedField = DialogFragment.class.getDeclaredField("mDismissed");
                mDismissedField.setAccessible(true);
                Field mShownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
                mShownByMeField.setAccessible(true);
                mDismissedField.set(this, false);
                mShownByMeField.set(this, true);
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, s);
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            // Any reflection or commit failure is logged, then the library show is tried instead.
            L.error(TAG, "show: " + e.getMessage());
            try {
                super.show(manager, s);
            } catch (Exception fallbackError) {
                // A second failure is only logged; the dialog then stays unshown.
                L.error(TAG, "show fallback: " + fallbackError.getMessage());
            }
        }
    }


    public interface IDialogFragmentEventListener {
        void onEvent(final Object eventData);
    }

    /**
     * Holds one listener; onEvent forwards the value it is given, while dispatchStoredEvent,
     * called from onDismiss, forwards the stored eventData field.
     */
    public class DialogFragmentEventWrapper implements IDialogFragmentEventListener {
        public Object eventData;
        public IDialogFragmentEventListener listener;

        @Override
        public void onEvent(final Object eventData) {
            if (listener != null) {
                listener.onEvent(eventData);
            }
        }

        public void dispatchStoredEvent() {
            if (listener != null) {
                listener.onEvent(eventData);
            }
        }

        public void setListener(IDialogFragmentEventListener listener) {
            this.listener = listener;
        }
    }
}
