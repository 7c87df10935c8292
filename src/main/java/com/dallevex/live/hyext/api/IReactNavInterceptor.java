/*
 * Navigation hook given a context, Bundle and InterceptorData url; returns a boolean.
 */
package com.dallevex.live.hyext.api;

import android.content.Context;
import android.os.Bundle;

public interface IReactNavInterceptor {
    boolean onInterceptor(Context context, Bundle bundle, InterceptorData data);
}
