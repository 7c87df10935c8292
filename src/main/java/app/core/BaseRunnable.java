/*
 * Runnable with optional before and after hooks, both no-ops by default, and an optional context.
 */
package app.core;

import android.content.Context;

public abstract class BaseRunnable implements Runnable {
    public Context mContext;

    public BaseRunnable(Context context) {
        mContext = context;
    }

    public BaseRunnable() {
    }

    public void beforeAction() {

    }

    public void afterAction() {

    }

    /**
     * Calling run() directly skips both hooks.
     */
    public final void done() {
        beforeAction();

        run();

        afterAction();
    }
}
