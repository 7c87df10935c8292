/*
 * Declares no constants or methods, so implementing or referencing it supplies nothing.
 */
package com.dallevex.adbusiness.constant;

public interface AmsAdConstant {
}
