/*
 * Declares an interface with no methods, so it is usable only as a type.
 */
package com.duowan.kiwi.list.event;

public interface ActiveEventCallback {
}
