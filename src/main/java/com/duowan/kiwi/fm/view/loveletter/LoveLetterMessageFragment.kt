package com.duowan.kiwi.fm.view.loveletter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.duowan.ark.ui.BaseFragment
import com.duowan.ark.util.KLog
import com.duowan.kiwi.fm.R
import com.duowan.kiwi.ui.utils.onSingleClick

/**
 * 房间消息面板: the half-screen panel the bottom bar's message button opens over the room, with a
 * tab for the messages of this room (厅内消息) and one for all messages (全部消息). Tapping the
 * space above the panel closes it.
 */
class LoveLetterMessageFragment : BaseFragment() {
    companion object {
        const val TAG = "LoveLetterMessageFragment"

        @JvmStatic
        fun show(fragmentManager: FragmentManager?) {
            if (fragmentManager == null || fragmentManager.findFragmentByTag(TAG) != null) {
                return
            }
            fragmentManager.beginTransaction()
                .add(R.id.im_fragment_container, LoveLetterMessageFragment(), TAG)
                .commitAllowingStateLoss()
        }

        /**
         * Closes a visible panel and returns true; otherwise back handling goes on.
         */
        @JvmStatic
        fun onBackPressed(fragmentManager: FragmentManager?): Boolean {
            val fragment = fragmentManager?.findFragmentByTag(TAG) as? LoveLetterMessageFragment
            if (fragment != null && fragment.isVisible) {
                fragment.close()
                return true
            }
            return false
        }
    }

    private var selectedIndex = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fm_fragment_love_letter_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.love_letter_outside).onSingleClick { close() }
        view.findViewById<TextView>(R.id.love_letter_tab_room).setOnClickListener { select(0) }
        view.findViewById<TextView>(R.id.love_letter_tab_all).setOnClickListener { select(1) }
        select(0)
    }

    private fun select(index: Int) {
        if (index == selectedIndex) {
            return
        }
        selectedIndex = index
        val root = view ?: return
        root.findViewById<TextView>(R.id.love_letter_tab_room).isSelected = index == 0
        root.findViewById<TextView>(R.id.love_letter_tab_all).isSelected = index == 1
        childFragmentManager.beginTransaction()
            .replace(R.id.love_letter_page_container, IMInLiveFragment(index))
            .commitAllowingStateLoss()
    }

    private fun close() {
        KLog.info(TAG, "close")
        val manager = parentFragmentManager
        if (activity?.isFinishing == false) {
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
