package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingComponent;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingTickCallback;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingUI;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingUIListener;
import com.duowan.kiwi.scheduledtiming.api.view.TimedOutSettingView;
import com.duowan.kiwi.scheduledtiming.api.view.TimedOutSettingViewEx;
import com.duowan.kiwi.scheduledtiming.impl.fragment.ITimingDialogListener;
import com.duowan.kiwi.scheduledtiming.impl.fragment.TimeOutWhiteDialog;
import com.duowan.kiwi.scheduledtiming.impl.fragment.TimedOutDialog;
import com.duowan.kiwi.scheduledtiming.impl.fragment.TimedOutSettingDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The scheduled close's views and dialogs: the setting view (the settings page gets the Ex
 * layout), the setting dialog and the prompt shown before the close. The observers passed in and
 * the listener hear whether the timer runs.
 */
public class ScheduleTimingUiImpl implements IScheduleTimingUI {
    private static final String TAG = "ScheduleTimingUi";
    private static final String WHITE_DIALOG_TAG = "TimeOutWhiteDialog";

    private final List<Function1<Boolean, Unit>> mObservers = new CopyOnWriteArrayList<>();
    private IScheduleTimingUIListener mListener;
    private boolean mTickRegistered;

    private final IScheduleTimingTickCallback mTickCallback = new IScheduleTimingTickCallback() {
        @Override
        public void onStart(int time) {
            notifyStatus(true);
        }

        @Override
        public void onTick(long millisInFuture, String remainingText) {
            if (millisInFuture <= 0) {
                notifyStatus(false);
            }
        }

        @Override
        public void onCancel() {
            notifyStatus(false);
        }
    };

    private final ITimingDialogListener mPromptListener = new ITimingDialogListener() {
        @Override
        public void onReset() {
            int minutes = ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().getTimeInFeature();
            if (minutes > 0) {
                ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule()
                        .start(minutes, TimeUnit.MINUTES, "onPromptReset");
            }
        }

        @Override
        public void onCancel() {
            ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().cancel(true);
        }
    };

    @Override
    public void addScheduleTimingView(final Function1<Boolean, Unit> scheduleTimingObserver, final ViewGroup contentView,
                                      final ViewGroup.LayoutParams params, TimedOutType timedOutType) {
        if (contentView == null) {
            return;
        }
        addObserver(scheduleTimingObserver);
        TimedOutSettingView view = timedOutType == TimedOutType.SETTING
                ? new TimedOutSettingViewEx(contentView.getContext())
                : new TimedOutSettingView(contentView.getContext());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                addObserver(scheduleTimingObserver);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mObservers.remove(scheduleTimingObserver);
            }
        });
        view.setOpenTimerCallBack(new TimedOutSettingView.OpenTimerCallBack() {
            @Override
            public void onStatusChanged(boolean isWorking) {
                notifyStatus(isWorking);
            }
        });
        if (params != null) {
            contentView.addView(view, params);
        } else {
            contentView.addView(view);
        }
    }

    @Override
    public void showTimingSettingDialog(final Function1<Boolean, Unit> scheduleTimingObserver, FragmentActivity activity, boolean fullscreen) {
        addObserver(scheduleTimingObserver);
        FragmentActivity target = activity;
        if (mListener != null) {
            FragmentActivity intercepted = mListener.onInterceptShowSettingDialogEvent();
            if (intercepted != null) {
                target = intercepted;
            }
        }
        if (target == null || target.isFinishing()) {
            KLog.info(TAG, "showTimingSettingDialog without activity");
            return;
        }
        if (scheduleTimingObserver != null) {
            target.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        mObservers.remove(scheduleTimingObserver);
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
        TimedOutSettingDialog.showInstance(target);
    }

    /**
     * true shows the channel page's prompt, false the white one; both offer reset and cancel.
     */
    @Override
    public void showTimingPromptDialog(boolean userVisibleHint) {
        Context top = BaseApp.gStack.getCurrentActivity();
        Activity activity = top instanceof Activity ? (Activity) top : null;
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            KLog.info(TAG, "showTimingPromptDialog no fragment activity");
            return;
        }
        if (userVisibleHint) {
            TimedOutDialog.showInstance(activity, mPromptListener);
            return;
        }
        TimeOutWhiteDialog.showInstance(activity);
        try {
            ((FragmentActivity) activity).getSupportFragmentManager().executePendingTransactions();
            Fragment dialog = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(WHITE_DIALOG_TAG);
            if (dialog instanceof TimedOutDialog) {
                ((TimedOutDialog) dialog).setListener(mPromptListener);
            }
        } catch (Exception e) {
            KLog.error(TAG, "showTimingPromptDialog", e);
        }
    }

    @Override
    public void setScheduleListener(IScheduleTimingUIListener listener) {
        mListener = listener;
    }

    private void addObserver(Function1<Boolean, Unit> observer) {
        if (!mTickRegistered) {
            mTickRegistered = true;
            ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule()
                    .registerScheduleTimingTickCallback(mTickCallback);
        }
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    private void notifyStatus(boolean isOpen) {
        for (Function1<Boolean, Unit> observer : mObservers) {
            observer.invoke(isOpen);
        }
        if (mListener != null) {
            mListener.onStatusChanged(isOpen);
        }
    }
}
