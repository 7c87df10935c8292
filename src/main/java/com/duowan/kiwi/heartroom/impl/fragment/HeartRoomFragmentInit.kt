/*
 * Runs the start page of a voice-card matching flow. It shows a stack of three card views fed from
 * a circular Loop of TimbreCard items and plays each card's voice sample. Tapping a card's button
 * starts a match. On view creation it wires the listeners, asks the activity-scoped view model for
 * cards filtered by the stored gender choice, and rebinds the stack whenever the cards LiveData
 * emits. One lazily created audio player serves all cards; its start and end callbacks go to every
 * card view, and it is released on back, on the back button and in onStop. Event-bus handlers
 * reload the cards after login or a refresh event.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnEnd
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.duowan.PrivateCall.ReceptionistTimbre
import com.duowan.PrivateCall.TimbreCard
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.ui.KiwiBaseFragment
import com.duowan.biz.util.audio.AudioPlayer
import com.duowan.biz.util.audio.IAudioPlayer
import com.duowan.biz.util.delegate.delegateMMKV
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.annotation.MuteFloatLive
import com.duowan.kiwi.heartroom.api.IHeartRoomComponent
import com.duowan.kiwi.heartroom.api.status.EHeartRoomConnectionStatus
import com.duowan.kiwi.heartroom.impl.HeartRoomActivity
import com.duowan.kiwi.heartroom.impl.HeartRoomModule
import com.duowan.kiwi.heartroom.impl.HeartRoomViewModel
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.heartroom.impl.databinding.FragmentHeartRoomInitBinding
import com.duowan.kiwi.heartroom.impl.event.RefreshCardEvent
import com.duowan.kiwi.heartroom.impl.helper.CardDragRotateHelper
import com.duowan.kiwi.heartroom.impl.helper.Loop
import com.duowan.kiwi.heartroom.impl.processor.HeartRoomConnectionProcessor
import com.duowan.kiwi.heartroom.impl.view.HeartRoomInitCardView
import de.greenrobot.event.Subscribe
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core.DensityUtil2
import app.core.EOrderSource
import app.core.Gender
import app.core.KRouterCore
import app.core.LoginResult
import app.core.ListUtils
import app.core.ServiceCenter2

@MuteFloatLive
@RefTag(name = "心动连线起始页", type = 0)
class HeartRoomFragmentInit : KiwiBaseFragment(), IHeartRoomFragment {


    /**
     * Scoped to the activity, so the cards, selectCard and refreshCards are shared with whatever
     * else the hosting activity shows.
     */
    val heartRoomViewModel by activityViewModels<HeartRoomViewModel>()

    /**
     * Persisted radio index, default 0; only its low bit reaches the view model, through
     * getEGenderFromSelect.
     */
    private var selectGender by delegateMMKV(
        BaseApp.gContext,
        key = "heart_room_prefer_gender",
        default = { 0 }
    )

    /**
     * Persisted flag, cleared either by the first drag or when the guide starts, so the drag hint
     * plays at most once while the stored value stays false.
     */
    internal var showDragGuide by delegateMMKV(
        BaseApp.gContext,
        key = "heart_room_show_drag_guide",
        default = { true }
    )

    internal lateinit var binding: FragmentHeartRoomInitBinding

    /**
     * Created on first playAudio and set back to null by releaseAudio, so the next play after a
     * release builds a fresh player.
     */
    private var audioPlayer: IAudioPlayer? = null


    /**
     * Assigned in bindListener; parseRsp sets isEnable on it, so it must exist before any cards
     * response is handled.
     */
    internal lateinit var cardDragHelper: CardDragRotateHelper

    /**
     * Replaced as a whole on every cards response, and set to an empty Loop when the list is null
     * or empty.
     */
    internal var cardLoop: Loop<TimbreCard> = Loop()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHeartRoomInitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (ArkValue.debuggable()){
            KLog.debug(TAG,"initpage#onViewCreated")
        }
        // bindListener runs before the observer is registered because parseRsp reads
        // cardDragHelper, a lateinit that bindListener assigns.
        bindListener()
        heartRoomViewModel.refreshCards(getEGenderFromSelect(selectGender))
        heartRoomViewModel.cards.observe(viewLifecycleOwner) { cardInfos ->
            parseRsp(cardInfos)
        }
        // Starts the button animation on the topmost visible card before any cards have arrived.
        findFirstVisibleCard()?.animeButton(true)

        // After three seconds the guide checks its conditions once, against whichever card is
        // topmost at that moment.
        lifecycleScope.launchWhenCreated {
            delay(3000L)
            showGestureGuide(findFirstVisibleCard())
        }

        lifecycleScope.launchWhenResumed {
            reportInitPageShow()
        }
    }

    override val currentPage: String
        get() = "心动连线起始页"

    private fun bindListener() {
        binding.frameContainer.children.forEach {
            if (it is HeartRoomInitCardView) {
                it.btnClickListener = { cardView -> onCardClick(cardView) }
                it.audioClickListener = { cardView -> playAudio(cardView) }
            }
        }
        binding.firstImage.setOnClickListener {
            onBackClick()
        }

        binding.fifthImage.setOnClickListener {
            onQuestionMarkClick(it)
        }

        // The stored choice is restored before the change listener is attached, so restoring it
        // does not reach that listener or trigger a second refresh.
        binding.radioLayout.selectItem(selectGender)

        binding.radioLayout.setOnCheckedChangeListener { selectIndex, _ ->
            selectGender = selectIndex
            heartRoomViewModel.refreshCards(getEGenderFromSelect(selectIndex))
        }


        cardDragHelper = CardDragRotateHelper(binding.frameContainer, binding.frameContainer)
        cardDragHelper.setDragListener {
            onDragNext(PageChangeNextListener(this@HeartRoomFragmentInit))
            onDragPrevious(PageChangePreviousListener(this@HeartRoomFragmentInit))
            // Any drag clears the persisted flag, so a user who has already dragged never sees the
            // hint.
            onStartDrag {
                showDragGuide = false
            }
        }
    }

    /**
     * Later children draw on top, so the search runs from the last index down to find the topmost
     * visible child; if that child is not a HeartRoomInitCardView the result is null and no lower
     * child is tried.
     */
    private fun findFirstVisibleCard(): HeartRoomInitCardView? {
        for (cardIndex in binding.frameContainer.childCount - 1 downTo 0) {
            val card = binding.frameContainer.getChildAt(cardIndex)
            if (card != null && card.visibility == View.VISIBLE) {
                return card as? HeartRoomInitCardView
            }
        }
        return null
    }

    /**
     * Returns false, so the back press is not consumed; the only effect is stopping and releasing
     * audio.
     */
    override fun onBackPressed(): Boolean {
        releaseAudio()
        return false
    }

    /**
     * Keeps only the low bit: index 2 maps to 0 and index 3 maps to 1 before Gender.fromValue is
     * called.
     */
    private fun getEGenderFromSelect(selectIndex: Int): Gender {
        return Gender.fromValue(selectIndex and 1)
    }

    private fun onBackClick() {
        releaseAudio()
        val context = activity

        // The FINISH status is switched only when the host is a HeartRoomActivity; otherwise the
        // click just releases audio.
        if (context is HeartRoomActivity) {
            HeartRoomConnectionProcessor.switchConnectionStatus(
                context,
                EHeartRoomConnectionStatus.FINISH
            )
        }

    }

    /**
     * Returns silently when the view has no card bound; otherwise it sends a one-element timbre
     * list with the card's discount and then reports the click.
     */
    internal fun onCardClick(cardView: HeartRoomInitCardView) {
        val card = cardView.card ?: return
        val timbre = ReceptionistTimbre()
        timbre.iId = card.iId
        timbre.sName = card.sName
        HeartRoomModule.match(
            activity,
            arrayListOf(timbre),
            getEGenderFromSelect(selectGender),
            card.tDiscount,
            EOrderSource.SOURCE_MATCHING_PAGE
        )
        reportCardClick(cardView)
    }

    private fun onQuestionMarkClick(v: View) {
        val url =
            ServiceCenter2.getService(IHeartRoomComponent::class.java).module.heartRoomRulesPageUrl
        KRouterCore.builderFromString(url).start(context)

    }

    /**
     * A null or empty list hides the group and leaves an empty loop; otherwise the loop is rebuilt
     * and the three stacked views are rebound.
     */
    private fun parseRsp(cards: List<TimbreCard>?) {
        if (cards.isNullOrEmpty()) {
            cardLoop = Loop()
            binding.group.visibility = View.GONE
            return
        }
        binding.group.visibility = View.VISIBLE
        cardLoop = Loop(*cards.toTypedArray())
        // When the view model remembers a selected card, it is passed to cardLoop.moveTo before
        // the neighbours are read.
        heartRoomViewModel.selectCard?.let {
            cardLoop.moveTo(it)
        }
        // Child 2, drawn on top, shows cardLoop.previous, child 1 shows current, and child 0 shows
        // next.
        val previousCard =
            binding.frameContainer.getChildAt(2)
        val currentCard =
            binding.frameContainer.getChildAt(1)
        val nextCard =
            binding.frameContainer.getChildAt(0)
        // With fewer than three children the loop is updated but no view is rebound and no audio
        // changes.
        if (previousCard == null || currentCard == null || nextCard == null) {
            return
        }
        audioPlayer?.stopPlayAudio()
        val behind = previousCard as? HeartRoomInitCardView
        behind?.card = cardLoop.previous

        val cur = currentCard as? HeartRoomInitCardView
        cur?.also {
            // Setting -1 sends playAudio into its restart branch, so the new current card plays
            // from the beginning.
            it.playStatus = -1
            it.card = cardLoop.current
            playAudio(it)
        }

        val front = nextCard as? HeartRoomInitCardView
        front?.card = cardLoop.next

        // Dragging is allowed only when there is more than one card.
        cardDragHelper.isEnable = ListUtils.size(cards) > 1

        reportCardEvent(currentCard as HeartRoomInitCardView, "show/voice_type_card")
    }


    /**
     * Returns early when the card or its voice URL is missing. Otherwise playStatus picks the
     * action: 0 resumes, 1 pauses, and any other value restarts the clip with an end callback.
     */
    internal fun playAudio(cardDetail: HeartRoomInitCardView) {
        val card = cardDetail.card ?: return
        val audioUrl = card.sVoiceUrl
        if (audioUrl.isNullOrBlank()) {
            return
        }

        // The start listener is attached once, when a player instance is created.
        val player = audioPlayer ?: AudioPlayer().also {
            audioPlayer = it
            it.setOnStartListener { mediaPlayer, source ->
                onAudioStart(mediaPlayer, source)
            }
        }

        when (cardDetail.playStatus) {
            0 -> {
                cardDetail.onAudioResume()
                player.resumePlay(audioUrl)
            }

            1 -> {
                cardDetail.onAudioPause()
                player.pause()
            }

            else -> {
                player.restartPlayAudio(audioUrl) {
                    onAudioEnd(audioUrl)
                }
            }
        }

    }

    /**
     * Every card view gets the URL and duration of the clip that started.
     */
    private fun onAudioStart(player: MediaPlayer, url: String) {
        binding.frameContainer.children.forEach {
            if (it is HeartRoomInitCardView) {
                it.onAudioPlay(url, player.duration)
            }
        }

    }

    /**
     * Every card view is reset when a clip finishes, whichever card started it.
     */
    private fun onAudioEnd(url: String) {
        binding.frameContainer.children.forEach {
            if (it is HeartRoomInitCardView) {
                it.resetAudioView()
            }
        }
    }

    /**
     * Stops, releases and then clears the reference, so no later call reaches a released player.
     */
    private fun releaseAudio() {
        audioPlayer?.stopPlayAudio()
        audioPlayer?.release()
        audioPlayer = null
    }


    /**
     * Reports the match click with the card id and the view reference of the tapped card.
     */
    private fun reportCardClick(currentCard: HeartRoomInitCardView) {

        val card = currentCard.card ?: return
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
            "click/chat_matching",
            RefManager.getInstance().getViewRefWithLocation(currentCard, "音色卡片", "立即匹配"),
            mapOf("voice_id" to card.iId.toString())
        )
    }

    /**
     * Same report shape as the click, but with the event name supplied by the caller.
     */
    internal fun reportCardEvent(currentCard: HeartRoomInitCardView, event: String) {

        val card = currentCard.card ?: return
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
            event,
            RefManager.getInstance().getViewRefWithLocation(currentCard, "音色卡片"),
            mapOf("voice_id" to card.iId.toString())
        )
    }

    private fun reportInitPageShow() {
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
            "show/chat_matching_page",
            RefManager.getInstance().getFragmentRef(this)
        )
    }

    /**
     * Returns without animating unless a card exists, the container is visible, the LiveData holds
     * at least two cards and the persisted flag is still set.
     */
    private fun showGestureGuide(card: HeartRoomInitCardView?) {
        if (card == null) {
            return
        }
        if (binding.frameContainer.visibility != View.VISIBLE) {
            return
        }
        if (ListUtils.size(heartRoomViewModel.cards.value) < 2) {
            KLog.error(TAG, "not enough cards to show guide")
            return
        }
        if (!showDragGuide) {
            return
        }
        // The flag is cleared before the animation starts, so an interrupted guide does not play
        // again.
        showDragGuide = false
        card.animeButton(false)
        binding.secondGroup.visibility = View.VISIBLE
        ImageLoader.getInstance().displayImage("res:///" + 2131233012, binding.secondImage)
        card.showMask(true)

        // swing the top card to the left and back to hint the drag gesture
        val offsetX = DensityUtil2.getScreenWidth() / -4.0f
        val swingOut = AnimatorSet()
        swingOut.playTogether(
            ObjectAnimator.ofFloat(card, View.ROTATION, 0.0f, -12.0f),
            ObjectAnimator.ofFloat(card, View.TRANSLATION_X, 0.0f, offsetX)
        )
        swingOut.duration = 800L
        val swingBack = AnimatorSet()
        swingBack.playTogether(
            ObjectAnimator.ofFloat(card, View.ROTATION, -12.0f, 0.0f),
            ObjectAnimator.ofFloat(card, View.TRANSLATION_X, offsetX, 0.0f)
        )
        swingBack.duration = 800L
        val hold = AnimatorSet()
        hold.playTogether(
            ObjectAnimator.ofFloat(card, View.ROTATION, -12.0f, -12.0f),
            ObjectAnimator.ofFloat(card, View.TRANSLATION_X, offsetX, offsetX)
        )
        hold.duration = 500L
        val guideAnimator = AnimatorSet()
        // The whole sequence takes 500 ms delay, plus 800 out, 500 hold and 800 back, for 2600 ms.
        guideAnimator.playSequentially(swingOut, hold, swingBack)
        guideAnimator.startDelay = 500L
        guideAnimator.start()
        // Restores the overlay, mask and button animation once the swing finishes.
        guideAnimator.doOnEnd {
            lifecycleScope.launch {
                binding.secondGroup.visibility = View.GONE
                card.showMask(false)
                card.animeButton(true)
            }
        }
    }

    private fun stopAudio() {
        audioPlayer?.stopPlayAudio()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Audio is fully released when the page stops, so playback builds a new player afterwards.
     */
    override fun onStop() {
        super.onStop()
        releaseAudio()
    }


    companion object {
        const val TAG = "HeartRoomFragmentInit"
    }

    /**
     * Reloads the cards for the stored gender after a successful login.
     */
    @Subscribe
    fun onLoginSuccess(loginResult: LoginResult) {
        heartRoomViewModel.refreshCards(getEGenderFromSelect(selectGender))
    }

    /**
     * Reloads the cards for the stored gender whenever a RefreshCardEvent is posted.
     */
    @Subscribe
    fun onRefreshCards(refreshEvent: RefreshCardEvent) {
        heartRoomViewModel.refreshCards(getEGenderFromSelect(selectGender))
    }


    override fun getMessageLifeCycle(): Int {
        return 4
    }
}
