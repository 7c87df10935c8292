/*
 * Declares the calls native code makes into Dart over a page's lifecycle. didInit takes only
 * parameters. The appear, disappear and dealloc calls each carry a key, parameters and a module
 * name.
 */
package com.dallevex.hybrid.flutter.modules.dart;

import com.dallevex.hybrid.flutter.core.DartModule;

import java.util.HashMap;

public interface LifeCycleModule extends DartModule {
    void didInit(HashMap params);

    void willAppear(String key, HashMap params, String module);

    void didAppear(String key, HashMap params, String module);

    void willDisappear(String key, HashMap params, String module);

    void didDisappear(String key, HashMap params, String module);

    void dealloc(String key, HashMap params, String module);
}
