/*
 * Lets Room store MomentDecorationItem values by passing that class to the JceStructConverter
 * base.
 */
package com.duowan.kiwi.base.moment.dao.converter

import com.duowan.HUYA.MomentDecorationItem
import com.duowan.biz.wup.dao.JceStructConverter

class MomentDecorationItemConverter : JceStructConverter<MomentDecorationItem>(
    MomentDecorationItem::class.java
)
