/*
 * Empty class with no members; only the type name is declared.
 */
package app.core;

public class Placeholder26 { }
