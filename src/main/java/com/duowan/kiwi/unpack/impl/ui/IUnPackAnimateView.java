/*
 * Callback through which a view receives an updated box count.
 */
package com.duowan.kiwi.unpack.impl.ui;

public interface IUnPackAnimateView {

    void updateBoxCount(int value);
}
