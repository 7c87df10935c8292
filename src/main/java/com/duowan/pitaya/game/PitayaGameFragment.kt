/*
 * Hosts the game live-room screen: it inflates one root binding and registers a set of presenters
 * as observers of the view lifecycle, all sharing the activity-scoped GameRoom. Orientation flows
 * through room.base, cast to DefaultGameBaseModel. onAttach and onConfigurationChanged store the
 * current orientation there, and configuration changes are also pushed to its provider. Back
 * presses ask the model's interceptors first. Exit-page and requested-orientation streams from the
 * model are subscribed once the view exists, bound to the view lifecycle's ON_DESTROY.
 */
package com.duowan.pitaya.game

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameBinding
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameMediaBinding
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameOrderBinding
import com.duowan.kiwi.kotlinext.activityArgument
import com.duowan.kiwi.liveroom.api.IBaseLiving
import com.duowan.pitaya.game.accompany.fansorder.GameFansOrderPresenter
import com.duowan.pitaya.game.barrage.GameBarragePresenter
import com.duowan.pitaya.game.chat.display.viewmodel.GameChatListPresenter
import com.duowan.pitaya.game.chat.input.GameChatInputPresenter
import com.duowan.pitaya.game.components.GameInteractionComponentPresenter
import com.duowan.pitaya.game.gift.GameGiftPresenter
import com.duowan.pitaya.game.header.GameAnchorInfoPresenter
import com.duowan.pitaya.game.header.GameSystemUiPresenter
import com.duowan.pitaya.game.media.GameMediaPresenter
import com.duowan.pitaya.game.room.DefaultGameBaseModel
import com.duowan.pitaya.game.room.GameRoom
import com.duowan.pitaya.game.rotation.FragmentCallback
import com.duowan.pitaya.game.rotation.SensorHelper
import com.duowan.pitaya.game.tasks.ChannelPageTaskManager
import com.duowan.pitaya.game.vip.GameVipPresenter
import com.duowan.pitaya.game.web.GameWebPresenter
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import app.core.OrientationUtil

class PitayaGameFragment : AndroidXLifecycleFragment(), IBaseLiving {
    private var _binding: PitayaFragmentGameBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val rootBinding
        get() = _binding!!

    private val fullscreenByIntent by activityArgument("fullscreen", false)

    /**
     * The model is scoped to the host activity, so other fragments of that activity share the same
     * GameRoom and it outlives configuration changes.
     */
    private val room by activityViewModels<GameRoom>()

    override fun onActivityForResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityForResult(requestCode, resultCode, data)
        ShareUtils.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The base class's owner resolves the current view registry lazily, so this task manager
        // follows the view lifecycle even though no view exists yet at attach time.
        room.taskManager = ChannelPageTaskManager(viewLifecycleOwner)
        (room.base as DefaultGameBaseModel).orientation = resources.configuration.orientation
        // When the activity was opened with fullscreen set, landscape is requested before any view
        // is built.
        if (fullscreenByIntent) {
            room.base.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        }
    }

    override fun onBackPressed(): Boolean {
        // any stops at the first interceptor returning true; that interceptor consumes the back
        // press and the default handling is skipped.
        if ((room.base as DefaultGameBaseModel).onBackPressedInterceptor.any { it() }) {
            return true
        }
        return super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (room.base as DefaultGameBaseModel).orientation = newConfig.orientation
        (room.base as DefaultGameBaseModel).onConfigurationChangeProvider.onNext(newConfig)
        OrientationUtil.setLandscape(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = PitayaFragmentGameBinding.inflate(inflater, container, false).also {
        // The binding is attached to the container by the fragment manager, not here, hence
        // attachToParent is false.
        _binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // super runs first, so view-lifecycle ON_DESTROY observers and subscriptions still find
        // the binding before it is cleared.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In landscape, back switches to portrait and reports the press as handled; in portrait it
        // returns false and later handling continues.
        room.base.onBackPressed {
            room.base.orientation.let { orientation ->
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    room.base.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    true
                } else {
                    false
                }
            }
        }

        // Both bindings wrap the same inflated root, so they look up views inside the game layout
        // instead of inflating new ones.
        val orderRoot = PitayaFragmentGameOrderBinding.bind(rootBinding.root)
        val mediaRoot = PitayaFragmentGameMediaBinding.bind(rootBinding.root)

        // With no activity, no presenters or subscriptions are registered at all.
        activity?.let {
            // super.onViewCreated has already moved the view registry to CREATED, so each observer
            // added here is immediately brought up to that state.
            viewLifecycleOwner.lifecycle.addObserver(GameFansOrderPresenter(it, room, rootBinding, orderRoot))
            viewLifecycleOwner.lifecycle.addObserver(GameSystemUiPresenter(it, room))
            viewLifecycleOwner.lifecycle.addObserver(
                GameMediaPresenter(
                    it,
                    childFragmentManager,
                    room,
                    mediaRoot
                )
            )

            viewLifecycleOwner.lifecycle.addObserver(GameBarragePresenter(mediaRoot))

            // The helper is kept in a local because the orientation subscription below reuses it.
            val callback = FragmentCallback(this, room)
            val helper = SensorHelper(callback)
            viewLifecycleOwner.lifecycle.addObserver(
                helper
            )

            viewLifecycleOwner.lifecycle.addObserver(
                GameAnchorInfoPresenter(
                    it,
                    room,
                    rootBinding,
                    mediaRoot
                )
            )
            viewLifecycleOwner.lifecycle.addObserver(
                GameChatListPresenter(
                    room,
                    it,
                    rootBinding
                )
            )

            viewLifecycleOwner.lifecycle.addObserver(
                GameChatInputPresenter(
                    it,
                    room,
                    rootBinding,
                    mediaRoot
                )
            )

            viewLifecycleOwner.lifecycle.addObserver(
                GameGiftPresenter(
                    it,
                    room,
                    rootBinding,
                    mediaRoot
                )
            )
            viewLifecycleOwner.lifecycle.addObserver(
                GameInteractionComponentPresenter(
                    it,
                    this,
                    room,
                    rootBinding,
                    mediaRoot
                )
            )
            viewLifecycleOwner.lifecycle.addObserver(
                GameVipPresenter(
                    childFragmentManager,
                    room,
                    rootBinding
                )
            )

            viewLifecycleOwner.lifecycle.addObserver(GameWebPresenter(it, childFragmentManager, room, rootBinding))

            // Each exit request emitted by the model is handed to exitChannelPage, with the view
            // owner and ON_DESTROY passed as the end of the binding.
            LifecycleConvert.bindLifecycle((room.base as DefaultGameBaseModel).exitChannelPageProvider, viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
                .subscribe { exitChannelPage(it) }

            // Requested orientations from the model are forwarded to the sensor helper.
            LifecycleConvert.bindLifecycle((room.base as DefaultGameBaseModel).requestOrientationProvider, viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
                .subscribe { helper.setDisplayOrientation(it) }
        }
    }

    override fun getLiveName(): String = "PitayaGameFragment"

    override fun isNeedTranslucentStatus(): Boolean {
        return true
    }

    /**
     * The empty body means the inherited behaviour of this call does not run for this fragment.
     */
    override fun setTranslucentStatusAndKeepScreenOn() {

    }
}
