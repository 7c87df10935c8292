/*
 * Empty class with no fields or methods, usable only as a type or a plain instance.
 */
package app.core;

public class EmptyHolder15 {}
