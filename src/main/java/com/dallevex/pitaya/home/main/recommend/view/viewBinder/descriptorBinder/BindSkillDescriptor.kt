/*
 * Binds a recommended skill card from a RecommendSkillDescriptor. It shows or hides the skill
 * views depending on whether a skill category is present and loads the icon through Fresco. The
 * "get now" button gets login-gated routing plus a click statistic. The price is rendered with its
 * first number styled, and the original price is struck through. Every lookup goes through
 * getView, so a missing id simply skips that step, and the position i is only passed on to the
 * statistic.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder.descriptorBinder

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.kotlinext.so
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.dallevex.pitaya.home.R
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.RecommendSkillDescriptor
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.pitaya.mvp.common.widget.CustomTypefaceSpan

import java.util.regex.Pattern

import app.core.ViewInflateHelper
import app.core.KRouterCore
import app.core.ServiceCenter2

fun ViewInflateHelper.bindSkillDescriptorToView(item: RecommendSkillDescriptor,
        i: Int,
        activity: Activity?) {
    val skillCategory = item.skillCategory
    val isEmptySkillCategory: Boolean = skillCategory.isNullOrEmpty()

    // The five skill views follow one rule: hidden for a null or empty category, shown otherwise.
    // This runs before the content binding below, so each bind resets visibility left by an
    // earlier one.
    getView<View>(R.id.skill_name)?.apply {
        isEmptySkillCategory so {
            visibility = View.GONE
        } ?: run {
            visibility = View.VISIBLE
        }
    }
    getView<View>(R.id.skill_icon)?.apply {
        isEmptySkillCategory so {
            visibility = View.GONE
        } ?: run {
            visibility = View.VISIBLE
        }
    }
    getView<View>(R.id.skill_price)?.apply {
        isEmptySkillCategory so {
            visibility = View.GONE
        } ?: run {
            visibility = View.VISIBLE
        }
    }
    getView<View>(R.id.skill_origin_price)?.apply {
        isEmptySkillCategory so {
            visibility = View.GONE
        } ?: run {
            visibility = View.VISIBLE
        }
    }
    getView<View>(R.id.skill_divider)?.apply {
        isEmptySkillCategory so {
            visibility = View.GONE
        } ?: run {
            visibility = View.VISIBLE
        }
    }

    getView<SimpleDraweeView>(R.id.skill_icon)?.apply {
        // A null or blank icon URL leaves the controller untouched, so the view keeps its previous
        // image. Decoding as RGB_565 static images uses 2 bytes per pixel instead of 4 and drops
        // alpha and animation.
        item.skillIcon?.takeIf { it.isNotBlank() }?.let {
            controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(controller)
                    .setImageRequest(ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse(item.skillIcon))
                            .setProgressiveRenderingEnabled(false) // 渐进式加载
                            .setRotationOptions(RotationOptions.autoRotate()) // 旋转
                            .setImageDecodeOptions(ImageDecodeOptions.newBuilder()
                                    .setBitmapConfig(Bitmap.Config.RGB_565)
                                    .setForceStaticImage(true)
                                    .build())
                            .build())
                    .build()
        }
    }

    getView<View>(R.id.skill_get_now_text)?.apply {
        setOnClickListener {
            // The item is read at click time, and a null or blank action does nothing. Navigation
            // and the statistic happen only when loginAlert returns true, and the route uses the
            // helper's context rather than activity.
            item.skillAction?.takeIf { it.isNotBlank() }?.let {
                if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity,
                            R.string.common_login_dialog_continue_follow)) {
                    KRouterCore.builderFromString(item.skillAction).navigate(this@bindSkillDescriptorToView.context)
                    RecommendStatistic.clickHomeCardSkill(i, item)
                }
            }
        }
    }

    // Content is bound only for a non-empty category; otherwise the hidden text views keep their
    // old contents.
    item.skillCategory?.takeIf { it.isNotEmpty() }?.let {
        val nameView = getView<TextView>(R.id.skill_name)
        nameView?.apply {
            text = item.skillCategory
        }

        // Visibility is decided again here, so a null price hides this view even when the category
        // is present.
        getView<TextView>(R.id.skill_price)?.apply {
            item.price?.let {
                visibility = View.VISIBLE
                // 匹配价格中第一段以数字开头、由数字和小数点组成的内容
                val pattern = Pattern.compile("\\d[\\d.]*")
                val matcher = pattern.matcher(it)
                val isMatched = matcher.find()
                if (isMatched) {
                    val match = matcher.group(0)
                    // find returns the leftmost match, and any earlier copy of the same digits
                    // would have matched first, so indexOf yields the match start.
                    val index = it.indexOf(match)
                    "number string:$match, length:${match.length}, index is:$index, price is:$it"
                    // Example: "¥25.5/hr" matches "25.5" at index 1 with length 4; since 5 < 9 the
                    // text becomes "¥25.5 /hr". For "25", 0 + 2 equals the length, so the text is
                    // unchanged. The space goes after the number, so the span range below still
                    // covers it.
                    val priceText = if ((index + match.length) < it.length) {
                        // 在数字与后面的内容之间插入空格
                        it.substring(0, index + match.length) + " " + it.substring(
                                index + match.length)
                    } else {
                        it
                    }
                    val typeface = Typeface.createFromAsset(nameView!!.context.assets, "font/Helvetica Narrow.ttf")
                    val styledText = SpannableString(priceText)
                    // All three spans cover only the number: 17sp converted to pixels with the
                    // system scaledDensity, an orange colour, and the narrow typeface.
                    styledText.setSpan(
                            AbsoluteSizeSpan((17 * Resources.getSystem().displayMetrics.scaledDensity).toInt()),
                            index,
                            index + match.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    styledText.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FA7D50")),
                            index,
                            index + match.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    styledText.setSpan(
                            CustomTypefaceSpan(priceText, typeface),
                            index,
                            index + match.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    text = styledText
                } else {
                    text = it
                }
            } ?: run {
                visibility = View.GONE
            }
        }

        getView<TextView>(R.id.skill_origin_price)?.apply {
            // A non-null original price is shown in light grey with strike-through; null hides the
            // view.
            item.originPrice?.let {
                visibility = View.VISIBLE
                this.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                this.setTextColor(Color.LTGRAY)
                text = it
            }?: run {
                visibility = View.GONE
            }
        }

    }
}
