/*
 * Single-method callback told of a new intent, with a fromOld flag.
 */
package com.duowan.kiwi.list.api;

public interface Observer {
    void newIntent(boolean fromOld);
}
