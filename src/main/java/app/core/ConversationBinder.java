package app.core;

import android.view.View;

import com.duowan.HUYA.NobleInfo;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.holder.CommonConversationHolder;
import com.duowan.kiwi.im.ui.conversation.IMConversationHolderCreator;
import com.dallevex.kiwi.loveletter.api.entity.LetterConversationEntrance;
import com.dallevex.pitaya.im.impl.ui.viewbinder.ImSessionViewBinder;

/**
 * 会话列表一行的绑定：头像、贵族等级、昵称、时间、未读数、免打扰、发送失败、分割线与最近消息/草稿
 */
public class ConversationBinder {

    public static void bindConversation(IMConversationHolderCreator.IMConversationHolder holder, IImModel.MsgSession session, boolean isLast) {
        bindSession(holder, session, !isLast, -1);
    }

    /**
     * fmChatListType 是 FM 房间里会话列表的类型，普通列表传 -1；两者绑定相同
     */
    public static void bindSession(IMConversationHolderCreator.IMConversationHolder holder, IImModel.MsgSession session,
                                   boolean showDivider, int fmChatListType) {
        if (holder.mAvatar != null) {
            ImageLoader.getInstance().displayImage(session.getMsgIcon(), holder.mAvatar.getAvatarImageView());
            NobleInfo nobleInfo = session.getNobleInfo();
            holder.mAvatar.setNobleLevel(nobleInfo == null ? 0 : nobleInfo.iNobleLevel, 0);
        }
        if (holder.mOnSeat != null) {
            holder.mOnSeat.setVisibility(session.liveOnSeat != null ? View.VISIBLE : View.GONE);
        }
        if (holder.mNickTv != null) {
            holder.mNickTv.setText(session.getMsgTitle() == null ? "" : session.getMsgTitle());
        }
        if (holder.mTimeTv != null) {
            holder.mTimeTv.setText(session.getRecentMsgTime() <= 0L ? "" : MessageTimeUtil.formatTimeAlt(session.getRecentMsgTime()));
        }
        if (holder.mMsgDotView != null) {
            ImSessionViewBinder.handleRedDot(holder.mMsgDotView, session.getNewMsgCount(), session.isShowRedDot(), session);
        }
        if (holder.mNotifySwitchView != null) {
            holder.mNotifySwitchView.setVisibility(session.notifySwitch == IImModel.MsgSession.NOTIFY_SWITCH_DISABLE ? View.VISIBLE : View.GONE);
        }
        if (holder.mFailIv != null) {
            holder.mFailIv.setVisibility(session.getLatestMsgType() == IImModel.MsgSession.LATEST_MSG_TYPE_SELF_FAIL ? View.VISIBLE : View.GONE);
        }
        if (holder.mDivider != null) {
            holder.mDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        }
        combineMessage(holder, session);
    }

    /**
     * 最近消息一栏：有草稿显示草稿，否则显示最近一条消息的摘要
     */
    public static void combineMessage(CommonConversationHolder holder, IImModel.MsgSession session) {
        if (holder.mMsgTv != null) {
            holder.mMsgTv.setText(ImSessionViewBinder.Companion.summaryOf(session));
        }
    }

    /**
     * 情书入口：摘要、时间，未读时显示红点
     */
    public static void bindLetterEntrance(IMConversationHolderCreator.IMLetterEntranceHolder holder, LetterConversationEntrance entrance, int fmChatListType) {
        holder.tvDesc.setText(entrance.getContent());
        holder.tvTime.setText(entrance.getTimestamp() <= 0L ? "" : MessageTimeUtil.formatTimeAlt(entrance.getTimestamp()));
        holder.redDot.setVisibility(entrance.isUnRead() ? View.VISIBLE : View.GONE);
    }
}
