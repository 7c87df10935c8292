/*
 * Pay parameter that carries a CommonPayParam and optional time-sign data, passing its session id
 * and code up to PayParam.
 */
package com.duowan.kiwi.pay.entity

import app.core.PayParam

class CommonDoPayMoneyParam(
    val commonPayParam: CommonPayParam,
    val timeSignRspData: GetTimeSignRsp.GetTimeSignRspData?,
) : PayParam(commonPayParam.sessionId, commonPayParam.caCode)
