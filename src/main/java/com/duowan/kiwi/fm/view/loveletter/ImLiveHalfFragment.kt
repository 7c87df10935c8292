/*
 * Shows an IM message list as an overlay. The static show adds a new instance under TAG to
 * im_fragment_container and stores an isFmList value in companion state. onViewCreated then gets
 * the list fragment from the IImComponent service and nests it as a child. onBackPressed finds the
 * same TAG, closes a visible instance and posts FmMsgRefreshEvent carrying the stored value.
 */
package com.duowan.kiwi.fm.view.loveletter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.duowan.ark.ArkUtils
import com.duowan.ark.ui.BaseFragment
import com.duowan.ark.util.KLog
import com.duowan.kiwi.fm.R
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.events.FmMsgRefreshEvent
import com.duowan.kiwi.ui.utils.onSingleClick
import app.core.ServiceCenter2

class ImLiveHalfFragment : BaseFragment() {
    companion object {
        const val TAG = "IMInLiveFragment"
        const val FM_IM_LIST = "FM_CHAT_LIST"

        /**
         * -1初始值
         */
        private var isFmList = -1
        fun isFmList() : Int{
            return isFmList
        }

        fun setFmList(isFmList: Int) {
            ImLiveHalfFragment.isFmList = isFmList
        }

        @JvmStatic
        fun onBackPressed(fragmentManager: FragmentManager?): Boolean {
            if (fragmentManager == null) {
                return false
            }
            // The safe cast returns null if another fragment type holds this tag, and the method
            // then returns false.
            val listFragment: ImLiveHalfFragment? =
                fragmentManager.findFragmentByTag(TAG) as? ImLiveHalfFragment
            // True means a visible instance was found and closed; a hidden or missing one leaves
            // the press unconsumed.
            if (listFragment != null && listFragment.isVisible) {
                listFragment.closeFragment()
                ArkUtils.send(FmMsgRefreshEvent(isFmList()))
                return true
            }
            return false
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager?, args: Bundle?, isFmList: Int) {
            if (fragmentManager == null) {
                return
            }
            setFmList(isFmList)
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            val listFragment = ImLiveHalfFragment()
            listFragment.arguments = args
            // add rather than replace keeps whatever is already in the container and stacks this
            // fragment on top.
            transaction.add(R.id.im_fragment_container, listFragment, TAG).commitAllowingStateLoss()
        }
    }

    private fun closeFragment() {
        KLog.info(TAG, "closeFragment")
        // Removal is skipped when there is no activity or it is finishing.
        activity?.takeUnless { it.isFinishing }?.let {
            fragmentManager?.beginTransaction().run {
                this?.remove(this@ImLiveHalfFragment)
                this?.commitAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fm_fragment_im_in_live_half, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imComponent = ServiceCenter2.getService(IImComponent::class.java)
        // The shared arguments bundle is changed before the child gets it, so the list sees
        // session_from; with no arguments nothing is added and null is passed on.
        arguments?.putString("session_from", "live")

        childFragmentManager.beginTransaction()
            .add(
                R.id.im_message_list_container,
                imComponent.uiModule.getIMMessageListFragment(arguments),
                FM_IM_LIST
            )
            .commitAllowingStateLoss()

        // A tap on the outer container closes the overlay, but unlike onBackPressed this path
        // posts no refresh event.
        getView()?.findViewById<View>(R.id.fm_im_msg_container)!!.onSingleClick {
            closeFragment()
        }
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
    }


}
