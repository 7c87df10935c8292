/*
 * One-method callback, onLoginDone, taking no arguments and returning nothing.
 */
package com.duowan.kiwi.base.login.api;

public interface ILoginDoneListener {

    void onLoginDone();

}
