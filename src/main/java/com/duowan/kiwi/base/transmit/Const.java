/*
 * Declares an interface with no constants or methods.
 */
package com.duowan.kiwi.base.transmit;

public interface Const {
}
