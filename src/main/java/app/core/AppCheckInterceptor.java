/*
 * Redirects router navigation to the splash screen while the app is not yet running.
 * onIntercepting stamps a start time into the route's bundle and then calls launchSplash.
 * launchSplash asks AppRunningChecker whether the app is running. If it is not, it wraps the route
 * in an inner intent, starts the launcher splash activity with that intent as an extra, and
 * returns true so the route is consumed. Otherwise it returns false and routing goes on.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.pitaya.SplashActivity;
import com.draviria.krouter.KRBuilder;

public class AppCheckInterceptor implements RouterInterceptor {
    /**
     * Only when AppRunningChecker reports the app is not running yet does this start the splash
     * activity, carrying the original route inside "post_intent". The route is attached only if
     * its URI is non-empty.
     */
    public final boolean launchSplash(KRBuilder builder) {
        if (!AppRunningChecker.isAppRunning()) {
            Intent buildIntent = new Intent();
            if (builder != null && builder.getUri() != null && !TextUtils.isEmpty(builder.getUri().toString())) {
                KLog.info("BaseAppCheckInterceptor", "uri:%s", new Object[]{builder.getUri().toString()});
                buildIntent.putExtra("post_kbuilder", builder);
            }
            KLog.info("BaseAppCheckInterceptor", "run app if need?go to splash");
            Intent splashIntent = new Intent();
            // The target class is set on BaseApp.gContext, so the splash start does not depend on
            // the context the router was called with.
            splashIntent.setClassName(BaseApp.gContext, SplashActivity.class.getName());
            splashIntent.setAction("android.intent.action.MAIN");
            splashIntent.addCategory("android.intent.category.LAUNCHER");
            splashIntent.addFlags(335544320);
            // The inner intent is attached on every splash launch, so the splash receives it even
            // when it carries no "post_kbuilder" route.
            splashIntent.putExtra("post_intent", buildIntent);
            BaseApp.gContext.startActivity(splashIntent);
            return true;
        }
        return false;
    }

    @Override
    public boolean onIntercepting(Context context, KRBuilder builder) {
        KLog.info("lyf", "start Activity");
        // The time mark is written before launchSplash runs, so it travels inside the builder that
        // launchSplash attaches to the inner intent.
        builder.getBundle().putLong("startActivityTimeMark", System.currentTimeMillis());
        if (launchSplash(builder)) {
            return true;
        }
        return false;
    }
}
