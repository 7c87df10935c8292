package app.core;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.im.api.IImModel;

/**
 * 消息时间显示：今天显示相对时间，昨天/前天显示“昨天/前天 HH:mm”，今年其他日期显示 MM-dd HH:mm，往年带年份
 */
public class MessageTimeUtil {

    /** @param time 毫秒时间戳 */
    public static String formatTimeAlt(long time) {
        return TimeFormatter4.formatByYear(BaseApp.gContext, time);
    }

    /**
     * 会话埋点的标签，由会话的关系、类型和 id 组成的会话得出
     */
    public static String getReportTag(int userRelation, int sessionType, long sessionId) {
        IImModel.MsgSession session = new IImModel.MsgSession();
        session.setUserRelation(userRelation);
        session.setSessionType(sessionType);
        session.setMsgSessionId(sessionId);
        return getSessionReportTag(session);
    }

    /**
     * 会话埋点的标签：按会话类型
     */
    public static String getSessionReportTag(IImModel.MsgSession session) {
        switch (session.getSessionType()) {
            case IImModel.MsgSession.TYPE_OFFICIAL:
                return "官方消息";
            case IImModel.MsgSession.TYPE_ANCHOR:
                return "达人";
            case IImModel.MsgSession.TYPE_MOM_NOTIFY:
                return "评论通知";
            case IImModel.MsgSession.TYPE_VIP_CUSTOM_SERVICE:
                return "vip客服";
            case IImModel.MsgSession.TYPE_PUBLIC:
                return "公共号";
            case IImModel.MsgSession.TYPE_AI:
                return "AI";
            case IImModel.MsgSession.TYPE_AGGREGATION_CUSTOM_SERVICE:
                return "聚合客服";
            default:
                return "单聊";
        }
    }
}
