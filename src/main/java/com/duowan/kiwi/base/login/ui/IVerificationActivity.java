/*
 * Declares an empty marker interface for verification activity types.
 */
package com.duowan.kiwi.base.login.ui;

public interface IVerificationActivity {
}
