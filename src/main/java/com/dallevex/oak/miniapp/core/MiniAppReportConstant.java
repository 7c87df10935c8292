/*
 * Member-less interface that declares no report constants or methods.
 */
package com.dallevex.oak.miniapp.core;

public interface MiniAppReportConstant {
}
