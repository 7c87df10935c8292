/*
 * Describes a user's relation to another user as bit flags, together with async relation and
 * blacklist operations. RelationType holds static helpers that set, clear or test single bits
 * without touching the others. For example, changeToUnSubscribe(0x3) gives 0x2, and isContact
 * needs both subscription bits, so isContact(0x3) is true and isContact(0x1) is false.
 */
package com.hy.component.im.api;

import com.duowan.HUYA.RelationItem;
import com.duowan.HUYA.RelationListExRsp;
import com.duowan.HUYA.RelationListRsp;

import java.util.ArrayList;
import java.util.Map;

public interface IRelation {

    int SUBSCRIBE_TO = 0x1; // 是否订阅该用户
    int SUBSCRIBE_FROM = 0x2; // 是否被该用户订阅
    int BLACK = 0x4; // 黑名单
    int BLACKED = 0x8; // 被拉黑
    int BEGINLIVE_PUSH = 0x10; // 开播推送
    // for operation
    int ERO_SUBSCRIBE = 0x1;
    int ERO_UNSUBSCRIBE = 0x2;
    int ERO_SET_BLACK = 0x4; // 设置黑名单
    int ERO_CANCEL_BLACK = 0x8; // 取消黑名单
    int ERO_BEGINLIVE_PUSH = 0x10; // 开播推送
    int ERO_BEGINLIVE_UNPUSH = 0x20; // 取消开播推送


    void getRelation(long uid, IImModel.MsgCallBack<Integer> callback);

    void getRelationBatch(ArrayList<Long> uids, IImModel.MsgCallBack<Map<Long, RelationItem>> callback);

    void addBlack(long target, IImModel.MsgCallBack<Integer> callback);

    void deleteBlack(long target, IImModel.MsgCallBack<Integer> callback);

    void getBlackList(long yyuid, int page, IImModel.MsgCallBack<RelationListRsp> callback);

    void modRelation(long target, IImModel.MsgCallBack<Integer> callback);

    void getRelationListEx(long yyuid, int page, int pageSize, IImModel.MsgCallBack<RelationListExRsp> callback);

    public class RelationType {

        public static boolean isContact(int relation) {
            return (IRelation.SUBSCRIBE_TO & relation) == IRelation.SUBSCRIBE_TO
                    && (IRelation.SUBSCRIBE_FROM & relation) == IRelation.SUBSCRIBE_FROM;
        }

        public static int changeToBlack(int relation) {
            return IRelation.BLACK | relation;
        }

        public static int changeToUnBlack(int relation) {
            return relation & (~IRelation.BLACK);
        }

        public static int changeToUnSubscribe(int relation) {
            return relation & (~IRelation.SUBSCRIBE_TO);
        }

        public static int changeToSubscribed(int relation) {
            return relation | IRelation.SUBSCRIBE_TO;
        }

        /**
         * Setting the BEGINLIVE_PUSH bit means push is closed, and changeToOpenLivePush clears it.
         * For example, changeToCloseLivePush(0x1) gives 0x11, and isCloseLivePush then reports
         * true.
         */
        public static int changeToCloseLivePush(int relation) {
            return relation | IRelation.BEGINLIVE_PUSH;
        }

        public static int changeToOpenLivePush(int relation) {
            return relation & (~IRelation.BEGINLIVE_PUSH);
        }

        public static boolean isBlack(int relation) {
            return (IRelation.BLACK & relation) == IRelation.BLACK;
        }

        public static boolean isBlacked(int relation) {
            return (IRelation.BLACKED & relation) == IRelation.BLACKED;
        }

        public static boolean isCloseLivePush(int relation) {
            return (IRelation.BEGINLIVE_PUSH & relation) == IRelation.BEGINLIVE_PUSH;
        }

        public static boolean isSubscribeTo(int relation) {
            return (IRelation.SUBSCRIBE_TO & relation) == IRelation.SUBSCRIBE_TO;
        }

        public static boolean isSubscribeFrom(int relation) {
            return (IRelation.SUBSCRIBE_FROM & relation) == IRelation.SUBSCRIBE_FROM;
        }
    }
}
