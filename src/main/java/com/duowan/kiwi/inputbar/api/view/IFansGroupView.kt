/*
 * Contract for a fans-group popup anchored below a view: fill it with tips data and a click
 * handler, show it, query or dismiss it, and observe dismissal.
 */
package com.duowan.kiwi.inputbar.api.view

import android.view.View
import android.widget.PopupWindow
import com.duowan.HUYA.ActTipsInfo

interface IFansGroupView {
    fun setDate(notice: ActTipsInfo, onClickListener: View.OnClickListener?)
    fun showDropDown(view: View)
    fun isLocalShowing(): Boolean
    fun localDismiss()
    fun setFansDismissListener(onDismissListener: PopupWindow.OnDismissListener?)

}
