/*
 * Holds at most one player prepared ahead of time, keyed by id. save builds a stream-mode player
 * for the source and replaces any held one. restore hands it out only for a matching id without
 * removing it, and clear drops it only when given that same instance.
 */
package com.dallevex.pitaya.videopage.fixme

import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig
import com.duowan.kiwi.videoplayer.kiwiplayer.PitayaVideoPlayerProxy
import com.dallevex.pitaya.videopage.widget.VideoPageDebugLogPanel
import io.reactivex.subjects.PublishSubject
import app.core.VodDefinitionInfo

object VideoPageAccelerator {
	fun save(id: Long, url: VodDefinitionInfo) {
		PitayaVideoPlayerProxy.playerThread
		val player = PitayaVideoPlayerProxy(BaseApp.gContext, IPlayerConfig.PlayerConfigBuilder().run {
			setStreamMode(true)
			build()
		}).apply {
			updateSource(url)
		}

		VideoPageDebugLogPanel.run {
			clearTime()
			markStartPlayTimeIfNeed()
		}

		giftFromOutSide = VideoPagePlaceHolder(id, player, url)
	}

	fun restore(id: Long): VideoPagePlaceHolder? {
		return giftFromOutSide?.run {
			if (this.id == id) {
				this
			} else {
				null
			}
		}
	}

	fun clear(instance: PitayaVideoPlayerProxy) {
		// This is an identity comparison, so any other player instance leaves the held entry in
		// place.
		if (giftFromOutSide?.player === instance) {
			giftFromOutSide = null
			VideoPageDebugLogPanel.clearTime()
		}
	}

	data class VideoPagePlaceHolder(val id: Long, val player: PitayaVideoPlayerProxy, val videoUrl: VodDefinitionInfo)

	//预先创建的播放器,按id取回复用
	private var giftFromOutSide: VideoPagePlaceHolder? = null

	//通知隐藏假封面图
	val notifyHideFakeCoverImage = PublishSubject.create<Boolean>()
}
