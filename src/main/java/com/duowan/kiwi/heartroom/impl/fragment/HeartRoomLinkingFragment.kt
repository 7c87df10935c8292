/*
 * Runs the screen shown while a heart-room link is active. onCreateView inflates the view binding,
 * and onViewCreated then wires the hang-up, switch, mic and speaker controls and binds LiveData
 * from MatchLinkingViewModel to the views. Audio routing and mic volume go through static
 * HeartRoomStreaming calls, while leaving and switching are handed to HeartRoomLeaveProcessor and
 * HeartRoomConnectionProcessor. The peripheral callback is registered on HeartRoomStreaming at the
 * end of onViewCreated and cleared in onDestroyView. Both report events read the two uids from
 * HeartRoomConnectServer.getConnectInfo() and fall back to 0 when any link in that chain is null.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.duowan.ark.ui.BaseFragment
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.heartroom.api.status.EHeartRoomConnectionStatus
import com.duowan.kiwi.heartroom.api.status.EHeartRoomLeaveStatus
import com.duowan.kiwi.heartroom.impl.R
import com.duowan.kiwi.heartroom.impl.databinding.HeartRoomLinkingFragmentBinding
import com.duowan.kiwi.heartroom.impl.processor.HeartRoomConnectionProcessor
import com.duowan.kiwi.heartroom.impl.processor.HeartRoomLeaveProcessor
import com.duowan.kiwi.heartroom.impl.processor.HeartRoomStreaming
import com.duowan.kiwi.heartroom.impl.server.HeartRoomConnectServer
import com.duowan.kiwi.heartroom.impl.viewmodel.MatchLinkingViewModel
import com.dallevex.kiwiui.widget.KiwiText
import app.core.ServiceCenter2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @ClassName HeartRoomLinkingFragment
 * @Description 连接中页面
 */
@RefTag(name = "心动连线中页", type = 0)
class HeartRoomLinkingFragment : BaseFragment(), IHeartRoomFragment {

    /**
     * Scoped to this fragment, so its LiveData lives as long as the fragment and not just its
     * view.
     */
    private val matchLinkingViewModel by viewModels<MatchLinkingViewModel>()

    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HeartRoomLinkingFragmentBinding
    /**
     * Starts false, but onViewCreated sets it to true before the first routing call, so the screen
     * opens with hands-free on.
     */
    var isHandFreeOpen = false
    /**
     * Tracks whether the layout2 toggle last set mic volume to 100 rather than 0.
     */
    var isMicOpen = true
    /**
     * Chooses which of the two ViewSwitcher children gets the next tip: false writes child 1 and
     * true writes child 2.
     */
    var isChangeGuideText = false
    /**
     * Keeps the very first tip from calling showNext, because child 1 is already the child on
     * display.
     */
    var isGuidanceFirstShow = true
    /** 外设连接状态监听 */
    val mPeripheralCallback = object : HeartRoomStreaming.IPlayerPeripheralCallback {
        // While a peripheral is connected, the speaker toggle is disabled and dimmed and routing
        // is forced to false, the value handsFreeChanged passes when hands-free is on; on
        // disconnect the user's choice is reapplied.
        override fun onChanged(isConnect: Boolean) {
            if (isConnect) {
                binding.layout1.isEnabled = false
                binding.layout1.alpha = 0.5f
                HeartRoomStreaming.switchHandsetSpeaker(false)
            } else {
                binding.layout1.isEnabled = true
                binding.layout1.alpha = 1f
                HeartRoomStreaming.switchHandsetSpeaker(!isHandFreeOpen)
            }
        }
    }

    /**
     * Consumes the back press and sends the DISCONNECT leave status instead of letting the
     * fragment pop.
     */
    override fun onBackPressed(): Boolean {
        disconnect()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HeartRoomLinkingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the callback so a later peripheral event cannot write to the binding of a
        // destroyed view.
        HeartRoomStreaming.mPeripheralCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and bindings must come after onCreateView has assigned binding.
        initListener()
        bindData()
        isHandFreeOpen = true
        handsFreeChanged()
        // Observed with the view lifecycle, so each leave status is routed to the activity only
        // while the view exists.
        HeartRoomLeaveProcessor.leaveStatus.observe(viewLifecycleOwner) {
            HeartRoomLeaveProcessor.onLeaveStatusChanged(activity, it)
        }
        // Runs on the fragment's own lifecycleScope and waits until the fragment is resumed before
        // sending the show report.
        lifecycleScope.launchWhenResumed {
            var receptionUid = 0L
            var customerUid = 0L
            HeartRoomConnectServer.getConnectInfo()?.tReceptionListProfile?.lUid?.apply {
                receptionUid = this
            }
            HeartRoomConnectServer.getConnectInfo()?.tCustomerProfile?.lUid?.apply {
                customerUid = this
            }
            reportShowLinking(receptionUid, customerUid)
        }
        HeartRoomStreaming.mPeripheralCallback = mPeripheralCallback
    }

    private fun bindData() {
        // Shows the placeholder text6 until handleGuideText replaces it after the delay.
        binding.text6.visibility = View.VISIBLE
        val inAnimation = AnimationUtils.loadAnimation(context, R.anim.view_flipper_guide_text)
        val outAnimation = AnimationUtils.loadAnimation(context, R.anim.view_flipper_guide_text_2)
        binding.viewSwitcher.apply {
            setInAnimation(inAnimation)
            setOutAnimation(outAnimation)
        }
        binding.listLayout.isVisible = false
        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine runs on the view's lifecycleScope, so it is cancelled in
            // onDestroyView and never touches the binding of a destroyed view.
            delay(1000)
            handleGuideText()
        }
        // first holds the peer profile; the nickname is shown for the peer and a fixed "我" for the
        // local user. Because plain let is used rather than ?.let, null avatars and names are
        // still passed through.
        matchLinkingViewModel.connectInfos.observe(viewLifecycleOwner) {
            it.first?.sAvatarUrl.let { avatar1 ->
                it.second?.sAvatarUrl.let { avatar2 ->
                    binding.oneToOneView.setAvatars(
                        avatar1, avatar2
                    )
                }
            }
            it.first?.sNickName.let { name1->
                binding.oneToOneView.setAvatarNames(name1?:"","我")
            }
        }
        matchLinkingViewModel.countDownTime.observe(viewLifecycleOwner){
            binding.oneToOneView.countDown(it)
            // 会议剩余时间(秒)
            val remainSeconds =
                ((90 * 1000L + it - HeartRoomConnectServer.meetingTotalTime) / 1000L).toInt()
            binding.subText1.text = getString(R.string.str_heart_room_connect_dialog_message, remainSeconds)
        }
        matchLinkingViewModel.isUserCanSwitch.observe(viewLifecycleOwner){
            // Both null and false hide the switch button.
            binding.listLayout.isVisible = it == true
        }
        matchLinkingViewModel.customerMatchInfo.observe(viewLifecycleOwner){
            // Uses the first timbre name, or a default string when the list is empty or any part
            // of the chain is null.
            val bossRequire =
                it?.tMatchInfo?.vTimbre?.firstOrNull()?.sName ?: getString(R.string.heart_room_failed_match_default)
            binding.nameText.text = getString(R.string.heart_room_connect_customer_tip, bossRequire)
        }
        matchLinkingViewModel.isShowBossRequire.observe(viewLifecycleOwner){
            binding.nameText.isVisible = it == true
        }
    }

    private fun disconnect() {
        HeartRoomLeaveProcessor.onLeaveStatusChanged(activity, EHeartRoomLeaveStatus.DISCONNECT)
    }

    private fun initListener() {
        binding.listLayout.setOnClickListener {
            // The switch is requested first, and the report is sent afterwards with the uids
            // current at that moment.
            HeartRoomConnectionProcessor.switchConnectionStatus(activity, EHeartRoomConnectionStatus.CONNECTED_SWITCH)
            var receptionUid = 0L
            var customerUid = 0L
            HeartRoomConnectServer.getConnectInfo()?.tReceptionListProfile?.lUid?.apply {
                receptionUid = this
            }
            HeartRoomConnectServer.getConnectInfo()?.tCustomerProfile?.lUid?.apply {
                customerUid = this
            }
            reportChangeOneClick(receptionUid, customerUid)
        }
        binding.image1.setOnClickListener {
            disconnect()
        }
        binding.layout2.setOnClickListener {
            // The mic is toggled through volume 100 or 0, and the icon, label and toast are
            // updated to match.
            isMicOpen = !isMicOpen
            if (isMicOpen) {
                binding.image3.setImageResource(R.drawable.heart_room_mic_open)
                binding.text4.text = "麦克风已打开"
                ToastUtil.showToast("你的麦克风已开启")
            } else {
                binding.image3.setImageResource(R.drawable.heart_room_mic_close)
                binding.text4.text = "麦克风已关闭"
                ToastUtil.showToast("你的麦克风已关闭")
            }
            HeartRoomStreaming.setMicVolume(if (isMicOpen) 100 else 0)
        }
        binding.layout1.setOnClickListener {
            // The speaker toggle only flips the flag and reuses handsFreeChanged, so routing and
            // the label stay in step.
            isHandFreeOpen = !isHandFreeOpen
            handsFreeChanged()
            ToastUtil.showToast(if (isHandFreeOpen) "已开启免提" else "已关闭免提")
        }
    }

    /**
     * Tips alternate between the two switcher children. Tip 1 writes child 1 with no flip. Tip 2
     * writes child 2 and flips to it. Tip 3 writes child 1 and flips back, and the pattern
     * repeats. Because this observer is attached only after the one-second delay, a tip set
     * earlier is delivered as soon as observation starts.
     */
    private fun handleGuideText() {
        binding.text6.visibility = View.GONE
        matchLinkingViewModel.linkingTip.observe(viewLifecycleOwner){
            binding.viewSwitcher.visibility = View.VISIBLE
            if (!isChangeGuideText) {
                val textView = binding.viewSwitcher.findViewById<KiwiText>(R.id.linking_guide_text_1)
                textView.text = it
                if (!isGuidanceFirstShow) binding.viewSwitcher.showNext()
                isChangeGuideText = true
            } else {
                val textView = binding.viewSwitcher.findViewById<KiwiText>(R.id.linking_guide_text_2)
                textView.text = it
                binding.viewSwitcher.showNext()
                isChangeGuideText = false
                isGuidanceFirstShow = false
            }
        }
    }

    private fun handsFreeChanged() {
        // A true argument means the hands-free flag is off, so routing is always applied before
        // the icon and label are changed.
        HeartRoomStreaming.switchHandsetSpeaker(!isHandFreeOpen)
        if (isHandFreeOpen) {
            binding.image2.setImageResource(R.drawable.heart_room_horn_open)
            binding.text3.text = "扬声器已开启"
        } else {
            binding.image2.setImageResource(R.drawable.heart_room_horn_close)
            binding.text3.text = "扬声器已关闭"
        }
    }

    /**
     * 换一换按钮点击统计
     */
    private fun reportChangeOneClick(receptionUid: Long, customerUid: Long) {
        // Logged against an unbound view ref labelled "换一换按钮", with uids sent as strings.
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
            "click/chat_matching_change",
            RefManager.getInstance().getUnBindViewRef("换一换按钮"),
            mapOf("anchor_uid" to receptionUid.toString(), "uid" to customerUid.toString())
        )
    }

    /**
     * 进入连线页面显示统计
     */
    private fun reportShowLinking(receptionUid: Long, customerUid: Long) {
        // Logged against this fragment's own ref, unlike the click event above.
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
            "show/chat_matching_success_page",
            RefManager.getInstance().getFragmentRef(this),
            mapOf("anchor_uid" to receptionUid.toString(), "uid" to customerUid.toString())
        )
    }

    /**
     * Matches the name given in the class's RefTag annotation.
     */
    override val currentPage: String
        get() = "心动连线中页"

    companion object {
        const val TAG = "HeartRoomLinkingFragment"
    }
}
