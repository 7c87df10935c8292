/*
 * Marker interface for the parameter objects that getAlertParam returns.
 */
package com.duowan.kiwi.status.impl.widget;

public interface AlertParamBase {
}
