/*
 * Declares an empty interface that holds no constants and no methods.
 */
package com.duowan.kiwi.base.transmit.hybrid.common;

public interface HybridTransmitConst {
}
