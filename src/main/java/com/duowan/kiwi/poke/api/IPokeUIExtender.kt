/*
 * Activity UI extender contract for poke, adding a check for whether the hosting activity was
 * opened from the nearby list.
 */
package com.duowan.kiwi.poke.api

import android.app.Activity
import com.duowan.kiwi.liveui.IActivityUI
import com.duowan.kiwi.liveui.IUIExtender

interface IPokeUIExtender : IUIExtender {
	override fun getActivity(): Activity?

	override fun attach(iActivityUI : IActivityUI)

	override fun detach(iActivityUI : IActivityUI)

	fun fromNearBy(): Boolean
}
