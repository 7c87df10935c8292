/*
 * Lets Room store VideoInfo values through the JceStructConverter base class.
 */
package com.duowan.kiwi.base.moment.dao.converter

import com.duowan.HUYA.VideoInfo
import com.duowan.biz.wup.dao.JceStructConverter

class VideoInfoConverter : JceStructConverter<VideoInfo>(VideoInfo::class.java)
