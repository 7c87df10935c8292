/*
 * Lets the presenter move the pager to a position and learn which page was actually selected.
 */
package com.duowan.kiwi.interaction.impl.view.autoplay;

public interface IAutoPlayView {
    int nextViewShow(int currentPosition);
}
