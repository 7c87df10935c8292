/*
 * Interface with no methods, usable only to tag types.
 */
package app.core;

public interface MarkerInterface5 {}
