/*
 * Tells whether the app currently uses a light theme.
 */
package com.dallevex.hybrid.react.core;

public interface IReactThemeHandler {

    boolean isLightTheme();
}
