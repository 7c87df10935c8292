/*
 * Inflates the VR live entrance icon and its loading icon into a layout that forwards its clicks
 * to visible children with listeners.
 */
package com.duowan.kiwi.inputbar.api.entrance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dallevex.kiwiui.widget.KiwiImageView

/**
 * VR直播入口 & 加载动画
 */
class VREntranceView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DispatchClickFrameLayout(context, attrs, defStyleAttr) {
    /**
     * Nullable because findViewById returns null when the inflated layout lacks the id.
     */
    val entranceIcon: KiwiImageView?
    val loadingIcon: KiwiImageView?
    init {
        LayoutInflater.from(context).inflate(R.layout.ft_layout_inputbar_vr_entrance, this)

        entranceIcon = findViewById(R.id.entrance_icon)
        loadingIcon = findViewById(R.id.entrance_loading)
    }
}
