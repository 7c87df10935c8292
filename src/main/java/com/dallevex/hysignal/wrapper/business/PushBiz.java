/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.dallevex.hysignal.wrapper.business;

public interface PushBiz {
}
