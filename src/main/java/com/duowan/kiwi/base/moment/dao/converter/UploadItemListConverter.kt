/*
 * Lets Room store UploadItem data through the SerializableConverter base, passing no class.
 */
package com.duowan.kiwi.base.moment.dao.converter

import com.duowan.biz.wup.dao.SerializableConverter
import com.duowan.kiwi.base.moment.data.UploadItem

class UploadItemListConverter : SerializableConverter<UploadItem>()
