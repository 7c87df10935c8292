/*
 * Poke component service whose only job is to hand out one lazily created PokeUIExtender, shared
 * by every caller; start and stop do nothing.
 */
package com.duowan.kiwi.poke.impl

import com.duowan.kiwi.poke.api.IPokeComponent
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service

@Service
class PokeComponent : AbsXService(), IPokeComponent {

	override fun onStart() {
	}

	override fun onStop() {
	}

	private val uiExtender: PokeUIExtender by lazy {
		PokeUIExtender()
	}

	override fun getUIExtender(): PokeUIExtender = uiExtender
}
