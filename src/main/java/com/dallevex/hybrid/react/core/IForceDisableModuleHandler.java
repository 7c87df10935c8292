/*
 * Deprecated hook telling whether a module name is force-disabled.
 */
package com.dallevex.hybrid.react.core;

@Deprecated
public interface IForceDisableModuleHandler {

    boolean isDisable(String moduleName);
}
