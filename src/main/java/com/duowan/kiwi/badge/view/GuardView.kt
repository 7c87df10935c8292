/*
 * A guard badge made of an icon and a level number strip. bind() shows or hides the whole view
 * from a type bit flag, then loads the icon and passes the level to the number strip.
 */
package com.duowan.kiwi.badge.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.duowan.HUYA.GuardInfo
import com.duowan.biz.ui.safe.SafeSimpleDraweeView
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.kotlinext.so
import com.facebook.common.util.UriUtil
import com.dallevex.mtp.utils.FP
import app.core.DecorationUtil
import app.core.ImageConfigConstants

open class GuardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val mIcon: SafeSimpleDraweeView
    val mNumber: GuardNumberView


    init {
        LayoutInflater.from(context).inflate(R.layout.guard_view, this, true)

        mIcon = findViewById<SafeSimpleDraweeView>(R.id.guard_icon)
        mNumber = findViewById<GuardNumberView>(R.id.guard_number_view)
    }

    fun bind(type: Int, data: GuardInfo?) {
        //判定守护
        if ((type and 2) == 2) {
            setVisibility(VISIBLE)
        } else {
            setVisibility(GONE)
        }
        // An empty or missing sIcon falls back to the bundled default icon URI. Otherwise the URL
        // comes from DecorationUtil.
        val url = FP.empty(data?.sIcon).so<String>(UriUtil.getUriForResourceId(R.drawable.guard_icon_default).toString())
            ?: DecorationUtil.getIconRightUrl(data?.sIcon)
        ImageLoader.getInstance().displayImage(url, "", mIcon, ImageConfigConstants.DisplayConfigs.forcedStaticConfig, null, true)
        // Null data gives level 0, which hides the number strip. The icon still loads even when
        // the view is gone.
        mNumber.level(data?.iGuardLevel ?: 0)
    }


}
