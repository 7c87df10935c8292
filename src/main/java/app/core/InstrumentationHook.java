/*
 * Abstract base for intercepting activity creation and new intents around an Instrumentation;
 * subclasses build activities and react to onCreate and onNewIntent.
 */
package app.core;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class InstrumentationHook {

    public Instrumentation instrumentation;

    public Context context;


    public abstract Activity newActivity(ClassLoader classLoader, String className, Intent intent)
            throws InstantiationException, IllegalAccessException, ClassNotFoundException;

    public abstract void onActivityCreate(Activity activity, Bundle bundle);

    public abstract void onNewIntent(Activity activity, Intent intent);

    /**
     * The instrumentation field must be set first or this throws NullPointerException; the result
     * comes straight from Instrumentation.onException.
     */
    public boolean handleException(Object who, Throwable t) {
        return instrumentation.onException(who, t);
    }

    /**
     * Returns null by default; subclasses may override it to supply a result.
     */
    public Instrumentation.ActivityResult onExceptionResult(Throwable t) {
        return null;
    }

}
