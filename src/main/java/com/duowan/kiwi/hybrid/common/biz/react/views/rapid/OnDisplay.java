/*
 * Defines callbacks that report ranges of list items, each given by a start index and a count. The
 * ranges cover items that change, appear, disappear, move or are removed.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.rapid;

public interface OnDisplay {

    void onItemChanged(int start, int count);

    void onItemRangeChanged(int start, int count, int payloadCount);

    void onItemShown(int start, int count);

    void onItemRemoved(int start, int count);

    void onItemMoved(int start, int count, int kind);

    void onItemHidden(int start, int count);
}
