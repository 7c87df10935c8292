/*
 * A callback interface with one method that takes nothing and returns nothing, so a lambda can
 * implement it.
 */
package com.duowan.kiwi.usercard.api.listener;

public interface OnDismissListener {
    void onDismiss();
}
