/*
 * Room type converter for ACUserInterestGroup fields, built on the generic JceStructConverter.
 */
package com.dallevex.pitaya.im.impl.card.personalcard.dao

import com.duowan.HUYA.ACUserInterestGroup
import com.duowan.biz.wup.dao.JceStructConverter

class ACUserInterestGroupConverter : JceStructConverter<ACUserInterestGroup>(ACUserInterestGroup::class.java)
