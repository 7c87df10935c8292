/*
 * Flattens an optional MessageFormatInfo into style fields that start with defaults and turns them
 * into a rounded background drawable. The constructor copies name, icons, colors and avatar, and
 * it copies the background fields only when bit 0 of the bullet terminal mask is set.
 * getGradientDrawable applies that same bit plus a check that a border or ground colors exist
 * before calling getDrawable. getDrawable clamps the opacity percentages and the border width
 * before building the drawable.
 */
package com.duowan.kiwi.inputbar.api.bean

import android.graphics.drawable.GradientDrawable
import app.core.ArrayUtils2
import app.core.ListUtils
import com.duowan.HUYA.MessageFormatInfo
import com.duowan.ark.app.BaseApp
import com.dallevex.mtp.utils.DensityUtil
import com.dallevex.mtp.utils.FP

class MessageStyleInfo(val senceType: Int, val flag: Int, val info: MessageFormatInfo?) {

    var borderSize = 0
    var effectFlag = 0
    var showFlag = 0
    /**
     * Stays -1 when info or its format is null.
     */
    var formatId: Long = -1
    var name: String = ""
    var mainIcon: String = ""
    var littleIcon: String = ""
    var rightMark: String = ""
    var color: IntArray = IntArray(0)
    var avatar: String = ""
    /**
     * -1 is treated as "no border color" by getGradientDrawable.
     */
    var borderColor = -1
    /**
     * Opacity percentage where 100 is fully opaque; getDrawable clamps it to 0..100.
     */
    var borderDiaphaneity = 100
    var iGroundColor = -1
    var vGroundColor: IntArray = IntArray(0)
    var groundDiaphaneity = 100
    private var avatarDeco: String = ""
    private var avatarTerminal = 0
    private var bulletTerminal = 0

    /**
     * bulletTerminal is assigned just before canShowSpecial() reads it, so moving that assignment
     * later would leave the background fields unset.
     */
    init {
        info?.let {
            showFlag = it.iShowFlag
            effectFlag = it.iEffectFlag
            it.tFormat?.let { format ->
                name = format.sName.orEmpty()
                formatId = format.lFormatId
                mainIcon = format.sMainIcon.orEmpty()
                littleIcon = format.sLittleIcon.orEmpty()
                format.tBulletFormat?.let { bullet ->
                    bullet.vColor?.let { color = it.toIntArray() }
                    bullet.tAvatarBase?.let { avatarBase ->
                        avatarTerminal = avatarBase.iTerminal
                        avatar = avatarBase.sAvatar.orEmpty()
                    }
                    bullet.tBackInfo?.let { backInfo ->
                        bulletTerminal = backInfo.iTerminal
                        if (canShowSpecial()) {
                            // When special display is allowed, the background colors replace the
                            // bullet colors that were copied earlier.
                            backInfo.vColor?.let { color = it.toIntArray() }
                            borderSize = backInfo.iBorderSize
                            borderColor = backInfo.iBorderColor
                            borderDiaphaneity = backInfo.iBorderDiaphaneity
                            iGroundColor = backInfo.iGroundColor
                            backInfo.vGroundColor?.let {
                                // a single ground color is used for both ends of the gradient
                                vGroundColor = if (!FP.empty(it) && it.size < 2) {
                                    intArrayOf(-1, -1).apply {
                                        ArrayUtils2.setInt(this, 0, ListUtils.get(it, 0, -1))
                                        ArrayUtils2.setInt(this, 1, ListUtils.get(it, 0, -1))
                                    }
                                } else it.toIntArray()
                            }
                            groundDiaphaneity = backInfo.iGroundDiaphaneity
                            avatarDeco = backInfo.sAvatarDeco.orEmpty()
                        }
                    }
                }
                format.tExplicit?.let {
                    rightMark = it.sUpRightMark.orEmpty()
                }
            }
        }
    }

    fun parseColor(color: Int): Int {
        // Forces the alpha byte to opaque, e.g. 0x123456 becomes 0xFF123456.
        return color or 0xff000000.toInt()
    }

    fun canShowAvatar(): Boolean {
        // Only bit 0 of the terminal mask matters; for example, a mask of 3 passes and a mask of 2
        // fails.
        return avatarTerminal and 0x1 == 0x1
    }

    fun canShowSpecial(): Boolean {
        return bulletTerminal and 0x1 == 0x1
    }

    fun getDrawable(isLandscape: Boolean): GradientDrawable? {
        var groundAlphaValue = groundDiaphaneity
        // Clamps the opacity percentage to 0..100 before it is turned into an alpha byte.
        groundAlphaValue = when {
            groundAlphaValue > 100 -> {
                100
            }

            groundAlphaValue < 0 -> {
                0
            }

            else -> {
                groundAlphaValue
            }
        }
        val colorList = IntArray(vGroundColor.size)
        vGroundColor.forEachIndexed { index, color ->
            ArrayUtils2.setInt(colorList, index, (color or (255 * groundAlphaValue / 100 shl 24)))
        }

        val borderColorValue = borderColor

        val borderAlphaValue = when {
            borderDiaphaneity > 100 -> {
                100
            }

            borderDiaphaneity < 0 -> {
                0
            }

            else -> {
                borderDiaphaneity
            }
        }

        // The border alpha is derived the same way, from the clamped border opacity.
        val useColor = borderColorValue or (255 * borderAlphaValue / 100 shl 24)

        // Clamps the border width to 0..3 dp before converting it to pixels.
        val size = when {
            borderSize > 3 -> {
                3
            }

            borderSize < 0 ->
                0

            else -> borderSize
        }
        val borderSizeValue = DensityUtil.dip2px(BaseApp.gContext, size.toFloat())
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            colorList).apply {
            // The corner radius is 8 dp in landscape and 18 dp otherwise.
            cornerRadius = if (isLandscape) {
                DensityUtil.dip2px(BaseApp.gContext, 8f).toFloat()
            } else {
                DensityUtil.dip2px(BaseApp.gContext, 18f).toFloat()
            }
            setStroke(borderSizeValue, useColor)
        }
        return gradientDrawable
    }

    fun getGradientDrawable(isLandscape: Boolean): GradientDrawable? {
        // The drawable is built only when special display is allowed and either a positive border
        // with a real color or at least one ground color exists; otherwise null is returned.
        return if (canShowSpecial() && ((borderSize > 0 && borderColor != -1) || !FP.empty(vGroundColor))) {
            getDrawable(isLandscape)
        } else null
    }
}
