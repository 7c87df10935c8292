/*
 * Describes one Flutter page to open: its page name and title, taken from the launch parameters,
 * the engine it runs on, and a mutable profile map of timing and URL entries. create builds the
 * instance from the parameters. Callers then record timestamps with setProfile, and getProfile or
 * printProfile turn them into durations measured from the page-creation timestamp.
 */
package com.dallevex.hybrid.flutter;

import android.text.TextUtils;

import com.dallevex.hybrid.flutter.core.IFlutterStatisticsReport;
import com.dallevex.hybrid.flutter.utils.FlutterHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HYFlutterConfig implements Serializable {

  public static final String PROFILE_DART_RUN = "kHFLProfileKeyDartRun";
  public static final String PROFILE_VIEW_APPEAR = "kHFLProfileKeyViewAppear";
  public static final String PROFILE_VC_CREATE = "kHFLProfileKeyVCCreate";
  public static final String PROFILE_REQUEST_URL = "kHFLProfileKeyRequestURL";

  public String pageName;

  public String title;

  public String engineName;

  public Map<String, Object> params;

  public Map<String, Object> profile;

  public static HYFlutterConfig create(Map<String, Object> params, String engineName, boolean autoProduceUniqueName) {
    HYFlutterConfig config = new HYFlutterConfig();
    config.params = params;
    config.pageName = FlutterHelper.safelyParseString(params, FlutterConstants.KEY_FLUTTER_PAGE_NAME, null);
    config.title = FlutterHelper.safelyParseString(params, FlutterConstants.KEY_FLUTTER_TITLE, null);
    if (TextUtils.isEmpty(engineName)) {
      if (autoProduceUniqueName) {
        // With no engine name and autoProduceUniqueName set, the name is "io.flutter." followed by
        // this instance's hash code, for example "io.flutter.12345678" for a hash of 12345678;
        // otherwise the shared "io.flutter" is used.
        engineName = String.format(Locale.US, "%s.%d", FlutterConstants.DEFAULT_FLUTTER_ENGINE_NAME, config.hashCode());
      } else {
        engineName = FlutterConstants.DEFAULT_FLUTTER_ENGINE_NAME;
      }
    }
    config.engineName = engineName;
    return config;
  }

  /**
   * Returns PROFILE_DART_RUN minus PROFILE_VC_CREATE, for example 1350 - 1000 = 350, or 0 when the
   * map or either key is missing; both values must be boxed Long, since the casts throw
   * ClassCastException for other types.
   */
  private double getDartRunTime() {
    if (profile == null) {
      return 0;
    }
    if (profile.containsKey(PROFILE_VC_CREATE) && profile.containsKey(PROFILE_DART_RUN)) {
      long vcCreate = (long) profile.get(PROFILE_VC_CREATE);
      return (long) profile.get(PROFILE_DART_RUN) - vcCreate;
    }
    return 0;
  }

  private String getRequestUrl() {
    if (profile == null) {
      return null;
    }
    if (profile.containsKey(PROFILE_REQUEST_URL)) {
      return (String) profile.get(PROFILE_REQUEST_URL);
    }
    return null;
  }

  private double getViewAppearTime() {
    if (profile == null) {
      return 0;
    }
    if (profile.containsKey(PROFILE_VC_CREATE) && profile.containsKey(PROFILE_VIEW_APPEAR)) {
      long vcCreate = (long) profile.get(PROFILE_VC_CREATE);
      return (long) profile.get(PROFILE_VIEW_APPEAR) - vcCreate;
    }
    return 0;
  }

  public String getEngineName() {
    return engineName;
  }

  public String getPageName() {
    return pageName;
  }

  public Map<String, Object> getParams() {
    return params;
  }

  /**
   * The white-screen time is the view-appear duration, so it stays 0 until both the creation and
   * the view-appear timestamps are recorded.
   */
  public IFlutterStatisticsReport.FlutterWhiteScreenEntry getProfile() {
    IFlutterStatisticsReport.FlutterWhiteScreenEntry entry = new IFlutterStatisticsReport.FlutterWhiteScreenEntry();
    entry.whiteScreenTime = getViewAppearTime();
    entry.pageName = getPageName();
    entry.engineName = getEngineName();
    entry.url = getRequestUrl();
    return entry;
  }

  public String getTitle() {
    return title;
  }

  public String printProfile() {
    if (profile == null) {
      return "null";
    }
    return "{dartRun:" + getDartRunTime() + ",viewAppear:" + getViewAppearTime() + ",url:" + getRequestUrl() + "}";
  }

  /**
   * Clears only the timing entries, so the request URL survives and a later report still names the
   * page's URL.
   */
  public void resetProfile() {
    if (profile != null) {
      profile.remove(PROFILE_DART_RUN);
      profile.remove(PROFILE_VC_CREATE);
      profile.remove(PROFILE_VIEW_APPEAR);
    }
  }

  /**
   * Creates the map on first use, and a repeated key overwrites the earlier value.
   */
  public void setProfile(String key, Object time) {
    if (profile == null) {
      profile = new HashMap<>();
    }
    profile.put(key, time);
  }
}
