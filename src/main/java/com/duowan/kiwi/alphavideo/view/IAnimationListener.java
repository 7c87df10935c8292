/*
 * Callbacks to the view's user for prepare, start, cancel, end and error.
 */
package com.duowan.kiwi.alphavideo.view;

public interface IAnimationListener {
    void onPrepare();
    void onAnimationStart();
    void onAnimationCancel();
    void onAnimationEnd();
    void onAnimationError(Exception e);
}
