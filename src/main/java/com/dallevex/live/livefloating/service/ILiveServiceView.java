/*
 * Empty interface with no methods, used only as a type.
 */
package com.dallevex.live.livefloating.service;

public interface ILiveServiceView {
}
