/*
 * Shows a dimmed, bottom-anchored invite dialog for matching with a receptionist. The dialog is
 * filled from the match panel held by the activity-scoped view model. show() creates the fragment,
 * or, if one already exists under TAG, merges the new arguments into it and does not show it
 * again. onViewCreated requests match info for receptionistUid, and bindData then rebuilds the
 * avatars, voice tags and buttons on each match panel emission. The main, secondary and close
 * buttons each report a click event with a button type and dismiss the dialog.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import app.core.EOrderSource
import app.core.ServiceCenter2
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.heartroom.impl.HeartRoomModule
import com.duowan.kiwi.heartroom.impl.HeartRoomViewModel
import com.duowan.kiwi.heartroom.impl.R
import com.duowan.kiwi.heartroom.impl.databinding.HeartRoomInviteFragmentBinding
import com.duowan.kiwi.heartroom.impl.model.InviteData
import com.duowan.kiwi.kotlinext.argument

@RefTag(name = "心动连线弹窗", type = 1)
class HeartRoomInviteFragment : BaseDialogFragment() {
    /**
     * Scoped to the host activity, so match data is shared with other users of the same activity.
     */
    private val heartRoomViewModel: HeartRoomViewModel by activityViewModels()
    /**
     * Backed by the "receptionistuid" argument, which show() fills from data.uid; 0L is passed as
     * the default.
     */
    internal val receptionistUid by argument("receptionistuid", 0L)
    internal val inviteData: InviteData by argument(KEY_INVITE_DATA, InviteData.Normal(0L))
    lateinit var binding: HeartRoomInviteFragmentBinding
    /**
     * Pool of tag views kept between emissions, so repeated updates reuse TextViews instead of
     * inflating new ones.
     */
    private var voiceTagList = mutableListOf<TextView>()

    private fun bindData() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; each emission
        // rebuilds the whole panel.
        heartRoomViewModel.matchPanel.observe(viewLifecycleOwner) { rsp ->
            if (rsp == null) {
                KLog.error(TAG, "rsp is null")
                return@observe
            }
            val discount = rsp.tDiscount
            // Without a discount the match button can't be set up, so the emission is skipped
            // before anything is changed, leaving earlier content in place.
            if (discount == null) {
                KLog.error(TAG, "no discount!")
                return@observe
            }

            // 双方头像
            binding.oneToOneView.setAvatars(rsp.sReceptionistAvatar ?: "", rsp.sCustomerAvatar ?: "")

            // 语音标签
            val newVoiceTagList = mutableListOf<TextView>()
            // Clearing first keeps tags from piling up; the removed views are still held in
            // voiceTagList for reuse below.
            binding.flowLayout.removeAllViews()
            // A gender value of 0 selects the first background and text colour in each pair below;
            // any other value selects the second.
            val isBoy = rsp.iReceptionistGender == 0
            rsp.vTimbreName?.forEach { name ->
                val tv = voiceTagList.removeFirstOrNull() ?: LayoutInflater.from(context).inflate(R.layout.item_vocal_tag, binding.flowLayout, false) as TextView
                tv.text = name
                tv.setBackgroundResource(if (isBoy) R.drawable.bg_gradient_d4efff_fff else R.drawable.bg_gradient_ffe0f5_fff)
                tv.setTextColor(if (isBoy) 0xFF47BFFF.toInt() else 0xFFFF61B0.toInt())
                newVoiceTagList.add(tv)
                binding.flowLayout.addView(tv)
            }

            // Only the views used in this emission stay pooled for the next one.
            voiceTagList = newVoiceTagList

            // 按钮
            binding.matchButton.setOrderDiscount(discount)
            // Falls back to SOURCE_INVITATION when orderSource is null, and reports button type 1
            // when startMatchText is absent.
            binding.matchButton.btnClickListener = {
                HeartRoomModule.invite(activity, receptionistUid, rsp.sReceptionistNick, rsp.sReceptionistAvatar, discount, inviteData.orderSource ?: EOrderSource.SOURCE_INVITATION)
                reportInvite("click/chat_matching_popup", inviteData.startMatchText?.first ?: 1)
                dismissAllowingStateLoss()
            }
            // The pair's first value is the reported button type and its second value is the
            // button label.
            inviteData.startMatchText?.let {
                binding.matchButton.setStartMatching(it.second)
            }
            // 次按钮
            inviteData.negativeText?.let { negative ->
                if (negative.second.isNotBlank()) {
                    binding.actionButton.isVisible = true
                    binding.actionButton.text = negative.second
                    binding.actionButton.setOnClickListener {
                        // onNegativeClick runs only while a context exists; the report and the
                        // dismiss happen either way.
                        context?.let { ctx ->
                            inviteData.onNegativeClick(ctx)
                        }
                        reportInvite("click/chat_matching_popup", negative.first)
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    /** 关闭按钮 */
    private fun initListener() {
        // The close button reports button type 0.
        binding.imageView.setOnClickListener {
            reportInvite("click/chat_matching_popup", 0)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Puts uid, anchor_uid and an optional button_type into an insertion-ordered map, converts
     * every value to a string, and sends it with this fragment's ref. A null type leaves out
     * button_type, as the show event does.
     */
    internal fun reportInvite(eventId: String, type: Int?) {
        val map = LinkedHashMap<String, Any>()
        map["uid"] = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
        map["anchor_uid"] = receptionistUid
        if (type != null) {
            map["button_type"] = type
        }
        val fragmentRef = RefManager.getInstance().getFragmentRef(this)
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(eventId, fragmentRef, map.mapValues { it.value.toString() })
    }

    companion object {
        const val TAG = "HeartRoomInviteFragment"
        const val KEY_INVITE_DATA = "key_heart_room_invite_data"

        fun show(activity: FragmentActivity, data: InviteData) {
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            val fragmentManager = activity.supportFragmentManager
            val oldFragment = fragmentManager.findFragmentByTag(TAG)

            val newArguments = Bundle().apply {
                putLong("receptionistuid", data.uid)
                putParcelable(KEY_INVITE_DATA, data)
            }

            // Merges the new arguments into an existing dialog, or assigns them if it has none, so
            // this method never adds a second instance under TAG.
            if (oldFragment != null) {
                oldFragment.arguments?.putAll(newArguments) ?: run {
                    oldFragment.arguments = newArguments
                }
                return
            }

            val newFragment = HeartRoomInviteFragment()
            newFragment.arguments = newArguments
            newFragment.show(fragmentManager, TAG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Translucent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        isCancelable = true
        // Bottom gravity, full width and wrap-content height pin the panel to the screen bottom,
        // with the content behind it dimmed by half.
        dialog.window?.apply {
            val wlp: WindowManager.LayoutParams = attributes
            wlp.dimAmount = 0.5F
            wlp.gravity = Gravity.BOTTOM
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.setCanceledOnTouchOutside(true)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HeartRoomInviteFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also dismisses during teardown, without a state check, so it doesn't fail after state is
        // saved.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests data first, then starts observing, wires the close button and reports the show
        // event with no button type.
        heartRoomViewModel.getMatchInfo(receptionistUid)
        bindData()
        initListener()
        reportInvite("show/chat_matching_popup", null)
    }
}
