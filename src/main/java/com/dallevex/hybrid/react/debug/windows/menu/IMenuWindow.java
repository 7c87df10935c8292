/*
 * Marker interface with no members, implemented by the debug menu view.
 */
package com.dallevex.hybrid.react.debug.windows.menu;

public interface IMenuWindow {
}
