/*
 * Shows text toasts on the main thread. The text and resource-id variants turn their input into a
 * message, ignore null or empty text, and pass a TextLayoutParams to showWithStrategy with
 * NormalStrategy. ToastShowRunnable fetches a cached strategy, cancels any current toast and its
 * pending cancel, and builds a Toast from the strategy's custom view. It then stores a weak
 * reference to the toast, shows it and schedules cancelToastRunnable 3000 ms later. strategyCache
 * and currentToastRef are static state that this runnable reads and writes.
 */
package com.duowan.biz.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.toaststrategy.IShowToastStrategy;
import com.duowan.biz.util.toaststrategy.NormalStrategy;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.TextLayoutParams;
import app.core.ToastHandler;

/**
 * <b>通用Toast</b>
 */
public class ToastUtil {

    /**
     * Holds one strategy instance per class, filled lazily by getStrategy.
     */
    public static Map<Class<? extends IShowToastStrategy>, IShowToastStrategy<? extends TextLayoutParams>> strategyCache = new HashMap<>();

    /**
     * Weak so the shown toast can be collected; cancelToast does nothing once it is gone.
     */
    public static WeakReference<Toast> currentToastRef;

    // toast显示完成后3s回调
    public static final Runnable cancelToastRunnable = new Runnable() {
        @Override
        public void run() {
            cancelToast();
        }
    };

    public static void cancelToast(){
        if (currentToastRef == null) {
            return;
        }
        try {
            Toast toast = currentToastRef.get();
            if (toast != null) {
                toast.cancel();
            }
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "cancelToast error");
        }
    }

    /**
     * 简单的Toast，请使用该方法显示Toast
     *
     * @param textResId
     */
    public static void showToastResId(int textResId) {
        // getString throws Resources.NotFoundException for an unknown id.
        showToast(BaseApp.gContext.getString(textResId));
    }

    public static void showToastResIdWithFlag(int textResId, boolean flag) {
        showToastWithFlag(BaseApp.gContext.getString(textResId), flag);
    }

    /**
     * 获取toast工作策略
     * @param clz
     * @param <I>
     * @return
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @SuppressWarnings("unchecked")
    public static <I extends TextLayoutParams> IShowToastStrategy<I> getStrategy(Class<? extends IShowToastStrategy<I>> clz) {
        // A cache hit returns the stored instance; otherwise the class is created through its
        // no-argument constructor and cached. If creation fails, the error is printed, null is
        // returned and nothing is cached, so the next call tries again.
        IShowToastStrategy strategy = MapUtils.get(strategyCache, clz, null);
        if (strategy != null) {
            return strategy;
        }
        try {
            strategy = clz.newInstance();
            MapUtils.put(strategyCache, clz, strategy);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return strategy;
    }    

    public static void showLongToastResId(int textResId) {
        showToastResIdWithFlag(textResId, true);
    }

    public static void showLongToast(String msg) {
        showToastWithFlag(msg, true);
    }

    public static void showToastWithFlag(CharSequence msg, boolean longDuration) {
        // An empty message neither shows a toast nor cancels the current one.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        TextLayoutParams params = new TextLayoutParams(msg);
        showWithStrategy(NormalStrategy.class, params);
    }

    /**
     * 使用该方法显示简单的Toast
     *
     * @param msg
     */
    public static void showToast(String msg) {
        showToastWithFlag(msg, false);
    }

    public static void show(CharSequence msg) {
        showToastWithFlag(msg, false);
    }

    public static void show(CharSequence msg, boolean longDuration) {
        showToastWithFlag(msg, longDuration);
    }

    public static void show(int textResId) {
        showToastResId(textResId);
    }

    public static void show(int textResId, boolean longDuration) {
        showToastResIdWithFlag(textResId, longDuration);
    }

    public static void showText(CharSequence msg) {
        showToastWithFlag(msg, false);
    }

    public static void showRes(int textResId) {
        showToastResId(textResId);
    }

    public static void showToastRes(int textResId) {
        showToastResId(textResId);
    }

    public static void showSuccess(int textResId) {
        showToastResId(textResId);
    }

    public static void showDebugToast(String msg) {
        if (ArkValue.debuggable()) {
            showToast(msg);
        }
    }

    /**
     * 在主线程按指定策略显示Toast
     *
     * @param strategy 显示策略的类
     */
    public static <I extends TextLayoutParams> void showWithStrategy(Class<? extends IShowToastStrategy<I>> strategy, I info) {
        // Building and showing the toast happen in ToastShowRunnable on the main thread, whatever
        // thread calls this.
        BaseApp.runOnMainThread(new ToastShowRunnable<>(strategy, info));
    }

    public static class ToastShowRunnable<I extends TextLayoutParams, S extends Class<? extends IShowToastStrategy<I>>> implements Runnable {
        public S mStrategyClass;
        public I mToastInfo;

        public ToastShowRunnable(S clz, I info) {
            mStrategyClass = clz;
            mToastInfo = info;
        }

        @Override
        public void run() {
            IShowToastStrategy<I> strategy = getStrategy(mStrategyClass);
            // Without a strategy instance the message is dropped silently.
            if (strategy == null) {
                return;
            }

            // 如果已有toast，先立即取消
            if (getCurrentToastRef() != null){
                cancelToast();
                // Removing the pending cancel keeps the old toast's 3000 ms timer from cutting the
                // new toast short; this works because the same shared runnable is always posted.
                BaseApp.gMainHandler.removeCallbacks(getCancelToastRunnable());
            }
            Toast toast = makeToast(strategy, mToastInfo);

            // The reference is stored before show, so a later toast can cancel this one even if
            // show throws.
            setCurrentToastRef(new WeakReference<>(toast));

            try {
                toast.show();
                BaseApp.runOnMainThreadDelayed(getCancelToastRunnable(), 3000);
            } catch (Exception e) {
                ArkUtils.crashIfDebug(e, "show toast exception");
            }
        }

        private Toast makeToast(IShowToastStrategy<I> strategy, I info) {
            KLog.info("ToastHandler", "makeToast " + info.text);
            // inflate布局
            View view = strategy.getCustomView(BaseApp.gContext);

            // 填充数据
            strategy.fillView(view, info);
            // The top activity's context is preferred, with a fallback to the application context
            // when no activity is on top.
            Context context = BaseApp.gStack.getTopContext();
            if (null == context) {
                context = BaseApp.gContext;
            }
            Toast toast = new Toast(context);
            ToastHandler.hook(toast);

            toast.setView(view);
            toast.setGravity(info.lineLimit, info.offset, info.maxWidth);
            // Duration is always LENGTH_LONG, and the 3000 ms cancel scheduled in run can end it
            // first.
            toast.setDuration(Toast.LENGTH_LONG);

            // The extra line spacing of 14 px applies only when the strategy's view is itself a
            // TextView.
            if (view instanceof TextView) {
                ((TextView) view).setLineSpacing(14, 1);
            }

            return toast;
        }
    }

    public static WeakReference<Toast> getCurrentToastRef() {
        return currentToastRef;
    }

    public static void setCurrentToastRef(WeakReference<Toast> currentToast) {
        ToastUtil.currentToastRef = currentToast;
    }

    public static Runnable getCancelToastRunnable() {
        return cancelToastRunnable;
    }
}
