package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The hook the bundle framework calls around activities: activities are made by the wrapped
 * instrumentation, and creation and new intents need nothing more.
 */
public class BundleInitCallback extends InstrumentationHook {

    @Override
    public Activity newActivity(ClassLoader classLoader, String className, Intent intent)
            throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        return instrumentation.newActivity(classLoader, className, intent);
    }

    @Override
    public void onActivityCreate(Activity activity, Bundle bundle) {
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }
}
