/*
 * Declares an interface with no members, so any class can implement it.
 */
package com.duowan.kiwi.faster.utils;

public interface ByteBufferPool {
}
