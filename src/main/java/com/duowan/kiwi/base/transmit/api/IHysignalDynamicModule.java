/*
 * Empty marker interface with no methods to implement.
 */
package com.duowan.kiwi.base.transmit.api;

public interface IHysignalDynamicModule {
}
