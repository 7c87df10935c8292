/*
 * Shows the debug label on a recommendation card only when ArkValue.isSnapshot() is true;
 * otherwise the view keeps whatever visibility it already had.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder.descriptorBinder

import android.view.View
import android.widget.TextView
import app.core.ViewInflateHelper
import com.duowan.ark.ArkValue
import com.duowan.kiwi.kotlinext.not
import com.duowan.kiwi.kotlinext.so
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.RecommendDebugDescriptor

fun ViewInflateHelper.bindDebugDescriptorToView(item : RecommendDebugDescriptor){
    if (ArkValue.isSnapshot()) {
        val recommendInfoView: TextView? = getView(R.id.tv_recommend_info)
        recommendInfoView?.apply {
            text = item.debugLabel
            (item.debugLabel.isNullOrEmpty()) so @Suppress("UNREACHABLE_CODE"){
                visibility = View.GONE
            } not {
                visibility = View.VISIBLE
            }
        }
    }
}
