/*
 * Declares an empty interface with no methods to implement.
 */
package com.dallevex.live.sdk.logger;

public interface IMintBeautyKitLogApi {
}
