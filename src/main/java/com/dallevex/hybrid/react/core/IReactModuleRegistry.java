/*
 * Lists the ReactPackage classes to install for an app type and module name.
 */
package com.dallevex.hybrid.react.core;

import com.facebook.react.ReactPackage;

import java.util.List;

public interface IReactModuleRegistry {

    List<Class<? extends ReactPackage>> packages(int appType, String moduleName);
}
