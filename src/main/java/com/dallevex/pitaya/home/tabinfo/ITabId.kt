/*
 * Describes one home tab: an id, a display name and a Fragment factory method, plus defaults for
 * icon, chat id, animation and Fragment arguments.
 */
package com.dallevex.pitaya.home.tabinfo

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

interface ITabId {

    /**
     * 标记id
     */
    val id: String

    /**
     * 名称
     */
    fun getFragmentName(context: Context): String

    /**
     * 图标
     */
    fun getDrawableId(): Int {
        return 0
    }

    /**
     * 创建 tab 对应的 Fragment
     */
    fun getFragment(factory: FragmentFactory): Fragment

    /**
     * Fragment 参数
     */

    fun getArguments(context: Context): Bundle? {
        // Packs the id, the display name and the chat id under the companion keys. The default
        // implementation returns a new Bundle on every call and never returns null.
        var args = Bundle()
        args.putString(TabId, id)
        args.putString(TabName, getFragmentName(context))
        args.putInt(TabChatId, getTabChatId())
        return args
    }

    fun getTabChatId(): Int {
        return 0
    }

    /**
     * 动画
     */
    fun getAnimationRes(): String {
        return ""
    }


    companion object {
        const val TabId = "tabid"
        const val TabName = "tabname"
        const val TabChatId = "chatid"
    }
}
