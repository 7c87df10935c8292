/*
 * Builds the pushAmusePoke WUP request to the wupui servant, carrying the current user id, the
 * given target pid and poke type, and the presenter uid as home owner; responses get no extra
 * handling.
 */
package com.duowan.kiwi.poke.impl

import com.duowan.HUYA.PushAmusePokeReq
import com.duowan.HUYA.PushAmusePokeRsp
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.poke.impl.ktx.presenterUid

open class PushAmusePoke(pokeType: Int, pid: Long) : KiwiWupFunction<PushAmusePokeReq, PushAmusePokeRsp>(PushAmusePokeReq().apply {
	tId = WupHelper.getUserId()
	lPid = pid
	iPokeType = pokeType
	lHomeOwnerUid = presenterUid()
}) {
	override fun getRspProxy(): PushAmusePokeRsp = PushAmusePokeRsp()

	override fun getFuncName(): String = "pushAmusePoke"

	override fun getServantName(): String = "wupui"
}
