/*
 * Collects the native module classes that make up the core set for the Flutter hybrid layer.
 * core() builds a new mutable list on every call, so callers may add their own modules to the
 * result without affecting other callers.
 */
package com.dallevex.hybrid.flutter;

import android.support.annotation.NonNull;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.modules.HYFDartLifeCycleModule;
import com.dallevex.hybrid.flutter.modules.HYFDataCenterModule;
import com.dallevex.hybrid.flutter.modules.HYFExceptionReporter;
import com.dallevex.hybrid.flutter.modules.HYFLogModule;
import com.dallevex.hybrid.flutter.modules.HYFNativeEventCenterModule;
import com.dallevex.hybrid.flutter.modules.HYFPageInvokingModule;

import java.util.ArrayList;
import java.util.List;

public class CorePackage {

    @NonNull
    public static List<Class<? extends BaseFlutterNativeModule>> core() {
        List<Class<? extends BaseFlutterNativeModule>> modules = new ArrayList<>();

        modules.add(HYFDartLifeCycleModule.class);
        modules.add(HYFDataCenterModule.class);
        modules.add(HYFExceptionReporter.class);
        modules.add(HYFLogModule.class);
        modules.add(HYFNativeEventCenterModule.class);
        modules.add(HYFPageInvokingModule.class);

        return modules;
    }

}
