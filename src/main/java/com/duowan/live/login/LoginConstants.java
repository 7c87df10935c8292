/*
 * Empty interface declaring no constants or methods for the login package.
 */
package com.duowan.live.login;

public interface LoginConstants {
}
