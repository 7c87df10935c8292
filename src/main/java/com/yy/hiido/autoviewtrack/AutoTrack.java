/*
 * Collects UI tracking events and passes each one to a single AutoTrackWorker, which batches and
 * uploads them. startAutoTrack builds the worker and the one shared AutoTrack, then registers
 * lifecycle callbacks so that each resumed or paused activity becomes a show or hide event.
 * Fragments and views report through static send methods, which do nothing until startup has
 * succeeded. For a view event, the class walks the parent chain into a PathElement and reads a
 * description and checked state from the widget type. The event is queued only if that path
 * renders to a non-null string.
 */
package com.yy.hiido.autoviewtrack;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.Checkable;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.yy.hiido.autoviewtrack.beans.ActEvent;
import com.yy.hiido.autoviewtrack.track.PathElement;
import com.yy.hiido.autoviewtrack.track.ResourceIds;
import com.yy.hiido.autoviewtrack.track.ResourceReader;
import com.yy.hiidostatis.defs.controller.HttpSendController;
import com.yy.hiidostatis.inner.util.ThreadPool;
import com.yy.hiidostatis.inner.util.http.IStatisHttpUtil;
import com.yy.hiidostatis.inner.util.http.StatisHttpEncryptUtil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

public class AutoTrack {
    /**
     * 1000 * 60 = 60000 ms, used as both the first delay and the repeat interval of timerTask.
     */
    public static final int PERIOD = 1000 * 60;
    public AutoTrackWorker statisAPI;

    public AutoTrack(AutoTrackWorker statisAPI, Context context) {
        this.mResourceIds = new ResourceReader.Ids(context.getPackageName(), context);
        this.statisAPI = statisAPI;
        ThreadPool.getPool().getTimer().schedule(timerTask, PERIOD, PERIOD);
    }

    public ResourceIds mResourceIds;

    /**
     * The single shared instance; every static send method returns quietly while this is still
     * null.
     */
    public static AutoTrack gAutoTrack = null;

    public TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
        }
    };

    /**
     * Once an instance exists, repeated calls have no effect. If the worker cannot be created,
     * gAutoTrack stays null and a later call tries again.
     */
    public static void startAutoTrack(final Context context, String appKey, String appVer, String sdkVer, final String secret, final String[] serverAddress, final String testServerAddr) {
        if (gAutoTrack == null) {
            synchronized (AutoTrack.class) {
                // Second check under the lock, so two threads that both saw null before entering
                // cannot both create an instance.
                if (gAutoTrack != null) return;
                Application application;
                if (context instanceof Application) {
                    application = (Application) context;
                } else {
                    application = (Application) context.getApplicationContext();
                }
                AutoTrackWorker autoTrackWorker = createAutoTrackWorker(context, appKey, appVer, sdkVer, secret, serverAddress, testServerAddr);
                // createAutoTrackWorker returns null on any failure; returning here keeps
                // gAutoTrack null, so every send method keeps ignoring events.
                if (autoTrackWorker == null) return;
                gAutoTrack = new AutoTrack(autoTrackWorker, context);
                // gAutoTrack is assigned before registration, so the first resume callback already
                // finds the instance that sendActivityShow needs.
                application.registerActivityLifecycleCallbacks(gAutoTrack.callbacks);
            }
        }
    }

    /**
     * Builds the upload pipeline: a metrics directory under the app cache, an encrypting HTTP
     * helper for the given servers and test server, a send controller over that directory, and a
     * worker that flushes every 10 events. Any Throwable thrown along the way yields null instead
     * of propagating.
     */
    public static AutoTrackWorker createAutoTrackWorker(Context context, String appKey, String appVer, String sdkVer, String secret, String[] serverAddress, String testServerAddr) {
        try {
            String filePath = context.getCacheDir().getAbsolutePath() + "/hiido_metrics";
            File file = new File(filePath);
            file.mkdirs();
            IStatisHttpUtil httpUtil = new StatisHttpEncryptUtil(secret, serverAddress);
            httpUtil.setTestServer(testServerAddr);
            HttpSendController controller = new HttpSendController(httpUtil, file, 20, 2);
            AutoTrackWorker autoTrackWorker = new AutoTrackWorker(context, 10, controller, 108000L, appKey, appVer, sdkVer);

            return autoTrackWorker;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Only resume and pause are tracked; the other hooks are empty. An activity therefore produces
     * one show event each time it comes to the foreground and one hide event each time it leaves.
     */
    public Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            sendActivityShow(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            sendActivityHide(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    private View.AccessibilityDelegate getOldDelegate(View view) {
        View.AccessibilityDelegate lastDelegate = null;
        try {
            Method getDelegateMethod = view.getClass().getMethod("getAccessibilityDelegate");
            lastDelegate = (View.AccessibilityDelegate) getDelegateMethod.invoke(view);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            //ignore
        }
        return lastDelegate;
    }

    public static void sendViewEvent(View view, String eventType) {
        if (gAutoTrack == null) return;
        gAutoTrack.sendEvent(view, eventType);
    }

    /**
     * Recursively builds the chain from the root down to this view. The root gets index 0 and each
     * child gets its parent's index plus 1, so a view three levels below the root ends with index
     * 3. Each element keeps the id, resource name, hash code, content description and any
     * CharSequence tag. The walk stops at a parent that is not a ViewGroup.
     */
    private PathElement getViewPath(View view) {
        int viewId = view.getId();
        // View.NO_ID is -1, so a view without an id gets a null name and no resource lookup is
        // made.
        String idName = -1 == viewId ? null : mResourceIds.nameForId(viewId);
        int viewHash = view.hashCode();
        CharSequence sequence = view.getContentDescription();
        String desc = sequence != null ? sequence.toString() : null;

        Object obj = view.getTag();
        String tag = obj instanceof CharSequence ? obj.toString() : null;

        if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
            PathElement parentElement = getViewPath((ViewGroup) view.getParent());
            PathElement ele = new PathElement(parentElement.index + 1, viewId, viewHash, idName, desc, tag, parentElement);
            return ele;
        } else {
            PathElement ele = new PathElement(0, viewId, viewHash, idName, desc, tag, null);
            return ele;
        }
    }

    public static void sendActivityShow(Activity activity) {
        if (gAutoTrack == null) return;
        // The activity's class name identifies the screen and its title becomes the description;
        // there is no view path, and the checked state is false.
        gAutoTrack.statisAPI.addTrackEvent(new ActEvent(activity.getClass().getName(), null, EventTypeDef.SCREEN_SHOW_EVENT, activity.getTitle().toString(), false));
    }

    public static void sendActivityHide(Activity activity) {
        if (gAutoTrack == null) return;
        gAutoTrack.statisAPI.addTrackEvent(new ActEvent(activity.getClass().getName(), null, EventTypeDef.SCREEN_HIDE_EVENT, activity.getTitle().toString(), false));
    }

    public static void sendFragmentShow(Object fragment) {
        if (gAutoTrack == null) return;
        gAutoTrack.statisAPI.addTrackEvent(new ActEvent(fragment.getClass().getName(), null, EventTypeDef.SCREEN_FRAGMENT_SHOW_EVENT, null, false));
    }

    public static void sendFragmentHide(Object fragment) {
        if (gAutoTrack == null) return;
        gAutoTrack.statisAPI.addTrackEvent(new ActEvent(fragment.getClass().getName(), null, EventTypeDef.SCREEN_FRAGMENT_HIDE_EVENT, null, false));
    }

    /**
     * The type checks run in order, and the TextView check comes last without an else, so its text
     * replaces any description set earlier. A CheckBox, being both Checkable and a TextView, ends
     * up with both its checked state and its label.
     */
    public void sendEvent(View view, String eventType) {
        String activityName = view.getClass().getName() + ":" + eventType;
        PathElement path = getViewPath(view);
        boolean isChecked = false;
        String desc = "";
        // Any failure while reading widget state is swallowed, leaving isChecked and desc as they
        // were at that point (at worst false and empty).
        try {
            if (view instanceof Checkable) {
                Checkable c = (Checkable) view;
                isChecked = c.isChecked();
            } else if (view instanceof CalendarView) {
                CalendarView calendarView = (CalendarView) view;
                long data = calendarView.getDate();
                Date date = new Date(data);
                DateFormat format = SimpleDateFormat.getDateInstance();
                desc = format.format(date);
            } else if (view instanceof NumberPicker) {
                NumberPicker timePicker = (NumberPicker) view;
                desc = String.valueOf(timePicker.getValue());
            }

            if (view instanceof TextView) {
                TextView dByTextView = (TextView) view;
                desc = dByTextView.getText().toString();
            }
        } catch (Throwable throwable) {
            //ignore
        }

        // A null path string means the view is not reported at all.
        String path2View = path.toString(mResourceIds);

        if (path2View != null) {
            statisAPI.addTrackEvent(new ActEvent(view.getContext().getClass().getName(), path2View, eventType, desc, isChecked));
        }
    }
}
