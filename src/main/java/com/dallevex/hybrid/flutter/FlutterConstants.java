package com.dallevex.hybrid.flutter;

public interface FlutterConstants {

  String TAG = "oak-flutter-sdk";

  /**
   * Channel name and method-call names and keys used for calls between native code and Flutter
   * modules.
   */
  String CHANNEL_NAME = "hy.flutter.io/channel";
  String INVOKE_NATIVE_MODULE = "invokeNativeModule";

  String INVOKE_FLUTTER_MODULE = "invokeFlutterModule";
  String KEY_MODULE = "module";
  String KEY_METHOD = "method";
  String KEY_ARGUMENTS = "arguments";

  String KEY_DATA = "data";
  String KEY_ERROR = "error";
  String KEY_MESSAGE = "message";

  /**
   * Read from the merged page params by HYFlutterConfig.create to fill the config's title and page
   * name. The title is also copied into the launch intent when non-empty.
   */
  String KEY_FLUTTER_TITLE = "fl_title";
  String KEY_FLUTTER_PAGE_NAME = "fl_pagename";

  /**
   * Flutter open type
   */
  String OPEN_TYPE_FLUTTER = "flutter";

  /**
   * default Flutter Engine name
   */
  String DEFAULT_FLUTTER_ENGINE_NAME = "io.flutter";

  /**
   * the default data for flutter method channel
   */
  String DEFAULT_DATA = "success";

  /**
   * whether to use translucent for bar
   */
  String EXTRA_BAR_TRANSLUCENT = "barTranslucent";

  /**
   * whether to hide bar for Flutter Activity
   */
  String EXTRA_HIDE_BAR = "hideBar";

  /**
   * whether to hide share button for Flutter Activity
   */
  String EXTRA_HIDE_SHARE = "hideShareButton";

  /**
   * Flutter background color
   */
  String EXTRA_BACKGROUND_COLOR = "backgroundColor";
}
