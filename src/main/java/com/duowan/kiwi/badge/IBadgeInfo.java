/*
 * Contract of the badge data module: queries that fetch badge, speaker fans and fan-sign data,
 * getters for the latest values, and bind/unbind pairs that deliver updates to ViewBinders keyed
 * by a data object. Each bind should be matched by an unbind with the same key, as
 * GetBadgeGiftPresenter and UserBadgeView do, each using itself as the key. UserBadgeView pairs
 * getBadgeItem with the badge list callback, and getBadgeList with the badge item callback, to
 * compare the anchor's badge against the user's badges. The contract also covers super fans state,
 * badge images and chat notice messages.
 */
package com.duowan.kiwi.badge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.HUYA.BadgeNameRsp;
import com.duowan.HUYA.FGUserTaskProgressNotice;
import com.duowan.HUYA.GetFansSignRsp;
import com.duowan.HUYA.SuperFansPopWindows;
import com.duowan.HUYA.TrialFansBadgeInfoRsp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.badge.bean.BadgeEntity;
import com.duowan.kiwi.richnotice.api.message.INoticeMessageItem;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;
import com.duowan.pubscreen.api.output.IChatMessage;
import com.duowan.pubscreen.api.view.RecyclerChatHolder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IBadgeInfo {
    String buildFansBadgeH5Url(String extraParams);

    void queryUserBadgeList();

    void querySpeakerVFansInfo(long presenterUid, long userUid);

    void queryFanSign();

    IUserExInfoModel.UserBadge getUseBadge();

    long getUserUseBadgeId();

    long getSuperFansNoticePinDuration();

    /**
     * 绑定粉丝牌用量消耗通知
     *
     * @param data                  指定绑定时的标识,会有多种地方使用,所以要有，若被混淆成同一个则只会保留最新绑定的回调方法
     * @param <V>                   viewbinding
     */
    <V> void bindIntimacyDecay(V data, ViewBinder<V, Boolean> intimacyDecayViewBinder);

    <V> void unbindIntimacyDecay(V data);

    /**
     * 绑定我佩戴的徽章.
     *
     * @param data     指定绑定时的标识,会有多种地方使用,所以要有，若被混淆成同一个则只会保留最新绑定的回调方法
     * @param viewBinder 通知送达后要做什么
     */
    <V> void bindUsingBadge(V data, ViewBinder<V, IUserExInfoModel.UserBadge> viewBinder);

    /**
     * 解除绑定我佩戴的徽章.
     *
     * @param data     指定绑定时的标识,会有多种地方使用,所以要有
     */
    <V> void unBindUsingBadge(V data);


    /**
     * 绑定徽章列表(粉丝团徽章)
     */
    <V> void bindBadgeInfoList(V data, ViewBinder<V, ArrayList<IUserExInfoModel.UserBadge>> viewBinder);

    /**
     * 解除绑定徽章列表(粉丝团徽章)
     */
    <V> void unbindBadgeInfoList(V data);

    /**
     * UserBadgeView reads this on badge item updates and when the badge in use is null, then
     * searches it by badge id and type, skipping null entries.
     */
    List<IUserExInfoModel.UserBadge> getBadgeList();

    /**
     * 绑定徽章商店的items(礼物,贵族)
     *
     * @param data           指定绑定时的标识,会有多种地方使用,所以要有，若被混淆成同一个则只会保留最新绑定的回调方法
     * @param badgeItemViewBinder 通知送达后的逻辑
     * @param <V>            viewmodel 标识, 会有多种地方使用, 所以必须要有
     */
    <V> void bindBadgeItem(V data, ViewBinder<V, BadgeItemRsp> badgeItemViewBinder);

    /**
     * UserBadgeView reads this when the badge list or the badge in use changes, so it can match
     * the two without waiting for the item binder; it treats null or an lBadgeId of 0 as the
     * anchor having no badge.
     */
    BadgeItemRsp getBadgeItem();

    /**
     * 解除绑定徽章商店的items
     *
     * @param data 指定绑定时的标识,会有多种地方使用,所以要有
     */
    <V> void unbindBadgeItem(V data);

    /**
     * The view is passed as a WeakReference, which on its own does not keep the view reachable.
     */
    IAnchorBadgePresenter getCurrentAnchorBadgePresenter(@NotNull WeakReference<IAnchorBadgeView> anchorBadgeView);

    BadgeNameRsp getCurrentAnchorBadgeInfo();

    /**
     * 绑定本人徽章信息
     *
     * @param data           执行绑定的标识,会有多种地方使用,所以要有,若被混淆成同一个则只会保留最新绑定的回调方法
     * @param badgeInfoViewBinder binder接口
     * @param <V>            viewmodel 标识, 会有多种地方使用, 所以必须要有
     */
    <V> void bindBadgeInfo(V data, ViewBinder<V, BadgeInfo> badgeInfoViewBinder);

    <V> void unbindBadgeInfo(V data);

    /**
     * 动态房绑定数据变化通知
     *
     * @param data           执行绑定的标识,会有多种地方使用,所以要有,若被混淆成同一个则只会保留最新绑定的回调方法
     * @param badgeNameRspViewBinder binder接口
     * @param <V>            viewmodel 标识, 会有多种地方使用, 所以必须要有
     */
    <V> void bindBadgeNameRsp(V data, ViewBinder<V, BadgeNameRsp> badgeNameRspViewBinder);

    <V> void unbindBadgeNameRsp(V data);

    <V> void bindFanSign(V data, ViewBinder<V, GetFansSignRsp> getFansSignRspViewBinder);

    <V> void unbindFanSign(V data);

    <V> void bindSuperFansConfig(V data, ViewBinder<V, BadgeItemRsp> badgeItemRspViewBinder);

    <V> void unbindSuperFansConfig(V data);

    <V> void bindTrialFansBadgeInfo(V data, ViewBinder<V, TrialFansBadgeInfoRsp> trialFansBadgeInfoRspViewBinder);

    <V> void unbindTrialFansBadgeInfo(V data);

    <V> void bindIsSuperFans(V data, ViewBinder<V, Boolean> viewBinder);

    <V> void unbindIsSuperFans(V data);

    boolean canUsePinkBarrage();

    <V> void bindIsSuperPlus(V data, ViewBinder<V, Boolean> viewBinder);

    <V> void unbindIsSuperPlus(V data);

    IChatMessage<RecyclerChatHolder> createNoticeMessage(INoticeMessageItem noticeMessageItem);

    boolean presenterHasSuperFansPermission();

    GetFansSignRsp getFanSign();

    FGUserTaskProgressNotice getFansGroupMissionInfo();

    /**
     * Declared Nullable, so callers must handle a missing entity for the given id, type and level.
     */
    @Nullable
    BadgeEntity getBadgeImgByIdAndType(long badgeId, int badgeType, int badgeLevel);

    /**
     * Unlike getBadgeImgByIdAndType, this takes an int badge id and is declared NonNull, so
     * callers do not null-check the returned File.
     */
    @NonNull
    File getBadgeImg(int badgeId, int badgeType, int badgeLevel);

    boolean isUserSpeakerVFans();

    void setHasShownSuperFansPage(boolean hasShown);

    boolean getHasShownSuperFansPage();

    /**
     * 是否开通了超级粉丝团
     *
     */
    boolean isSuperFans();

    boolean canSuperFansNoticeFloating(SuperFansPopWindows popWindows);

    /**
     * 是否开通了小超粉
     *
     */
    boolean isSuperFansPlus();


}
