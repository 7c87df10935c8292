/*
 * Keeps one InteractionLauncher, created with the facade, and hands setup arguments straight to
 * it; callers reach the launcher through getDelegate.
 */
package app.core;

import android.content.Context;

public class InteractionFacade {

    /**
     * Built when the class loads, so getInstance has no null check.
     */
    public static InteractionFacade instance = new InteractionFacade();
    public InteractionLauncher delegate;

    public InteractionFacade() {
        delegate = new InteractionLauncher();
    }

    public static InteractionFacade getInstance() {
        return instance;
    }

    public InteractionLauncher getDelegate() {
        return delegate;
    }


    public void init(Context mContext,String zuid, String productKey, String channelId, String appId, String key, String liveType) {
        delegate.init(mContext,zuid, productKey, channelId, appId, key, liveType);
    }
}
