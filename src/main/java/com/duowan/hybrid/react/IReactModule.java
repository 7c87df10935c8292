/*
 * Declares calls that open an activity from a caller and uri, optionally with a Bundle or a module
 * name.
 */
package com.duowan.hybrid.react;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

public interface IReactModule {
    void startReactActivity(Activity activity, Uri extras);

    void startReactActivity(Activity activity, Uri extras, Bundle bundle);

    void startGlobalMiniAppActivity(Activity activity, String moduleName, Uri uri);
}
