/*
 * Turbo module manager delegate built on ReactPackageTurboModuleManagerDelegate that hands its
 * packages to the parent and leaves initHybrid and canCreateTurboModule to native code. The static
 * block loads the rntester_appmodules library when the class initializes, so those native methods
 * can bind before any call.
 */
package com.dallevex.hybrid.react.samples;

import androidx.annotation.VisibleForTesting;

import com.facebook.jni.HybridData;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.shared.SharedLibrary;

import java.util.List;

public class RNTesterTurboModuleManagerDelegate extends com.facebook.react.turbomodule.core.ReactPackageTurboModuleManagerDelegate {

  public RNTesterTurboModuleManagerDelegate(ReactApplicationContext reactApplicationContext, List<com.facebook.react.ReactPackage> packages) {
    super(reactApplicationContext, packages);
  }

  @Override
  public native HybridData initHybrid();

  @VisibleForTesting
  public native boolean canCreateTurboModule(String moduleName);

  static {
    SharedLibrary.load("rntester_appmodules");
  }
}
