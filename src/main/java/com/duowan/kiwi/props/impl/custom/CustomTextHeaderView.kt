/*
 * Shows a prop header with a banner image, the prop's icon and the selected choice's name, and
 * turns taps into listener callbacks. setInfo stores the choice list before assigning selection,
 * because the selection setter redraws the name from that list. Taps only notify
 * itemActionListener; selection changes only when a caller assigns it.
 */
package com.duowan.kiwi.props.impl.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.props.impl.databinding.LayoutCustomHeadernewNewBinding
import app.core.CustomBannerData.Choice
import app.core.CustomBannerData.EditableChoice
import app.core.ListUtils
import app.core.ServiceCenter2
import kotlin.math.max

class CustomTextHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutCustomHeadernewNewBinding.inflate(LayoutInflater.from(context), this, true)

    var itemActionListener: IHeaderArea.OnItemActionListener? = null

    private var choiceList: List<Choice>? = null

    /**
     * Null for SELECTION_NONE, for any index outside the list, or when no list is set.
     */
    val selectedChoice: Choice?
        get() = choiceList?.getOrNull(selection)

    private val editableChoice: EditableChoice?
        get() = choiceList?.find { it.isEditable() } as? EditableChoice

    var selection = SELECTION_NONE
        set(value) {
            field = value
            setChoice(binding.customHeaderPropName, selectedChoice)
        }

    init {
        binding.customHeaderRightTick.setOnClickListener {
            // Does nothing while no choice is selected.
            selectedChoice?.let { selectNext(it) }
        }
        binding.customHeaderPropName.setOnClickListener {
            editableChoice?.let {
                edit(it)
            }
        }
    }

    fun notifyLines(portrait: Boolean) {

    }

    fun setSidePadding(padding: Int) {

    }


    fun setInfo(bannerBgUrl: String?, propId: Int, choiceList: List<Choice>?, selection: Int) {
        ImageLoader.getInstance().displayImage(bannerBgUrl, binding.shengdiUser)
        ImageLoader.getInstance().displayImage(
            ServiceCenter2.getService(IPropsComponent::class.java).propsModule.getPropIconUri(propId).toString(),
            binding.customHeaderLeftTick
        )
        this.choiceList = choiceList
        setChoice(binding.customHeaderPropName, choiceList?.find { !it.isEditable() })
        this.selection = selection
    }

    // Picks the next non-editable choice after the given one, wrapping around to the first non-editable choice
    private fun selectNext(choice: Choice) {
        // With choices [A, B editable, C] and A current, C is picked; from C nothing follows, so
        // it wraps to A. The pick is only reported to the listener.
        val list = choiceList ?: return
        (list.find { index(choice) < ListUtils.indexOf(list, it) && !it.isEditable() }
            ?: choiceList?.find { !it.isEditable() })?.let { select(it) }
    }

    private fun select(choice: Choice) = itemActionListener?.onChoiceChange(choice, index(choice))

    /**
     * The text sent depends on whether this editable choice is the current selection, falling back
     * to an empty string when so yields null.
     */
    private fun edit(choice: EditableChoice) =
        itemActionListener?.onClickEdit((selectedChoice == choice).so(choice.displayText) ?: "", index(choice))

    @SuppressLint("AvoidJavaCollection")
    private fun index(choice: Choice): Int {
        // A choice missing from the list (indexOf -1) and a null list both map to index 0.
        return max(choiceList?.indexOf(choice) ?: 0, 0)
    }

    private fun Choice.isEditable() = this is EditableChoice

    private fun setChoice(view: TextView, choice: Choice?) {
        // displayText wins over text; a null choice clears the view.
        view.text = choice?.displayText ?: choice?.text
    }

    companion object {
        const val SELECTION_NONE = -1
    }

}
