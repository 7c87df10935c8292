package com.dallevex.hybrid.flutter.core;

/**
 * Modules are looked up by class through IFlutterModuleHandler.getDartModule.
 */
public interface DartModule {

    // Marker interface: doesn't need to implement any methods.
}
