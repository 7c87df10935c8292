/*
 * Turns one dynamic message-style item into a list line for the colour barrage bar. The line shows
 * the item's main icon, loaded with a placeholder and RGB_565 decoding. It shows its selection
 * marker when its format id equals the stored selection, and it carries a click event bound to the
 * same item.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.parser

import android.graphics.Bitmap
import android.view.View.GONE
import android.view.View.VISIBLE
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.DynamicMessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.clickevent.DynamicBarrageClickEvent
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.component.DynamicBarrageComponent
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils.MessageStyleBarSelectionUtil
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder

object DynamicMessageStyleParser {
    @JvmField
    val DEFAULT_IMG_LIVE = R.drawable.default_layout_150X80
    /**
     * This shared display config shows the placeholder until the image loads. RGB_565 decoding
     * uses two bytes per pixel and drops alpha.
     */
    @JvmField
    val PORTRAIT_OPTIONS: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setPlaceholderResId(DEFAULT_IMG_LIVE)
            setDecodeOptions(ImageDecodeOptions.newBuilder().setBitmapConfig(Bitmap.Config.RGB_565).build())
    }.build()

    fun parseDynamicMessageStyleItem(
            messageStyleItem: DynamicMessageStyleItem
    ): LineItem<DynamicBarrageComponent.ViewObject, DynamicBarrageComponent.DynamicBarrageParams> {
        val viewObject = DynamicBarrageComponent.ViewObject()
        viewObject.mIvColorParams.apply {
            setClickable(true)
            // When messageStyleInfo or mainIcon is null, no URL or config is set, and the icon
            // keeps its default state. Otherwise every literal "<ua>" in the URL is replaced
            // before loading.
            messageStyleItem.messageStyleInfo?.mainIcon?.let {
                mImageUrl = it.replace("<ua>", "8")
                config = PORTRAIT_OPTIONS
            }
        }
        // The big marker is VISIBLE only when this item's formatId matches the selection held by
        // MessageStyleBarSelectionUtil; otherwise it is GONE and takes no layout space.
        viewObject.mIvMessageStyleBigParams.setVisibility(if (MessageStyleBarSelectionUtil.getSelectionFormatId() == messageStyleItem.formatId) VISIBLE else GONE)

        return LineItemBuilder<DynamicBarrageComponent.ViewObject, DynamicBarrageComponent.DynamicBarrageParams>()
                .setLineViewType(DynamicBarrageComponent::class.java)
                .setLineEvent(DynamicBarrageClickEvent(messageStyleItem))
                .setViewObject(viewObject)
                .build()
    }
}
