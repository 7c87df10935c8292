/*
 * Empty interface: implementing it adds a type but no methods to implement.
 */
package app.core;

public interface AnimationMarker {
}
