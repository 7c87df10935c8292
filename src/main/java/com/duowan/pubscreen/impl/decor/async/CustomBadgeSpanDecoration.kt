/*
 * Shows a badge in a text range in two steps: createSpan returns an EmptyImageSpan placeholder,
 * and loadAsyncSpan later applies a MultipleBadgeSpan through the AnimationContext. That span
 * holds one drawee holder per badge image url. The url list is computed on first use and reused on
 * later loads.
 */
package com.duowan.pubscreen.impl.decor.async

import android.content.Context
import android.text.Spanned
import com.duowan.HUYA.BadgeInfo
import com.duowan.kiwi.badge.IBadgeComponent
import com.duowan.kiwi.badge.span.MultipleBadgeSpan
import com.duowan.kiwi.badge.view.utils.SuperFansUtil
import com.duowan.pubscreen.api.IAsyncSpanDecoration
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.MultiDraweeHolder
import com.dallevex.mtp.utils.FP
import app.core.EmptyImageSpan
import app.core.DraweeHelper
import app.core.AnimationContext
import app.core.ServiceCenter2

class CustomBadgeSpanDecoration(
    val badgeInfo: BadgeInfo,
    val leftPadding: Int,
    val rightPadding: Int
) : IAsyncSpanDecoration {

    // Badge image urls; empty when the badge is unknown or has no level.
    private val list: List<String> by lazy {
        ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule
            .getBadgeImgByIdAndType(badgeInfo.lBadgeId, badgeInfo.iBadgeType, badgeInfo.iCustomBadgeFlag).takeIf {
                // A level of 0 or below turns the badge lookup into null, and orEmpty also covers
                // a null lookup or url list, so loadAsyncSpan does nothing then.
                badgeInfo.iBadgeLevel > 0
            }?.getUrlList1(SuperFansUtil.getSuperFansType(badgeInfo), badgeInfo.iBadgeLevel, badgeInfo.tExternal).orEmpty()
    }

    private fun trySetCustomBadgeSpan(context: Context?, animationContext: AnimationContext?, start: Int, end: Int) {
        // With either context missing, no span is applied and the placeholder from createSpan
        // stays.
        if (context != null && animationContext != null) {
            MultiDraweeHolder<GenericDraweeHierarchy>().apply {
                list.map {
                    DraweeHelper.prepareDraweeHolder(context, it, null, true)
                }.forEach {
                    add(it)
                }
                // The holders are added in url order, and the span gets the same margins this
                // decoration reports.
                animationContext.applySpan(MultipleBadgeSpan(this, badgeInfo, getLeftMargin(), getRightMargin()), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    override fun createSpan(context: Context?): Any = EmptyImageSpan()

    override fun getLeftMargin(): Int = leftPadding

    override fun getRightMargin(): Int = rightPadding

    override fun loadAsyncSpan(
        context: Context?,
        animationContext: AnimationContext?,
        start: Int,
        end: Int
    ) {
        if (FP.empty(list)) return
        trySetCustomBadgeSpan(context, animationContext, start, end)
    }
}
