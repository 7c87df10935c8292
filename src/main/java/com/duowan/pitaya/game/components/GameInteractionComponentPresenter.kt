/*
 * Creates the interaction component views for the game room and keeps them in step with
 * orientation and with whether the media interaction panel is showing. onCreate queues
 * CreateInteractionComponentTask with the room's task manager, naming MediaInteractVisible and
 * InflateChatView, and subscribes until ON_DESTROY to orientation and interact-status changes.
 * When the task hands back its views, onComponentViewCreated adds a full-size FrameLayout to the
 * root and attaches the service's UI extender with a delegating IBaseLiving. It also routes
 * orientation changes and back presses to that extender. onDestroy cancels the landscape
 * animation, detaches the extender and detaches both views.
 */
package com.duowan.pitaya.game.components

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.core.ServiceCenter2
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameBinding
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameMediaBinding
import com.duowan.kiwi.interaction.api.IInteractionComponent
import com.duowan.kiwi.interaction.api.IInteractionUIExtender
import com.duowan.kiwi.interaction.api.view.IComponentNavigationView
import com.duowan.kiwi.kotlinext.immediate
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.liveroom.api.IBaseLiving
import com.duowan.kiwi.liveui.IActivityUI
import com.duowan.pitaya.game.room.GameRoom
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import io.reactivex.android.schedulers.AndroidSchedulers

class GameInteractionComponentPresenter(
	private val activity: Activity,
	private val baseLiving: IBaseLiving,
	private val room: GameRoom,
	private val rootBinding: PitayaFragmentGameBinding,
	private val mediaBinding: PitayaFragmentGameMediaBinding
) : DefaultLifecycleObserver {
	private val activityRef: IActivityUI = IActivityUI {
		activity
	}
	private var extender: IInteractionUIExtender? = null
	private var landscapeComponentAnimator: ObjectAnimator? = null
	/**
	 * Slides the landscape container in to translationX 0, or out by its width plus its right
	 * edge. For example, width 300 and right 1920 give toX 2220. Nothing happens before the
	 * container is measured. Any running animation is cancelled first so a new target replaces it.
	 */
	private fun changeLandscapeComponentVisible(visible: Boolean, animate: Boolean) {
		val container = mediaBinding.gameNaviagtionComponentContainerLandscape
		if (container.measuredWidth <= 0) {
			return
		}
		val toX: Float = if (visible) {
			0
		} else {
			container.measuredWidth + container.right
		}.toFloat()
		landscapeComponentAnimator?.cancel()
		// When the container is already at the target, no animation is started and no value is
		// set.
		if (container.translationX != toX) {
			if (animate) {
				val animator = ObjectAnimator.ofFloat(container, View.TRANSLATION_X, container.translationX, toX)
				animator.duration = 250
				animator.start()
				landscapeComponentAnimator = animator
			} else {
				container.translationX = toX
			}
		}
	}

	private var portraitComponentView: IComponentNavigationView? = null
	private var landscapeComponentView: IComponentNavigationView? = null
	/**
	 * Set from StupidApiDesign's init, so the delegating object stays referenced until onDestroy
	 * clears this field.
	 */
	private var fuckWeakReferenceBaseLiving: IBaseLiving? = null
	private fun onComponentViewCreated(portrait: IComponentNavigationView, landscape: IComponentNavigationView) {
		portraitComponentView = portrait
		landscapeComponentView = landscape
		// The same id is later returned by getRootLayoutId, so the extender resolves its root
		// layout to this frame.
		val id = 2131298544
		val flDynamicFragmentContainer =
			FrameLayout(activity).apply {
				this.id = id
				contentDescription = "互动通道弹窗为了兼容垃圾旧代码的占坑容器"
			}
		rootBinding.root.addView(flDynamicFragmentContainer, ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT)
		// The delegate wraps baseLiving, but getRootLayoutId reports the frame just added to the
		// root.
		val uiExtender = ServiceCenter2.getService(IInteractionComponent::class.java).uiExtender.apply {
			attach(activityRef, StupidApiDesign(flDynamicFragmentContainer.id, baseLiving), null)
		}
		extender = uiExtender

		// Each orientation change hides the extender's interaction panel, passing true.
		room.base.onOrientationChanged().subscribe {
			uiExtender.hideInteractionPanel(true)
		}
		room.base.onBackPressed {
			uiExtender.onBackPressed()
		}
	}

	/**
	 * Forwards each IBaseLiving member to actual except getRootLayoutId, which returns
	 * fragmentContainer.
	 */
	private inner class StupidApiDesign(@IdRes val fragmentContainer: Int, actual: IBaseLiving) :
		IBaseLiving by actual {

		override fun getRootLayoutId(): Int {
			return fragmentContainer
		}

		/**
		 * Runs on construction, storing this instance in the presenter's field.
		 */
		init {
			fuckWeakReferenceBaseLiving = this
		}
	}

	override fun onCreate(owner: LifecycleOwner) {
		val portraitContainer = rootBinding.gameNavigationComponentContainer
		val landscapeContainer = mediaBinding.gameNaviagtionComponentContainerLandscape
		room.taskManager.create(CreateInteractionComponentTask(activity, portraitContainer, landscapeContainer,
			this::onComponentViewCreated), "MediaInteractVisible", "InflateChatView")

		// Orientation 1 shows the portrait container. When the so expression yields null, the
		// container is hidden.
		if ((room.base.orientation == 1).so {
				portraitContainer.visibility = View.VISIBLE
				portraitContainer
			} == null) {
			portraitContainer.visibility = View.GONE
		}

		LifecycleConvert.bindLifecycle(room.base.onOrientationChanged(), owner, Lifecycle.Event.ON_DESTROY)
			.subscribe {
				// Applies the same portrait rule to each new orientation. The landscape container
				// is then placed without animation and shows only while interaction is showing and
				// the orientation is 2.
				if ((it == 1).so {
						portraitContainer.visibility = View.VISIBLE
						portraitContainer
					} == null) {
					portraitContainer.visibility = View.GONE
				}
				changeLandscapeComponentVisible(room.media.interact.isShowing && it == 2, false)
			}

		// Only a width change re-runs placement. This covers the first measure, where width goes
		// from 0 to a positive value that the measuredWidth guard would otherwise have skipped.
		landscapeContainer.addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
			if (right - left != oldRight - oldLeft) {
				changeLandscapeComponentVisible(room.media.interact.isShowing && room.base.orientation == 2,
					false)
			}
		}
		// Status changes are observed on the main thread, and this is the only path that animates
		// the landscape container.
		LifecycleConvert.bindLifecycle(
			room.media.interact.onInteractShowStatusChange()
				.observeOn(AndroidSchedulers.mainThread().immediate),
			owner, Lifecycle.Event.ON_DESTROY)
			.subscribe {
				changeLandscapeComponentVisible(it && room.base.orientation == 2, true)
			}
	}

	/**
	 * Cancelling the animator first stops it from writing translationX to the container during
	 * teardown.
	 */
	override fun onDestroy(owner: LifecycleOwner) {
		landscapeComponentAnimator?.cancel()
		extender?.detach(activityRef)
		portraitComponentView?.onDetach()
		landscapeComponentView?.onDetach()
		fuckWeakReferenceBaseLiving = null
	}
}
