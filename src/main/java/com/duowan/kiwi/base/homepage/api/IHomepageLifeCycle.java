/*
 * Pair of start and stop hooks for a homepage component to implement.
 */
package com.duowan.kiwi.base.homepage.api;

public interface IHomepageLifeCycle {
    void onStop();

    void onStart();
}
