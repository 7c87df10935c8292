/*
 * Declares four int constants for the subscribe tip type, from 0 to 3, and gives access to the
 * subscribe tab.
 */
package com.duowan.subscribe.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ISubscribeModule {

    int SUBSCRIBE_DEFAULT = 0;
    int SUBSCRIBE_A = 1;
    int SUBSCRIBE_B1 = 2;
    int SUBSCRIBE_B2 = 3;

    /**
     * Source retention means the annotation is dropped during compilation and does not appear in
     * class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SubscribeTipType {}

    int getSubscribeType();

    ISubscribeTab getISubscribeTab();
}
