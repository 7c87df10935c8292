/*
 * Shows a focusable popup that lists saved recharge accounts, with a final row for clearing them.
 * The caller passes accounts to updateData. AccountAdapter copies them into a list and appends the
 * clear-accounts label as the last element. Row type comes from position alone: the last index is
 * the clear button and every earlier index is an account. Item clicks go to the listener set
 * through setOnItemClickListener, which can use getItem to tell a SimpleAccount from the label.
 * The cancel button in the layout dismisses the popup.
 */
package com.duowan.kiwi.base.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.ListUtils
import app.core.ViewInflater
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.widget.ArkAdapter
import com.duowan.ark.ui.widget.ViewHolder
import com.duowan.kiwi.pay.util.RechargeAccountStore

class AccountPopupWindow(mContext: Context) : PopupWindow(mContext) {
    @JvmField
    val mAdapter: AccountAdapter
    @JvmField
    val mListView: ListView

    init {
        mAdapter = AccountAdapter(mContext)
        val contentView = ViewInflater.inflate(mContext, R.layout.popup_account)
        contentView.findViewById<View>(R.id.btn_dialog_cancel).setOnClickListener { dismiss() }
        mListView = contentView.findViewById(R.id.list_view)
        mListView.adapter = mAdapter
        setContentView(contentView)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // An animation style of 0 makes the popup appear and disappear without animation.
        animationStyle = 0
        // A transparent background drawable, so only the inflated layout's own background shows.
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = false
        // Being focusable lets the popup take key input, so the back key dismisses it instead of
        // reaching the activity behind.
        isFocusable = true
    }

    /**
     * Returns a SimpleAccount for account rows and the clear-accounts label String for the last
     * row; null is not expected for valid positions.
     */
    fun getItem(position: Int): Any? {
        return mAdapter.getItem(position)
    }

    fun setOnItemClickListener(itemClickListener: AdapterView.OnItemClickListener) {
        mListView.onItemClickListener = itemClickListener
    }

    fun updateData(accounts: ArrayList<RechargeAccountStore.SimpleAccount>) {
        mAdapter.updateData(accounts)
        // Notifies the adapter right after replacing its data so the ListView redraws from the new
        // list.
        mAdapter.notifyDataSetChanged()
    }

    class AccountAdapter(context: Context) :
        ArkAdapter<Any, ViewHolder?>(context) {
        /**
         * Builds the row list in a fixed order: all accounts first, then the label. With two
         * accounts the count is 3, positions 0 and 1 are accounts and position 2 is the clear
         * button; with no accounts the list holds only the clear row.
         */
        fun updateData(accounts: ArrayList<RechargeAccountStore.SimpleAccount>) {
            val objects = ArrayList<Any?>()
            ListUtils.addAll(objects, accounts, false)
            ListUtils.add(objects, BaseApp.gContext.getString(R.string.clear_accounts))
            replace(objects)
        }

        /**
         * Two view types, matching the two constants below.
         */
        override fun getViewTypeCount(): Int {
            return 2
        }

        /**
         * This depends on updateData always putting the label last; any other order would draw an
         * account as the button.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == count - 1) {
                VIEW_TYPE_CLEAR_BTN
            } else {
                VIEW_TYPE_ACCOUNT
            }
        }

        /**
         * convertView is not reused, so each call builds a new TextView.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            return if (getItemViewType(position) == VIEW_TYPE_ACCOUNT) {
                getAccountItemView(position)
            } else {
                actionBtnView
            }
        }

        private fun getAccountItemView(position: Int): View {
            val item = TextView(BaseApp.gContext)
            item.textSize = 13f
            item.setTextColor(
                ContextCompat.getColor(
                    BaseApp.gContext,
                    R.color.account_item_text
                )
            )
            item.gravity = Gravity.CENTER_VERTICAL
            item.setPadding(
                BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.account_item_padding_horizontal),
                BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.account_item_padding_vertical),
                BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.account_item_padding_horizontal),
                BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.account_item_padding_vertical)
            )
            val obj = getItem(position)
            // A non-account item leaves the text empty; for accounts the format string gets the
            // nick and then the yy field.
            if (obj is RechargeAccountStore.SimpleAccount) {
                item.text = BaseApp.gContext.getString(R.string.account_item_format, obj.nick, obj.yy)
            }
            return item
        }

        /**
         * Each read of this property builds a new view whose text comes from the string resource,
         * not from the list item.
         */
        private val actionBtnView: View
            private get() {
                val item = TextView(BaseApp.gContext)
                item.textSize = 11f
                item.setTextColor(Color.parseColor("#63a1f3"))
                item.gravity = Gravity.CENTER
                item.setPadding(
                    0,
                    BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.action_btn_padding_vertical),
                    0,
                    BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.action_btn_padding_vertical)
                )
                item.setText(R.string.clear_accounts)
                return item
            }

        companion object {
            /**
             * ListView needs view type values from 0 to getViewTypeCount() minus 1, which these
             * two values satisfy.
             */
            const val VIEW_TYPE_CLEAR_BTN = 0
            const val VIEW_TYPE_ACCOUNT = 1
        }
    }

    companion object {
        const val TAG = "AccountPopupWindow"
    }
}
