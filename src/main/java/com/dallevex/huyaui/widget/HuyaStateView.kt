/*
 * A vertical, horizontally centred state panel made of an icon, a title, a subtitle and four
 * buttons, all reached through a lazily created view binding. Constructor attributes and later
 * setStyle calls take the same path: obtain a TypedArray, let the open projectConfig hook read it,
 * apply each present attribute through the public setters, then recycle the array. Each text
 * setter hides its view when given null or empty text and shows it otherwise.
 */
package com.dallevex.huyaui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import com.dallevex.huyaui.R
import com.dallevex.huyaui.databinding.LayoutHuyauiStateviewBinding
import com.dallevex.huyaui.helper.SimpleImageLoader
import app.core.ViewInflater2

/**
 * 状态视图
 */
open class HuyaStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Created on first access with no synchronization, so it must only be touched from one thread.
     * The init block always reaches it through setTitle, so the layout is inflated during
     * construction.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutHuyauiStateviewBinding.bind(ViewInflater2.inflate(context, R.layout.layout_huyaui_stateview, this))
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        parseStyle(attrs, defStyleAttr)
    }

    /**
     * 解析Item视图样式
     */
    private fun parseItemViewStyle(typedArray: TypedArray) {
        // Title and description are held back until the loop ends because setTitle decides how the
        // pair is shown. Both start empty, so a style that sets neither hides both text views.
        var title: String? = ""
        var description: String? = ""
        // 下标对应 R.styleable.HuyaStateView 中的属性
        (0 until typedArray.indexCount).forEach { i ->
            when (val index = typedArray.getIndex(i)) {
                4 -> setSingleButtonTitle(typedArray.getString(index))
                7 -> description = typedArray.getString(index)
                8 -> setTextLinkButtonTitle(typedArray.getString(index))
                2 -> title = typedArray.getString(index)
                3 -> setRightButtonTitle(typedArray.getString(index))
                0 -> setLeftButtonTitle(typedArray.getString(index))
                6 -> setStateImageUrl(typedArray.getString(index))
                // A resource id of 0 is skipped, so the icon keeps whatever it already shows.
                5 -> {
                    val imageRes = typedArray.getResourceId(index, 0)
                    if (imageRes != 0) {
                        setStateImage(imageRes)
                    }
                }
            }
        }
        setTitle(title, description)
    }

    /**
     * 解析样式
     */
    @SuppressLint("CustomViewStyleable")
    private fun parseStyle(attrs: AttributeSet?, defStyleAttr: Int) {
        // Values come from the XML attributes first, then from the theme attribute defStyleAttr.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HuyaStateView, defStyleAttr, 0)
        // projectConfig runs before the item attributes are applied, and the array is recycled
        // right after, so a subclass must not keep a reference to it.
        projectConfig(typedArray)
        parseItemViewStyle(typedArray)
        typedArray.recycle()
    }

    fun setLeftButtonClickListener(listener: View.OnClickListener) {
        binding.primaryButton.setOnClickListener(listener)
    }

    fun setLeftButtonTitle(title: CharSequence?) {
        if (title.isNullOrEmpty()) {
            binding.primaryButton.visibility = View.GONE
        } else {
            binding.primaryButton.visibility = View.VISIBLE
            binding.primaryButton.text = title
        }
    }

    fun setMainTitle(title: CharSequence?) {
        if (title.isNullOrEmpty()) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = title
        }
    }

    fun setOtherAreaClickListener(listener: View.OnClickListener) {
        setOnClickListener(listener)
    }

    fun setRightButtonClickListener(listener: View.OnClickListener) {
        binding.tertiaryButton.setOnClickListener(listener)
    }

    fun setRightButtonTitle(title: CharSequence?) {
        if (title.isNullOrEmpty()) {
            binding.tertiaryButton.visibility = View.GONE
        } else {
            binding.tertiaryButton.visibility = View.VISIBLE
            binding.tertiaryButton.text = title
        }
    }

    fun setSingleButtonClickListener(listener: View.OnClickListener) {
        binding.quaternaryButton.setOnClickListener(listener)
    }

    fun setSingleButtonTitle(title: CharSequence?) {
        if (title.isNullOrEmpty()) {
            binding.quaternaryButton.visibility = View.GONE
        } else {
            binding.quaternaryButton.visibility = View.VISIBLE
            binding.quaternaryButton.text = title
        }
    }

    /**
     * Makes the icon visible for any resource id, including 0.
     */
    fun setStateImage(@DrawableRes resource: Int) {
        binding.ivIcon.visibility = View.VISIBLE
        binding.ivIcon.setActualImageResource(resource)
    }

    fun setStateImageUrl(url: String?) {
        val loader = SimpleImageLoader.simpleImageLoader
        if (loader == null) {
            binding.ivIcon.setImageURI(url)
        } else {
            loader.displayImage(url, binding.ivIcon)
        }
        // Visibility is set after the load call, so an empty or null url still goes to the loader
        // but leaves the icon GONE.
        binding.ivIcon.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Only attributes present in the style are applied, except for the title pair, which is always
     * reset through setTitle.
     */
    fun setStyle(@StyleRes styleRes: Int) {
        val typedArray = context.obtainStyledAttributes(styleRes, R.styleable.HuyaStateView)
        projectConfig(typedArray)
        parseItemViewStyle(typedArray)
        typedArray.recycle()
    }

    /**
     * Extension point with no default behaviour; it receives each array parsed by the constructor
     * and by setStyle.
     */
    open fun projectConfig(array: TypedArray) {}

    fun setSubTitle(title: CharSequence?) {
        if (title.isNullOrEmpty()) {
            binding.messageText.visibility = View.GONE
        } else {
            binding.messageText.visibility = View.VISIBLE
            binding.messageText.text = title
        }
    }

    fun setTextLinkButtonTitle(title: CharSequence?) {
        if (title.isNullOrEmpty()) {
            binding.secondaryButton.visibility = View.GONE
        } else {
            binding.secondaryButton.visibility = View.VISIBLE
            binding.secondaryButton.text = title
        }
    }

    fun setTextLinkClickListener(listener: View.OnClickListener) {
        binding.secondaryButton.setOnClickListener(listener)
    }

    fun setTitle(title: CharSequence? = null, description: CharSequence? = null) {
        // When only one text is given it moves to the subtitle view and the main title is hidden.
        // Example: title "A" with empty description shows "A" as the subtitle; both empty hides
        // both.
        if (title.isNullOrEmpty() || description.isNullOrEmpty()) {
            setMainTitle(null)
            setSubTitle(if (title.isNullOrEmpty()) description else title)
        } else {
            setMainTitle(title)
            setSubTitle(description)
        }
    }

    fun setVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
