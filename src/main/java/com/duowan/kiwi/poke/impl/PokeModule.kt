/*
 * Decides when to show the poke animation in a live room. When living info arrives, it checks a
 * remote switch, login, entry from the nearby list, room type and a daily cap. If all pass, it
 * starts the animation resource download and schedules a request 30 seconds later on the main
 * handler. The request's callback posts a PokeEvent only when resources, a gift item and a valid
 * stroll object are all present, and only then counts the show. The cap is kept through LocalStore
 * as a day timestamp and a count, and leaving the channel cancels the pending request.
 */
package com.duowan.kiwi.poke.impl

import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.poke.api.IPokeComponent
import com.duowan.kiwi.poke.api.IPokeModule
import com.duowan.kiwi.poke.impl.data.guestStrollObject
import com.duowan.kiwi.poke.impl.data.isValid
import com.duowan.kiwi.poke.impl.data.presenterStrollObject
import com.duowan.kiwi.poke.impl.download.PokeAnimResDownloadItem
import com.duowan.kiwi.poke.impl.event.PokeEvent
import com.duowan.kiwi.poke.impl.ktx.dynamicConfig
import com.duowan.kiwi.poke.impl.ktx.giftItemExist
import com.duowan.kiwi.poke.impl.ktx.isResItemExist
import com.duowan.kiwi.poke.impl.ktx.sameDay
import com.duowan.kiwi.poke.impl.ktx.tryDownload
import app.core.ServiceCenter2
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import com.dallevex.pitaya.mvp.common.LocalStore
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

@Service
class PokeModule : AbsXService(), IPokeModule, ILiveInfoModule.ILiveInfoDispatcher {
	/**
	 * Time of the last counted show; defaults to 0.
	 */
	private var day: Long by LocalStore(key = "poke_day", defaultValue = 0L)
	/**
	 * Number of shows counted on the stored day; defaults to 0.
	 */
	private var cou: Long by LocalStore(key = "poke_cou", defaultValue = 0L)

	private val limitCou: Boolean get() = cou >= 2
	private val limitDay: Boolean get() = day.sameDay(System.currentTimeMillis())

	/**
	 * Blocks only when the stored day is today and at least 2 shows were counted. For example,
	 * day=today with cou=2 blocks, while cou=5 with yesterday's day still passes.
	 */
	private fun limitEnable(): Boolean = !(limitDay && limitCou)

	// Starts counting again at 1 on a new day, otherwise increments the count
	private fun limitRefresh() {
		val today = day
		val count = cou
		val now = System.currentTimeMillis()
		val newCou = so(!limitDay) { 1L } ?: count + 1
		// Stamps the day with now so the next sameDay check compares against this show.
		day = now
		cou = newCou
	}

	private val requestRunnable = Runnable {
		KLog.info("PokeModule", "requestRunnable")
		GetAmusePokeList {
			val guestUid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.guestUid
			val guestGid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.guestPos
			// A guest uid above 0 makes the guest the target; otherwise the presenter is the
			// target.
			val strollInfo = if (guestUid > 0) guestStrollObject(guestUid) else presenterStrollObject()
			val showResEnable = PokeAnimResDownloadItem().isResItemExist()
			val showGiftEnable = it.giftItemExist()
			val showObjectEnable = strollInfo.isValid()
			if (showResEnable && showGiftEnable && showObjectEnable) {
				ArkUtils.send(PokeEvent(it, strollInfo))
				// The count grows only when the event is actually sent, so failed checks do not
				// use up the daily cap.
				limitRefresh()
			}
			KLog.info("PokeModule", "GetAmusePokeList showResEnable = $showResEnable, showGiftEnable = $showGiftEnable, showObjectEnable = $showObjectEnable, strollInfo = $strollInfo")
		}.apply {
			execute()
			ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid, this)
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	fun onLeaveChannel(event: LiveChannelEvent.OnLeaveChannel) {
		// Cancels a pending request so it does not fire after leaving the room.
		removePokeDelay()
	}

	override fun onLivingInfoDispatched(event: LiveChannelEvent.GetLivingInfoEvent, priority: ILiveInfoModule.ILiveInfoDispatcher.Priority) {
		// Passes true as the default for key_poke_enable, so poke stays on unless the switch is
		// configured off.
		if (!dynamicConfig("key_poke_enable", true)) {
			KLog.info("PokeModule", "pokeEnable = false")
			return
		}
		val isLogin = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin()
		val isNearBy = ServiceCenter2.getService(IPokeComponent::class.java).getUIExtender().fromNearBy()
		// Counts FM, mobile and link-video rooms alike.
		val isFmRoom = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isFMLiveRoom ||
				ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isMobileLiveRoom ||
				ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isLinkVideoLiveRoom
		val isLimitEnable = limitEnable()
		if (isLogin && isNearBy && isFmRoom && isLimitEnable) {
			// The download starts here so it has 30 seconds before the request checks
			// isResItemExist.
			PokeAnimResDownloadItem().tryDownload()
			startPokeDelay()
		}
		KLog.info("PokeModule", "onGetLivingInfo isLogin = $isLogin, isNearBy = $isNearBy, isFmRoom = $isFmRoom, isLimitEnable = $isLimitEnable")
	}

	override fun onStart() {
		super.onStart()
		// Registered on a child work thread, so dispatch may run off the main thread; posting to
		// the main handler moves the request back onto it.
		ServiceCenter2.getService(ILiveInfoModule::class.java).addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child, "戳一戳：PokeModule")
	}

	override fun onStop() {
		super.onStop()
		ServiceCenter2.getService(ILiveInfoModule::class.java).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal)
	}

	fun startPokeDelay() {
		// Removing first keeps at most one pending request, so repeated living info restarts the
		// 30-second delay instead of stacking requests.
		BaseApp.gMainHandler.removeCallbacks(requestRunnable)
		BaseApp.gMainHandler.postDelayed(requestRunnable, 30 * 1000L)
	}

	fun removePokeDelay() {
		BaseApp.gMainHandler.removeCallbacks(requestRunnable)
	}
}
