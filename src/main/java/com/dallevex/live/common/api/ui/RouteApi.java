/*
 * Contract for sending the user to the foreshow screen from a given Context.
 */
package com.dallevex.live.common.api.ui;

import android.content.Context;

public interface RouteApi {
    void routeToForeShow(Context context);
}
