/*
 * Two calls that make a view visible or invisible.
 */
package com.duowan.kiwi.viewstate;

public interface IViewState  {
    void show();

    void hide();
}
