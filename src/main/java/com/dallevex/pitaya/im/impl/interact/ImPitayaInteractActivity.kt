package com.dallevex.pitaya.im.impl.interact

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.core.ServiceCenter2
import com.duowan.biz.ui.BaseSingleFragmentActivity
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IImModel
import com.dallevex.pitaya.im.impl.R

/**
 * The pitaya interaction messages page: one tab per notify session (comments, @, likes), each an
 * [ImInteractFragment]. The tab first shown is the session in key_jump_uid (RouterHelper.imInteract)
 * or key_interact_type (the conversation list header), else comments.
 */
class ImPitayaInteractActivity : BaseSingleFragmentActivity() {

    override fun getFragmentTag(): String = TAG

    override fun initFragment(intent: Intent?): Fragment {
        val jumpUid = intent?.getLongExtra(KEY_JUMP_UID, 0L) ?: 0L
        val selected = if (jumpUid != 0L) jumpUid else intent?.getLongExtra(KEY_INTERACT_TYPE, 0L) ?: 0L
        return TabsFragment().apply {
            arguments = Bundle().apply { putLong(KEY_SELECTED_UID, selected) }
        }
    }

    /**
     * Hosts the tab row and the current tab's list; it owns the [ImInteractRedDotViewModel] the
     * tabs share.
     */
    class TabsFragment : Fragment() {

        private val redDot: ImInteractRedDotViewModel by viewModels()
        private val tabViews = LinkedHashMap<Long, TextView>()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val context = inflater.context
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val tabRow = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            for ((uid, title) in TABS) {
                val tab = TextView(context).apply {
                    text = title
                    gravity = Gravity.CENTER
                    setPadding(0, 24, 0, 24)
                    setOnClickListener { showTab(uid) }
                }
                tabViews[uid] = tab
                tabRow.addView(tab, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            root.addView(tabRow, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            root.addView(FrameLayout(context).apply { id = R.id.fragment_container },
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            return root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            redDot.redDots.observe(viewLifecycleOwner) { dots -> updateTabs(dots) }
            for (uid in TABS.keys) {
                ServiceCenter2.getService(IImComponent::class.java).getImConversationById(uid, object : IImModel.MsgCallBack<IImModel.MsgSession>() {
                    override fun callBack(responseCode: Int, session: IImModel.MsgSession?) {
                        if (responseCode == 200 && session != null && session.newMsgCount > 0 && uid != currentUid) {
                            view.post { redDot.setRedDot(uid, true) }
                        }
                    }
                })
            }
            if (savedInstanceState == null) {
                val selected = arguments?.getLong(KEY_SELECTED_UID, 0L) ?: 0L
                showTab(if (TABS.containsKey(selected)) selected else TABS.keys.first())
            } else {
                currentUid = savedInstanceState.getLong(KEY_SELECTED_UID, TABS.keys.first())
                updateTabs(redDot.redDots.value.orEmpty())
            }
        }

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            outState.putLong(KEY_SELECTED_UID, currentUid)
        }

        var currentUid = 0L
            private set

        private fun showTab(uid: Long) {
            currentUid = uid
            childFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, ImInteractFragment().apply {
                        arguments = Bundle().apply { putLong(ImInteractFragment.KEY_INTERACT_UID, uid) }
                    })
                    .commitNow()
            updateTabs(redDot.redDots.value.orEmpty())
        }

        private fun updateTabs(dots: Map<Long, Boolean>) {
            for ((uid, tab) in tabViews) {
                tab.text = TABS[uid] + if (dots[uid] == true) " •" else ""
                tab.isSelected = uid == currentUid
                tab.alpha = if (uid == currentUid) 1f else 0.5f
            }
        }
    }

    companion object {
        const val TAG = "ImPitayaInteractActivity"
        const val KEY_JUMP_UID = "key_jump_uid"
        const val KEY_INTERACT_TYPE = "key_interact_type"
        const val KEY_SELECTED_UID = "key_selected_uid"

        /** Notify session uids of the tabs, in order, with their titles. */
        val TABS = linkedMapOf(
                1860462485L to "评论",
                1099531740257L to "@我",
                1860749853L to "赞"
        )
    }
}
