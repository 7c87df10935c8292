/*
 * Empty interface that declares no methods, so implementing it requires nothing.
 */
package com.dallevex.live.common.ui.cornerLayout;

public interface ICornerApi {
}
