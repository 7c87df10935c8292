/*
 * Prepares detail-page views before navigation and hands them over when the page opens. The start
 * methods get an AsyncInflateView from ProphetFactory, begin its load, stamp the caller's Bundle
 * with a fresh id and the current time, and register the view in TaskRegistry. The init methods
 * read that id back, take the view out of the registry, and otherwise build and load one on the
 * spot. The link only works when the stamped Bundle is the one the page later receives.
 */
package com.draviria.prophet;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.duowan.ark.util.KLog;

import app.core.AsyncInflateView;
import app.core.ProphetFactory;
import app.core.TaskRegistry;

/**
 * Tool helper for detail page Prophet
 */
public class ProphetHelper {
    public static final String TAG = ProphetHelper.class.getSimpleName();


    public static final String TIME_MARK = "time_mark";
    public static final String PROPHET_ID = "huyaProphetID";
    public static long index = 0;

    /**
     * Serialised on the class lock, so each call returns a distinct value; the first call returns
     * 0 and leaves index at 1.
     */
    public static long getId() {
        synchronized (ProphetHelper.class) {
            return index++;
        }
    }


    /**
     * used for activity, to bind that use activity detail page view.
     * @param activity activity
     */
    public static AsyncInflateView initActivity(Activity activity) {
        //remove id from push stack and take it if exist
        AsyncInflateView aView = TaskRegistry.getInstance().take(activity.getIntent().getLongExtra(PROPHET_ID, -1L));
        // TIME_MARK is -1 unless a start method stamped it; otherwise the log shows the
        // milliseconds since that call.
        Long time = activity.getIntent().getLongExtra(TIME_MARK, -1L);
        if (time != -1) {
            KLog.info(TAG, "event to init total time:" + (System.currentTimeMillis() - time));
        }
        // Nothing was registered under the id, or the id was -1, so a view is built from the
        // activity's class name and loaded and readied here.
        if (aView == null) {
            aView = ProphetFactory.getInstance().lookup(activity.getClass().getName());
            aView.setArguments(activity.getIntent().getExtras());
            KLog.info(TAG, "prophet work fail");
            aView.loadDataAsync();
            activity.setContentView(aView.getView());
            aView.onViewReady();
        } else {
            // A registered view already had startLoad called, so it only needs attaching.
            activity.setContentView(aView.getView());
        }
        return aView;
    }

    /**
     * used for fragment, to bind that use fragment detail page view.
     *
     * @param fragment fragment
     */
    public static AsyncInflateView initFragment(Fragment fragment) {
        // Needs non-null arguments; unlike initActivity, the view is returned unattached in both
        // paths.
        AsyncInflateView aView = TaskRegistry.getInstance().take(fragment.getArguments().getLong(PROPHET_ID, -1L));
        Long time = fragment.getArguments().getLong(TIME_MARK, -1L);
        if (time != -1) {
            KLog.info(TAG, "event to init total time:" + (System.currentTimeMillis() - time));
        }
        if (aView == null) {
            aView = ProphetFactory.getInstance().lookup(fragment.getClass().getName());
            aView.setArguments(fragment.getArguments());
            KLog.info(TAG, "prophet work fail");
            aView.loadDataAsync();
            aView.getView();
            aView.onViewReady();
        }
        return aView;
    }

    /**
     * use when go to activity page, used to prepare detail page resource and data(raw).
     *
     * @param name name
     * @param bundle extras
     */
    public static void startActivityProphet(final String name, Bundle bundle) {
        AsyncInflateView prophet = ProphetFactory.getInstance().build(name);
        if (prophet != null) {
            // For reusable views the same id goes to setCreatedTime and into the bundle under
            // PROPHET_ID, which is the value initActivity passes to take; other views get
            // onRemove.
            if (prophet.isReusable()) {
                prophet.setArguments(bundle);
                prophet.startLoad();
                long id = getId();
                prophet.setCreatedTime(id);
                bundle.putLong(TIME_MARK, System.currentTimeMillis());
                bundle.putLong(PROPHET_ID, id);
                TaskRegistry.getInstance().add(prophet);
            } else {
                KLog.info(TAG, "no need to start:" + prophet.getClass().getSimpleName());
                prophet.onRemove();
            }
        }

        // This second view gets its own id, which is not written to the bundle.
        AsyncInflateView prophetView = ProphetFactory.getInstance().getProphet(name);
        if (prophetView != null) {
            if (prophetView.isReusable()) {
                prophetView.startLoad();
                prophetView.setCreatedTime(getId());
                TaskRegistry.getInstance().add(prophetView);
            } else {
                KLog.info(TAG, "no need to start:" + prophetView.getClass().getSimpleName());
                prophetView.onRemove();
            }
        }
    }

    /**
     * use when go to fragment page, used to prepare detail page resource and data(raw).
     *
     * @param cls class
     * @param bundle extras
     */
    public static void startFragmentProphet(final Object cls, Bundle bundle) {
        // Keyed on the runtime class name of the object given, like initFragment; no reusability
        // check applies here.
        AsyncInflateView prophetView = ProphetFactory.getInstance().lookup(cls.getClass().getName());
        if (prophetView != null) {
            prophetView.setArguments(bundle);
            prophetView.startLoad();
            long id = getId();
            prophetView.setCreatedTime(id);
            bundle.putLong(TIME_MARK, System.currentTimeMillis());
            bundle.putLong(PROPHET_ID, id);
            TaskRegistry.getInstance().add(prophetView);
        }
    }

}
