/*
 * Receives a toggled tag's label, its new selected state and its list position.
 */
package com.duowan.kiwi.accompany.ui.adapter;

public interface OnTagSelectListener {
    void onTagSelected(String tagName, boolean isSelected, int position);
}
