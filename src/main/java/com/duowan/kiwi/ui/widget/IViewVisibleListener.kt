/*
 * Lets callers ask whether a view is visible to the user.
 */
package com.duowan.kiwi.ui.widget

public interface IViewVisibleListener {
    fun isVisibleToUser() : Boolean
}
