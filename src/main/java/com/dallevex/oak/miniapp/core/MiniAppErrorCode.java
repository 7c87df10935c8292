/*
 * Member-less interface that declares no error codes or methods.
 */
package com.dallevex.oak.miniapp.core;

public interface MiniAppErrorCode {
}
