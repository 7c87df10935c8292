/*
 * Empty class with no members or behaviour.
 */
package app.core;

public class Placeholder7 {}
