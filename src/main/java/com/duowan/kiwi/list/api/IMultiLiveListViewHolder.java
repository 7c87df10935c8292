/*
 * Declares one hook that recomputes live image widths across holders.
 */
package com.duowan.kiwi.list.api;

public interface IMultiLiveListViewHolder {
    void traversalCalculateLiveImageWidth();
}
