/*
 * Declares an interface with no members, usable only as a type marker.
 */
package app.core;

public interface EmptyMarker4 {
    // 空marker接口
}
