/*
 * Returns the fixed set of six native module classes, as classes rather than instances.
 */
package com.dallevex.hybrid.flutter.shell;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.modules.HYFDartLifeCycleModule;
import com.dallevex.hybrid.flutter.modules.HYFDataCenterModule;
import com.dallevex.hybrid.flutter.modules.HYFExceptionReporter;
import com.dallevex.hybrid.flutter.modules.HYFLogModule;
import com.dallevex.hybrid.flutter.modules.HYFNativeEventCenterModule;
import com.dallevex.hybrid.flutter.modules.HYFPageInvokingModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 核心模块列表
 */
public class CorePackage {

  @NonNull
  public static List<Class<? extends BaseFlutterNativeModule>> core() {
    // A fresh mutable list is built on each call, so a caller may append its own modules without
    // affecting later calls.
    List<Class<? extends BaseFlutterNativeModule>> list = new ArrayList<>();
    // Modules appear in exactly this order for any caller that iterates the list.
    list.add(HYFDartLifeCycleModule.class);
    list.add(HYFDataCenterModule.class);
    list.add(HYFExceptionReporter.class);
    list.add(HYFLogModule.class);
    list.add(HYFNativeEventCenterModule.class);
    list.add(HYFPageInvokingModule.class);
    return list;
  }
}
