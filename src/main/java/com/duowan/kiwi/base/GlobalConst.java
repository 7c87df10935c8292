/*
 * Declares an empty interface with no constants or methods.
 */
package com.duowan.kiwi.base;

public interface GlobalConst {
}
