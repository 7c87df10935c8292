/*
 * Declares an empty interface with no constants or methods.
 */
package com.duowan.kiwi.oakweb;

public interface KiwiWebConstant {
}
