/*
 * Declares an empty marker interface; implementing it adds no methods or state.
 */
package com.duowan.auk;

public interface NoProguard {
}
