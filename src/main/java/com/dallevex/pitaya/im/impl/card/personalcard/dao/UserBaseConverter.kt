/*
 * Room type converter for UserBase fields, built on JceStructConverter.
 */
package com.dallevex.pitaya.im.impl.card.personalcard.dao

import com.duowan.HUYA.UserBase
import com.duowan.biz.wup.dao.JceStructConverter

class UserBaseConverter : JceStructConverter<UserBase>(UserBase::class.java)
