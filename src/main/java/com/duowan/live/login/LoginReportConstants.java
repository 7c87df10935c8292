/*
 * Empty interface declaring no constants or methods for login reporting.
 */
package com.duowan.live.login;

public interface LoginReportConstants {
}
