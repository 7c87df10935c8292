/*
 * Shows the waiting screen while a heart-room match is pending and lets the user cancel it. The
 * stop button and the back key both cancel: they switch the connection processor to
 * MATCHING_CANCEL and then send a cancel report. While the view is alive, the fragment observes
 * three sources. The view model's tip text and order option fill the header, and the processor's
 * matchingStatus is passed back to switchConnectionStatus with the host activity. The page-show
 * event is reported once the fragment first resumes.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.ImageOptions2
import app.core.ServiceCenter2
import com.duowan.ark.ui.BaseFragment
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.RefManagerEx
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.heartroom.api.status.EHeartRoomConnectionStatus
import com.duowan.kiwi.heartroom.impl.databinding.HeartRoomMatchingFragmentBinding
import com.duowan.kiwi.heartroom.impl.model.OrderExtraData
import com.duowan.kiwi.heartroom.impl.processor.HeartRoomConnectionProcessor
import com.duowan.kiwi.heartroom.impl.server.HeartRoomOrderServer
import com.duowan.kiwi.heartroom.impl.viewmodel.MatchLinkingViewModel
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel

@RefTag(name = "心动连线匹配页", type = 0)
class HeartRoomMatchingFragment : BaseFragment(), IHeartRoomFragment {
    /**
     * Scoped to this fragment through viewModels(), so the view model is recreated along with the
     * fragment.
     */
    private val matchLinkingViewModel: MatchLinkingViewModel by viewModels()
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HeartRoomMatchingFragmentBinding;

    /**
     * Switches the status before reporting, so the report reads order data as it stands at cancel
     * time.
     */
    private fun cancelMatch() {
        HeartRoomConnectionProcessor.switchConnectionStatus(
                activity,
                EHeartRoomConnectionStatus.MATCHING_CANCEL
        )
        reportChatMatchCancel()
    }

    /**
     * Always returns true, so the host consumes the back key and the match is cancelled instead of
     * the page being left.
     */
    override fun onBackPressed() = true.also {
        this.cancelMatch()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return HeartRoomMatchingFragmentBinding.inflate(inflater, container, false).also {
            this.binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeStop.setOnClickListener {
            cancelMatch()
        }
        // The safe calls skip the setting when the hierarchy has no rounding parameters.
        binding.secondaryImageView.hierarchy?.roundingParams?.setScaleDownInsideBorders(true)
        matchLinkingViewModel.matchingTip.observe(viewLifecycleOwner) {
            binding.tvTertiary.text = it
        }
        matchLinkingViewModel.orderOption.observe(viewLifecycleOwner) {
            // A null order option is ignored, so the header keeps its previous content.
            it ?: return@observe
            handleOrderData(it)
        }
        // Each status emitted while the view is alive is forwarded to the processor together with
        // the host activity.
        HeartRoomConnectionProcessor.matchingStatus.observe(viewLifecycleOwner) {
            KLog.info(TAG, "matchingStatusChanged status=$it")
            HeartRoomConnectionProcessor.switchConnectionStatus(activity, it)
        }
        binding.tvPrimary.setFakeBold(true)
        binding.tvSecondary.setFakeBold(true)
        // The block waits until the fragment is resumed, so the show event is not sent while the
        // page is only created.
        lifecycleScope.launchWhenResumed {
            reportShowMatching()
        }
    }

    private fun reportChatMatchCancel() {
        val currentRef = RefManagerEx.getInstance().getCurrentReportRefInfo()
        // 上报语音类型点击取消
        val voiceId = HeartRoomOrderServer.orderExtraData?.timbers?.firstOrNull()?.iId
        if (voiceId != null) {
            ServiceCenter2.getService(INewReportModule::class.java)
                    .eventWithRef("click/chat_matching_cancel", currentRef, mapOf("voice_id" to voiceId.toString()))
        } else {
            ServiceCenter2.getService(INewReportModule::class.java)
                    .eventWithRef("click/chat_matching_cancel", currentRef)
        }
    }

    private fun reportShowMatching() {
        ServiceCenter2.getService(INewReportModule::class.java)
                .eventWithRef("show/chat_matching_page", RefManager.getInstance().getFragmentRef(this))
    }

    /**
     * A nonzero receptionistUid selects the receptionist layout; zero selects the anonymous gender
     * image with a timbre-based hint.
     */
    private fun handleOrderData(data: OrderExtraData) {
        // 分配到了接待，直接使用姓名
        if (data.receptionistUid != 0L) {
            binding.imageView.isVisible = false
            binding.secondaryImageView.isVisible = true
            binding.tvPrimary.text = getString(2131822292, data.receptionistName.orEmpty())
            ImageLoader.getInstance().displayImage(
                    data.receptionistAvatar.orEmpty(),
                    binding.secondaryImageView,
                    ImageOptions2.progressiveConfig
            )
        } else {
            binding.imageView.isVisible = true
            binding.secondaryImageView.isVisible = false
            // Only a value equal to the Female ordinal picks the female image; every other value
            // picks the male one.
            val isVoiceTypeAnonymous = data.selectGender.value == IUserInfoModel.Gender.Female.ordinal
            val anonymousImageUrl = if (isVoiceTypeAnonymous) {
                "https://static.example/AppResource/PrivateCall/maching_female_600.webp"
            } else {
                "https://static.example/AppResource/PrivateCall/maching_male_600.webp"
            }
            ImageLoader.getInstance().displayImage(
                    anonymousImageUrl,
                    binding.imageView,
            )
            val timberName = data.timbers.firstOrNull()?.sName
            val name = timberName ?: getString(2131822301)
            // Empty timbers give the default name and the first hint; with a timbre,
            // fromSwitchReceptionist true picks the second hint, otherwise the third.
            val hintTextRes = when {
                timberName == null -> 2131822280 // 未选择音色的话
                data.fromSwitchReceptionist -> 2131822337
                else -> 2131822328
            }
            binding.tvPrimary.text = getString(hintTextRes, name)
        }
    }

    companion object {
        const val TAG = "HeartRoomMatchingFragment"
    }

    /**
     * Matches the name given in the RefTag annotation.
     */
    override val currentPage = "心动连线匹配页"
}
