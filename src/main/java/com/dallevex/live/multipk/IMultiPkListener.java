/*
 * Declares no methods, so any class can implement it as a plain marker type.
 */
package com.dallevex.live.multipk;

public interface IMultiPkListener {
}
