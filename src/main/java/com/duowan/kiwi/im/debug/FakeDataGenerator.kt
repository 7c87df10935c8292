/*
 * Builds in-memory MsgSession lists filled with made-up MsgItem entries so test conversations can
 * be fed into the IM layer. Both generators use randomMsgTime whenever the caller passes time 0. A
 * nonzero time is stamped on every message unchanged. getRandomMsgItem gives each session its own
 * random id, which also serves as that session's sender, and a variable number of messages.
 * getRandomMsgItem2 puts exactly one message in each session and uses a single sender for all of
 * them.
 */
package com.duowan.kiwi.im.debug

import android.annotation.SuppressLint
import com.duowan.HUYA.MsgItem
import com.duowan.HUYA.MsgSession
import java.util.concurrent.TimeUnit

class FakeDataGenerator {
    /**
     * 50 days is 4,320,000 seconds (50 × 86,400). randomMsgTime subtracts this from the current
     * second and adds a random offset of up to the same amount, so generated times fall from 50
     * days ago to now, inclusive.
     */
    val MSG_DURATION = TimeUnit.DAYS.toSeconds(50)

    /**
     * 在最近 50 天内随机生成消息时间（秒）
     */
    private fun randomMsgTime() =
        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - MSG_DURATION + (0..MSG_DURATION).random()

    /**
     * 根据用户、会话数和时间戳生成随机消息列表
     *
     * 每个会话的发送者 uid 随机生成，如果 time 为 0，则消息时间随机生成
     *
     * @param loginUid 当前登录用户的 uid，用于 lRcvrUid
     * @param msgSessionCount 要生成的会话数量
     * @param senderUid1 未用于生成的消息，为 0 时仅做一次随机取值
     * @param time 消息的时间，如果为 0 则随机生成
     * @return 包含生成消息的 MsgSession 列表
     *
     * @see com.duowan.HUYA.MsgSession
     */
    @SuppressLint("AvoidKotlinCollection")
    fun getRandomMsgItem(loginUid: Long, msgSessionCount: Int, senderUid1: Long, time: Long): List<MsgSession> =
        buildList {
            if (senderUid1 == 0L) {
                (10000L..20000L).random()
            }
            repeat(msgSessionCount) {

                val msgSession = MsgSession().apply {
                    iNewMsgCount = (0..10).random()
                    iMsgShow = 0
                    // Drawn independently for each session, so two sessions can receive the same
                    // id.
                    lId = (10000L..20000L).random()
                    sTitle = "title" + it
                    iRelation = 3
                    vMsgItem = ArrayList(buildList {
                        // iNewMsgCount is 0 to 10, so each session holds 1 to 11 messages. Inside
                        // this repeat, `it` is the message index, so contents read 消息内容0, 消息内容1
                        // and so on, while sTitle uses the session index.
                        repeat(iNewMsgCount + 1) {
                            add(MsgItem().apply {
                                lMsgId = (80000L..99999L).random()
                                lSndrUid = lId
                                lRcvrUid = loginUid
                                vData = "消息内容$it".toByteArray()
                                // With time 0, each message draws its own time, so the messages in
                                // one session are in no particular time order.
                                this.lTime = if (time == 0L) {
                                    randomMsgTime()
                                } else {
                                    time
                                }
                            })
                        }
                    })
                }
                add(msgSession)
            }

        }


    /**
     * 生成随机消息项列表（方式2）
     *
     * 为会话生成随机消息数据，每个会话包含一条消息
     *
     * @param loginUid 当前登录用户的 uid
     * @param msgSessionCount 要生成的会话数量
     * @param senderUid1 消息发送者的 uid，如果为 0 则随机生成
     * @param time 消息的时间，如果为 0 则随机生成
     * @return 包含生成消息的 MsgSession 列表
     */
    @SuppressLint("AvoidKotlinCollection")
    fun getRandomMsgItem2(loginUid: Long, msgSessionCount: Int, senderUid1: Long, time: Long): List<MsgSession> =
        buildList {
            // Drawn once before the loop, so every session id and every message sender in the
            // result share this value.
            val senderUidNew = if (senderUid1 != 0L) senderUid1 else (10000L..20000L).random()
            repeat(msgSessionCount) {
                add(MsgSession().apply {
                    // Matches the single item placed in vMsgItem below.
                    iNewMsgCount = 1
                    iMsgShow = 0
                    lId = senderUidNew
                    sTitle = "title" + it
                    iRelation = 3
                    vMsgItem = arrayListOf(MsgItem().apply {
                        lMsgId = (80000L..99999L).random()
                        lSndrUid = senderUidNew
                        lRcvrUid = loginUid
                        // Here `it` is the session index, because there is no inner loop.
                        vData = "消息内容$it".toByteArray()
                        this.lTime = if (time == 0L) {
                            randomMsgTime()
                        } else {
                            time
                        }
                        iDataType = 13
                    })
                })
            }

        }

}
