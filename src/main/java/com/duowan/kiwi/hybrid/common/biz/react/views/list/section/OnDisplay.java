/*
 * Callbacks fired when a header, item or footer cell is bound for display or recycled. They carry
 * the section index, the item index for items, and the list's React tag.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.list.section;

public interface OnDisplay {

    void onFooterRecycled(int sectionIndex, int reactListViewTag);

    void onItemRecycled(int sectionIndex, int itemIndex, int reactListViewTag);

    void onHeaderRecycled(int sectionIndex, int reactListViewTag);

    void onHeaderDisplayed(int sectionIndex, int reactListViewTag);

    void onItemDisplayed(int sectionIndex, int itemIndex, int reactListViewTag);

    void onFooterDisplayed(int sectionIndex, int reactListViewTag);
}
