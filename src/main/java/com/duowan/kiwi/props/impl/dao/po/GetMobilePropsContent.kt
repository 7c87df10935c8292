/*
 * Room entity that caches one nullable mobile props list response per string primary key, together
 * with a Long acc value.
 */
package com.duowan.kiwi.props.impl.dao.po

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.duowan.HUYA.GetMobilePropsListRsp

@Entity(tableName = "kiwi_mobile_props_content")
data class GetMobilePropsContent(
    @PrimaryKey
    val key: String,
    val acc: Long,
    val rsp: GetMobilePropsListRsp? = null
)
