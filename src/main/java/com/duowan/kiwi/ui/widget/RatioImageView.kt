/*
 * An image view whose measured size follows the aspectRatio value from its superclass, using the
 * same Fresco AspectRatioMeasure pass as RatioFrameLayout before normal measurement.
 */
package com.duowan.kiwi.ui.widget

import android.content.Context
import android.util.AttributeSet

import com.facebook.drawee.view.AspectRatioMeasure
import com.dallevex.huyaui.widget.HuyaImageView

class RatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HuyaImageView(context, attrs, defStyleAttr) {

    private val mMeasureSpec: AspectRatioMeasure.Spec = AspectRatioMeasure.Spec()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        mMeasureSpec.width = widthMeasureSpec
        mMeasureSpec.height = heightMeasureSpec
        AspectRatioMeasure.updateMeasureSpec(
            mMeasureSpec, aspectRatio, layoutParams,
            paddingLeft + paddingRight,
            paddingTop + paddingBottom
        )

        super.onMeasure(mMeasureSpec.width, mMeasureSpec.height)
    }
}
