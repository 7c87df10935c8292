/*
 * Declares an empty interface for login preference constants; it has no members.
 */
package com.duowan.kiwi.base.login.constant;

public interface LoginPreferenceConstants {
}
