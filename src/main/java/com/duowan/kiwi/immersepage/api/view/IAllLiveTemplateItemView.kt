/*
 * Bind, update, click and recycle hooks for a view showing a UserRecItem.
 */
package com.duowan.kiwi.immersepage.api.view

import com.duowan.HUYA.UserRecItem

interface IAllLiveTemplateItemView {
    fun onBind(position: Int, item: UserRecItem)
    fun update(position: Int, item: UserRecItem?)
    fun onClick(): Boolean
    fun onViewRecycled()
}
