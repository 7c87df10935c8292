package com.duowan.kiwi.barragecount.api.message

/**
 * 碎片消息, 只用于标识
 * */
interface IBarrageCountMessage {
}
