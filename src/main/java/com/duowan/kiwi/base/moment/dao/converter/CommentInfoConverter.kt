/*
 * Lets Room store CommentInfo values through the JceStructConverter base.
 */
package com.duowan.kiwi.base.moment.dao.converter

import com.duowan.HUYA.CommentInfo
import com.duowan.biz.wup.dao.JceStructConverter

class CommentInfoConverter : JceStructConverter<CommentInfo>(CommentInfo::class.java)
