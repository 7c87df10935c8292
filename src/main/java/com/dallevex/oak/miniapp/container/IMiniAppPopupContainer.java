/*
 * Marker interface for popup containers; it declares no methods.
 */
package com.dallevex.oak.miniapp.container;

public interface IMiniAppPopupContainer {
}
