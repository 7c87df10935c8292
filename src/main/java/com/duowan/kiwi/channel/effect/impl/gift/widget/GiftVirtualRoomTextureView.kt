/*
 * Texture view that picks the mp4 to play for an `EffectInfo`. Virtual-room-open effects use the
 * noble service's start video. Gift items use the props module's video for their `itemType`, and
 * any other item gets an empty path. The stored scale type is applied each time a path is
 * requested.
 */
package com.duowan.kiwi.channel.effect.impl.gift.widget

import android.content.Context
import android.util.AttributeSet
import com.duowan.ark.util.KLog
import com.duowan.kiwi.alphavideo.gles.ScaleType
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo
import com.duowan.kiwi.channel.effect.api.effect.GiftItem
import com.duowan.kiwi.noble.api.INobleInfo
import com.duowan.kiwi.props.api.component.IPropsComponent
import app.core.ServiceCenter2

/**
 * 礼物动画TextureView
 */
class GiftVirtualRoomTextureView : WebpTextureView<EffectInfo> {

    /**
     * Changes made through `setEffectScaleType` take effect at the next `getFilePath` call.
     */
    private var mScaleType = ScaleType.TYPE_BOTTOM_CROP

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun setEffectScaleType(scaleType: ScaleType) {
        mScaleType = scaleType
    }

    override fun getFilePath(item: EffectInfo?): String {
        // Applied before a path is chosen, so it also runs when an empty path is returned.
        setScaleType(mScaleType)
        if (item?.type == EffectInfo.Type.VIRTUAL_ROOM_OPEN) {
            return ServiceCenter2.getService(INobleInfo::class.java).virtualRoomStartMp4Path
        }
        // Items that are not a `GiftItem` return "" without the size toast or the log.
        val giftItem = item?.item as? GiftItem ?: return ""
        val path = ServiceCenter2.getService(IPropsComponent::class.java).propsModule.getVRMp4Path(giftItem.itemType)
        GiftUtils.showFileToastIfLocalBuild(path)
        KLog.info("GiftVRRoomTextureView", "about to play %s", path)
        return path
    }
}
