/*
 * Maps a subscribe-tab response to NewSubscribeVO by keeping only its vAllSubscribers list.
 */
package com.duowan.biz.subscribe.impl.mvvmdemo

import com.duowan.HUYA.GetMobileSubscribeTabRsp

object SubscribeTransformer {

     fun transform(rsp: GetMobileSubscribeTabRsp): NewSubscribeVO {
         return NewSubscribeVO(rsp.vAllSubscribers)
    }
}
