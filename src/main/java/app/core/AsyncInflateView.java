/*
 * Inflates a layout at most once per instance, either on a worker thread through startLoad or on
 * the calling thread the first time getView is used. startLoad runs inflation, onFindViews and
 * then initAll (getView, then onViewReady) in that order on one background task. It also submits
 * loadData as a separate background task, so data loading can run before, during or after
 * inflation. inflateView locks the instance and rechecks view, so concurrent callers inflate only
 * once. If the inflate, find or bind chain throws, onRemove runs and the instance is removed from
 * TaskRegistry.
 */
package app.core;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;

public abstract class AsyncInflateView {

    public long createdTime;
    public View view;

    public static final String TAG = "ng8";

    public Bundle arguments;

    public LayoutInflater inflater;

    public AsyncInflateView() {

        view = null;

    }

    public static void inflateFor(AsyncInflateView asyncInflateView) {
        asyncInflateView.inflateView();
    }

    public static void bindFor(AsyncInflateView asyncInflateView) {
        asyncInflateView.initAll();
    }

    public final void initAll(){
        getView();
        onViewReady();
    }

    public void onViewReady() {

    }

    public <T extends View> T findViewById(@IdRes int id) {

        return getView().findViewById(id);

    }

    public LayoutInflater getInflater() {

        // The inflater is built once and cached. A theme id of -1, the default from getThemeResId,
        // uses the app context as is; any other id wraps it in a ContextThemeWrapper with that
        // theme.
        if (inflater == null) {

            if (getThemeResId() == -1) {

                inflater = LayoutInflater.from(ArkValue.gContext);

            } else {

                inflater = LayoutInflater.from(new ContextThemeWrapper(ArkValue.gContext, getThemeResId()));

            }

        }

        return inflater;

    }

    public long getCreatedTime() {
        return createdTime;
    }

    public View getView() {

        // If startLoad has not finished, this inflates on the calling thread. If the worker is
        // inflating at the same moment, inflateView's lock makes this call wait and then reuse the
        // worker's view.
        if (view == null) {

            inflateView();

        }

        return view;

    }

    /**
     * @return true 可以被重用
     */

    public boolean isReusable() {

        return true;

    }

    public final void inflateView() {

        synchronized (this) {

            // The null check inside the lock lets whichever caller enters second skip inflating.
            if (view == null) {

                KLog.info(TAG, "inflateView for real");

                // A null root leaves the view unattached to any parent.
                view = getInflater().inflate(getLayoutId(), null);

                KLog.info(TAG, "inflateView for real finish");

            }

        }

    }

    public abstract int getLayoutId();

    public void onFindViews() {

    }

    public void onRemove() {

    }

    public final void loadDataAsync() {

        ThreadUtils.runAsync(new Runnable() {

            @Override

            public void run() {

                final long start = System.currentTimeMillis();

                loadData();

                KLog.info(TAG, "Sync load data:" + (System.currentTimeMillis() - start));

            }

        });

    }

    public void loadData() {

    }

    public void setArguments(Bundle arguments) {

        this.arguments = arguments;

    }

    public void setCreatedTime(long createdTime) {

        this.createdTime = createdTime;

    }

    /**
     * -1 means no theme; override to return a style resource id for getInflater to apply.
     */
    public int getThemeResId() {

        return -1;

    }

    public final void startLoad() {

        KLog.info(TAG, "Sync start total");

        ThreadUtils.runAsync(new Runnable() {

            @Override

            public void run() {

                try {

                    final long start = System.currentTimeMillis();

                    // The order matters: onFindViews needs the inflated view, and onViewReady runs
                    // only after views are found.
                    inflateFor(AsyncInflateView.this);

                    final long inflate = System.currentTimeMillis();

                    KLog.info(TAG, "Sync inflate time:" + (inflate - start));

                    onFindViews();

                    final long findView = System.currentTimeMillis();

                    KLog.info(TAG, "Sync findView time:" + (findView - inflate));

                    bindFor(AsyncInflateView.this);

                    KLog.info(TAG, "Sync bindData time:" + (System.currentTimeMillis() - findView));

                } catch (Exception e) {

                    // Any exception from the three steps above leads here, so a failed instance is
                    // dropped from the registry after onRemove.
                    synchronized (this) {

                        KLog.error(TAG, "worker error, start remove");
                        AsyncInflateView.this.onRemove();
                        TaskRegistry.getInstance().remove(AsyncInflateView.this);

                    }

                }

            }

        });

        // Because loadData runs on its own task, it must not rely on views being ready.
        loadDataAsync();

    }

}
