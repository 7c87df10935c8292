/*
 * Keeps a process-wide registry of page controllers keyed by identifier, and dispatches page calls
 * by reflection to methods carrying PageInvokeMethod whose module and func match the argument. All
 * four methods lock on the class.
 */
package com.dallevex.hybrid.flutter.page.invoke;

import com.dallevex.hybrid.flutter.HYFLog;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Flutter 页面中心
 */
public class FlutterPageController {

  public static final String TAG = "FlutterPageController";
  /**
   * Maps each identifier to its controller; controllers without an identifier are never stored.
   */
  public static final Map<String, IFlutterPageController> MAP = new ConcurrentHashMap<>();

  public static synchronized void addController(IFlutterPageController controller) {
    if (controller == null || controller.getIdentifier() == null) {
      return;
    }
    // First registration wins: a later controller with the same identifier is ignored and does not
    // replace the earlier one.
    if (!MAP.containsKey(controller.getIdentifier())) {
      MAP.put(controller.getIdentifier(), controller);
    }
  }

  public static synchronized void removeController(IFlutterPageController controller) {
    if (controller == null || controller.getIdentifier() == null) {
      return;
    }
    MAP.remove(controller.getIdentifier());
  }

  public static synchronized IFlutterPageController getController(String controllerId) {
    if (controllerId == null) {
      return null;
    }
    return MAP.get(controllerId);
  }

  /**
   * Returns true at the first matching method that runs without throwing; a throwing match is
   * logged and the scan continues, so false means no match completed.
   */
  public static synchronized boolean invokeMethod(Object object, PageInvokeArgument argument) {
    for (Method method : object.getClass().getMethods()) {
      PageInvokeMethod invokeAnnotation = method.getAnnotation(PageInvokeMethod.class);
      if(invokeAnnotation != null
        && argument.module.equals(invokeAnnotation.module())
        && argument.function.equals(invokeAnnotation.func())){
        try {
          // A matched method must accept the params map and the result callback, in this order.
          method.invoke(object, argument.params, argument.result);
          return true;
        } catch (Exception e) {
          HYFLog.error(TAG, "invokeMethod %s", e);
        }
      }
    }
    return false;
  }

}
