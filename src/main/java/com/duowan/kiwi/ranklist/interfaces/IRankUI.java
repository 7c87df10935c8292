/*
 * Declares no methods, so implementing it only adds this type to a class.
 */
package com.duowan.kiwi.ranklist.interfaces;

public interface IRankUI {
}
