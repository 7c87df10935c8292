/*
 * Describes one chat tab as a parcelable tab id. getFragment returns a new LiveRoomListFragment on
 * each call, and getArguments packs this whole object under KEY_TAB_ID for it.
 */
package com.dallevex.pitaya.home.live.tab.model

import android.content.Context
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.duowan.HUYA.AccompanyChatTabFilter
import com.dallevex.pitaya.home.live.list.ui.LiveRoomListFragment
import com.dallevex.pitaya.home.tabinfo.ITabId

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChatTabId(
    val tabId: String = "",
    val tabName: String = "",
    val filter: AccompanyChatTabFilter? = null,
) : ITabId, Parcelable {
    companion object {
        const val KEY_TAB_ID = "ChatTabIdKey"
    }

    /**
     * id mirrors tabId, so two tabs with equal tabId share an id even when their name or filter
     * differ.
     */
    override val id: String
        get() = tabId

    override fun getArguments(context: Context): Bundle = Bundle().apply {
        // this@ChatTabId is needed because inside apply a plain this refers to the Bundle.
        putParcelable(KEY_TAB_ID, this@ChatTabId)
    }

    override fun getFragment(factory: FragmentFactory): Fragment = LiveRoomListFragment()

    override fun getFragmentName(context: Context): String = tabName

    override fun getTabChatId(): Int = -1
}
