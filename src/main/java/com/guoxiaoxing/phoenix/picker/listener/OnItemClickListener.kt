/*
 * Callback receiving the clicked view and the item position.
 */
package com.guoxiaoxing.phoenix.picker.listener

import android.view.View

interface OnItemClickListener {

    /**
     * Item click listener.
     */
    fun onItemClick(view: View, pos: Int)

}
