/*
 * Opens Flutter pages from a URI. createFragmentWithUri merges the values FlutterUriHelper reads
 * from the URI with the caller's parameters into an HYFlutterConfig and wraps that config in an
 * HYFlutterFragment. openUri then stores the fragment in FlutterRouterHelper under a numeric key
 * and starts the host Activity with that key in its Intent. The overloads fill in defaults that
 * differ: fragment creation defaults autoProduceUniqueName to true, while openUri passes false.
 */
package com.dallevex.hybrid.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.ui.HYFlutterFragment;
import com.dallevex.hybrid.flutter.ui.impl.HYFlutterHostActivity;
import com.dallevex.hybrid.flutter.utils.FlutterRouterHelper;
import com.dallevex.hybrid.flutter.utils.FlutterUriHelper;
import com.dallevex.hybrid.framework.ui.utils.IntentUtils;

import java.util.HashMap;
import java.util.Map;

public class HYFlutterRouter {

  public static final String TAG = "HYFlutterRouter";

  /**
   * Uses the Activity class set through HYFlutter.setFlutterActivity, or HYFlutterHostActivity
   * when none was set.
   */
  public static synchronized Intent createFlutterActivityIntent(@NonNull Context context) {
    Class<? extends Activity> activityClass = HYFlutter.getFlutterActivity();
    if (activityClass == null) {
      activityClass = HYFlutterHostActivity.class;
    }
    return IntentUtils.createCrossPlatformActivityIntent(context, activityClass, FlutterConstants.OPEN_TYPE_FLUTTER);
  }

  public static HYFlutterFragment createFragmentWithUri(@NonNull Uri uri) {
    return createFragmentWithUri(uri, null);
  }

  /**
   * Boolean flags are always written, as false when absent from the URI, while string extras are
   * added only when non-empty, so a missing color or title leaves that extra unset.
   */
  public static synchronized void inflateIntent(Intent intent, Uri uri) {
    String[] booleans = new String[]{
        FlutterConstants.EXTRA_HIDE_BAR,
        FlutterConstants.EXTRA_BAR_TRANSLUCENT,
        FlutterConstants.EXTRA_HIDE_SHARE
    };
    for (String key : booleans) {
      intent.putExtra(key, FlutterUriHelper.safelyParseBoolean(uri, key, false));
    }
    String[] strings = new String[]{
        FlutterConstants.EXTRA_BACKGROUND_COLOR,
        FlutterConstants.KEY_FLUTTER_TITLE
    };
    for (String key : strings) {
      String string = FlutterUriHelper.safelyParseString(uri, key, null);
      if (!TextUtils.isEmpty(string)) {
        intent.putExtra(key, string);
      }
    }
  }

  public static boolean openUri(@NonNull Context context, @NonNull Uri uri) {
    return openUri(context, uri, null);
  }

  /**
   * From an Activity the page starts for a result with request code 103; any other context, such
   * as an Application, needs FLAG_ACTIVITY_NEW_TASK because it has no task to launch into.
   */
  public static synchronized void startActivity(@NonNull Context context, Intent intent) {
    if (context instanceof Activity) {
      ((Activity) context).startActivityForResult(intent, 103);
    } else {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
  }

  public static HYFlutterFragment createFragmentWithUri(@NonNull Uri uri, @Nullable Map<String, Object> params) {
    return createFragmentWithUri(uri, params, true);
  }

  public static boolean openUri(@NonNull Context context, @NonNull Uri uri, @Nullable Map<String, Object> params) {
    return openUri(context, uri, params, null);
  }

  public static HYFlutterFragment createFragmentWithUri(@NonNull Uri uri, @Nullable Map<String, Object> params, boolean autoProduceUniqueName) {
    return createFragmentWithUri(uri, params, null, autoProduceUniqueName);
  }

  public static boolean openUri(@NonNull Context context, @NonNull Uri uri, @Nullable Map<String, Object> params, @Nullable String engineName) {
    return openUri(context, uri, params, engineName, false);
  }

  public static HYFlutterFragment createFragmentWithUri(@NonNull Uri uri, @Nullable Map<String, Object> params, @Nullable String engineName, boolean autoProduceUniqueName) {
    HYFLog.info(TAG, "createFragmentWithUri [%s,%b] %s %s", engineName, autoProduceUniqueName, uri, params);
    // Caller params are applied after the URI values, so on a duplicate key the caller's value
    // wins; a null result from the URI parse is replaced by an empty map.
    Map<String, Object> finalParams = FlutterUriHelper.toMapFromUri(uri);
    if (finalParams == null) {
      finalParams = new HashMap<>();
    }
    if (params != null) {
      finalParams.putAll(params);
    }
    HYFlutterConfig config = HYFlutterConfig.create(finalParams, engineName, autoProduceUniqueName);
    // Records the full URI so that getProfile and printProfile can report which page was
    // requested.
    config.setProfile(HYFlutterConfig.PROFILE_REQUEST_URL, uri.toString());
    return HYFlutterFragment.create(config);
  }

  public static boolean openUri(@NonNull Context context, @NonNull Uri uri, @Nullable Map<String, Object> params, @Nullable String engineName, boolean autoProduceUniqueName) {
    HYFLog.info(TAG, "openUri [%s] %s,%s", engineName, uri, params);
    HYFlutterFragment fragment = createFragmentWithUri(uri, params, engineName, autoProduceUniqueName);
    if (fragment != null) {
      // The time-based key is also put in the Intent, so the stored fragment can be looked up
      // again once the Activity starts.
      long key = System.nanoTime();
      FlutterRouterHelper.putFragment(key, fragment);
      Intent intent = createFlutterActivityIntent(context);
      intent.putExtra("key_flutter_fragment", key);
      inflateIntent(intent, uri);
      startActivity(context, intent);
      return true;
    } else {
      return false;
    }
  }
}
