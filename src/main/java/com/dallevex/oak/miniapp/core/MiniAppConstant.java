/*
 * Member-less interface that declares no constants or methods.
 */
package com.dallevex.oak.miniapp.core;

public interface MiniAppConstant {
}
