/*
 * Lets Room store lists of AtBean through the JsonListConverter base.
 */
package com.duowan.kiwi.base.moment.dao.converter

import com.duowan.biz.wup.dao.JsonListConverter
import com.duowan.kiwi.base.moment.data.AtBean

class AtBeanConverter : JsonListConverter<AtBean>(AtBean::class.java)
