/*
 * Supplies the two pages of the conversation screen's pager. Page 0 builds a conversation list
 * fragment. Page 1, and any other position, builds an interaction fragment opened with the
 * interact type passed to the constructor. Titles come from string resources. The tab strip asks
 * getRedPointSting for page 1's badge text, which comes from momentNewCount and showRedDot;
 * callers set those two fields.
 */
package com.duowan.kiwi.im.ui.conversation.coversation2

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.astuetz.PagerSlidingTabStrip
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.im.interact.interact2.IMInteraction2Fragment
import com.duowan.kiwi.ui.widget.KiwiFragmentPagerAdapter

/**
 *
 * des: 会话页面Tap Adapter
 *
 */
class IMConversationTabAdapter(fm: FragmentManager?, interactType: Int) : KiwiFragmentPagerAdapter(fm),
    PagerSlidingTabStrip.x {

    private val mInitInteractType: Int

    init {
        mInitInteractType = interactType
    }

    var momentNewCount: Int = 0
    var showRedDot: Boolean = false

    companion object {
        const val MESSAGE_SELF = 0
        const val MESSAGE_MOMENT = 1
    }

    override fun getItem(position: Int): Fragment {
        // Each call builds a new fragment from an Intent that carries only an empty extras Bundle.
        val intent = Intent()
        intent.putExtras(Bundle())
        return when (position) {
            MESSAGE_SELF -> IMConversationList2Fragment.newInstance(intent, -1, null)
            MESSAGE_MOMENT -> IMInteraction2Fragment.newInstance(intent, mInitInteractType)
            else -> IMInteraction2Fragment.newInstance(intent, mInitInteractType)
        }

    }

    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            MESSAGE_SELF -> {
                BaseApp.gContext.resources.getString(R.string.im_title_message)
            }
            MESSAGE_MOMENT -> {
                BaseApp.gContext.resources.getString(R.string.im_title_interaction)
            }

            else -> ""
        }
    }

    /**
     * Only page 1 can show a badge; every other position returns null.
     */
    override fun getRedPointSting(position: Int): String? {
        if (position == MESSAGE_MOMENT) {
            return getCountString(momentNewCount, showRedDot)
        }
        return null
    }

    /**
     * showRed takes priority over the count and gives an empty string rather than null. Otherwise
     * a count of 0 or less gives null (no badge), 100 gives "99+", and 42 gives "42".
     */
    private fun getCountString(count: Int, showRed: Boolean): String? {
        if (showRed) {
            return ""
        }
        return when {
            count <= 0 -> null
            count > 99 ->  "99+"
            else -> count.toString()
        }

    }
}
