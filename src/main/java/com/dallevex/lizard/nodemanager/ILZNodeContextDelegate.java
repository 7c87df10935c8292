/*
 * Supplies locale identifiers, plus custom global variables and custom function classes, that a
 * node context can draw on.
 */
package com.dallevex.lizard.nodemanager;

import com.dallevex.lizard.type.operation.function.BaseLZFunction;

import java.util.List;
import java.util.Map;

public interface ILZNodeContextDelegate {
    String localeID();
    String defaultLocaleID();
    Map<String, Object> customGlobalVariables();
    List<Class<? extends BaseLZFunction>> customGlobalFunctions();
}
