/*
 * Converts instant-message data between the server's MsgItem and MsgSession types and the app's
 * IImModel.MsgItem and IImModel.MsgSession, and builds local tip items of type -9999 whose text is
 * stored as bytes in the platform default charset. Session conversion maps the latest server
 * item's data type to a display type and adjusts the unread count. It then copies session metadata
 * and counts the type-13 items addressed to the user, keeping the newest one's id. Finally it
 * converts every server item in the session through convertToMsgItem.
 */
package app.core;

import android.annotation.SuppressLint;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.MsgItem;
import com.duowan.HUYA.MsgSession;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.im.api.IImModel;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

public class MsgItemConverter {

    /**
     * 一对一信息提示 数据结构
     * -9999 ，是IM提示和展位符类型
     */
    @NonNull
    public static IImModel.MsgItem buildFailTipMsgItem(@NonNull String message, long pid, IImModel.MsgItem fromItem) {
        // Reuses fromItem's login uid, sender, local message id and status, so fromItem must not
        // be null; receiver and session id both become pid.
        IImModel.MsgItem imMsgItem = new IImModel.MsgItem();
        imMsgItem.setLoginUid(fromItem.getLoginUid());
        imMsgItem.setSndrUid(fromItem.getSndrUid());
        imMsgItem.setRcvrUid(pid);
        imMsgItem.setMsgType(-9999);
        imMsgItem.setLocalMsgId(fromItem.getLocalMsgId());
        imMsgItem.setTime(System.currentTimeMillis());
        imMsgItem.setSessionId(pid);
        imMsgItem.setMsgStatus(fromItem.getMsgStatus());
        imMsgItem.setDatas(message.getBytes());
        return imMsgItem;
    }

    /**
     * @param message  提示文字
     * @param loginUid 登录用户
     * @param pid      消息对象 session id
     */
    public static IImModel.MsgItem buildRelationTipMsgItem(@NonNull String message, long loginUid, long pid) {
        //-9999,提示类型
        IImModel.MsgItem imMsgItem = new IImModel.MsgItem();
        imMsgItem.setLoginUid(loginUid);
        imMsgItem.setSndrUid(loginUid);
        imMsgItem.setRcvrUid(pid);
        imMsgItem.setMsgType(-9999);
        // The local id comes from the clock, so two tips built in the same millisecond share an
        // id.
        imMsgItem.setLocalMsgId(System.currentTimeMillis());
        imMsgItem.setTime(System.currentTimeMillis());
        imMsgItem.setSessionId(pid);//消息对象
        // Status is stored as the enum ordinal, so the value depends on the declaration order of
        // Status.
        imMsgItem.setMsgStatus(IImModel.MsgItem.Status.SENDING_SUCCESS.ordinal());
        imMsgItem.setDatas(message.getBytes());
        return imMsgItem;
    }


    @NonNull
    public static IImModel.MsgItem convertToMsgItem(long uid, long sessionId, MsgItem msgItem) {
        IImModel.MsgItem imMsgItem = new IImModel.MsgItem();
        imMsgItem.setLoginUid(uid);
        imMsgItem.setSessionId(sessionId);
        imMsgItem.setRcvrUid(msgItem.lRcvrUid);
        imMsgItem.setSndrUid(msgItem.lSndrUid);
        imMsgItem.setMsgType(msgItem.iDataType);
        imMsgItem.setDatas(msgItem.vData);
        imMsgItem.setTime(msgItem.lTime);
        imMsgItem.setMsgId(msgItem.lMsgId);
        // Both the message id and the local id take the server's lMsgId.
        imMsgItem.setLocalMsgId(msgItem.lMsgId);
        imMsgItem.setBubbleId(msgItem.lBubbleId);
        imMsgItem.setMsgStatus(IImModel.MsgItem.Status.SENDING_SUCCESS.ordinal());
        return imMsgItem;
    }

    @NonNull
    public static IImModel.MsgSession convertToMsgSession(long uid, MsgSession session, MsgItem lastestSrvMsgItem) {
        IImModel.MsgSession msgSession = new IImModel.MsgSession();
        int latestMsgType;

        // Maps the server data type to the session's latest-message display type: 1 and 5 give
        // 1004, 0 gives 1001 or 1002, 4 and 1005 give 1005, 9 gives 1006, 8 gives 1007, 12 gives
        // 1008, 13 gives 1009, and 2 or any other type gives 1002.
        switch (lastestSrvMsgItem.iDataType) {

            case 1:
            case 5: {
                latestMsgType = 1004;
                break;
            }

            case 0: {
                // Type 0 depends on who sent it: with uid 42, sender 42 gives 1001 and sender 7
                // gives 1002.
                if (uid == lastestSrvMsgItem.lSndrUid) {
                    latestMsgType = 1001;
                } else {
                    latestMsgType = 1002;
                }
                break;
            }

            case 2: {
                if (ArkValue.debuggable()) {
                    KLog.debug("bindIMConversation", "DataConverter - convertToMsgSession()-> LATEST_MSG_TYPE_OTHER");
                }
                latestMsgType = 1002;
                break;
            }

            case 4:
            case 1005: {
                latestMsgType = 1005;
                break;
            }

            case 9: {
                latestMsgType = 1006;
                break;
            }

            case 8: {
                latestMsgType = 1007;
                break;
            }
            // 心动动态
            case 12: {
                if (ArkValue.debuggable()) {
                    KLog.debug("bindIMConversation", "DataConverter - convertToMsgSession()-> IM_MSG_TYPE_HEART");
                }
                latestMsgType = 1008;
                break;
            }
            //心动情话
            case 13: {
                latestMsgType = 1009;
                break;
            }
            default: {
                latestMsgType = 1002;
            }
        }
        msgSession.setLatestMsgType(latestMsgType);

        msgSession.setLoginUid(uid);
        msgSession.setMsgShow(session.iMsgShow);

        // Only when the latest item is type 99 is the unread count reduced, by twice the number of
        // type-99 items in the list: iNewMsgCount 10 with three such items gives 10 - 6 = 4. The
        // result is not clamped, so six such items would give -2.
        if (lastestSrvMsgItem.iDataType == 99) {
            int newMsgCount = 0;
            if (!ListUtil.isEmpty(session.vMsgItem)) {
                for (MsgItem item : session.vMsgItem) {
                    if (item.iDataType == 99) {
                        newMsgCount++;
                    }
                }
                final int messageCount = session.iNewMsgCount - newMsgCount * 2;
                KLog.info("MsgItemTracer", "convertToMsgSession finalCount: " + messageCount);
                msgSession.setNewMsgCount(messageCount);
            } else {
                msgSession.setNewMsgCount(session.iNewMsgCount);
            }
        } else {
            msgSession.setNewMsgCount(session.iNewMsgCount);
        }
        msgSession.setLatestMsgId(lastestSrvMsgItem.lMsgId);
        msgSession.setLatestMsgDes(lastestSrvMsgItem.vData);
        // A zero or negative server time is replaced by the current time, so the session still
        // gets a positive recent time.
        if (lastestSrvMsgItem.lTime <= 0) {
            msgSession.setRecentMsgTime(System.currentTimeMillis());
        } else {
            msgSession.setRecentMsgTime(lastestSrvMsgItem.lTime);
        }
        msgSession.setMsgTitle(session.sTitle);
        msgSession.setMsgIcon(session.sIcon);
        msgSession.setNotifySwitch(session.iNotifySwitch);
        msgSession.setMsgSessionId(session.lId);
        msgSession.setSessionType(session.iSessionType);
        msgSession.setUserRelation(session.iRelation);
        msgSession.setUserTop(session.iUserTop);
        msgSession.setMsgAction(session.sAction);
        // Badge, noble and accompany data are set only when the extension info exists; otherwise
        // they keep the new session's defaults.
        if (session.tExtInfo != null) {
            msgSession.setMsgBadgeInfo(session.tExtInfo.tBadgeData);
            msgSession.setMsgNobleInfo(session.tExtInfo.tNobleData);
            msgSession.setMsgAccompanyData(session.tExtInfo.tAccompanyData);
        }

        Pair<Integer, Long> parseResult = parseLoveLetterFromMsgSession(uid, session);
        // A null result, meaning no type-13 item for this user, leaves the love-note fields unset.
        if (parseResult != null) {
            msgSession.setLovenoteNewCount(parseResult.first);
            msgSession.setLovenoteLatestMsgId(parseResult.second);
        }

        ArrayList<IImModel.MsgItem> newMsgList = new ArrayList<>();
        // This loop reads session.vMsgItem directly, so here the list must be non-null, unlike the
        // isEmpty-guarded branch above.
        for (MsgItem msgItem : session.vMsgItem) {
            ListUtils.add(newMsgList, convertToMsgItem(uid, session.lId, msgItem));
        }
        msgSession.setNewMsgList(newMsgList);
        return msgSession;
    }

    @NonNull
    public static MsgItem convertToServerMsgItem(IImModel.MsgItem msgItem) {
        // Reverse of convertToMsgItem for the fields the server type has; login uid, session id,
        // local id and status are not carried over.
        MsgItem imMsgItem = new MsgItem();
        imMsgItem.lRcvrUid = msgItem.getRcvrUid();
        imMsgItem.lSndrUid = msgItem.getSndrUid();
        imMsgItem.iDataType = msgItem.getMsgType();
        imMsgItem.vData = msgItem.getDatas();
        imMsgItem.lTime = msgItem.getTime();
        imMsgItem.lMsgId = msgItem.getMsgId();
        imMsgItem.lBubbleId = msgItem.getBubbleId();
        return imMsgItem;
    }

    /**
     * 解析会话中的心动情话
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    public static Pair<Integer, Long> parseLoveLetterFromMsgSession(long uid, MsgSession msgSession) {
        int loveLetterCount = 0;
        MsgItem loveLettMsgItem = null;
        // Counts type-13 items received by uid and keeps the one with the latest time; because the
        // test is <=, a tie goes to the later item in the list, so times 5, 9, 9 keep the third
        // item with a count of 3.
        for (int i = 0; i < FP.size(msgSession.vMsgItem); i++) {
            MsgItem item = ListUtils.get(msgSession.vMsgItem, i, null);
            if (item != null && item.iDataType == 13 && item.lRcvrUid == uid) {
                loveLetterCount++;
                //选择最新的1条留下来，其余只统计数量，不组装数据
                if (loveLettMsgItem == null || loveLettMsgItem.lTime <= item.lTime) {
                    loveLettMsgItem = item;
                }
            }
        }

        // The count is capped at the session's unread count, so 3 matches with iNewMsgCount 2 give
        // 2; the second value is the kept item's message id.
        return loveLettMsgItem != null
                ? new Pair<>(Math.min(loveLetterCount, msgSession.iNewMsgCount), loveLettMsgItem.lMsgId)
                : null;
    }
}
