/*
 * Builds and sends the getAmusePokeList request to the wupui servant, filling in the current user
 * id and presenter uid when the object is constructed, and hands each non-null response to an
 * optional callback.
 */
package com.duowan.kiwi.poke.impl

import com.duowan.HUYA.GetAmusePokeListReq
import com.duowan.HUYA.GetAmusePokeListRsp
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.poke.impl.ktx.presenterUid

open class GetAmusePokeList(val onResponse: ((GetAmusePokeListRsp)-> Unit)? = null) : KiwiWupFunction<GetAmusePokeListReq, GetAmusePokeListRsp>(GetAmusePokeListReq().apply {
	tId = WupHelper.getUserId()
	lPid = presenterUid()
}) {
	override fun getRspProxy(): GetAmusePokeListRsp = GetAmusePokeListRsp()

	override fun getFuncName(): String = "getAmusePokeList"

	override fun getServantName(): String = "wupui"

	override fun onResponse(response: GetAmusePokeListRsp?, fromCache: Boolean) {
		super.onResponse(response, fromCache)
		// A null response or a missing callback is skipped silently.
		response?.let { onResponse?.invoke(response) }
	}

	override fun shouldDeliverInBackground(): Boolean = false
}
