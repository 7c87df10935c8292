/*
 * Connects the sticker gift data source to a `GiftEmojiLayout`. It forwards setup, orientation
 * changes and the click listener to the layout. `reqDataSource` asks the provider for gift data,
 * and this object receives the answer as the callback, where `success` loads the list into the
 * grid. Call `init` before `reqDataSource`, since the request passes the layout's grid view, which
 * stays null until `init` runs.
 */
package com.dallevex.live.conventional.view

import android.content.Context
import android.content.res.Configuration
import android.widget.GridView
import app.core.GiftTypeSelectedEvent as GiftEmojiInfo
import app.core.AiMatchManager as StickerSdkManager
import com.dallevex.live.beauty.base.api.IStickerGift

class GiftEmojiManager : IStickerGift.IGiftDataSourceCallback {
    private val mGiftEmojiLayout = GiftEmojiLayout()

    private fun setData(datas: ArrayList<GiftEmojiInfo>?) {
        mGiftEmojiLayout.setData(datas)
    }

    fun init(context: Context, gridView: GridView) {
        mGiftEmojiLayout.init(context, gridView)
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        mGiftEmojiLayout.onConfigurationChanged(newConfig)
    }

    /**
     * Does nothing when no sticker gift provider is available. Otherwise the result returns
     * through `success` or `error` on this object.
     */
    fun reqDataSource() {
        if (StickerSdkManager.getInstance().getStickerGift() != null) {
            val gridView = mGiftEmojiLayout.mGridView
            StickerSdkManager.getInstance().getStickerGift().reqGiftDataSource(-1, gridView, this)
        }
    }

    fun setGiftEmojiListener(listener: GiftEmojiLayout.GiftEmojiListener) {
        mGiftEmojiLayout.listener = listener
    }

    /**
     * A null list is ignored and the current grid stays as it is. An `ArrayList` is passed
     * straight through; any other `List` is first copied into a new `ArrayList`, because `setData`
     * takes that type.
     */
    override fun success(datas: List<GiftEmojiInfo>?, giftId: Int) {
        if (datas == null) {
            return
        }
        if (datas is ArrayList<GiftEmojiInfo>) {
            setData(datas)
        } else {
            val list = ArrayList<GiftEmojiInfo>().apply {
                for (data in datas) {
                    add(data)
                }
            }
            setData(list)
        }
    }

    override fun error() {

    }

    companion object {
        val TAG: String = "javaClass"
    }
}
