/*
 * Declares no constants or methods, so implementing or referencing it adds nothing.
 */
package com.duowan.kiwi.tvscreen.impl;

public interface TVErrorCode {
}
