/*
 * A recommend item for a banner card, adding nothing to its base.
 */
package com.dallevex.pitaya.home.main.recommend.domain

import com.duowan.HUYA.ViewCard

open class RecommendBanner(viewCard: ViewCard) : RecommendItem(viewCard)
