/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.duowan.kiwi.base.moment.util;

public interface DividerRepairman {
}
