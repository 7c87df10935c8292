/*
 * Empty interface; HyextReactDialog only stores an instance through setDismissInterceptor.
 */
package com.dallevex.live.hyext.ui;

public interface DismissInterceptor {
}
