/*
 * Contract for a view that is given its IViewState and is told when its show and hide animations
 * start, run and end.
 */
package com.duowan.kiwi.viewstate;

public interface IStateChangeListener {
    void setViewState(IViewState viewState);

    void onRunningShowAnimation(float f);

    void onStartShowAnimation();

    void onEndShowAnimation();

    void onRunningHideAnimation(float f);

    void onStartHideAnimation();

    void onEndHideAnimation();
}
