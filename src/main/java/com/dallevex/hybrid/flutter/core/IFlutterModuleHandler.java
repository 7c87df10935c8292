/*
 * Lets native modules reach Dart modules by type and reach the current view controller.
 */
package com.dallevex.hybrid.flutter.core;

public interface IFlutterModuleHandler {

    <T extends DartModule> T getDartModule(Class<T> clazz);

    IFlutterViewController getViewController();

}
