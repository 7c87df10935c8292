/*
 * Extensions that show a MasterLevelView only for a non-null level above zero, lit when iLightUp
 * is 1. setMasterLevelX also makes a tap open the master level dialog through IAccompanyComponent,
 * while setMasterLevel adds no click handling.
 */
package com.duowan.kiwi.accompany.api.view

import android.view.View
import androidx.fragment.app.FragmentManager
import com.duowan.HUYA.MasterLevelBase
import com.duowan.kiwi.accompany.api.IAccompanyComponent
import com.duowan.kiwi.ui.utils.ClickUtil
import com.duowan.kiwi.ui.widget.view.MasterLevelView
import app.core.ServiceCenter2

/**
 * 设置定制级
 */
fun MasterLevelView.setMasterLevel(
    masterLevel: MasterLevelBase?
) {
    setMasterLevel(masterLevel, null)
}

/**
 * 设置定制级
 */
fun MasterLevelView.setMasterLevelX(
    fm: () -> FragmentManager,
    masterLevel: MasterLevelBase?
) {
    setMasterLevel(masterLevel) {
        // fm is called when the view is tapped, not when it is set up, so the fragment manager is
        // fetched at tap time.
        if (fm() != null) {
            ServiceCenter2.getService(IAccompanyComponent::class.java).showMasterLevelDialog(fm(), masterLevel)
        }
    }
}

private fun MasterLevelView.setMasterLevel(
    masterLevel: MasterLevelBase?,
    showMasterLevelDialog: (() -> Unit)?
) {
    if (masterLevel != null && masterLevel.iLevel > 0) {
        visibility = View.VISIBLE
        setLevel(
            masterLevel.iLevel,
            masterLevel.iLightUp == 1 // 是否点亮
        )
        showMasterLevelDialog?.also { dialog ->
            setOnClickListener {
                // Taps are dropped while ClickUtil.canClick() returns false.
                if (!ClickUtil.canClick()) {
                    return@setOnClickListener
                }
                dialog.invoke()
            }
        }
    } else {
        visibility = View.GONE
    }
}
