/*
 * Contract for services that start work on activate and undo it on inActivate.
 */
package com.duowan.kiwi.livemodule;

public interface ILazyRequest {

    void activate();

    void inActivate();
}
