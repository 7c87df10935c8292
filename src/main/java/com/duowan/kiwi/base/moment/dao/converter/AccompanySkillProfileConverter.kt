/*
 * Lets Room store AccompanyMasterSkillDetail fields by giving that class to the JceStructConverter
 * base.
 */
package com.duowan.kiwi.base.moment.dao.converter

import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.biz.wup.dao.JceStructConverter

class AccompanySkillProfileConverter : JceStructConverter<AccompanyMasterSkillDetail>(
    AccompanyMasterSkillDetail::class.java
)
