/*
 * Contract for live room styling (换肤): enabling it for a game and presenter, querying whether it
 * is on, and looking up image URLs, colors and strings by enum key. It also binds views to the
 * enabled state and loads background bitmaps.
 */
package com.duowan.kiwi.liveroom.style

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

import com.duowan.ark.bind.ViewBinder

interface ILiveRoomStyleModule {
  fun disableLiveRoomStyle()

  /**
   * 尝试开启直播间换肤
   */
  fun tryEnableLiveRoomStyle(gameId: Int, presenterId: Long)

  fun isLiveRoomStyleEnabled(): Boolean

  fun getImageUrl(type: LiveRoomStyleImageType): String

  /**
   * Binds v through the given ViewBinder, whose value type is Int. unbindEnableLiveRoomStyle takes
   * the same view object.
   */
  fun <V> bindEnableLiveRoomStyle(v: V, viewBinder: ViewBinder<V, Int>?)

  fun <V> unbindEnableLiveRoomStyle(v: V)

  fun useDarkColorMode(): Boolean

  @ColorInt
  fun getColor(type: LiveRoomStyleColorType): Int

  fun getString(type: LiveRoomStyleStringType): String

  fun requestRoomStyle()

  fun getBgBitmap(url: String): Bitmap?

  @ColorInt
  fun getColorWithStyleByResId(@ColorRes resId: Int): Int

  companion object {
    const val DUMMY_ID = -999
  }
}
