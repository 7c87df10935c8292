/*
 * Holds a single boxed Long retry limit of 6.
 */
package app.core;

final public class LimitConstants {
  public static final Long    retryLimit          = 6L;
}
