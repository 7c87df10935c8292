/*
 * Single-method contract for showing an auth dialog over an activity.
 */
package com.duowan.kiwi.base.auth.api;

import android.app.Activity;

import app.core.AuthDialogParams;

public interface IAuthUI {

    void showAuthDialog(Activity activity, AuthDialogParams authDialogParams);
}
