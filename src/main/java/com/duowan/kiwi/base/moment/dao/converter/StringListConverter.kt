/*
 * Lets Room store lists of strings through the JsonListConverter base.
 */
package com.duowan.kiwi.base.moment.dao.converter

import com.duowan.biz.wup.dao.JsonListConverter

class StringListConverter : JsonListConverter<String>(String::class.java)
