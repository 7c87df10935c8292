/*
 * Declares the module through which native code posts a named event with a map payload to Dart.
 */
package com.dallevex.hybrid.flutter.modules.dart;

import com.dallevex.hybrid.flutter.core.DartModule;

import java.util.HashMap;

public interface DartEventCenter extends DartModule {
    void postEventToDart(String name, HashMap data);
}
