/*
 * Callback that receives the index of the tapped action sheet item.
 */
package com.duowan.kiwi.matchcommunity.impl.popup;

public interface PopupActionSheetListener {
    void onItemClick(int position);
}
