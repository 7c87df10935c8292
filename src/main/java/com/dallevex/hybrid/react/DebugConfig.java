/*
 * Holds two process-wide mutable boolean switches that other code can read or change at runtime.
 */
package com.dallevex.hybrid.react;

public class DebugConfig {
  // -----------------------------------------------------------------------
  // FEATURE SWITCHES
  // -----------------------------------------------------------------------

  public static boolean useV8engine = true;
  public static boolean isTest = false;
}
