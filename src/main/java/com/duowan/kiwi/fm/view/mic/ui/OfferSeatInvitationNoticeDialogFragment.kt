package com.duowan.kiwi.fm.view.mic.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.duowan.HUYA.OfferSeatInvitationNotice
import com.duowan.kiwi.fm.databinding.FmDialogOfferSeatInviteBinding
import com.duowan.kiwi.fm.wupfunction.WupFunction
import com.dallevex.huyaui.listener.ICountListener

/**
 * 抱麦邀请：shows the invitation text; accepting runs the caller's action, refusing tells the
 * sender. The count-down closes the dialog when the invitation expires.
 */
class OfferSeatInvitationNoticeDialogFragment : DialogFragment() {
    private var notice: OfferSeatInvitationNotice? = null
    private var onAccept: (() -> Unit)? = null

    companion object {
        private const val TAG = "OfferSeatInvitationNoticeDialogFragment"

        fun show(fragmentManager: FragmentManager, notice: OfferSeatInvitationNotice, onAccept: () -> Unit) {
            (fragmentManager.findFragmentByTag(TAG) as? DialogFragment)?.dismissAllowingStateLoss()
            OfferSeatInvitationNoticeDialogFragment().apply {
                this.notice = notice
                this.onAccept = onAccept
            }.show(fragmentManager, TAG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FmDialogOfferSeatInviteBinding.inflate(inflater, container, false)
        val notice = notice
        // A dialog restored by the fragment manager has no notice to answer.
        if (notice == null) {
            dismissAllowingStateLoss()
            return binding.root
        }
        binding.text.text = notice.sNotice
        binding.button.text = "拒绝"
        binding.button.setOnClickListener {
            WupFunction.FMRoomAccompanyFunction.RejectOfferSeatInvitation.rejectOfferSeatInvitation(notice).execute()
            dismissAllowingStateLoss()
        }
        binding.secondButton.text = "上麦"
        binding.secondButton.setOnClickListener {
            onAccept?.invoke()
            dismissAllowingStateLoss()
        }
        // lExposeTime is taken as the invitation's lifetime in seconds.
        binding.countDown.countMillis = notice.lExposeTime * 1000
        binding.countDown.onCountListener = ICountListener { dismissAllowingStateLoss() }
        binding.countDown.startCount()
        return binding.root
    }
}
