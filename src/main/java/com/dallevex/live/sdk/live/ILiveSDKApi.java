package com.dallevex.live.sdk.live;

import android.app.Activity;

public interface ILiveSDKApi {

    /**
     * The activity is final, so it may be captured by an anonymous callback in implementations.
     */
    public void startLogin(final Activity activity);
}
