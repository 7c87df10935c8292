package com.duowan.kiwi.richnotice.api.message

/**
 * 公屏消息
 */
interface INoticeMessage
