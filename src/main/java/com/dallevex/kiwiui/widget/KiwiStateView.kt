/*
 * State view with a title, a message, an image and four buttons, whose text and button styles
 * follow a kiwi_style attribute. projectConfig overrides the base hook and maps that attribute to
 * one of three style sets for the bound views. stateViewWithStyle builds an instance from a
 * layout, and KiwiStateViewImage maps named states to drawables that are handed to the base
 * setStateImage.
 */
package com.dallevex.kiwiui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.dallevex.huyaui.widget.HuyaStateView
import com.dallevex.kiwiui.R

class KiwiStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : HuyaStateView(context, attrs, defStyleAttr){

    /**
     * Calls super first so the base configuration from the same array is applied before these Kiwi
     * styles are set on the bound views.
     */
    override fun projectConfig(array: TypedArray) {
        super.projectConfig(array)
        // the kiwi_style attribute picks the text and button styles
        when(array.getInt(R.styleable.component_stateview_kiwi_kiwi_style, 0)){
            // Value 0 is also the result when the attribute is missing, so a layout without
            // kiwi_style gets a primary16 title and a weak13 message.
            0 -> {
                binding.titleText.setStyle(R.style.kiwi_textstyle_primary16)
                binding.messageText.setStyle(R.style.kiwi_textstyle_weak13)
                binding.quaternaryButton.setStyle(R.style.LuxBaseButton)
                binding.primaryButton.setStyle(R.style.kiwi_component_button_tertiary16_1)
                binding.secondaryButton.setStyle(R.style.kiwi_component_button_tertiary16_1)
                binding.tertiaryButton.setStyle(R.style.HuyaStateViewButton)
            }
            // Style 1 uses larger text, with a primary18 title and a secondary14 message, and
            // ghost primary and secondary buttons.
            1 -> {
                binding.titleText.setStyle(R.style.kiwi_textstyle_primary18)
                binding.messageText.setStyle(R.style.kiwi_textstyle_secondary14)
                binding.quaternaryButton.setStyle(R.style.LuxBaseButton)
                binding.primaryButton.setStyle(R.style.LuxBaseButtonGhost)
                binding.secondaryButton.setStyle(R.style.LuxBaseButtonGhost)
                binding.tertiaryButton.setStyle(R.style.HuyaStateViewPrimaryButton)
            }
            else -> {
                binding.titleText.setStyle(R.style.kiwi_textstyle_primary16_7)
                binding.messageText.setStyle(R.style.kiwi_textstyle_weak13_7)
                binding.quaternaryButton.setStyle(R.style.LuxBaseButton)
                binding.primaryButton.setStyle(R.style.kiwi_component_button_tertiary16_7)
                binding.secondaryButton.setStyle(R.style.kiwi_component_button_tertiary16_7)
                binding.tertiaryButton.setStyle(R.style.HuyaStateViewButton)
            }
        }
    }

    companion object{
        @JvmStatic
        fun stateViewWithStyle(context: Context, @StyleRes styleRes: Int = 0, parent: ViewGroup? = null): KiwiStateView{
            return (LayoutInflater.from(context).inflate(R.layout.kiwi_layout_state_view, parent, false) as KiwiStateView).apply {
                if (styleRes != 0){
                    setStyle(styleRes)
                }
            }
        }
    }

    /**
     * Named state images; each constant overrides getResId to return its drawable, so any new
     * constant must implement it too.
     */
    enum class KiwiStateViewImage{
        IMG_ERROR{
            override fun getResId(): Int {
                return R.drawable.kiwi_img_error_18
            }
        },
        IMG_NO_DATA{
            override fun getResId(): Int {
                return R.drawable.kiwi_img_nodata_18
            }
        },
        IMG_HAPPY{
            override fun getResId(): Int {
                return R.drawable.kiwi_img_happy_18
            }
        },
        IMG_GUIDE{
            override fun getResId(): Int {
                return R.drawable.png_kiwi_pic_18
            }
        },
        IMG_NO_PERMISSION{
            override fun getResId(): Int {
                return R.drawable.kiwi_ic_ask_18
            }
        },
        IMG_OFFLINE{
            override fun getResId(): Int {
                return R.drawable.kiwi_img_people_18
            }
        },
        ;
        abstract fun getResId(): Int
    }

    /**
     * Resolves the enum to its drawable id and hands it to the base setStateImage, so IMG_NO_DATA
     * passes kiwi_img_nodata_18.
     */
    fun setStateViewImage(imageName: KiwiStateViewImage){
        setStateImage(imageName.getResId())
    }
}
