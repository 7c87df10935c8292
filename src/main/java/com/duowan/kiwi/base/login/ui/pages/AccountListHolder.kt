/*
 * Caches the account text, delete icon and divider of one account row, found once from the item
 * view, so binding code does not search for them again.
 */
package com.duowan.kiwi.base.login.ui.pages

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.duowan.ark.ui.widget.ViewHolder
import com.duowan.kiwi.base.login.R

class AccountListHolder(itemView: View) : ViewHolder(itemView) {

    val mTvCount: TextView = itemView.findViewById(R.id.mTvAccount)
    val mBtnDelete: ImageView = itemView.findViewById(R.id.mBtnDelete)
    val mDivider: View = itemView.findViewById(R.id.divider)

}
