/*
 * Shows a guard badge. bind() sets visibility from the 2 bit of type, loads the guard icon or a
 * bundled default, and passes the guard level to the number view.
 */
package com.duowan.kiwi.userinfo.base.api.usererinfo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.duowan.HUYA.GuardInfo
import com.duowan.biz.ui.safe.SafeSimpleDraweeView
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.kotlinext.so
import com.facebook.common.util.UriUtil
import com.dallevex.mtp.utils.FP
import ryxq.ImageOptionsProvider

class GuardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mIcon: SafeSimpleDraweeView
    private val mNumber: GuardNumberView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_nobleie_guard, this)
        mIcon = findViewById(R.id.guard_icon)
        mNumber = findViewById(R.id.guard_number_view)
    }

    fun bind(type: Int, guardInfo:GuardInfo?) {

        ((type and 2) == 2).so {
            visibility = View.VISIBLE
        } ?: {
            visibility = View.GONE
        }()

        /*
        否则显示默认骑士图标
         */
        (FP.empty(guardInfo?.sIcon).so(
            UriUtil.getUriForResourceId(R.drawable.icon_guard_icon).toString()
        ) ?: KiwiImageUtils.getIconRightUrl(guardInfo?.sIcon)).let {
            ImageLoader.getInstance().displayImage(
                it, "", mIcon, ImageOptionsProvider.Options.GUARD_ICON, null, true
            )
        }
        // A null guardInfo gives level 0, which hides the number view.
        mNumber.level(guardInfo?.iGuardLevel?:0)
    }
}
