/*
 * Drives the game room's public-screen chat input: the portrait and landscape entry labels open an
 * input container built lazily per orientation through the input-bar service, and a back-press
 * handler closes it. Clicks go to room.chatInput, whose subject is observed here on the main
 * thread, so show and close requests from any thread end in showPubText or closePubText. Keyboard
 * events from a container set its visibility, toggle the entry labels and are fanned out to the
 * model's listeners. Orientation changes close any open box and swap which label is shown.
 */
package com.duowan.pitaya.game.chat.input

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.content.res.Resources
import android.os.Build
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.core.Disposable
import app.core.ScreenSizeHelper
import app.core.ServiceCenter2
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.base.barrage.ISendMessageListener
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameBinding
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameMediaBinding
import com.duowan.kiwi.inputbar.api.IInputBarComponent
import com.duowan.kiwi.inputbar.api.view.IPubTextContainer
import com.duowan.kiwi.inputbar.api.view.InputPreference
import com.duowan.kiwi.kotlinext.immediate
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonComponent
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.pitaya.game.room.GameRoom
import com.duowan.pitaya.game.statistic.GameRoomStatistic
import com.gyf.immersionbar.ImmersionBar
import com.dallevex.mtp.utils.VersionUtil
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Must be added as an observer of a lifecycle owner; all wiring happens in onCreate, and its
 * subscriptions end at ON_DESTROY.
 */
@SuppressLint("NewApi")
internal class GameChatInputPresenter(
    private val activity: Activity,
    private val room: GameRoom,
    private val rootBinding: PitayaFragmentGameBinding,
    private val mediaBinding: PitayaFragmentGameMediaBinding
) : DefaultLifecycleObserver {

    private val inputPortrait = rootBinding.gameChatInputPortrait

    private val inputLandscape = mediaBinding.gameChatInputLandscape

    /**
     * Created on the first show in portrait and reused afterwards; landscapeText works the same
     * way but attaches to contentFrame instead of chatFrame.
     */
    private var portraitText: IPubTextContainer? = null

    private var landscapeText: IPubTextContainer? = null

    /**
     * Handle from room.base.onBackPressed, replaced on every show and disposed on every close.
     */
    private var interceptBackPress: Disposable? = null

    /**
     * Read from room.base.orientation on each access, not fixed at construction.
     */
    private val fullscreen: Boolean get() = room.base.orientation == ORIENTATION_LANDSCAPE

    /**
     * Hides both containers whatever the orientation, and works before either exists because of
     * the null-safe calls.
     */
    private fun closePubText() {
        interceptBackPress?.dispose()
        landscapeText?.hide()
        portraitText?.hide()
    }

    /**
     * Zoom needs both VersionUtil.after(M) and the dynamic config switch, read with true as its
     * fallback; it is re-read on every visibility change.
     */
    private fun isSupportZoom(): Boolean {
        return VersionUtil.after(Build.VERSION_CODES.M) && ServiceCenter2.getService(
            IDynamicConfigModule::class.java
        ).getBoolean(
            "key_game_media_auto_zoom_enable", true
        )
    }

    private fun showPubText(owner: LifecycleOwner) {
        // Builds a container and wires text mirroring, send errors, keyboard events, zoom and
        // lifecycle to it.
        fun createPubText(owner: LifecycleOwner, fullscreen: Boolean): IPubTextContainer {
            val container = ServiceCenter2.getService(IInputBarComponent::class.java).ui
                .createPubTextContainer(
                    activity, if (fullscreen) rootBinding.contentFrame else rootBinding.chatFrame,
                    fullscreen
                )
            // Typed text is copied to both entry labels, so the draft stays visible after an
            // orientation switch.
            container.setInputListener {
                inputPortrait.text = it
                inputLandscape.text = it
            }
            container.setSendMessageListener(object : ISendMessageListener {
                override fun success() {}

                override fun error(message: String, source: Int) {
                    if (!activity.isFinishing) {
                        ServiceCenter2.getService(ILiveCommonComponent::class.java).liveCommonUIExtender.show(activity, message, source)
                    }
                }
            })
            // The container stays visible while the keyboard is up or text is being edited; the
            // cast means room.chatInput must be a DefaultGameChatInputModel, or this throws
            // ClassCastException.
            container.setOnKeyboardEventListener { show, editing ->
                container.isVisible = show || editing
                (room.chatInput as DefaultGameChatInputModel).keyboardListeners.forEach {
                    it.keyBoardEvent(show, editing)
                }
            }
            // Only the portrait container hides together with the keyboard.
            container.setPreference(InputPreference.Builder()
                .autoHideWithKeyboard(!fullscreen)
                .showColorPanelButton(false)
                .permanentHotBarragePanel(false)
                .permanentColorPanel(false)
                .enableFansBadge(false)
                .enableBarrageSuffix(false)
                .enableBarrageBubble(false)
                .build())
            // 横屏输入框显示/隐藏时调整画面布局
            container.setOnVisibleListener {
                if (!fullscreen || !isSupportZoom()) return@setOnVisibleListener
                if (it) {
                    val dm = Resources.getSystem().displayMetrics
                    // For example, density 3.0 gives def = -960 px, and a 126 px navigation bar
                    // makes realPaddingX -1086; hiding the box restores the x value to 0.
                    val def = (-320 * dm.density).toInt()
                    val realPaddingX = if (ImmersionBar.hasNavigationBar(activity))
                        def - ImmersionBar.getNavigationBarHeight(activity) else def
                    ScreenSizeHelper.updateLayout(realPaddingX, 51)
                } else {
                    ScreenSizeHelper.updateLayout(0, 51)
                }
            }
            container.setViewFitSystemWindow()
            // 输入框跟随宿主生命周期
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    container.onCreate()
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    container.onDestroy()
                }

                override fun onPause(owner: LifecycleOwner) {
                    container.onPause()
                }

                override fun onResume(owner: LifecycleOwner) {
                    container.onResume()
                }
            })
            return container
        }

        // Picks the container for the current orientation, creating it once and caching it in its
        // field.
        val container = if (fullscreen) (landscapeText
                ?: createPubText(owner, true).also { landscapeText = it })
        else (portraitText ?: createPubText(owner, false).also { portraitText = it })
        container.setEdit(true)
        // Each show disposes the previous handle before replacing it; back closes
        // whichever box is visible and is consumed only then.
        interceptBackPress?.dispose()
        interceptBackPress = room.base.onBackPressed {
            when {
                // Portrait is checked first, but either branch hides both boxes through
                // closePubText; false leaves the back press unconsumed.
                portraitText?.isVisible == true -> {
                    closePubText()
                    true
                }
                landscapeText?.isVisible == true -> {
                    closePubText()
                    true
                }
                else -> false
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Clicks go through the model's subject instead of calling showPubText directly, so they
        // take the same path as outside callers.
        val onClickInput: (View) -> Unit = { _ ->
            room.chatInput.showPubText()
            GameRoomStatistic.clickChatInput()
        }
        inputPortrait.onSingleClick(onClickInput)
        inputLandscape.onSingleClick(onClickInput)
        // The inner val fullscreen snapshots the orientation once per event. Example: in landscape
        // with the keyboard down and no editing, the portrait label hides and the landscape one
        // shows; any show or editing hides both.
        room.chatInput.addKeyBoardListener { show, editing ->
            val fullscreen = fullscreen
            (fullscreen || show || editing).so { inputPortrait.visibility = View.GONE }
                ?: let { inputPortrait.visibility = View.VISIBLE }
            (!(fullscreen && !show && !editing)).so { inputLandscape.visibility = View.GONE }
                ?: let { inputLandscape.visibility = View.VISIBLE }
        }
        // The subject is observed on the main thread and the subscription ends at ON_DESTROY; true
        // opens the box for the current orientation, false closes it.
        LifecycleConvert.bindLifecycle(
            (room.chatInput as DefaultGameChatInputModel).pubTextVisibleControl
                .observeOn(AndroidSchedulers.mainThread().immediate),
            owner, Lifecycle.Event.ON_DESTROY
        ).subscribe { if (it) showPubText(owner) else closePubText() }
        // Sets the initial labels from the current orientation before any orientation event
        // arrives.
        fullscreen.so { inputPortrait.visibility = View.GONE }
            ?: let { inputPortrait.visibility = View.VISIBLE }
        fullscreen.not().so { inputLandscape.visibility = View.GONE }
            ?: let { inputLandscape.visibility = View.VISIBLE }
        // An open box is closed first, then labels are set from the emitted orientation rather
        // than by re-reading room.base.
        LifecycleConvert.bindLifecycle(room.base.onOrientationChanged(), owner, Lifecycle.Event.ON_DESTROY).subscribe {
            closePubText()

            val fullscreen = it == ORIENTATION_LANDSCAPE
            fullscreen.so { inputPortrait.visibility = View.GONE }
                ?: let { inputPortrait.visibility = View.VISIBLE }
            (it == ORIENTATION_PORTRAIT).so { inputLandscape.visibility = View.GONE }
                ?: let { inputLandscape.visibility = View.VISIBLE }
        }
    }
}
