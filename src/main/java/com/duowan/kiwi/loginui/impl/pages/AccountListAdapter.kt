/*
 * Binds saved accounts to rows of item_account_list in a RecyclerView, one row per list entry, and
 * sends row taps back to the owning AccountInputPage.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.duowan.kiwi.base.login.data.UserAccount
import com.duowan.kiwi.loginui.impl.R

class AccountListAdapter(val mView: AccountInputPage, private val mAccountList: List<UserAccount>) : RecyclerView.Adapter<AccountListHolder>() {
    override fun getItemCount(): Int {
        return mAccountList.count()
    }

    override fun onBindViewHolder(holder: AccountListHolder, position: Int) {
        val account = mAccountList[position]
        holder.mTvCount.text = account.username
        // Tapping the name picks the account and tapping the icon deletes it; what each does is
        // decided by AccountInputPage.
        holder.mTvCount.setOnClickListener { mView.onAccountPick(account) }
        holder.mBtnDelete.setOnClickListener { mView.onAccountDelete(account) }
        // Hides the divider only under the final row, so three accounts show dividers under rows 0
        // and 1.
        holder.mDivider.visibility = if (position == mAccountList.size - 1) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(viewGourp: ViewGroup, position: Int): AccountListHolder {
        val view: View = LayoutInflater.from(viewGourp.context).inflate(R.layout.item_account_list, viewGourp, false)
        return AccountListHolder(view)
    }
}
