/*
 * Supplies the native module classes to register; the list may be null.
 */
package com.dallevex.hybrid.flutter.core;

import androidx.annotation.Nullable;

import java.util.List;

public interface IFlutterModuleRegistry {

    @Nullable List<Class<? extends BaseFlutterNativeModule>> modules();
}
