/*
 * Declares one call that opens an activity, given the current activity and a uri.
 */
package com.duowan.hybrid.flutter;

import android.app.Activity;
import android.net.Uri;

public interface IFlutterModule {
    void startFlutterActivity(Activity activity, Uri uri);
}
