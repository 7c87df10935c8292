package com.duowan.kiwi.props.impl.dao

import com.duowan.HUYA.GetMobilePropsListRsp
import com.duowan.biz.wup.dao.JceStructConverter

/**
 * GetMobilePropsListRsp 的 Room 类型转换器
 */
class GetMobilePropsConverter : JceStructConverter<GetMobilePropsListRsp>(GetMobilePropsListRsp::class.java)
