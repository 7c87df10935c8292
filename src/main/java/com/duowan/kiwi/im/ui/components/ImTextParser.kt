/*
 * Builds centered, text-only list rows for IM screens. Each builder makes a fresh
 * TextComponent.ViewObject, fills its container padding and text parameters from dimension, color,
 * string and drawable resources, and wraps it in a LineItem whose view type is TextComponent.
 * Dimensions are read through the global application context, so that context must be set before
 * this object is first used.
 */
package com.duowan.kiwi.im.ui.components

import android.view.Gravity
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.duowan.kiwi.listline.components.TextComponent
import com.duowan.kiwi.listline.params.BaseViewParams
import com.duowan.kiwi.listline.params.TextViewParams

object ImTextParser {
    /**
     * Read once, when the object is first initialized, and exposed to Java as a plain static
     * field; used as the side padding of timestamp rows.
     */
    @JvmField
    val DEFAULT_PADDING = getDimen(R.dimen.kiwi_im_conversation_paddings)

    /**
     * Converts a dimension resource to whole pixels through the global application context's
     * resources.
     */
    private fun getDimen(id: Int) = BaseApp.gContext.resources.getDimensionPixelOffset(id)

    /**
     * Row for content that cannot be shown; its text comes from a fixed string resource, so it
     * takes no input.
     */
    fun parseForImNotSupport(): LineItem<TextComponent.ViewObject, TextComponent.TextLineEvent> {
        val viewObject = TextComponent.ViewObject()
        viewObject.mContainerParams.mPadding.apply {
            left = getDimen(2131166103)
            top = getDimen(2131165548)
            right = getDimen(2131166103)
            // All three builders set the row's bottom padding to zero, so space between rows comes
            // only from each row's top padding.
            bottom = 0
        }

        viewObject.mTvSimpleTextParams.apply {
            mTextColorListRes = 2131101044
            mTextSizeSp = 12
            setText(2131824051)
            setBackgroundResource(2131231091)
        }
        viewObject.mTextLayoutGravity = Gravity.CENTER
        return LineItemBuilder<TextComponent.ViewObject, TextComponent.TextLineEvent>()
                .setLineViewType(TextComponent::class.java)
                .setViewObject(viewObject)
                .build()
    }

    /**
     * Row for a timestamp label: the caller's text is shown small and centered, with the shared
     * default side padding and no background drawable.
     */
    fun parseForImTimeStamp(text: String): LineItem<TextComponent.ViewObject, TextComponent.TextLineEvent> {
        val viewObject = TextComponent.ViewObject()
        viewObject.mContainerParams.mPadding.apply {
            left = DEFAULT_PADDING
            top = getDimen(2131165792)
            right = DEFAULT_PADDING
            bottom = 0
        }

        viewObject.mTvSimpleTextParams.apply {
            this.setText(text)

            mTextColorListRes = 2131101045
            mTextSizeSp = 11
        }
        viewObject.mTextLayoutGravity = Gravity.CENTER

        return LineItemBuilder<TextComponent.ViewObject, TextComponent.TextLineEvent>()
                .setLineViewType(TextComponent::class.java)
                .setViewObject(viewObject)
                .build()
    }

    /**
     * Row for a tip: unlike the other builders it adds inner padding around the text inside its
     * background drawable and passes false to setSingleLine, so a long tip is not held to one
     * line.
     */
    fun parseForImTip(text: String): LineItem<TextComponent.ViewObject, TextComponent.TextLineEvent> {
        val viewObject = TextComponent.ViewObject()
        viewObject.mContainerParams.mPadding.apply {
            left = getDimen(2131166103)
            top = getDimen(2131165548)
            right = getDimen(2131166103)
            bottom = 0
        }

        viewObject.mTvSimpleTextParams.apply {
            mTextColorListRes = 2131101056
            mTextSizeSp = 12

            mPadding.apply {
                left = getDimen(2131166114)
                top = getDimen(2131165881)
                right = getDimen(2131166114)
                bottom = getDimen(2131165881)
            }

            setText(text)
            setBackgroundResource(2131231091)
            setSingleLine(false)
        }
        viewObject.mTextLayoutGravity = Gravity.CENTER
        return LineItemBuilder<TextComponent.ViewObject, TextComponent.TextLineEvent>()
                .setLineViewType(TextComponent::class.java)
                .setViewObject(viewObject)
                .build()
    }

}
