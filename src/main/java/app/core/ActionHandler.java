package app.core;

import android.content.Context;

/**
 * Runs a hyaction that KRouterCore found for a url: the handler gets the context the route started
 * from and the action's parameters.
 */
public interface ActionHandler {
    void doAction(Context context, ActionParams params);
}
