/*
 * Holds the account text, delete icon and divider views of one account row, each looked up once
 * when the holder is created.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.duowan.ark.ui.widget.ViewHolder
import com.duowan.kiwi.loginui.impl.R

class AccountListHolder(itemView: View) : ViewHolder(itemView) {
    val mTvCount: TextView = itemView.findViewById(R.id.mTvAccount)
    val mBtnDelete: ImageView = itemView.findViewById(R.id.mBtnDelete)
    val mDivider: View = itemView.findViewById(R.id.divider)

}
