/*
 * Encodes a user's relation to another user as int bit flags, with static helpers in RelationType
 * to set, clear and test them. Alongside these it declares async relation operations: blacklist
 * edits, relation lookups, subscriber lists and live push switches. The helpers are pure functions
 * of the int they receive and keep no state. Instance results arrive through IImModel.MsgCallBack,
 * except in the callback-less push overloads and the view bind methods.
 */
package com.duowan.kiwi.im.api;

import com.duowan.HUYA.GetSubscribePopupWindowRsp;
import com.duowan.HUYA.RelationListExRsp;
import com.duowan.HUYA.RelationListRsp;
import com.duowan.ark.bind.ViewBinder;

import java.util.ArrayList;

public interface IRelation {

    /**
     * Set helpers OR one bit in and clear helpers AND with its complement, so each touches one bit
     * and leaves the rest unchanged: changeToUnSubscribe(0x03) gives 0x02.
     */
    class RelationType {
        public static int changeToSubscribed(int value) {
            // ERO_SUBSCRIBE equals SUBSCRIBE_TO (0x01) and ERO_SET_BLACK equals BLACK (0x04),
            // which is why operation codes can flip status bits here.
            return value | ERO_SUBSCRIBE;
        }

        public static int changeToUnSubscribe(int value) {
            return value & ~ERO_SUBSCRIBE;
        }

        public static int changeToBlack(int value) {
            return value | ERO_SET_BLACK;
        }

        public static int changeToUnBlack(int value) {
            return value & ~ERO_SET_BLACK;
        }

        /**
         * A set BEGINLIVE_PUSH bit means push is closed, so closing sets it and opening clears it:
         * 0x01 becomes 0x11, and isCloseLivePush(0x11) is true.
         */
        public static int changeToCloseLivePush(int value) {
            return value | BEGINLIVE_PUSH;
        }

        public static int changeToOpenLivePush(int value) {
            return value & ~BEGINLIVE_PUSH;
        }

        /**
         * 是否已订阅
         */
        public static boolean isSubscribeTo(int value) {
            return (value & SUBSCRIBE_TO) == SUBSCRIBE_TO;
        }

        /**
         * 是否已被订阅
         */
        public static boolean isSubscribeFrom(int value) {
            return (value & SUBSCRIBE_FROM) == SUBSCRIBE_FROM;
        }

        /**
         * 是否已加入黑名單
         */
        public static boolean isBlack(int value) {
            return (value & BLACK) == BLACK;
        }

        /**
         * 是否已被加入黑名單
         */
        public static boolean isBlacked(int value) {
            return (value & BLACKED) == BLACKED;
        }

        /**
         * 是否已经关闭直播推送
         */
        public static boolean isCloseLivePush(int value) {
            return (value & BEGINLIVE_PUSH) == BEGINLIVE_PUSH;
        }

        /**
         * 是否已經互相關注
         */
        public static boolean isContact(int value) {
            // Needs both bits: 0x03 is a contact, while 0x01 alone is not.
            return (value & SUBSCRIBE_TO) == SUBSCRIBE_TO && (value & SUBSCRIBE_FROM) == SUBSCRIBE_FROM;
        }

        /**
         * 是否只订阅对方，对方未订阅自己
         */
        public static boolean isOnlySubscribeTo(int value) {
            // 0x01 returns true and 0x03 returns false, since the second bit shows that the other
            // side subscribed.
            return (value & SUBSCRIBE_TO) == SUBSCRIBE_TO && (value & SUBSCRIBE_FROM) != SUBSCRIBE_FROM;
        }
    }

    /**
     * One bit per status, so a value can hold any mix; the tests use (value & F) == F, which for
     * these single bits is the same as a non-zero check.
     */
    int SUBSCRIBE_TO = 0x01;
    int SUBSCRIBE_FROM = 0x02;
    int BLACK = 0x04;
    int BLACKED = 0x08;
    int BEGINLIVE_PUSH = 0x10;


    int ERO_SUBSCRIBE = 0x01;         //订阅
    int ERO_UNSUBSCRIBE = 0x02;       //取消订阅
    int ERO_SET_BLACK = 0x04;         //屏蔽
    int ERO_CANCEL_BLACK = 0x08;      //取消屏蔽
    //设置关闭直播推送
    int ERO_BEGINLIVE_PUSH = 0x10;
    //设置开启直播推送
    int ERO_BEGINLIVE_UNPUSH = 0x20;

    void addBlack(long userid, IImModel.MsgCallBack<Integer> onCallback);

    void deleteBlack(long userid, IImModel.MsgCallBack<Integer> onCallback);

    void getBlackList(long data, int extData, IImModel.MsgCallBack<RelationListRsp> onCallback);

    void modRelation(long userid, IImModel.MsgCallBack<Integer> onCallback);

    void getRelation(long userid, IImModel.MsgCallBack<Integer> onCallback);

    void getSubscribeFromList(long data, int extData, IImModel.MsgCallBack<RelationListRsp> onCallback);

    void getSubscribeToList(long data, int extData, IImModel.MsgCallBack<RelationListRsp> onCallback);

    void getSubScribePopupWindow(IImModel.MsgCallBack<GetSubscribePopupWindowRsp> onCallback);


    void getRelationListEx(long lUid, int type, int baseCount, IImModel.MsgCallBack<RelationListExRsp> onCallback);

    /* get我订阅了哪些人 &&  哪些人订阅了我*/
    void getSubscribeBothList(long data, int extData, IImModel.MsgCallBack<RelationListRsp> onCallback);

    /**
     * 关闭(移除)直播推送
     *
     * @param lUid 主播Id
     */
    void closeLivePush(long lUid, IImModel.MsgCallBack<String> callback);

    void closeLivePush(long lUid);

    /**
     * 开启直播推送
     *
     * @param lUid 主播Id
     */
    void openLivePush(long lUid, IImModel.MsgCallBack<String> callback);

    void openLivePush(long lUid);


    /**
     * @param open 是否开启直播推送
     * @param lUid 主播 Id
     */
    void setLivePushStatus(boolean open, long lUid);

    Boolean isOpenLivePush();

    /**
     * @param view 关闭\开启直播推送的View
     */
    <V> void bindLivePushStatus(V view, ViewBinder<V, Boolean> binder);

    /**
     * @param view 关闭\开启直播推送的View
     */
    void unBindLivePushStatus(Object view);

    void delBeginLivePushBatch(ArrayList<Long> uidList);
}
