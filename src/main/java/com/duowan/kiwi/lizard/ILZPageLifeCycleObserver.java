/*
 * Gives an object one onDestroy callback; LZCommonItem implements it by disposing its node
 * context.
 */
package com.duowan.kiwi.lizard;

public interface ILZPageLifeCycleObserver {

    void onDestroy();

}
