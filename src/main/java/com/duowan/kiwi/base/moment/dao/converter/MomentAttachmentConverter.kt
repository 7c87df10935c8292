/*
 * Lets Room store MomentAttachment values through the JceStructConverter base class.
 */
package com.duowan.kiwi.base.moment.dao.converter

import com.duowan.HUYA.MomentAttachment
import com.duowan.biz.wup.dao.JceStructConverter

class MomentAttachmentConverter : JceStructConverter<MomentAttachment>(MomentAttachment::class.java)
