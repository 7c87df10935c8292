/*
 * Feeds a horizontal banner list of game cards: replaceAndNotify swaps the whole card list and
 * redraws it, and needUpdateData lets a caller skip that when the same card objects arrive in the
 * same order. onBindViewHolder gives each item a fixed width and shows its card. The first and
 * last items get outer margins of half the leftover short-side width. Inner gaps come from 3dp
 * padding.
 */
package com.duowan.kiwi.gamecenter.impl.viewcomponent

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ListUtils
import com.duowan.GameCenter.GameCardDetail
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.widget.ViewHolder
import com.duowan.ark.util.KLog
import com.duowan.kiwi.gamecenter.impl.view.GameCenterBannerItemView
import com.dallevex.mtp.utils.DensityUtil

class GameCenterBannerAdapter : RecyclerView.Adapter<GameCenterBannerAdapter.ItemHolder>() {
	/**
	 * Copied onto each item view as it is bound, so a change reaches only items bound afterwards.
	 */
	var gid: String = ""

	private val mGameCards = arrayListOf<GameCardDetail>()

	private fun updateLayoutParam(holder: ItemHolder, pos: Int) {
		if (holder.itemView.layoutParams == null) {
			holder.itemView.layoutParams = RecyclerView.LayoutParams(GameCenterBannerItemView.TOTAL_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT)
		} else {
			holder.itemView.layoutParams.width = GameCenterBannerItemView.TOTAL_WIDTH
			holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
		}
		val maxMargin = DensityUtil.dip2px(BaseApp.gContext, 3f)
		val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
		// Position 0 is matched first, so a one-card list takes the first-item branch and gets no
		// right margin.
		when (pos) {
			0 -> {
				// For example, a short side of 1080px and an item width of 900px give (1080-900)/2
				// = 90px.
				val leftMargin = (ArkValue.gShortSide-GameCenterBannerItemView.TOTAL_WIDTH)/2
				holder.itemView.setPadding(0, 0, maxMargin, 0)
				layoutParams.leftMargin = leftMargin
				layoutParams.rightMargin = 0
			}

			mGameCards.size -1 -> {
				layoutParams.rightMargin = (ArkValue.gShortSide-GameCenterBannerItemView.TOTAL_WIDTH)/2
				layoutParams.leftMargin = 0
				holder.itemView.setPadding(maxMargin, 0, 0, 0)
			}

			else -> {
				holder.itemView.setPadding(maxMargin, 0, maxMargin, 0)
				layoutParams.leftMargin = 0
				layoutParams.rightMargin = 0
			}
		}
	}

	fun getItemAt(pos: Int): GameCardDetail? {
		// Out-of-range positions return null rather than indexing the list.
		if (pos < 0 || pos >= mGameCards.size) {
			ArkUtils.crashIfDebug("getItemAt, mGameCards.size=${mGameCards.size}, pos=$pos is invalid")
			return null
		}

		return mGameCards[pos]
	}

	override fun getItemCount(): Int {
		return mGameCards.size
	}

	fun needUpdateData(data: List<GameCardDetail>): Boolean {
		if (data.size != mGameCards.size) {
			return true
		}

		data.forEachIndexed { index, gameCardDetail ->
			if (mGameCards[index] !== gameCardDetail) {
				return true
			}
		}

		return false
	}

	fun replaceAndNotify(data: List<GameCardDetail>) {
		ListUtils.clear(mGameCards)
		ListUtils.addAll(mGameCards, data, false)
		notifyDataSetChanged()

		if (ArkValue.debuggable()) {
			KLog.debug(TAG, "replaceAndNotify")
		}
	}

	override fun onBindViewHolder(holder: ItemHolder, pos: Int) {
		updateLayoutParam(holder, pos)

		val item = mGameCards[pos]
		holder.mBannerItemView.showGameCard(item, pos)
		holder.mBannerItemView.gid = gid

		if (ArkValue.debuggable()) {
			KLog.debug(TAG, "onBindViewHolder, pos=%d", pos)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
		return ItemHolder(GameCenterBannerItemView(parent.context))
	}

	class ItemHolder(view: View) : ViewHolder(view) {
		val mBannerItemView = view as GameCenterBannerItemView
		val mVideoContainer: ViewGroup = mBannerItemView.mVideoContainer
	}

	companion object {
		const val TAG = "GameCenterBannerAdapter"
	}
}
