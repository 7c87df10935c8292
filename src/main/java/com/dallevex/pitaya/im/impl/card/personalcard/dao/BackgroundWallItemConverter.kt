/*
 * Room type converter for BackgroundWallItem fields, built on the generic JceStructConverter.
 */
package com.dallevex.pitaya.im.impl.card.personalcard.dao

import com.duowan.HUYA.BackgroundWallItem
import com.duowan.biz.wup.dao.JceStructConverter

class BackgroundWallItemConverter : JceStructConverter<BackgroundWallItem>(BackgroundWallItem::class.java)
