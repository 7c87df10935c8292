/*
 * Declares a one-time init plus an inited query that reports whether it has run.
 */
package com.duowan.kiwi.base.login.api;

public interface IYYProtoSdkModule {

    void init();

    boolean inited();
}
