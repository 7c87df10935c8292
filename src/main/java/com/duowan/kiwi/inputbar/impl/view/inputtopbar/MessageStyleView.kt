/*
 * Renders one message-style preview: the style name drawn with its colours, a background, an
 * optional avatar, a selection marker and an optional right-side mark picture. Callers may first
 * set a fallback background with config, turn off the selection marker with setShowSelectState or
 * widen the container with changeToMatchParent, then call update to bind each item. update trims
 * the name, passes it through the emoticon module to build styled text, and chooses between a
 * computed gradient background and a resource background. It also compares the item's formatId
 * with the input-bar module's current style to mark selection, while the right mark loads
 * asynchronously and sets its own visibility.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.ArrayUtils2
import app.core.ColorUtils3
import app.core.GradientSpan
import app.core.ImageOptions2
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.barrage.render.draw.BulletBuilder
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.inputbar.api.IInputBarModule
import com.duowan.kiwi.inputbar.api.bean.MessageStyleInfo
import com.duowan.kiwi.inputbar.api.bean.MessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.DynamicMessageStyleItem
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.DensityUtil
import com.dallevex.mtp.utils.FP

class MessageStyleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    val style: Int = 0
) : FrameLayout(context, attributeSet, style) {

    /**
     * Each child view is looked up once in init from the inflated layout and never reassigned.
     */
    private var mBulletMessage: TextView
    private var mBulletBackground: View
    private var mBulletAvatar: SimpleDraweeView
    private var mSelectState: ImageView
    private var mSelectStateBackground: View
    private var mAssociatePic: ImageView
    private var mAssociateBulletContainer:ConstraintLayout

    /**
     * When false, update leaves the selection marker and its background untouched.
     */
    private var mShowSelectState: Boolean = true

    /**
     * Fallback background for styles without special colours; 0 means the built-in panel
     * background is used.
     */
    @DrawableRes
    private var defaultBackgroundRes:Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_message_style_view, this)
        mBulletMessage = findViewById(R.id.bullet_message)
        mBulletBackground= findViewById(R.id.bullet_background)
        mBulletAvatar=findViewById(R.id.bullet_avatar)
        mSelectState=findViewById(R.id.select_state)
        mSelectStateBackground=findViewById(R.id.select_state_background)
        mAssociatePic=findViewById(R.id.associate_pic)
        mAssociateBulletContainer=findViewById(R.id.associate_bullet_container)
    }

    /**
     * Builds a left-to-right gradient from the ground colours with RADIUS corners and a border.
     * Opacity is clamped to 0..100 and turned into an alpha byte ORed into each colour; for
     * example, opacity 50 gives 255*50/100 = 127, so 0x123456 becomes 0x7F123456. Alpha bits
     * already in a colour are kept by the OR.
     */
    private  fun setBackGround(info: MessageStyleInfo) {
        var colors: IntArray? = info.vGroundColor
        var borderColor = -0x1
        var borderSize: Int = 0
        if (info != null) {
            val groundColors = info.vGroundColor
            var opacity = info.groundDiaphaneity
            if (opacity > 100) {
                opacity = 100
            } else if (opacity < 0) {
                opacity = 0
            }
            colors = IntArray(groundColors.size)
            for (i in groundColors.indices) {
                ArrayUtils2.setInt(
                    colors,
                    i,
                    groundColors[i] or (255 * opacity / 100 shl 24)
                )
            }
            borderColor = info.borderColor
            var borderOpacity = info.borderDiaphaneity
            if (borderOpacity > 100) {
                borderOpacity = 100
            } else if (borderOpacity < 0) {
                borderOpacity = 0
            }
            borderColor = borderColor or (255 * borderOpacity / 100 shl 24)
            borderSize = info.borderSize
            // Border width is clamped to 0..3 dp before conversion to pixels.
            if (borderSize > 3) {
                borderSize = 3
            } else if (borderSize < 0) {
                borderSize = 0
            }
            borderSize = DensityUtil.dip2px(BaseApp.gContext, borderSize.toFloat())
        }
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            colors
        )
        gradientDrawable.setCornerRadius(
            RADIUS.toFloat()
        )
        gradientDrawable.setStroke(borderSize, borderColor)
        mBulletBackground.setBackgroundDrawable(gradientDrawable)
    }

    fun changeToMatchParent() {
        mAssociateBulletContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * update reads this only when it picks the fallback background, so it must be set before
     * update to take effect.
     */
    fun config(@DrawableRes defaultBackgroundRes: Int){
        this.defaultBackgroundRes=defaultBackgroundRes
    }

    fun setShowSelectState(show: Boolean) {
        mShowSelectState = show
    }

    fun update(dynamicMessageStyleItem: DynamicMessageStyleItem?) {

        // A missing item or style info returns early, leaving whatever a previous bind showed.
        if (dynamicMessageStyleItem?.messageStyleInfo == null){
            return
        }

        val info: MessageStyleInfo = dynamicMessageStyleItem.messageStyleInfo!!
        val text: String = info.name
        var color: IntArray = info.color
        // With zero or one text colour, the single colour is made opaque and doubled into two
        // equal entries, so the gradient span gets one flat colour; the white resource is used
        // when there is no colour. A pure white (-0x1) colour is swapped for the white resource
        // when there is no ground colour or the first ground colour is also white.
        if (color.size <= 1) {
            var displayColor: Int = ArrayUtils2.getInt(
                color,
                0,
                ColorUtils3.getColor(R.color.text_color_white)
            )
            // 这里兼容防止用户使用的默认颜色色值被替换了
            displayColor = ColorUtils3.withOpaqueAlpha(displayColor)
            if (displayColor == -0x1 && (FP.empty(info.vGroundColor) || ArrayUtils2.getInt(
                    info.vGroundColor, 0, -0x1
                ) == -0x1)
            ) {
                displayColor = ColorUtils3.getColor(R.color.text_color_white)
            }
            color = intArrayOf(displayColor, displayColor)
        }
        val gradientSpan = GradientSpan(color, 0, 0)
        // Names with emoticons are cut at the index the emoticon module finds for the maximum
        // emotion text width. Other names longer than LIMIT_TEXT keep six characters, so
        // 'ABCDEFGHI' becomes 'ABCDEF...'. The ellipsis is added only when the cut index differs
        // from the full length.
        var limitIndex = text.length
        if (ServiceCenter2.getService(
                IEmoticonComponent::class.java
            ).getModule().hasSmile(text)
        ) {
            limitIndex = ServiceCenter2.getService(
                IEmoticonComponent::class.java
            ).getModule()
                .getTextSubIndexWithWidth(
                    mBulletMessage,
                    text,
                    BaseApp.gContext.resources.getDimension(R.dimen.bullet_text_emotion_max_width)
                )
        } else if (text.length > LIMIT_TEXT) {
            limitIndex = LIMIT_TEXT
        }
        var finalContent = text
        if (limitIndex != text.length) {
            finalContent = text.subSequence(0, limitIndex).toString() + "..."
        }

        // The trimmed text is preprocessed, then matched into styled text using the default
        // barrage height and the gradient span.
        val content: String = ServiceCenter2.getService(
            IEmoticonComponent::class.java
        ).getModule()
            .preProcessText(finalContent)
        val spanContent = ServiceCenter2.getService(
            IEmoticonComponent::class.java
        ).getModule()
            .matchText(
                BaseApp.gContext,
                content,
                BulletBuilder.getDefaultBarrageHeight(),
                gradientSpan
            )

        mBulletMessage.text = spanContent
        // The computed background is used only when the style allows special display and has
        // either a non-white border or ground colours; otherwise the configured or built-in
        // resource applies.
        if (info.canShowSpecial() && (info.borderColor != -0x1 || !FP.empty(
                info.vGroundColor
            ))
        ) {
            setBackGround(info)
        }else {
            if (defaultBackgroundRes!=0){
                mBulletBackground.setBackgroundResource(defaultBackgroundRes)
            }else{
                mBulletBackground.setBackgroundResource(R.drawable.rc_input_common_panel_background)
            }
        }
        val bulletAvatar = mBulletAvatar
        // The avatar is shown when one is given and hidden otherwise.
        if (!FP.empty(info.avatar)) {
            ImageLoader.getInstance().displayImage(
                info.avatar,
                "",
                bulletAvatar,
                ImageOptions2.progressiveConfig,
                null,
                true
            )
            bulletAvatar.visibility = VISIBLE
        } else {
            bulletAvatar.visibility = GONE
        }
        // The marker and its background both follow whether this item's formatId equals the
        // current style's; with no current style, they keep their previous state.
        if (mShowSelectState) {
            val selectState = mSelectState
            val messageStyleItem: MessageStyleItem? =
                ServiceCenter2.getService(IInputBarModule::class.java).getCurrentMessageStyleItem()
            if (messageStyleItem != null) {
                selectState.visibility =
                    if (dynamicMessageStyleItem.formatId == messageStyleItem.formatId) VISIBLE else GONE
            }
            val selectBackground: View = mSelectStateBackground
            val item1: MessageStyleItem? =
                ServiceCenter2.getService(IInputBarModule::class.java).getCurrentMessageStyleItem()
            if (item1 != null) {
                selectBackground.isSelected =
                    dynamicMessageStyleItem.formatId == item1.formatId
            }
        }
        val associatePic = mAssociatePic
        // Visibility is set only in the load callbacks, so a completed load with a null bitmap
        // leaves the mark as it was.
        if (!FP.empty(info.rightMark)) {
            ImageLoader.getInstance().loaderImage(
                associatePic,
                info.rightMark,
                null,
                object : IImageLoaderStrategy.BitmapLoadListener {
                    override fun onLoadingComplete(bitmap: Bitmap?) {
                        if (bitmap != null) {
                            mAssociatePic.setImageBitmap(bitmap)
                            mAssociatePic.visibility = VISIBLE
                        }
                    }

                    override fun onLoadingFail(message: String?) {
                        mAssociatePic.visibility = GONE
                    }
                })
        } else {
            associatePic.visibility = GONE
        }
    }

    companion object {
        /**
         * Corner radius of 24 dp in pixels, computed once from the application context.
         */
        private val RADIUS = DensityUtil.dip2px(BaseApp.gContext, 24f)
        private const val LIMIT_TEXT: Int = 6
    }
}
