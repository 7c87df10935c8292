/*
 * A two-line tab label. The title goes on the second line and the extra message on the first. Each
 * selection change resizes only the title, in pixels, to selectedSize or normalTextSize.
 */
package com.duowan.kiwi.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.duowan.biz.ui.databinding.ItemTabLayoutBinding
import kotlin.properties.Delegates

/**
 * TabLayout Item。
 * 文案有两行，通过选中与不选中区分标题大小。
 */
class TabItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent puts the inflated firstText and secondText directly inside this
     * ConstraintLayout.
     */
    private val binding = ItemTabLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The setter only redraws, so a new size reaches the title the next time setSelected runs.
     */
    var selectedSize = context.resources.getDimensionPixelSize(R.dimen.base_size_16)
        set(value) {
            field = value
            invalidate()
        }
    var normalTextSize = context.resources.getDimensionPixelSize(R.dimen.text_size_12)
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Every assignment, null included, is copied straight into secondText.
     */
    var title: CharSequence? by Delegates.observable(null) { _, _, newValue ->
        binding.secondText.text = newValue
    }

    /**
     * Feeds firstText, the line above the title.
     */
    var extraMsg: CharSequence? by Delegates.observable(null) { _, _, newValue ->
        binding.firstText.text = newValue
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // COMPLEX_UNIT_PX keeps the stored dimension pixels unscaled.
        binding.secondText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            if (selected) {
                selectedSize.toFloat()
            } else {
                normalTextSize.toFloat()
            }
        )
    }
}
