package com.dallevex.pitaya.home.main.recommend.domain

import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.cornerMarkText
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.RecommendDebugDescriptor

/**
 * debugLabel comes from corner mark 99 of the card, so it is null when the card has no such mark.
 */
open class RecommendAlbumItem(
    viewCard: ViewCard,
    override val debugLabel: String? = viewCard.cornerMarkText(99)
) : RecommendItem(viewCard), RecommendDebugDescriptor
