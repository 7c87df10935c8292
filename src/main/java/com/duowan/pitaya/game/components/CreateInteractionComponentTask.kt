/*
 * Builds one interaction component navigation view for portrait and one for landscape, as a single
 * startup task. Each view is created through the UI of the IInteractionComponent service. Each
 * gets a click listener that does nothing and never asks for the treasure tip, and a navigation
 * listener that returns an empty extra-info object. Each is then attached with onAttach. Both
 * views go to afterCreate before callback.onTaskFinish reports that the task is done.
 */
package com.duowan.pitaya.game.components

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.core.ServiceCenter2
import com.duowan.kiwi.interaction.api.IInteractionComponent
import com.duowan.kiwi.interaction.api.data.ComponentNavigationExtraInfo
import com.duowan.kiwi.interaction.api.view.IComponentNavigationView
import com.dallevex.liteinitial.core.Task

class CreateInteractionComponentTask(
	private val activity: Activity,
	private val portraitContainer: ViewGroup,
	private val landscapeContainer: ViewGroup,
	private val afterCreate: (IComponentNavigationView, IComponentNavigationView) -> Unit
) : Task(Name) {
	override fun run(name: String, callback: Callback) {
		val portraitComponentView =
			ServiceCenter2.getService(IInteractionComponent::class.java).ui.createComponentNavigationView(activity, portraitContainer,
				FrameLayout.LayoutParams(-2, -2).apply {}, false, false)
		portraitComponentView.setComponentClickListener(object : IComponentNavigationView.ComponentNavigationClickListener {
			override fun onComponentClicked() {}

			override fun needShowTreasureTip(): Boolean = false
		})
		portraitComponentView.setOnComponentNavigationListener(object :
			IComponentNavigationView.OnComponentNavigationListener() {
			override fun getComponentNavigationExtraInfo(): ComponentNavigationExtraInfo =
				ComponentNavigationExtraInfo.Builder().build()
		})
		portraitComponentView.onAttach()

		val landscapeComponentView =
			ServiceCenter2.getService(IInteractionComponent::class.java).ui.createComponentNavigationView(activity,
				landscapeContainer, FrameLayout.LayoutParams(-2, -2).apply {}, true, true)
		landscapeComponentView.setComponentClickListener(object : IComponentNavigationView.ComponentNavigationClickListener {
			override fun onComponentClicked() {}

			override fun needShowTreasureTip(): Boolean = false
		})
		landscapeComponentView.setOnComponentNavigationListener(object :
			IComponentNavigationView.OnComponentNavigationListener() {
			override fun getComponentNavigationExtraInfo(): ComponentNavigationExtraInfo =
				ComponentNavigationExtraInfo.Builder().build()
		})
		landscapeComponentView.onAttach()
		// afterCreate runs before onTaskFinish, so the receiver already holds both attached views
		// when completion is reported.
		afterCreate(portraitComponentView, landscapeComponentView)

		callback.onTaskFinish()
	}

	companion object {
		/**
		 * Passed to the Task base constructor as the name of this task.
		 */
		const val Name = "CreateInteractionComponent"
	}
}
