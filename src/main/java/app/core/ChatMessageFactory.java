/*
 * Turns server notices, events and local room state into IChatMessage objects for the FM public
 * chat. Each method maps one input type's fields onto one message constructor and holds no state
 * between calls. Many methods consult the current login, live presenter, noble, meeting or
 * subscribe modules through ServiceCenter2. They return null when the input lacks needed data,
 * belongs to another presenter, or is filtered out, so callers must handle a null result.
 */
package app.core;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ACIntimacyLevelUpgradeNotice;
import com.duowan.HUYA.AwardUser;
import com.duowan.HUYA.CertifiedUserEnterNotice;
import com.duowan.HUYA.ContributionPresenterRsp;
import com.duowan.HUYA.DecorationInfoRsp;
import com.duowan.HUYA.FansBadgeLevelUpNotice;
import com.duowan.HUYA.FansPromoteNotice;
import com.duowan.HUYA.GuestWeekRankChangeBanner;
import com.duowan.HUYA.NobleLevelInfo;
import com.duowan.HUYA.OnTVBarrageNotice;
import com.duowan.HUYA.PublicMessageAreaGuideWindow;
import com.duowan.HUYA.PublicScreenMessageNotify;
import com.duowan.HUYA.SVipBarTopChangeNotice;
import com.duowan.HUYA.SenderInfo;
import com.duowan.HUYA.SuperFansPopWindows;
import com.duowan.HUYA.WeekRankChangeBanner;
import com.duowan.kiwi.anchorlabel.api.IAnchorLabelComponent;
import com.duowan.kiwi.anchorlabel.api.entities.AnchorCertifyLabelResData;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.common.event.GoTVTipBarrageEvent;
import com.duowan.kiwi.fm.chatlist.message.FMCertifyAnchorLabelEnterMessage;
import com.duowan.kiwi.fm.chatlist.message.FMCustomMessage;
import com.duowan.kiwi.fm.chatlist.message.FMGoTVTipMessage;
import com.duowan.kiwi.fm.chatlist.message.FMSVipNoticeMessage;
import com.duowan.kiwi.fm.chatlist.message.FMSuperFansNoticeMessage;
import com.duowan.kiwi.fm.chatlist.message.FmChatBubbleMessage;
import com.duowan.kiwi.fm.chatlist.message.FmChatMessage;
import com.duowan.kiwi.fm.chatlist.message.FmDIYPetMountsMessage;
import com.duowan.kiwi.fm.chatlist.message.FmEmoticonMessage;
import com.duowan.kiwi.fm.chatlist.message.FmEnterMessage;
import com.duowan.kiwi.fm.chatlist.message.FmFansLevelUpMessage;
import com.duowan.kiwi.fm.chatlist.message.FmFansPromoteMessage;
import com.duowan.kiwi.fm.chatlist.message.FmGiftLotteryMessage;
import com.duowan.kiwi.fm.chatlist.message.FmGiftMessage;
import com.duowan.kiwi.fm.chatlist.message.FmGuardMessage;
import com.duowan.kiwi.fm.chatlist.message.FmGuideApplyMicMessage;
import com.duowan.kiwi.fm.chatlist.message.FmGuideCustomConfigMessage;
import com.duowan.kiwi.fm.chatlist.message.FmGuideInfoMessage;
import com.duowan.kiwi.fm.chatlist.message.FmGuideOrderMessage;
import com.duowan.kiwi.fm.chatlist.message.FmHeartBeatMessage;
import com.duowan.kiwi.fm.chatlist.message.FmHeartBlockMessage;
import com.duowan.kiwi.fm.chatlist.message.FmNoblePromoteMessage;
import com.duowan.kiwi.fm.chatlist.message.FmObtainCertificateMessage;
import com.duowan.kiwi.fm.chatlist.message.FmSubscribeMessage;
import com.duowan.kiwi.fm.chatlist.message.FmSystemMessage;
import com.duowan.kiwi.fm.chatlist.message.FmTvBarrageMessage;
import com.duowan.kiwi.fm.chatlist.message.FmVipEnterMessage;
import com.duowan.kiwi.fm.chatlist.message.FmWeekContributionMessage;
import com.duowan.kiwi.fm.chatlist.message.GuideInfoMessage;
import com.duowan.kiwi.fm.chatlist.message.SkillLicenceMessage;
import com.duowan.kiwi.fm.view.chat.bubble.BubbleBackgroundFetcher;
import com.duowan.kiwi.game.messageboard.game.message.FmPublicAreaGuideMessage;
import com.duowan.kiwi.livecommonbiz.api.GameCallback;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommon;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.meeting.api.FMLiveCustomGuideInfo;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.presenterinfo.api.IPresenterInfoModule;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.duowan.kiwi.richnotice.api.message.RichNoticeItemBuilder;
import com.duowan.kiwi.treasuremap.api.LotteryBroadcast;
import com.duowan.kiwi.treasuremap.api.LotteryResult;
import com.duowan.pubscreen.api.output.IChatMessage;
import com.duowan.sdk.def.BarrageBackground;
import com.dallevex.mtp.utils.FP;

import java.util.List;

public class ChatMessageFactory {
    public static IChatMessage createSuperFansMessage(SuperFansPopWindows windows) {
        return FMSuperFansNoticeMessage.INSTANCE.create(windows);
    }

    /**
     * A decoration level of 4 selects the ACCOMPANY type and any other level selects SYSTEM;
     * nickname, text and decorations2 pass through unchanged.
     */
    public static IChatMessage createSystemOrAccompanyMessage(DecorationState state) {
        return new FmSystemMessage(state.nickname, state.text, state.decorations2, state.decorationLevel == 4 ? FmSystemMessage.Type.ACCOMPANY : FmSystemMessage.Type.SYSTEM);
    }

    public static IChatMessage createLotteryResultMessage(LotteryResult result) {
        // The user name is shortened by DividerResources.getTruncateName before it is inserted
        // with the prize name into a resource format string, and the result is shown as a NORMAL
        // system line.
        String text = DividerResources.getFormattedString(2131821920, DividerResources.getTruncateName(result.getUserName()), result.getPrizeName());
        return new FmSystemMessage(text, FmSystemMessage.Type.NORMAL);
    }

    public static IChatMessage createSystemTextMessage(String content) {
        return new FmSystemMessage(content, FmSystemMessage.Type.SYSTEM);
    }

    public static IChatMessage createTvBarrageMessage(OnTVBarrageNotice notice) {
        NobleLevelInfo nobleLevelInfo = notice.tNobleLv;
        // The plate level stays 0 when the notice carries no noble level info; otherwise it is
        // that info's iAttrType.
        int noblePlateLevel = 0;
        if (nobleLevelInfo != null) {
            noblePlateLevel = nobleLevelInfo.iAttrType;
        }
        return new FmTvBarrageMessage(notice.lUid, notice.sNickName, notice.sAvatarUrl, notice.iNobleLevel, noblePlateLevel, null, null, notice);
    }

    public static IChatMessage createEnterMessage(VipEnterEvent event) {
        VipEnterNotice notice = event.enterNotice;
        // An event without an enter notice yields no message.
        if (notice == null) {
            return null;
        }
        // Noble users get the VIP enter message, whose self flag is true only when the notice uid
        // equals the logged-in uid and the user is logged in; all others get the plain enter
        // message.
        if (ServiceCenter2.getService(INobleComponent.class).getModule().isNoble(notice.nobleLevel)) {
            return new FmVipEnterMessage(notice.uid, notice.nickName, notice.headUrl, notice.uid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin(), notice.decorationList, notice.badgeList, notice.nobleLevel, notice.nobleAttrType, notice.petInfo);
        }
        return new FmEnterMessage(notice.uid, notice.nickName, notice.headUrl, notice.decorationList, notice.badgeList, null);
    }

    public static IChatMessage createWeekContributionMessage(RankEvents.OnWeekRankChange event) {
        // In accompany mode, week contribution changes never produce a chat line.
        if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().isAccompanyMode()) {
            return null;
        }
        WeekRankChangeBanner change = event.getRankChangeBanner();
        int noblePlateLevel = 0;
        if (!(change == null || change.tNobleLevel == null)) {
            noblePlateLevel = change.tNobleLevel.iAttrType;
        }
        // A null banner yields null; the plate level computed above has already defaulted to 0 in
        // that case.
        if (change == null) {
            return null;
        }
        return new FmWeekContributionMessage(change.lUid, change.sNickName, change.sLogoURL, change.iNobleLevel, noblePlateLevel, change.iEnterTopN);
    }

    public static IChatMessage createAnnouncementMessage(String content) {
        return new FmSystemMessage(content, FmSystemMessage.Type.ANNOUNCEMENT);
    }

    public static IChatMessage createCertifyAnchorLabelMessage(CertifiedUserEnterNotice notice) {
        FMCertifyAnchorLabelEnterMessage message = null;
        // A resource id of 0 is treated as no label, so nothing is shown.
        if (notice == null || notice.lResourceId == 0) {
            return null;
        }
        // The id is looked up as a string; without matching resource data from the anchor label
        // module, no message is built.
        AnchorCertifyLabelResData resData = ServiceCenter2.getService(IAnchorLabelComponent.class).getAnchorLabelModule().getAnchorCertifyLabelResData(String.valueOf(notice.lResourceId));
        if (resData == null) {
            return null;
        }
        message = new FMCertifyAnchorLabelEnterMessage(notice, resData);

        return message;
    }

    public static IChatMessage createCustomMessage(RichNoticeItemBuilder content) {
        return FMCustomMessage.INSTANCE.create(content);
    }

    public static IChatMessage createDiyPetMountsMessage(DiyPetMountsInfo diyPetMountsInfo) {
        return new FmDIYPetMountsMessage(diyPetMountsInfo);
    }

    public static IChatMessage createEmoticonMessage(DecorationPair pair, boolean isSelfEmoticon) {
        DecorationInfoRsp decorationRsp = pair.decorationRsp;
        SenderInfo senderInfo = decorationRsp.tUserInfo;
        // Without sender info there is no one to attribute the emoticon to, so null is returned.
        if (senderInfo == null) {
            return null;
        }
        NobleLevelInfo levelInfo = senderInfo.tNobleLevelInfo;
        int noblePlateLevel = 0;
        if (levelInfo != null) {
            noblePlateLevel = levelInfo.iAttrType;
        }
        // The last argument is the inverse of isSelfEmoticon, so it is true only for emoticons
        // sent by others.
        return new FmEmoticonMessage(senderInfo.lUid, senderInfo.sNickName, senderInfo.sAvatarUrl, senderInfo.iNobleLevel, noblePlateLevel, decorationRsp.vDecorationPrefix, decorationRsp.vDecorationSuffix, pair.emoticonMsg.sEmoticonId, pair.emoticonMsg.iFrameIdx, !isSelfEmoticon);
    }

    public static IChatMessage createFansLevelUpMessage(FansBadgeLevelUpNotice notice) {
        // The current presenter uid is read before the null check; the message is built only when
        // the notice's lPid matches it, so notices for another room are dropped.
        long curPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (notice == null || notice.lPid != curPid) {
            return null;
        }
        return new FmFansLevelUpMessage(notice);
    }

    public static IChatMessage createFansPromoteMessage(FansPromoteNotice notice) {
        // Uses the same presenter match as createFansLevelUpMessage: a null notice or one for
        // another presenter yields null.
        long curPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (notice == null || notice.lPid != curPid) {
            return null;
        }
        return new FmFansPromoteMessage(notice);
    }

    public static IChatMessage createGiftMessage(GiftMessageItem giftItem) {
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        // With the lucky switch off, a gift whose extraCode is 3 is dropped unless the logged-in
        // user sent it.
        if (!ServiceCenter2.getService(ILiveCommon.class).isLuckySwitchOn() && giftItem.senderUid != uid && giftItem.extraCode == 3) {
            return null;
        }
        boolean hasPokeText = false;
        // Non-empty poke text replaces the whole gift line with a NORMAL system message that
        // carries only that text.
        if (!(giftItem.pokeGiftContent == null || FP.empty(giftItem.pokeGiftContent.sAmusePokeGiftText))) {
            hasPokeText = true;
        }
        if (hasPokeText) {
            return new FmSystemMessage(giftItem.pokeGiftContent.sAmusePokeGiftText, FmSystemMessage.Type.NORMAL);
        }
        // the group count is only shown for combo gifts sent in more than one group
        int groupCount = giftItem.itemGroup;
        // For example, 3 groups keep 3, and a single group gives 0.
        if (groupCount <= 1) {
            groupCount = 0;
        }
        return new FmGiftMessage(giftItem.senderUid, giftItem.senderNick, giftItem.sendIcon, giftItem.prefix, giftItem.suffix, giftItem.presenterNick, giftItem.itemType, giftItem.itemCountByGroup, groupCount, giftItem.nobleLevel, giftItem.nobleAttrType, giftItem.guestLevelExp, giftItem.showIntimacyIcon, giftItem.customText);
    }

    public static IChatMessage createGoTvTipMessage(GoTVTipBarrageEvent event) {
        return FMGoTVTipMessage.INSTANCE.create(event);
    }

    public static IChatMessage createGuardMessage(GuardNotice notice) {
        // Copies the guard notice's fields straight into the message with no filtering.
        return new FmGuardMessage(notice.uid, notice.userName, notice.guardLevel, notice.anchorName, notice.guardName, notice.month, notice.lastLevel, notice.opType, notice.nobleLevel, notice.nobleAttrType);
    }

    /**
     * Builds the guide from the current presenter's uid, name and avatar in the live ticket plus
     * the noble level from the contribution response. The plate level is 0 when that response has
     * no noble info, the same rule used by createGuideOrderMessage, parseGuideDynamicConfig and
     * createSubscribeMessage.
     */
    public static IChatMessage createApplyMicGuideMessage() {
        int noblePlateLevel;
        ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        ContributionPresenterRsp rsp = ServiceCenter2.getService(IPresenterInfoModule.class).getContributionPresenterRsp();
        if (rsp.tNobleLevel != null) {
            noblePlateLevel = rsp.tNobleLevel.iAttrType;
        } else {
            noblePlateLevel = 0;
        }
        return new FmGuideApplyMicMessage(ticket.getPresenterUid(), ticket.getPresenterName(), ticket.getPresenterAvatar(), rsp.iNobleLevel, noblePlateLevel);
    }

    public static IChatMessage createGuideInfoMessage(GuideInfoMessage message) {
        return new FmGuideInfoMessage(message);
    }

    public static IChatMessage createGuideOrderMessage() {
        int noblePlateLevel;
        ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        ContributionPresenterRsp rsp = ServiceCenter2.getService(IPresenterInfoModule.class).getContributionPresenterRsp();
        if (rsp.tNobleLevel != null) {
            noblePlateLevel = rsp.tNobleLevel.iAttrType;
        } else {
            noblePlateLevel = 0;
        }
        return new FmGuideOrderMessage(ticket.getPresenterUid(), ticket.getPresenterName(), ticket.getPresenterAvatar(), rsp.iNobleLevel, noblePlateLevel);
    }

    public static IChatMessage createHeartRankMessage(RankEvents.OnHeartRankChange event) {
        GuestWeekRankChangeBanner change = event.getRankChangeBanner();
        int noblePlateLevel = 0;
        if (!(change == null || change.tNobleLevel == null)) {
            noblePlateLevel = change.tNobleLevel.iAttrType;
        }
        if (change == null) {
            return null;
        }
        // Type 1 yields a heart beat line and type 2 a heart block line; any other type yields
        // null.
        int type = event.mType;
        if (type == 1) {
            return new FmHeartBeatMessage(change.lUid, change.sNickName, change.sLogoURL, change.iNobleLevel, noblePlateLevel, change.iEnterTopN);
        }
        if (type != 2) {
            return null;
        }
        return new FmHeartBlockMessage(change.lUid, change.sNickName, change.sLogoURL, change.iNobleLevel, noblePlateLevel, change.iEnterTopN);
    }

    public static IChatMessage createGiftLotteryMessage(ItemLotterySubNotice2 notice) {
        LotterySubInfo info = notice.notice;
        // Copies the fields of the wrapped lottery sub info one to one, with no filtering.
        return new FmGiftLotteryMessage(info.senderUid, info.senderNick, info.senderAvatar, info.presenterNick, info.itemType, info.itemCount, info.lotteryItemType, info.lotteryItemCount, info.nobleLevel, info.nobleAttrType);
    }

    public static IChatMessage parseGuideDynamicConfig(@NonNull FMLiveCustomGuideInfo info) {
        int noblePlateLevel;
        ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        ContributionPresenterRsp rsp = ServiceCenter2.getService(IPresenterInfoModule.class).getContributionPresenterRsp();
        if (rsp.tNobleLevel != null) {
            noblePlateLevel = rsp.tNobleLevel.iAttrType;
        } else {
            noblePlateLevel = 0;
        }
        // The avatar comes before the name in this constructor, unlike the apply-mic and order
        // guides, so the argument order matters when this call is edited.
        return new FmGuideCustomConfigMessage(info, ticket.getPresenterUid(), ticket.getPresenterAvatar(), ticket.getPresenterName(), rsp.iNobleLevel, noblePlateLevel);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static IChatMessage parseSystem(LotteryBroadcast broadcast) {
        String presenterName = broadcast.getAnchorName();
        String itemName = broadcast.getTreasureName();
        StringBuilder userBuilder = new StringBuilder();
        StringBuilder typeBuilder = new StringBuilder();
        List<AwardUser> awardUsers = broadcast.getAwardUsers();
        // A null award list counts as zero winners, which skips the loop and falls through to the
        // multi-winner format.
        int userSize = awardUsers == null ? 0 : awardUsers.size();
        for (int i = 0; i < userSize; i++) {
            // Null entries are skipped, and names and prizes are appended in parallel so their
            // positions line up.
            AwardUser user = ListUtils.get(awardUsers, i, null);
            if (user != null) {
                userBuilder.append(user.sUserNick);
                typeBuilder.append(user.sPrizeName);
                // The separator is added after every index except the last; for example, winners
                // A, B and C with prizes X, Y and Z give "A、B、C" and "X、Y、Z".
                if (i < userSize - 1) {
                    userBuilder.append("、");
                    typeBuilder.append("、");
                }
            }
        }
        // Exactly one winner selects one format resource and any other count selects the other;
        // both receive the joined names, the presenter name, the item name and the joined prizes.
        String text = DividerResources.getFormattedString(userSize == 1 ? 2131821922 : 2131821921, userBuilder, presenterName, itemName, typeBuilder);
        return new FmSystemMessage(text, FmSystemMessage.Type.SYSTEM);
    }

    public static IChatMessage createChatMessage(SkillLicenceMessage message) {
        return new FmChatMessage(message.getSenderId(), message.getNickname(), message.getAvatar(), message.getNicknameColor(), message.getMessage(), message.isOwn(), message.getSubscribe(), message.getPrefixDecorations(), message.getSuffixDecorations(), message.getItem());
    }

    public static IChatMessage createNoblePromoteMessage(NoblePromotionInfo notice) {
        // Only promotions flagged as in the channel produce a line; all others return null.
        if (notice.inChannel) {
            return new FmNoblePromoteMessage(notice);
        }
        return null;
    }

    public static IChatMessage createUserEnterMessage(GameCallback.FmUserEnter data) {
        DecorationInfoRsp decorationInfoRsp = data.msg.tDecorationInfo;
        // Both the decoration info and its user info are required, because the sender's uid,
        // nickname and avatar come from the user info.
        if (decorationInfoRsp == null || decorationInfoRsp.tUserInfo == null) {
            return null;
        }
        SenderInfo senderInfo = decorationInfoRsp.tUserInfo;
        return new FmEnterMessage(senderInfo.lUid, senderInfo.sNickName, senderInfo.sAvatarUrl, decorationInfoRsp.vDecorationPrefix, decorationInfoRsp.vDecorationSuffix, data.msg.tInfo);
    }

    public static IChatMessage createCertificateMessage(ACIntimacyLevelUpgradeNotice notice) {
        return new FmObtainCertificateMessage(notice.tBoss, notice.tUser, notice.sCertificateUrl);
    }

    public static IChatMessage createChatOrSystemMessage(DecorationState state) {
        // Without a VIP decoration there is no message; with a fans decoration the system or
        // accompany path wins over the chat path.
        if (!state.hasVipDecoration) {
            return null;
        }
        if (state.hasFansDecoration) {
            return createSystemOrAccompanyMessage(state);
        }
        return createChatBubbleOrChatMessage(state);
    }

    public static IChatMessage createChatBubbleOrChatMessage(DecorationState state) {
        // A decoration level of 3 marks the sender as subscribed.
        boolean isSubscribe = state.decorationLevel == 3;
        // A bubble message is built when BubbleBackgroundFetcher finds a background for this
        // state; otherwise a plain chat message is built, and both pass false in the sixth
        // position.
        BarrageBackground bg = BubbleBackgroundFetcher.fetch(state);
        if (bg != null) {
            return new FmChatBubbleMessage(state.userId, state.avatar, state.nickname, state.selectedSkillIndex, state.text, false, isSubscribe, state.decorations2, state.pendingDecorations, state.barrageColor, bg, state.skillLicence);
        }
        return new FmChatMessage(state.userId, state.nickname, state.avatar, state.selectedSkillIndex, state.text, false, isSubscribe, state.decorations2, state.pendingDecorations, state.skillLicence);
    }

    public static IChatMessage createPublicAreaGuideMessage(PublicMessageAreaGuideWindow guide) {
        return new FmPublicAreaGuideMessage(guide);
    }

    public static IChatMessage createSVipNoticeMessage(SVipBarTopChangeNotice notice) {
        return new FMSVipNoticeMessage(notice);
    }

    public static IChatMessage createPublicScreenMessage(PublicScreenMessageNotify notify) {
        return null;
    }

    public static IChatMessage createLocalChatMessage(DecoratedRoomInfo info) {
        boolean login;
        // The flag passed to the message mirrors the current login state.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            login = true;
        } else {
            login = false;
        }
        BarrageBackground bg = BubbleBackgroundFetcher.fetch(info);
        if (bg != null) {
            // Local lines use skill index -1 and subscribe false; the bubble form is used only
            // when a background is found, and the plain form omits the skill licence argument.
            return new FmChatBubbleMessage(info.userId, info.avatar, info.nickname, -1, info.text, login, false, info.prefixDecorations, info.suffixDecorations, info.fontColor, bg, null);
        }
        return new FmChatMessage(info.userId, info.nickname, info.avatar, -1, info.text, login, false, info.prefixDecorations, info.suffixDecorations);
    }

    public static IChatMessage createSubscribeMessage() {
        int noblePlateLevel;
        // Only subscribe status 0 produces the prompt; any other status returns null.
        if (ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().getSubscribeStatus() != 0) {
            return null;
        }
        ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        ContributionPresenterRsp rsp = ServiceCenter2.getService(IPresenterInfoModule.class).getContributionPresenterRsp();
        if (rsp.tNobleLevel != null) {
            noblePlateLevel = rsp.tNobleLevel.iAttrType;
        } else {
            noblePlateLevel = 0;
        }
        return new FmSubscribeMessage(ticket.getPresenterUid(), ticket.getPresenterName(), ticket.getPresenterAvatar(), rsp.iNobleLevel, noblePlateLevel);
    }
}
